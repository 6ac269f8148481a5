/*
 * Reports whether the device has a secure lock screen. On API 23 and up, KeyguardManager answers
 * directly; older versions also accept an enabled lock pattern.
 */
package app.display;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

public class ScreenLockUtil {
    public static boolean isDeviceSecure2(Context context) {
        if (Build.VERSION.SDK_INT >= 23) {
            return ((KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE)).isDeviceSecure();
        }
        boolean lockPatternEnable = false;
        try {
            // A value of exactly 1 means a pattern is enabled; if the setting is missing, the
            // exception is logged and the flag stays false.
            lockPatternEnable = android.provider.Settings.Secure.getInt(context.getContentResolver(), android.provider.Settings.Secure.LOCK_PATTERN_ENABLED) == 1;
        } catch (Settings.SettingNotFoundException e) {
            Log.i("iaminl", e.getMessage());
        }
        // isKeyguardSecure also covers a PIN or password, which the pattern check alone would
        // miss.
        return lockPatternEnable || ((KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE)).isKeyguardSecure();
    }
}
