/*
 * Reads and writes a few settings in the private SharedPreferences file "PREFERANCE_NAME". Every
 * method looks the file up again through the stored context rather than keeping a handle. Getters
 * return a built-in default when a key has never been written, and setters queue their write with
 * apply().
 */
package app.display;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {
    private static final String BATTERY_LEVEL = "BatteryLevel";
    private static final String BATTERY_MODE = "BatteryMode";
    private static final String CHARGE_NOTIFY_STATUS = "ChargeNotiStatus";
    private static final String CHARGING_OPTIONS = "ChargOptios";
    private static final String IS_LOCKED = "isLocked";
    private static final String SCREEN_STATUS = "ScreenStatus";
    /**
     * Public because TapGestureListener reads its tap flags from the same preferences file through
     * this context.
     */
    public final Context context;

    @SuppressLint({"CommitPrefEdits"})
    public PreferenceStore(Context context) {
        this.context = context;
        // The result is discarded; mode 0 is MODE_PRIVATE, which each later lookup repeats.
        context.getSharedPreferences("PREFERANCE_NAME", 0);
    }

    public int getChargingOption() {
        // Falls back to 1 when the key has never been stored.
        return this.context.getSharedPreferences("PREFERANCE_NAME", 0).getInt(CHARGING_OPTIONS, 1);
    }

    public boolean isBatteryModeOn() {
        return this.context.getSharedPreferences("PREFERANCE_NAME", 0).getBoolean(BATTERY_MODE, false);
    }

    public Boolean getChargeNotiStatus() {
        // Defaults to true when unset, and the result is boxed into a Boolean.
        return Boolean.valueOf(this.context.getSharedPreferences("PREFERANCE_NAME", 0).getBoolean(CHARGE_NOTIFY_STATUS, true));
    }

    public boolean isLocked() {
        // An unset key counts as locked.
        return this.context.getSharedPreferences("PREFERANCE_NAME", 0).getBoolean(IS_LOCKED, true);
    }

    public void setBatteryLevel(int batteryLevel) {
        SharedPreferences.Editor editor = this.context.getSharedPreferences("PREFERANCE_NAME", 0).edit();
        editor.putInt(BATTERY_LEVEL, batteryLevel);
        // apply() updates the in-memory copy at once, so an immediate read sees the new value,
        // while the disk write happens later in the background.
        editor.apply();
    }

    public void setScreenStatus(boolean screenStatus) {
        SharedPreferences.Editor editor = this.context.getSharedPreferences("PREFERANCE_NAME", 0).edit();
        editor.putBoolean(SCREEN_STATUS, screenStatus);
        editor.apply();
    }
}
