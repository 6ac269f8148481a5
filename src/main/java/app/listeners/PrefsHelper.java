package app.listeners;

import android.content.SharedPreferences;

import com.dordavo.nightwallpaper.activities.EdgeWallpaperActivity;

/** Applies an editor and opens a new one on the given preferences. */
public final class PrefsHelper {

    /**
     * Applies the editor, then returns a fresh editor for the named preferences opened with the given mode.
     */
    public static SharedPreferences.Editor applyThenEdit(SharedPreferences.Editor editor, EdgeWallpaperActivity activity, String prefFile, int mode) {
        // The old editor is applied before the new one is opened, so its changes are queued first.
        editor.apply();
        // Each call opens the preference file again, so the new editor starts from the stored
        // values.
        return activity.getSharedPreferences(prefFile, mode).edit();
    }
}
