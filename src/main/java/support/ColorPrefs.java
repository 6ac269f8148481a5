package support;

import android.content.SharedPreferences;

import com.dordavo.nightwallpaper.activities.EditCustomBorderActivity;

import app.listeners.ColorPreferenceReader2;

/**
 * The name EditCustomBorderActivity reads its colours under: the stored colour, or the colour
 * resource when the key is absent (ColorPreferenceReader2).
 */
public final class ColorPrefs {
    public static int get(EditCustomBorderActivity activity, int defColor, SharedPreferences prefs, String key) {
        return ColorPreferenceReader2.getColorPreference(activity, defColor, prefs, key);
    }
}
