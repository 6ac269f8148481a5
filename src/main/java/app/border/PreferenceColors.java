package app.border;

import android.content.SharedPreferences;

/**
 * Reads a stored colour for ThemeColorFragment, or the given colour resource if the key is absent.
 */
public final class PreferenceColors {
    public static int readColor(ThemeColorFragment fragment, int defaultResId, SharedPreferences prefs, String key) {
        return prefs.getInt(key, fragment.getResources().getColor(defaultResId));
    }
}
