/*
 * Static helper that writes one boolean into a named preferences file with the given mode, saving
 * asynchronously through apply.
 */
package app.listeners;

import com.dordavo.nightwallpaper.activities.SelectNotchActivity;

public final class PreferenceWriter {
    public static void saveBoolean(SelectNotchActivity selectNotchActivity, String str, int i, String str2, boolean value) {
        selectNotchActivity.getSharedPreferences(str, i).edit().putBoolean(str2, value).apply();
    }
}
