/*
 * Reports whether the splash activity's remote config holds an empty string for a key, and throws
 * when that config was never set up.
 */
package app.listeners;

import android.text.TextUtils;

import com.dordavo.nightwallpaper.activities.SplashActivityNew;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class ConfigPrefs {
    public static boolean isRemoteValueEmpty(SplashActivityNew splashActivity, String key) {
        FirebaseRemoteConfig remoteConfig = SplashActivityNew.getRemoteConfig(splashActivity);
        if (remoteConfig != null) {
            return TextUtils.isEmpty(remoteConfig.getString(key));
        }
        // The Kotlin helper always throws, so the throw below it is never reached.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mFirebaseRemoteConfig");
        throw null;
    }
}
