/*
 * Runs when a remote-config fetch task completes and copies thirty-two string settings from the
 * splash activity's remoteConfig into the AdConfigStore singleton, each under the same key name.
 * Nothing is written unless the activity reports a connection and the task succeeded; otherwise
 * the store keeps whatever it already held. Thirty-one of the keys fall back to a bundled string
 * resource of the same name when the fetched value is empty, so every successful pass writes all
 * of them. HOME_NATIVE_AD_LAYOUT_PRIORITY has no fallback and is only overwritten by a non-empty
 * fetched value. The activity's hasConnection, remoteConfig and appContext fields are read at
 * callback time, so remoteConfig must be set before the task completes.
 */
package app.listeners;

import android.content.Context;
import android.text.TextUtils;

import com.dordavo.nightwallpaper.R;
import com.dordavo.nightwallpaper.activities.SplashActivity;

import helpers.AdConfigStore;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Stores each ad unit id from the fetched remote config, falling back to the bundled string resource when empty.
 */
public final class AdUnitIdLoader implements OnCompleteListener<Boolean> {
    /**
     * Activity that supplies the connection flag, the fetched config, the context passed to every
     * write and the resources used for fallbacks; it is read on each callback rather than copied,
     * so the values its fields hold when the task finishes are the ones used.
     */
    public final SplashActivity activity;

