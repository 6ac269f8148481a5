/*
 * Reads an int color preference, using the color resource defaultResId from the activity's
 * resources when the key is absent.
 */
package app.listeners;

import android.content.SharedPreferences;

import com.dordavo.nightwallpaper.activities.HomeActivity;

public final class ColorPreferenceReader3 {
    public static int readColorPref(HomeActivity activity, int defaultResId, SharedPreferences prefs, String key) {
        return prefs.getInt(key, activity.getResources()
                .getColor(defaultResId));
    }
}
