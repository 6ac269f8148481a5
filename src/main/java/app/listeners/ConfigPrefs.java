package app.listeners;

import android.text.TextUtils;

import com.dordavo.nightwallpaper.activities.SplashActivityNew;

public final class ConfigPrefs {
    public static boolean isRemoteValueEmpty(SplashActivityNew splashActivity, String key) {
        z7.e_2 remoteConfig = splashActivity.remoteConfig;
        // With remoteConfig null this never returns; throw null raises NullPointerException if k
        // returns.
        if (remoteConfig != null) {
            return TextUtils.isEmpty(remoteConfig.c(key));
        }
        v2.a_2.k("mFirebaseRemoteConfig");
        throw null;
    }
}