    /**
     * Only keeps the reference; no field of the activity is touched until onComplete runs.
     */
    public AdUnitIdLoader(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    /**
     * Called by the task framework when the fetch finishes, whether it succeeded or not. Only
     * isSuccessful is consulted; the Boolean carried by the task is never read, so a successful
     * task whose result is false still triggers every write below.
     */
    @Override
    public final void onComplete(Task<Boolean> fetchResult) {
        // Both conditions must hold. With no connection, or with a failed or cancelled task, the
        // whole method does nothing, so previously stored ids are kept rather than being reset to
        // the resource defaults.
        if (this.activity.hasConnection && fetchResult.isSuccessful()) {
            // Each block copies this.activity into its own local; they all refer to the same final
            // field, so the numbered locals are interchangeable and carry no separate meaning.
            SplashActivity splashActivity = this.activity;
            // TextUtils.isEmpty is true for both null and a zero-length string. This key has no
            // else branch and reads no resource, so an empty fetched value leaves the stored
            // priority as it was, unlike every key after it.
            if (!TextUtils.isEmpty(splashActivity.remoteConfig.getString("HOME_NATIVE_AD_LAYOUT_PRIORITY"))) {
                // The same literal serves as the remote-config key and the store key; code reading
                // AdConfigStore must use exactly this spelling to see the value.
                AdConfigStore.getInstance().putString(splashActivity.appContext, "HOME_NATIVE_AD_LAYOUT_PRIORITY", splashActivity.remoteConfig.getString("HOME_NATIVE_AD_LAYOUT_PRIORITY"));
            }
            SplashActivity splashActivity2 = this.activity;
            // From here on every key follows one pattern: its name is at once the remote-config
            // key, the AdConfigStore key and the R.string resource name. Adding or renaming an id
            // means changing all three together; a missing resource name fails to compile.
            if (!TextUtils.isEmpty(splashActivity2.remoteConfig.getString("ADMOB_APP_UNIT_ID"))) {
                // getString is called twice per key, once for the emptiness test and once for the
                // value written.
                AdConfigStore.getInstance().putString(splashActivity2.appContext, "ADMOB_APP_UNIT_ID", splashActivity2.remoteConfig.getString("ADMOB_APP_UNIT_ID"));
            } else {
                // Worked case: if the fetched ADMOB_APP_UNIT_ID is an empty string, the test above
                // is false and this branch stores the text of R.string.ADMOB_APP_UNIT_ID instead,
                // so the key ends up written on every successful pass.
                AdConfigStore.getInstance().putString(splashActivity2.appContext, "ADMOB_APP_UNIT_ID", splashActivity2.getResources().getString(R.string.ADMOB_APP_UNIT_ID));
            }
            SplashActivity splashActivity3 = this.activity;
            // Each key is tested and written on its own; an empty value for this key does not
            // affect the keys before or after it.
            if (!TextUtils.isEmpty(splashActivity3.remoteConfig.getString("ADMOB_INTERSTITIAL_SPLASH_ID"))) {
                AdConfigStore.getInstance().putString(splashActivity3.appContext, "ADMOB_INTERSTITIAL_SPLASH_ID", splashActivity3.remoteConfig.getString("ADMOB_INTERSTITIAL_SPLASH_ID"));
            } else {
                // The fallback resource is resolved through the activity's getResources, while the
                // write goes through appContext; the two contexts are used for different jobs and
                // are not swapped.
                AdConfigStore.getInstance().putString(splashActivity3.appContext, "ADMOB_INTERSTITIAL_SPLASH_ID", splashActivity3.getResources().getString(R.string.ADMOB_INTERSTITIAL_SPLASH_ID));
            }
            SplashActivity splashActivity4 = this.activity;
            // Writes happen in source order, one putString per key; if a call here throws, the
            // putString calls for the earlier keys have already been made and the later keys are
            // skipped.
            if (!TextUtils.isEmpty(splashActivity4.remoteConfig.getString("ADMOB_INTERSTITIAL_APP_INTRO_ID"))) {
                AdConfigStore.getInstance().putString(splashActivity4.appContext, "ADMOB_INTERSTITIAL_APP_INTRO_ID", splashActivity4.remoteConfig.getString("ADMOB_INTERSTITIAL_APP_INTRO_ID"));
            } else {
                // Same fallback rule as above: an empty fetched value replaces the stored id with
                // the bundled string rather than leaving the old stored value.
                AdConfigStore.getInstance().putString(splashActivity4.appContext, "ADMOB_INTERSTITIAL_APP_INTRO_ID", splashActivity4.getResources().getString(R.string.ADMOB_INTERSTITIAL_APP_INTRO_ID));
            }
            SplashActivity splashActivity5 = this.activity;
            // Each write obtains the store through getInstance afresh instead of holding it in a
            // local, so every call goes to whatever instance the singleton returns at that moment.
            if (!TextUtils.isEmpty(splashActivity5.remoteConfig.getString("ADMOB_INTERSTITIAL_APP_RESUME_ID"))) {
                AdConfigStore.getInstance().putString(splashActivity5.appContext, "ADMOB_INTERSTITIAL_APP_RESUME_ID", splashActivity5.remoteConfig.getString("ADMOB_INTERSTITIAL_APP_RESUME_ID"));
            } else {
                AdConfigStore.getInstance().putString(splashActivity5.appContext, "ADMOB_INTERSTITIAL_APP_RESUME_ID", splashActivity5.getResources().getString(R.string.ADMOB_INTERSTITIAL_APP_RESUME_ID));
            }
            SplashActivity splashActivity6 = this.activity;
            // No trimming is done: a fetched value of a single space is not empty by
            // TextUtils.isEmpty, so it is stored as is and the resource fallback is not used.
            if (!TextUtils.isEmpty(splashActivity6.remoteConfig.getString("ADMOB_INTERSTITIAL_HOME_ID"))) {
                AdConfigStore.getInstance().putString(splashActivity6.appContext, "ADMOB_INTERSTITIAL_HOME_ID", splashActivity6.remoteConfig.getString("ADMOB_INTERSTITIAL_HOME_ID"));
            } else {
                // Reached for null or zero-length fetched values only; any other string, however
                // short, takes the branch above.
                AdConfigStore.getInstance().putString(splashActivity6.appContext, "ADMOB_INTERSTITIAL_HOME_ID", splashActivity6.getResources().getString(R.string.ADMOB_INTERSTITIAL_HOME_ID));
            }
            SplashActivity splashActivity7 = this.activity;
            // The border and custom border interstitial ids are separate keys, so setting one
            // remotely does nothing for the other; each falls back to its own resource.
            if (!TextUtils.isEmpty(splashActivity7.remoteConfig.getString("ADMOB_INTERSTITIAL_EDIT_BORDER_ID"))) {
                AdConfigStore.getInstance().putString(splashActivity7.appContext, "ADMOB_INTERSTITIAL_EDIT_BORDER_ID", splashActivity7.remoteConfig.getString("ADMOB_INTERSTITIAL_EDIT_BORDER_ID"));
            } else {
                AdConfigStore.getInstance().putString(splashActivity7.appContext, "ADMOB_INTERSTITIAL_EDIT_BORDER_ID", splashActivity7.getResources().getString(R.string.ADMOB_INTERSTITIAL_EDIT_BORDER_ID));
            }
            SplashActivity splashActivity8 = this.activity;
            if (!TextUtils.isEmpty(splashActivity8.remoteConfig.getString("ADMOB_INTERSTITIAL_EDIT_CUSTOM_BORDER_ID"))) {
                AdConfigStore.getInstance().putString(splashActivity8.appContext, "ADMOB_INTERSTITIAL_EDIT_CUSTOM_BORDER_ID", splashActivity8.remoteConfig.getString("ADMOB_INTERSTITIAL_EDIT_CUSTOM_BORDER_ID"));
            } else {
                AdConfigStore.getInstance().putString(splashActivity8.appContext, "ADMOB_INTERSTITIAL_EDIT_CUSTOM_BORDER_ID", splashActivity8.getResources().getString(R.string.ADMOB_INTERSTITIAL_EDIT_CUSTOM_BORDER_ID));
            }
            SplashActivity splashActivity9 = this.activity;
            // A fetched value is stored verbatim; nothing here checks its format, so whatever
            // string the config holds becomes the stored id.
            if (!TextUtils.isEmpty(splashActivity9.remoteConfig.getString("ADMOB_INTERSTITIAL_SETTINGS_ID"))) {
                AdConfigStore.getInstance().putString(splashActivity9.appContext, "ADMOB_INTERSTITIAL_SETTINGS_ID", splashActivity9.remoteConfig.getString("ADMOB_INTERSTITIAL_SETTINGS_ID"));
            } else {
                AdConfigStore.getInstance().putString(splashActivity9.appContext, "ADMOB_INTERSTITIAL_SETTINGS_ID", splashActivity9.getResources().getString(R.string.ADMOB_INTERSTITIAL_SETTINGS_ID));
            }
            SplashActivity splashActivity10 = this.activity;
            // Worked case: fetched value "x" is non-empty, so "x" is written and
            // R.string.ADMOB_INTERSTITIAL_MY_WORK_ID is not read at all.
            if (!TextUtils.isEmpty(splashActivity10.remoteConfig.getString("ADMOB_INTERSTITIAL_MY_WORK_ID"))) {
                AdConfigStore.getInstance().putString(splashActivity10.appContext, "ADMOB_INTERSTITIAL_MY_WORK_ID", splashActivity10.remoteConfig.getString("ADMOB_INTERSTITIAL_MY_WORK_ID"));
            } else {
                AdConfigStore.getInstance().putString(splashActivity10.appContext, "ADMOB_INTERSTITIAL_MY_WORK_ID", splashActivity10.getResources().getString(R.string.ADMOB_INTERSTITIAL_MY_WORK_ID));
            }
            SplashActivity splashActivity11 = this.activity;
            if (!TextUtils.isEmpty(splashActivity11.remoteConfig.getString("ADMOB_INTERSTITIAL_SAVE_WALLPAPER_SUCCESS_ID"))) {
                AdConfigStore.getInstance().putString(splashActivity11.appContext, "ADMOB_INTERSTITIAL_SAVE_WALLPAPER_SUCCESS_ID", splashActivity11.remoteConfig.getString("ADMOB_INTERSTITIAL_SAVE_WALLPAPER_SUCCESS_ID"));
            } else {
                AdConfigStore.getInstance().putString(splashActivity11.appContext, "ADMOB_INTERSTITIAL_SAVE_WALLPAPER_SUCCESS_ID", splashActivity11.getResources().getString(R.string.ADMOB_INTERSTITIAL_SAVE_WALLPAPER_SUCCESS_ID));
            }
            SplashActivity splashActivity12 = this.activity;
            // The ADMOB_NATIVE_AD_ keys follow; they obey the same remote-or-resource rule as the
            // interstitial keys, with one store entry per key.
            if (!TextUtils.isEmpty(splashActivity12.remoteConfig.getString("ADMOB_NATIVE_AD_EDIT_BORDER_ID"))) {
                AdConfigStore.getInstance().putString(splashActivity12.appContext, "ADMOB_NATIVE_AD_EDIT_BORDER_ID", splashActivity12.remoteConfig.getString("ADMOB_NATIVE_AD_EDIT_BORDER_ID"));
            } else {
                AdConfigStore.getInstance().putString(splashActivity12.appContext, "ADMOB_NATIVE_AD_EDIT_BORDER_ID", splashActivity12.getResources().getString(R.string.ADMOB_NATIVE_AD_EDIT_BORDER_ID));
            }
            SplashActivity splashActivity13 = this.activity;
            if (!TextUtils.isEmpty(splashActivity13.remoteConfig.getString("ADMOB_NATIVE_AD_HOME_ID"))) {
                AdConfigStore.getInstance().putString(splashActivity13.appContext, "ADMOB_NATIVE_AD_HOME_ID", splashActivity13.remoteConfig.getString("ADMOB_NATIVE_AD_HOME_ID"));
            } else {
                AdConfigStore.getInstance().putString(splashActivity13.appContext, "ADMOB_NATIVE_AD_HOME_ID", splashActivity13.getResources().getString(R.string.ADMOB_NATIVE_AD_HOME_ID));
            }
            SplashActivity splashActivity14 = this.activity;
            // Like every key after the first, this one is written on each successful pass, so a
            // value removed from the remote config is replaced by the bundled default instead of
            // lingering.
            if (!TextUtils.isEmpty(splashActivity14.remoteConfig.getString("ADMOB_NATIVE_AD_SETTINGS_ID"))) {
                AdConfigStore.getInstance().putString(splashActivity14.appContext, "ADMOB_NATIVE_AD_SETTINGS_ID", splashActivity14.remoteConfig.getString("ADMOB_NATIVE_AD_SETTINGS_ID"));
            } else {
                AdConfigStore.getInstance().putString(splashActivity14.appContext, "ADMOB_NATIVE_AD_SETTINGS_ID", splashActivity14.getResources().getString(R.string.ADMOB_NATIVE_AD_SETTINGS_ID));
            }
            SplashActivity splashActivity15 = this.activity;
            if (!TextUtils.isEmpty(splashActivity15.remoteConfig.getString("ADMOB_NATIVE_AD_MY_WORK_ID"))) {
                AdConfigStore.getInstance().putString(splashActivity15.appContext, "ADMOB_NATIVE_AD_MY_WORK_ID", splashActivity15.remoteConfig.getString("ADMOB_NATIVE_AD_MY_WORK_ID"));
            } else {
                AdConfigStore.getInstance().putString(splashActivity15.appContext, "ADMOB_NATIVE_AD_MY_WORK_ID", splashActivity15.getResources().getString(R.string.ADMOB_NATIVE_AD_MY_WORK_ID));
            }
            SplashActivity splashActivity16 = this.activity;
            // Key order carries no meaning beyond write order; reordering blocks changes only
            // which putString calls have run if one of them throws.
            if (!TextUtils.isEmpty(splashActivity16.remoteConfig.getString("ADMOB_NATIVE_AD_FRAGMENT_NOTCH_ID"))) {
                AdConfigStore.getInstance().putString(splashActivity16.appContext, "ADMOB_NATIVE_AD_FRAGMENT_NOTCH_ID", splashActivity16.remoteConfig.getString("ADMOB_NATIVE_AD_FRAGMENT_NOTCH_ID"));
            } else {
                AdConfigStore.getInstance().putString(splashActivity16.appContext, "ADMOB_NATIVE_AD_FRAGMENT_NOTCH_ID", splashActivity16.getResources().getString(R.string.ADMOB_NATIVE_AD_FRAGMENT_NOTCH_ID));
            }
            SplashActivity splashActivity17 = this.activity;
            if (!TextUtils.isEmpty(splashActivity17.remoteConfig.getString("ADMOB_NATIVE_AD_FRAGMENT_BORDERS_ID"))) {
                AdConfigStore.getInstance().putString(splashActivity17.appContext, "ADMOB_NATIVE_AD_FRAGMENT_BORDERS_ID", splashActivity17.remoteConfig.getString("ADMOB_NATIVE_AD_FRAGMENT_BORDERS_ID"));
            } else {
                AdConfigStore.getInstance().putString(splashActivity17.appContext, "ADMOB_NATIVE_AD_FRAGMENT_BORDERS_ID", splashActivity17.getResources().getString(R.string.ADMOB_NATIVE_AD_FRAGMENT_BORDERS_ID));
            }
            SplashActivity splashActivity18 = this.activity;
            if (!TextUtils.isEmpty(splashActivity18.remoteConfig.getString("ADMOB_NATIVE_AD_FRAGMENT_COLORS_ID"))) {
                AdConfigStore.getInstance().putString(splashActivity18.appContext, "ADMOB_NATIVE_AD_FRAGMENT_COLORS_ID", splashActivity18.remoteConfig.getString("ADMOB_NATIVE_AD_FRAGMENT_COLORS_ID"));
            } else {
                AdConfigStore.getInstance().putString(splashActivity18.appContext, "ADMOB_NATIVE_AD_FRAGMENT_COLORS_ID", splashActivity18.getResources().getString(R.string.ADMOB_NATIVE_AD_FRAGMENT_COLORS_ID));
            }
            SplashActivity splashActivity19 = this.activity;
            // The key must be spelled exactly as written here in the remote config, the store
            // lookups and the resource name, since all three are matched by this literal.
            if (!TextUtils.isEmpty(splashActivity19.remoteConfig.getString("ADMOB_NATIVE_AD_FRAGMENT_BACKGROUNG_ID"))) {
                AdConfigStore.getInstance().putString(splashActivity19.appContext, "ADMOB_NATIVE_AD_FRAGMENT_BACKGROUNG_ID", splashActivity19.remoteConfig.getString("ADMOB_NATIVE_AD_FRAGMENT_BACKGROUNG_ID"));
            } else {
                AdConfigStore.getInstance().putString(splashActivity19.appContext, "ADMOB_NATIVE_AD_FRAGMENT_BACKGROUNG_ID", splashActivity19.getResources().getString(R.string.ADMOB_NATIVE_AD_FRAGMENT_BACKGROUNG_ID));
            }
            SplashActivity splashActivity20 = this.activity;
            if (!TextUtils.isEmpty(splashActivity20.remoteConfig.getString("ADMOB_NATIVE_AD_FRAGMENT_ANIMATION_ID"))) {
                AdConfigStore.getInstance().putString(splashActivity20.appContext, "ADMOB_NATIVE_AD_FRAGMENT_ANIMATION_ID", splashActivity20.remoteConfig.getString("ADMOB_NATIVE_AD_FRAGMENT_ANIMATION_ID"));
            } else {
                AdConfigStore.getInstance().putString(splashActivity20.appContext, "ADMOB_NATIVE_AD_FRAGMENT_ANIMATION_ID", splashActivity20.getResources().getString(R.string.ADMOB_NATIVE_AD_FRAGMENT_ANIMATION_ID));
            }
            SplashActivity splashActivity21 = this.activity;
            // Worked case: fetched value null is treated like an empty string by
            // TextUtils.isEmpty, so the resource text is stored instead.
            if (!TextUtils.isEmpty(splashActivity21.remoteConfig.getString("ADMOB_NATIVE_AD_SAVE_WALLPAPER_SUCCESS_ID"))) {
                AdConfigStore.getInstance().putString(splashActivity21.appContext, "ADMOB_NATIVE_AD_SAVE_WALLPAPER_SUCCESS_ID", splashActivity21.remoteConfig.getString("ADMOB_NATIVE_AD_SAVE_WALLPAPER_SUCCESS_ID"));
            } else {
                AdConfigStore.getInstance().putString(splashActivity21.appContext, "ADMOB_NATIVE_AD_SAVE_WALLPAPER_SUCCESS_ID", splashActivity21.getResources().getString(R.string.ADMOB_NATIVE_AD_SAVE_WALLPAPER_SUCCESS_ID));
            }
            SplashActivity splashActivity22 = this.activity;
            if (!TextUtils.isEmpty(splashActivity22.remoteConfig.getString("ADMOB_NATIVE_AD_PRIVACY_ID"))) {
                AdConfigStore.getInstance().putString(splashActivity22.appContext, "ADMOB_NATIVE_AD_PRIVACY_ID", splashActivity22.remoteConfig.getString("ADMOB_NATIVE_AD_PRIVACY_ID"));
            } else {
                AdConfigStore.getInstance().putString(splashActivity22.appContext, "ADMOB_NATIVE_AD_PRIVACY_ID", splashActivity22.getResources().getString(R.string.ADMOB_NATIVE_AD_PRIVACY_ID));
            }
            SplashActivity splashActivity23 = this.activity;
            // ADMOB_INTERSTITIAL_NEW_HOME_ID is a key distinct from ADMOB_INTERSTITIAL_HOME_ID;
            // each is fetched, tested and stored on its own.
            if (!TextUtils.isEmpty(splashActivity23.remoteConfig.getString("ADMOB_INTERSTITIAL_NEW_HOME_ID"))) {
                AdConfigStore.getInstance().putString(splashActivity23.appContext, "ADMOB_INTERSTITIAL_NEW_HOME_ID", splashActivity23.remoteConfig.getString("ADMOB_INTERSTITIAL_NEW_HOME_ID"));
            } else {
                AdConfigStore.getInstance().putString(splashActivity23.appContext, "ADMOB_INTERSTITIAL_NEW_HOME_ID", splashActivity23.getResources().getString(R.string.ADMOB_INTERSTITIAL_NEW_HOME_ID));
            }
            SplashActivity splashActivity24 = this.activity;
            // The ADMOB_INTERSTITIAL_EDGE_NOTIFICATION_ keys follow; each pairs with an
            // ADMOB_NATIVE_EDGE_NOTIFICATION_ key further down under a separate name and store
            // entry.
            if (!TextUtils.isEmpty(splashActivity24.remoteConfig.getString("ADMOB_INTERSTITIAL_EDGE_NOTIFICATION_STYLE_ID"))) {
                AdConfigStore.getInstance().putString(splashActivity24.appContext, "ADMOB_INTERSTITIAL_EDGE_NOTIFICATION_STYLE_ID", splashActivity24.remoteConfig.getString("ADMOB_INTERSTITIAL_EDGE_NOTIFICATION_STYLE_ID"));
            } else {
                AdConfigStore.getInstance().putString(splashActivity24.appContext, "ADMOB_INTERSTITIAL_EDGE_NOTIFICATION_STYLE_ID", splashActivity24.getResources().getString(R.string.ADMOB_INTERSTITIAL_EDGE_NOTIFICATION_STYLE_ID));
            }
            SplashActivity splashActivity25 = this.activity;
            if (!TextUtils.isEmpty(splashActivity25.remoteConfig.getString("ADMOB_INTERSTITIAL_EDGE_NOTIFICATION_APP_LIST_ID"))) {
                AdConfigStore.getInstance().putString(splashActivity25.appContext, "ADMOB_INTERSTITIAL_EDGE_NOTIFICATION_APP_LIST_ID", splashActivity25.remoteConfig.getString("ADMOB_INTERSTITIAL_EDGE_NOTIFICATION_APP_LIST_ID"));
            } else {
                AdConfigStore.getInstance().putString(splashActivity25.appContext, "ADMOB_INTERSTITIAL_EDGE_NOTIFICATION_APP_LIST_ID", splashActivity25.getResources().getString(R.string.ADMOB_INTERSTITIAL_EDGE_NOTIFICATION_APP_LIST_ID));
            }
            SplashActivity splashActivity26 = this.activity;
            if (!TextUtils.isEmpty(splashActivity26.remoteConfig.getString("ADMOB_INTERSTITIAL_EDGE_NOTIFICATION_CONTACT_LIST_ID"))) {
                AdConfigStore.getInstance().putString(splashActivity26.appContext, "ADMOB_INTERSTITIAL_EDGE_NOTIFICATION_CONTACT_LIST_ID", splashActivity26.remoteConfig.getString("ADMOB_INTERSTITIAL_EDGE_NOTIFICATION_CONTACT_LIST_ID"));
            } else {
                AdConfigStore.getInstance().putString(splashActivity26.appContext, "ADMOB_INTERSTITIAL_EDGE_NOTIFICATION_CONTACT_LIST_ID", splashActivity26.getResources().getString(R.string.ADMOB_INTERSTITIAL_EDGE_NOTIFICATION_CONTACT_LIST_ID));
            }
            SplashActivity splashActivity27 = this.activity;
            if (!TextUtils.isEmpty(splashActivity27.remoteConfig.getString("ADMOB_NATIVE_AD_FRAGMENT_CLOCKS_ID"))) {
                AdConfigStore.getInstance().putString(splashActivity27.appContext, "ADMOB_NATIVE_AD_FRAGMENT_CLOCKS_ID", splashActivity27.remoteConfig.getString("ADMOB_NATIVE_AD_FRAGMENT_CLOCKS_ID"));
            } else {
                AdConfigStore.getInstance().putString(splashActivity27.appContext, "ADMOB_NATIVE_AD_FRAGMENT_CLOCKS_ID", splashActivity27.getResources().getString(R.string.ADMOB_NATIVE_AD_FRAGMENT_CLOCKS_ID));
            }
            SplashActivity splashActivity28 = this.activity;
            // Native edge keys start here; same rule, one store write per key whether the value
            // comes from the config or the resource.
            if (!TextUtils.isEmpty(splashActivity28.remoteConfig.getString("ADMOB_NATIVE_EDGE_NOTIFICATION_ID"))) {
                AdConfigStore.getInstance().putString(splashActivity28.appContext, "ADMOB_NATIVE_EDGE_NOTIFICATION_ID", splashActivity28.remoteConfig.getString("ADMOB_NATIVE_EDGE_NOTIFICATION_ID"));
            } else {
                AdConfigStore.getInstance().putString(splashActivity28.appContext, "ADMOB_NATIVE_EDGE_NOTIFICATION_ID", splashActivity28.getResources().getString(R.string.ADMOB_NATIVE_EDGE_NOTIFICATION_ID));
            }
            SplashActivity splashActivity29 = this.activity;
            if (!TextUtils.isEmpty(splashActivity29.remoteConfig.getString("ADMOB_NATIVE_EDGE_NOTIFICATION_EFFECT_ID"))) {
                AdConfigStore.getInstance().putString(splashActivity29.appContext, "ADMOB_NATIVE_EDGE_NOTIFICATION_EFFECT_ID", splashActivity29.remoteConfig.getString("ADMOB_NATIVE_EDGE_NOTIFICATION_EFFECT_ID"));
            } else {
                AdConfigStore.getInstance().putString(splashActivity29.appContext, "ADMOB_NATIVE_EDGE_NOTIFICATION_EFFECT_ID", splashActivity29.getResources().getString(R.string.ADMOB_NATIVE_EDGE_NOTIFICATION_EFFECT_ID));
            }
            SplashActivity splashActivity30 = this.activity;
            if (!TextUtils.isEmpty(splashActivity30.remoteConfig.getString("ADMOB_NATIVE_EDGE_NOTIFICATION_APP_LIST_ID"))) {
                AdConfigStore.getInstance().putString(splashActivity30.appContext, "ADMOB_NATIVE_EDGE_NOTIFICATION_APP_LIST_ID", splashActivity30.remoteConfig.getString("ADMOB_NATIVE_EDGE_NOTIFICATION_APP_LIST_ID"));
            } else {
                AdConfigStore.getInstance().putString(splashActivity30.appContext, "ADMOB_NATIVE_EDGE_NOTIFICATION_APP_LIST_ID", splashActivity30.getResources().getString(R.string.ADMOB_NATIVE_EDGE_NOTIFICATION_APP_LIST_ID));
            }
            SplashActivity splashActivity31 = this.activity;
            // Any key dropped from this list is no longer refreshed by this listener, so its store
            // entry would keep its last written value.
            if (!TextUtils.isEmpty(splashActivity31.remoteConfig.getString("ADMOB_NATIVE_EDGE_NOTIFICATION_CONTACT_LIST_ID"))) {
                AdConfigStore.getInstance().putString(splashActivity31.appContext, "ADMOB_NATIVE_EDGE_NOTIFICATION_CONTACT_LIST_ID", splashActivity31.remoteConfig.getString("ADMOB_NATIVE_EDGE_NOTIFICATION_CONTACT_LIST_ID"));
            } else {
                AdConfigStore.getInstance().putString(splashActivity31.appContext, "ADMOB_NATIVE_EDGE_NOTIFICATION_CONTACT_LIST_ID", splashActivity31.getResources().getString(R.string.ADMOB_NATIVE_EDGE_NOTIFICATION_CONTACT_LIST_ID));
            }
            SplashActivity splashActivity32 = this.activity;
            // Last key handled; after it the method returns, calling nothing on the activity, so
            // completion shows only in the store contents.
            if (!TextUtils.isEmpty(splashActivity32.remoteConfig.getString("ADMOB_NATIVE_EDGE_ALWAYS_ON_ID"))) {
                AdConfigStore.getInstance().putString(splashActivity32.appContext, "ADMOB_NATIVE_EDGE_ALWAYS_ON_ID", splashActivity32.remoteConfig.getString("ADMOB_NATIVE_EDGE_ALWAYS_ON_ID"));
            } else {
                AdConfigStore.getInstance().putString(splashActivity32.appContext, "ADMOB_NATIVE_EDGE_ALWAYS_ON_ID", splashActivity32.getResources().getString(R.string.ADMOB_NATIVE_EDGE_ALWAYS_ON_ID));
            }
        }
    }
}
