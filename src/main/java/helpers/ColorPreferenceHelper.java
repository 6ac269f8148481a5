package helpers;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The call overlay's name for the overlay colour read (themes.Transition.getColorPref).
 */
public final class ColorPreferenceHelper {
    public static int getColor(Context host, int colorRes, SharedPreferences prefs, String key) {
        return themes.Transition.getColorPref(host, colorRes, prefs, key);
    }
}
