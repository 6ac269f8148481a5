/*
 * Reads and writes single string values in one private preference file. Callers pass their own
 * Context each time, so the singleton holds no state beyond itself.
 */
package helpers;

import android.content.Context;

/**
 * The one store of ad unit ids and ad settings copied from remote config: SharedPreferences file
 * "remote_config_preferences", one string per key name.
 */
public final class AdConfigStore {
    public static final String PREFS_NAME = "remote_config_preferences";

    private static AdConfigStore instance;

    private AdConfigStore() {
    }

    /**
     * Synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized AdConfigStore getInstance() {
        if (instance == null) {
            instance = new AdConfigStore();
        }
        return instance;
    }

    public void putString(Context context, String key, String value) {
        // apply() updates memory at once, so a getString that follows sees the new value.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /** The same write under the name the splash's remote-config listener uses. */
    public void put(Context context, String key, String value) {
        putString(context, key, value);
    }

    public String getString(Context context, String key, String defaultValue) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, defaultValue);
    }
}
