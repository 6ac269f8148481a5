package app.listeners;

import android.content.SharedPreferences;

import com.dordavo.nightwallpaper.activities.EdgeWallpaperActivity;

/** Resolves a color resource and persists it via the SharedPreferences editor. */
public final class ColorPrefsHelper {

    /** Stores the resolved color under the given preference key and applies. */
    public static void putColorPref(EdgeWallpaperActivity activity, int colorRes, SharedPreferences.Editor editor, String prefKey) {
        // Stores the resolved color value, not the resource id, and applies it at once.
        editor.putInt(prefKey, activity.getResources().getColor(colorRes)).apply();
    }
}
