/*
 * Reads a colour int from the given preferences, falling back to the colour resource defColor,
 * resolved through the activity's resources, when the key is absent.
 */
package app.listeners;

import android.content.SharedPreferences;

import com.dordavo.nightwallpaper.activities.EditCustomBorderActivity;

/**
 * Utility class to read preferred color.
 */
public final class ColorPreferenceReader2 {
    public static int getColorPreference(EditCustomBorderActivity activity, int defColor,
                                         SharedPreferences sharedPreferences, String key) {
        return sharedPreferences.getInt(key, activity.getResources().getColor(defColor));
    }
}
