package themes;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Colour read of the notification overlay: the stored colour under the key, or the colour resource
 * when the key is absent (the same read as app.listeners.ColorPreferenceReader, for a service host).
 */
public final class Transition {
    public static int getColorPref(Context host, int colorRes, SharedPreferences prefs, String key) {
        return prefs.getInt(key, host.getResources().getColor(colorRes));
    }
}
