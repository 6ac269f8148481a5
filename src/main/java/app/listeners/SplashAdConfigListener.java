/*
 * Runs when a Boolean task completes and, only if it succeeded, copies ad configuration strings
 * into the AdConfigStore singleton; the task's Boolean result itself is never read. For each key,
 * ConfigPrefs first decides whether the remote value is empty. Then either the string from the
 * object returned by SplashActivityNew.getRemoteConfig, or a bundled string resource with the same
 * name, is put under that key, using the context from SplashActivityNew.getAppContext. Keys are
 * handled one after another in a fixed order, and the activity given to the constructor is the
 * only state the listener holds.
 */
package app.listeners;

import android.content.Context;

import com.dordavo.nightwallpaper.R;
import com.dordavo.nightwallpaper.activities.SplashActivityNew;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import helpers.AdConfigStore;

/**
 * Each call to onComplete runs the whole copy pass again. A second successful completion therefore
 * rewrites every key that has a resource fallback, and rewrites the layout-priority key whenever
 * its remote value is not empty.
 */
public final class SplashAdConfigListener implements OnCompleteListener<Boolean> {
    /**
     * The listener holds this reference for its whole life, so the activity stays reachable while
     * the task keeps the listener. It supplies the ConfigPrefs argument, the remote-config lookup,
     * the application context and the Resources used for fallbacks.
     */
    public final SplashActivityNew activity;

    /**
     * Only stores the activity reference; no configuration is read or written until onComplete
     * runs.
     */
    public SplashAdConfigListener(SplashActivityNew activity) {
        this.activity = activity;
    }

    /**
     * Works purely through writes to AdConfigStore and returns nothing. There is no try/catch
     * here, so if any lookup or put throws partway through, the keys already handled keep their
     * new values and every later key keeps whatever it held before.
     */
    @Override
    public final void onComplete(Task<Boolean> task) {
        // A task that is not successful, whether failed or cancelled, skips the whole body, so no
        // key in AdConfigStore changes during this call.
        if (task.isSuccessful()) {
            // This key is the only one with no else branch. If the remote value is empty, the
            // stored value is left untouched and no resource default is applied.
            if (!ConfigPrefs.isRemoteValueEmpty(activity, "HOME_NATIVE_AD_LAYOUT_PRIORITY")) {
                // getInstance and getAppContext are called again for every put rather than cached
                // in a local. Each key's write depends on no other key, so reordering the blocks
                // changes only which keys are already written if a later step throws, never the
                // values stored.
                AdConfigStore.getInstance().put(SplashActivityNew.getAppContext(activity), "HOME_NATIVE_AD_LAYOUT_PRIORITY",
                        SplashActivityNew.getRemoteConfig(activity).getString("HOME_NATIVE_AD_LAYOUT_PRIORITY"));
            }
            // From here on, every key follows the same two-way rule. If the remote value is not
            // empty, the fetched remote string is stored. If it is empty, the bundled
            // resource string is stored instead.
            if (!ConfigPrefs.isRemoteValueEmpty(activity, "ADMOB_APP_UNIT_ID")) {
                // Worked case: if ConfigPrefs reports a non-empty remote value for
                // ADMOB_APP_UNIT_ID, the stored string is exactly what getString returns for that
                // key. This code applies no trimming, format check or validation before the put.
                AdConfigStore.getInstance().put(SplashActivityNew.getAppContext(activity), "ADMOB_APP_UNIT_ID",
                        SplashActivityNew.getRemoteConfig(activity).getString("ADMOB_APP_UNIT_ID"));
            } else {
                // This branch writes the resource string whenever the remote value is empty, so
                // values set earlier are replaced on every successful fetch.
                AdConfigStore.getInstance().put(SplashActivityNew.getAppContext(activity), "ADMOB_APP_UNIT_ID",
                        activity.getResources().getString(R.string.ADMOB_APP_UNIT_ID));
            }
            // The emptiness check and the value read are two separate calls. The branch is chosen
            // by what ConfigPrefs reports for the key, while the stored value comes straight from
            // the object returned by getRemoteConfig.
            if (!ConfigPrefs.isRemoteValueEmpty(activity, "ADMOB_INTERSTITIAL_SPLASH_ID")) {
                AdConfigStore.getInstance().put(SplashActivityNew.getAppContext(activity), "ADMOB_INTERSTITIAL_SPLASH_ID",
                        SplashActivityNew.getRemoteConfig(activity).getString("ADMOB_INTERSTITIAL_SPLASH_ID"));
            } else {
                // The fallback is read through the activity's Resources, so it resolves for the
                // activity's current configuration, such as its locale, when the string resource
                // has alternative versions.
                AdConfigStore.getInstance().put(SplashActivityNew.getAppContext(activity), "ADMOB_INTERSTITIAL_SPLASH_ID",
                        activity.getResources().getString(R.string.ADMOB_INTERSTITIAL_SPLASH_ID));
            }
            // The string passed to isRemoteValueEmpty, the string passed to put and the remote key all
            // repeat the same literal. Renaming one copy without the others silently breaks the
            // pairing.
            if (!ConfigPrefs.isRemoteValueEmpty(activity, "ADMOB_INTERSTITIAL_APP_INTRO_ID")) {
                AdConfigStore.getInstance().put(SplashActivityNew.getAppContext(activity), "ADMOB_INTERSTITIAL_APP_INTRO_ID",
                        SplashActivityNew.getRemoteConfig(activity).getString("ADMOB_INTERSTITIAL_APP_INTRO_ID"));
            } else {
                AdConfigStore.getInstance().put(SplashActivityNew.getAppContext(activity), "ADMOB_INTERSTITIAL_APP_INTRO_ID",
                        activity.getResources().getString(R.string.ADMOB_INTERSTITIAL_APP_INTRO_ID));
            }
            // Same two-way pattern: a non-empty remote value goes into the store, otherwise the
            // resource string does. Either way the key receives a value on every successful pass.
            if (!ConfigPrefs.isRemoteValueEmpty(activity, "ADMOB_INTERSTITIAL_APP_RESUME_ID")) {
                AdConfigStore.getInstance().put(SplashActivityNew.getAppContext(activity), "ADMOB_INTERSTITIAL_APP_RESUME_ID",
                        SplashActivityNew.getRemoteConfig(activity).getString("ADMOB_INTERSTITIAL_APP_RESUME_ID"));
            } else {
                AdConfigStore.getInstance().put(SplashActivityNew.getAppContext(activity), "ADMOB_INTERSTITIAL_APP_RESUME_ID",
                        activity.getResources().getString(R.string.ADMOB_INTERSTITIAL_APP_RESUME_ID));
            }
            // The remote value is used only when ConfigPrefs reports it is not empty.
            if (!ConfigPrefs.isRemoteValueEmpty(activity, "ADMOB_INTERSTITIAL_HOME_ID")) {
                AdConfigStore.getInstance().put(SplashActivityNew.getAppContext(activity), "ADMOB_INTERSTITIAL_HOME_ID",
                        SplashActivityNew.getRemoteConfig(activity).getString("ADMOB_INTERSTITIAL_HOME_ID"));
            } else {
                AdConfigStore.getInstance().put(SplashActivityNew.getAppContext(activity), "ADMOB_INTERSTITIAL_HOME_ID",
                        activity.getResources().getString(R.string.ADMOB_INTERSTITIAL_HOME_ID));
            }
            // Every else branch names an R.string field that matches the key literal. Adding a key
            // therefore needs a string resource with exactly that name, or the reference will not
            // compile.
            if (!ConfigPrefs.isRemoteValueEmpty(activity, "ADMOB_INTERSTITIAL_EDIT_BORDER_ID")) {
                AdConfigStore.getInstance().put(SplashActivityNew.getAppContext(activity), "ADMOB_INTERSTITIAL_EDIT_BORDER_ID",
                        SplashActivityNew.getRemoteConfig(activity).getString("ADMOB_INTERSTITIAL_EDIT_BORDER_ID"));
            } else {
                AdConfigStore.getInstance().put(SplashActivityNew.getAppContext(activity), "ADMOB_INTERSTITIAL_EDIT_BORDER_ID",
                        activity.getResources().getString(R.string.ADMOB_INTERSTITIAL_EDIT_BORDER_ID));
            }
            if (!ConfigPrefs.isRemoteValueEmpty(activity, "ADMOB_INTERSTITIAL_EDIT_CUSTOM_BORDER_ID")) {
                AdConfigStore.getInstance().put(SplashActivityNew.getAppContext(activity), "ADMOB_INTERSTITIAL_EDIT_CUSTOM_BORDER_ID",
                        SplashActivityNew.getRemoteConfig(activity).getString("ADMOB_INTERSTITIAL_EDIT_CUSTOM_BORDER_ID"));
            } else {
                AdConfigStore.getInstance().put(SplashActivityNew.getAppContext(activity), "ADMOB_INTERSTITIAL_EDIT_CUSTOM_BORDER_ID",
                        activity.getResources().getString(R.string.ADMOB_INTERSTITIAL_EDIT_CUSTOM_BORDER_ID));
            }
            // Same pattern for the settings interstitial. The key written to the store is the
            // literal, not the resource ID, so readers of AdConfigStore look it up by this text.
            if (!ConfigPrefs.isRemoteValueEmpty(activity, "ADMOB_INTERSTITIAL_SETTINGS_ID")) {
                AdConfigStore.getInstance().put(SplashActivityNew.getAppContext(activity), "ADMOB_INTERSTITIAL_SETTINGS_ID",
                        SplashActivityNew.getRemoteConfig(activity).getString("ADMOB_INTERSTITIAL_SETTINGS_ID"));
            } else {
                AdConfigStore.getInstance().put(SplashActivityNew.getAppContext(activity), "ADMOB_INTERSTITIAL_SETTINGS_ID",
                        activity.getResources().getString(R.string.ADMOB_INTERSTITIAL_SETTINGS_ID));
            }
            if (!ConfigPrefs.isRemoteValueEmpty(activity, "ADMOB_INTERSTITIAL_MY_WORK_ID")) {
                AdConfigStore.getInstance().put(SplashActivityNew.getAppContext(activity), "ADMOB_INTERSTITIAL_MY_WORK_ID",
                        SplashActivityNew.getRemoteConfig(activity).getString("ADMOB_INTERSTITIAL_MY_WORK_ID"));
            } else {
                AdConfigStore.getInstance().put(SplashActivityNew.getAppContext(activity), "ADMOB_INTERSTITIAL_MY_WORK_ID",
                        activity.getResources().getString(R.string.ADMOB_INTERSTITIAL_MY_WORK_ID));
            }
            // This is the last interstitial key before the native ad units. Its handling is
            // identical to the others; only the key text changes.
            if (!ConfigPrefs.isRemoteValueEmpty(activity, "ADMOB_INTERSTITIAL_SAVE_WALLPAPER_SUCCESS_ID")) {
                AdConfigStore.getInstance().put(SplashActivityNew.getAppContext(activity), "ADMOB_INTERSTITIAL_SAVE_WALLPAPER_SUCCESS_ID",
                        SplashActivityNew.getRemoteConfig(activity).getString("ADMOB_INTERSTITIAL_SAVE_WALLPAPER_SUCCESS_ID"));
            } else {
                AdConfigStore.getInstance().put(SplashActivityNew.getAppContext(activity), "ADMOB_INTERSTITIAL_SAVE_WALLPAPER_SUCCESS_ID",
                        activity.getResources().getString(R.string.ADMOB_INTERSTITIAL_SAVE_WALLPAPER_SUCCESS_ID));
            }
            // From here the keys name native ad units. The prefix ADMOB_NATIVE_AD_ keeps them
            // separate from the ADMOB_INTERSTITIAL_ entries, so, for example, the two EDIT_BORDER
            // keys never overwrite each other in the store.
            if (!ConfigPrefs.isRemoteValueEmpty(activity, "ADMOB_NATIVE_AD_EDIT_BORDER_ID")) {
                AdConfigStore.getInstance().put(SplashActivityNew.getAppContext(activity), "ADMOB_NATIVE_AD_EDIT_BORDER_ID",
                        SplashActivityNew.getRemoteConfig(activity).getString("ADMOB_NATIVE_AD_EDIT_BORDER_ID"));
            } else {
                AdConfigStore.getInstance().put(SplashActivityNew.getAppContext(activity), "ADMOB_NATIVE_AD_EDIT_BORDER_ID",
                        activity.getResources().getString(R.string.ADMOB_NATIVE_AD_EDIT_BORDER_ID));
            }
            // A non-empty remote value for the home native unit takes priority; the resource
            // string is only the fallback, chosen when ConfigPrefs reports the remote value as
            // empty.
            if (!ConfigPrefs.isRemoteValueEmpty(activity, "ADMOB_NATIVE_AD_HOME_ID")) {
                AdConfigStore.getInstance().put(SplashActivityNew.getAppContext(activity), "ADMOB_NATIVE_AD_HOME_ID",
                        SplashActivityNew.getRemoteConfig(activity).getString("ADMOB_NATIVE_AD_HOME_ID"));
            } else {
                AdConfigStore.getInstance().put(SplashActivityNew.getAppContext(activity), "ADMOB_NATIVE_AD_HOME_ID",
                        activity.getResources().getString(R.string.ADMOB_NATIVE_AD_HOME_ID));
            }
            if (!ConfigPrefs.isRemoteValueEmpty(activity, "ADMOB_NATIVE_AD_SETTINGS_ID")) {
                AdConfigStore.getInstance().put(SplashActivityNew.getAppContext(activity), "ADMOB_NATIVE_AD_SETTINGS_ID",
                        SplashActivityNew.getRemoteConfig(activity).getString("ADMOB_NATIVE_AD_SETTINGS_ID"));
            } else {
                AdConfigStore.getInstance().put(SplashActivityNew.getAppContext(activity), "ADMOB_NATIVE_AD_SETTINGS_ID",
                        activity.getResources().getString(R.string.ADMOB_NATIVE_AD_SETTINGS_ID));
            }
            if (!ConfigPrefs.isRemoteValueEmpty(activity, "ADMOB_NATIVE_AD_MY_WORK_ID")) {
                AdConfigStore.getInstance().put(SplashActivityNew.getAppContext(activity), "ADMOB_NATIVE_AD_MY_WORK_ID",
                        SplashActivityNew.getRemoteConfig(activity).getString("ADMOB_NATIVE_AD_MY_WORK_ID"));
            } else {
                AdConfigStore.getInstance().put(SplashActivityNew.getAppContext(activity), "ADMOB_NATIVE_AD_MY_WORK_ID",
                        activity.getResources().getString(R.string.ADMOB_NATIVE_AD_MY_WORK_ID));
            }
            // The FRAGMENT keys follow. Each is written on its own, so an empty remote value for
            // one of them falls back to its resource without affecting its neighbours.
            if (!ConfigPrefs.isRemoteValueEmpty(activity, "ADMOB_NATIVE_AD_FRAGMENT_NOTCH_ID")) {
                AdConfigStore.getInstance().put(SplashActivityNew.getAppContext(activity), "ADMOB_NATIVE_AD_FRAGMENT_NOTCH_ID",
                        SplashActivityNew.getRemoteConfig(activity).getString("ADMOB_NATIVE_AD_FRAGMENT_NOTCH_ID"));
            } else {
                AdConfigStore.getInstance().put(SplashActivityNew.getAppContext(activity), "ADMOB_NATIVE_AD_FRAGMENT_NOTCH_ID",
                        activity.getResources().getString(R.string.ADMOB_NATIVE_AD_FRAGMENT_NOTCH_ID));
            }
            if (!ConfigPrefs.isRemoteValueEmpty(activity, "ADMOB_NATIVE_AD_FRAGMENT_BORDERS_ID")) {
                AdConfigStore.getInstance().put(SplashActivityNew.getAppContext(activity), "ADMOB_NATIVE_AD_FRAGMENT_BORDERS_ID",
                        SplashActivityNew.getRemoteConfig(activity).getString("ADMOB_NATIVE_AD_FRAGMENT_BORDERS_ID"));
            } else {
                AdConfigStore.getInstance().put(SplashActivityNew.getAppContext(activity), "ADMOB_NATIVE_AD_FRAGMENT_BORDERS_ID",
                        activity.getResources().getString(R.string.ADMOB_NATIVE_AD_FRAGMENT_BORDERS_ID));
            }
            if (!ConfigPrefs.isRemoteValueEmpty(activity, "ADMOB_NATIVE_AD_FRAGMENT_COLORS_ID")) {
                AdConfigStore.getInstance().put(SplashActivityNew.getAppContext(activity), "ADMOB_NATIVE_AD_FRAGMENT_COLORS_ID",
                        SplashActivityNew.getRemoteConfig(activity).getString("ADMOB_NATIVE_AD_FRAGMENT_COLORS_ID"));
            } else {
                AdConfigStore.getInstance().put(SplashActivityNew.getAppContext(activity), "ADMOB_NATIVE_AD_FRAGMENT_COLORS_ID",
                        activity.getResources().getString(R.string.ADMOB_NATIVE_AD_FRAGMENT_COLORS_ID));
            }
            // The literal, the remote key and the resource name all use the spelling BACKGROUNG.
            // Any code reading this entry from AdConfigStore must use the same spelling character
            // for character, or it will look up a different key.
            if (!ConfigPrefs.isRemoteValueEmpty(activity, "ADMOB_NATIVE_AD_FRAGMENT_BACKGROUNG_ID")) {
                AdConfigStore.getInstance().put(SplashActivityNew.getAppContext(activity), "ADMOB_NATIVE_AD_FRAGMENT_BACKGROUNG_ID",
                        SplashActivityNew.getRemoteConfig(activity).getString("ADMOB_NATIVE_AD_FRAGMENT_BACKGROUNG_ID"));
            } else {
                AdConfigStore.getInstance().put(SplashActivityNew.getAppContext(activity), "ADMOB_NATIVE_AD_FRAGMENT_BACKGROUNG_ID",
                        activity.getResources().getString(R.string.ADMOB_NATIVE_AD_FRAGMENT_BACKGROUNG_ID));
            }
            if (!ConfigPrefs.isRemoteValueEmpty(activity, "ADMOB_NATIVE_AD_FRAGMENT_ANIMATION_ID")) {
                AdConfigStore.getInstance().put(SplashActivityNew.getAppContext(activity), "ADMOB_NATIVE_AD_FRAGMENT_ANIMATION_ID",
                        SplashActivityNew.getRemoteConfig(activity).getString("ADMOB_NATIVE_AD_FRAGMENT_ANIMATION_ID"));
            } else {
                AdConfigStore.getInstance().put(SplashActivityNew.getAppContext(activity), "ADMOB_NATIVE_AD_FRAGMENT_ANIMATION_ID",
                        activity.getResources().getString(R.string.ADMOB_NATIVE_AD_FRAGMENT_ANIMATION_ID));
            }
            // The native save-success key mirrors ADMOB_INTERSTITIAL_SAVE_WALLPAPER_SUCCESS_ID
            // above but is stored under its own name, so each ad type for that screen can come
            // from a different source on the same pass.
            if (!ConfigPrefs.isRemoteValueEmpty(activity, "ADMOB_NATIVE_AD_SAVE_WALLPAPER_SUCCESS_ID")) {
                AdConfigStore.getInstance().put(SplashActivityNew.getAppContext(activity), "ADMOB_NATIVE_AD_SAVE_WALLPAPER_SUCCESS_ID",
                        SplashActivityNew.getRemoteConfig(activity).getString("ADMOB_NATIVE_AD_SAVE_WALLPAPER_SUCCESS_ID"));
            } else {
                AdConfigStore.getInstance().put(SplashActivityNew.getAppContext(activity), "ADMOB_NATIVE_AD_SAVE_WALLPAPER_SUCCESS_ID",
                        activity.getResources().getString(R.string.ADMOB_NATIVE_AD_SAVE_WALLPAPER_SUCCESS_ID));
            }
            if (!ConfigPrefs.isRemoteValueEmpty(activity, "ADMOB_NATIVE_AD_PRIVACY_ID")) {
                AdConfigStore.getInstance().put(SplashActivityNew.getAppContext(activity), "ADMOB_NATIVE_AD_PRIVACY_ID",
                        SplashActivityNew.getRemoteConfig(activity).getString("ADMOB_NATIVE_AD_PRIVACY_ID"));
            } else {
                AdConfigStore.getInstance().put(SplashActivityNew.getAppContext(activity), "ADMOB_NATIVE_AD_PRIVACY_ID",
                        activity.getResources().getString(R.string.ADMOB_NATIVE_AD_PRIVACY_ID));
            }
            // ADMOB_INTERSTITIAL_NEW_HOME_ID is a separate key from ADMOB_INTERSTITIAL_HOME_ID
            // written earlier. Both are written on every successful pass, each from its own remote
            // value or its own resource.
            if (!ConfigPrefs.isRemoteValueEmpty(activity, "ADMOB_INTERSTITIAL_NEW_HOME_ID")) {
                AdConfigStore.getInstance().put(SplashActivityNew.getAppContext(activity), "ADMOB_INTERSTITIAL_NEW_HOME_ID",
                        SplashActivityNew.getRemoteConfig(activity).getString("ADMOB_INTERSTITIAL_NEW_HOME_ID"));
            } else {
                AdConfigStore.getInstance().put(SplashActivityNew.getAppContext(activity), "ADMOB_INTERSTITIAL_NEW_HOME_ID",
                        activity.getResources().getString(R.string.ADMOB_INTERSTITIAL_NEW_HOME_ID));
            }
            // The interstitial edge-notification keys start here. The following blocks for
            // APP_LIST and CONTACT_LIST use the same two-way rule under their own names.
            if (!ConfigPrefs.isRemoteValueEmpty(activity, "ADMOB_INTERSTITIAL_EDGE_NOTIFICATION_STYLE_ID")) {
                AdConfigStore.getInstance().put(SplashActivityNew.getAppContext(activity), "ADMOB_INTERSTITIAL_EDGE_NOTIFICATION_STYLE_ID",
                        SplashActivityNew.getRemoteConfig(activity).getString("ADMOB_INTERSTITIAL_EDGE_NOTIFICATION_STYLE_ID"));
            } else {
                AdConfigStore.getInstance().put(SplashActivityNew.getAppContext(activity), "ADMOB_INTERSTITIAL_EDGE_NOTIFICATION_STYLE_ID",
                        activity.getResources().getString(R.string.ADMOB_INTERSTITIAL_EDGE_NOTIFICATION_STYLE_ID));
            }
            if (!ConfigPrefs.isRemoteValueEmpty(activity, "ADMOB_INTERSTITIAL_EDGE_NOTIFICATION_APP_LIST_ID")) {
                AdConfigStore.getInstance().put(SplashActivityNew.getAppContext(activity), "ADMOB_INTERSTITIAL_EDGE_NOTIFICATION_APP_LIST_ID",
                        SplashActivityNew.getRemoteConfig(activity).getString("ADMOB_INTERSTITIAL_EDGE_NOTIFICATION_APP_LIST_ID"));
            } else {
                AdConfigStore.getInstance().put(SplashActivityNew.getAppContext(activity), "ADMOB_INTERSTITIAL_EDGE_NOTIFICATION_APP_LIST_ID",
                        activity.getResources().getString(R.string.ADMOB_INTERSTITIAL_EDGE_NOTIFICATION_APP_LIST_ID));
            }
            // A remote value that ConfigPrefs reports as non-empty is stored without any check, so
            // whatever string the remote config holds for this key is what later readers of the
            // store get.
            if (!ConfigPrefs.isRemoteValueEmpty(activity, "ADMOB_INTERSTITIAL_EDGE_NOTIFICATION_CONTACT_LIST_ID")) {
                AdConfigStore.getInstance().put(SplashActivityNew.getAppContext(activity), "ADMOB_INTERSTITIAL_EDGE_NOTIFICATION_CONTACT_LIST_ID",
                        SplashActivityNew.getRemoteConfig(activity).getString("ADMOB_INTERSTITIAL_EDGE_NOTIFICATION_CONTACT_LIST_ID"));
            } else {
                AdConfigStore.getInstance().put(SplashActivityNew.getAppContext(activity), "ADMOB_INTERSTITIAL_EDGE_NOTIFICATION_CONTACT_LIST_ID",
                        activity.getResources().getString(R.string.ADMOB_INTERSTITIAL_EDGE_NOTIFICATION_CONTACT_LIST_ID));
            }

            // The clocks native key is written between the interstitial edge keys and the native
            // edge keys. Its position affects only what has already been written if an earlier
            // step throws.
            if (!ConfigPrefs.isRemoteValueEmpty(activity, "ADMOB_NATIVE_AD_FRAGMENT_CLOCKS_ID")) {
                AdConfigStore.getInstance().put(SplashActivityNew.getAppContext(activity), "ADMOB_NATIVE_AD_FRAGMENT_CLOCKS_ID",
                        SplashActivityNew.getRemoteConfig(activity).getString("ADMOB_NATIVE_AD_FRAGMENT_CLOCKS_ID"));
            } else {
                AdConfigStore.getInstance().put(SplashActivityNew.getAppContext(activity), "ADMOB_NATIVE_AD_FRAGMENT_CLOCKS_ID",
                        activity.getResources().getString(R.string.ADMOB_NATIVE_AD_FRAGMENT_CLOCKS_ID));
            }

            // The native edge-notification keys reuse the suffixes of the interstitial edge keys
            // but have the prefix ADMOB_NATIVE_EDGE_. They therefore occupy separate store entries
            // from the ADMOB_INTERSTITIAL_EDGE_ ones.
            if (!ConfigPrefs.isRemoteValueEmpty(activity, "ADMOB_NATIVE_EDGE_NOTIFICATION_ID")) {
                AdConfigStore.getInstance().put(SplashActivityNew.getAppContext(activity), "ADMOB_NATIVE_EDGE_NOTIFICATION_ID",
                        SplashActivityNew.getRemoteConfig(activity).getString("ADMOB_NATIVE_EDGE_NOTIFICATION_ID"));
            } else {
                AdConfigStore.getInstance().put(SplashActivityNew.getAppContext(activity), "ADMOB_NATIVE_EDGE_NOTIFICATION_ID",
                        activity.getResources().getString(R.string.ADMOB_NATIVE_EDGE_NOTIFICATION_ID));
            }

            // Same pattern for the effect native unit. A resource string is stored whenever the
            // remote value is reported empty, so the key is never left without a value after a
            // successful pass.
            if (!ConfigPrefs.isRemoteValueEmpty(activity, "ADMOB_NATIVE_EDGE_NOTIFICATION_EFFECT_ID")) {
                AdConfigStore.getInstance().put(SplashActivityNew.getAppContext(activity), "ADMOB_NATIVE_EDGE_NOTIFICATION_EFFECT_ID",
                        SplashActivityNew.getRemoteConfig(activity).getString("ADMOB_NATIVE_EDGE_NOTIFICATION_EFFECT_ID"));
            } else {
                AdConfigStore.getInstance().put(SplashActivityNew.getAppContext(activity), "ADMOB_NATIVE_EDGE_NOTIFICATION_EFFECT_ID",
                        activity.getResources().getString(R.string.ADMOB_NATIVE_EDGE_NOTIFICATION_EFFECT_ID));
            }
            // Has the same suffix as ADMOB_INTERSTITIAL_EDGE_NOTIFICATION_APP_LIST_ID but a
            // different key, so both values coexist in the store.
            if (!ConfigPrefs.isRemoteValueEmpty(activity, "ADMOB_NATIVE_EDGE_NOTIFICATION_APP_LIST_ID")) {
                AdConfigStore.getInstance().put(SplashActivityNew.getAppContext(activity), "ADMOB_NATIVE_EDGE_NOTIFICATION_APP_LIST_ID",
                        SplashActivityNew.getRemoteConfig(activity).getString("ADMOB_NATIVE_EDGE_NOTIFICATION_APP_LIST_ID"));
            } else {
                AdConfigStore.getInstance().put(SplashActivityNew.getAppContext(activity), "ADMOB_NATIVE_EDGE_NOTIFICATION_APP_LIST_ID",
                        activity.getResources().getString(R.string.ADMOB_NATIVE_EDGE_NOTIFICATION_APP_LIST_ID));
            }

            // The contact-list native unit follows the two-way rule like its interstitial
            // counterpart written earlier.
            if (!ConfigPrefs.isRemoteValueEmpty(activity, "ADMOB_NATIVE_EDGE_NOTIFICATION_CONTACT_LIST_ID")) {
                AdConfigStore.getInstance().put(SplashActivityNew.getAppContext(activity), "ADMOB_NATIVE_EDGE_NOTIFICATION_CONTACT_LIST_ID",
                        SplashActivityNew.getRemoteConfig(activity).getString("ADMOB_NATIVE_EDGE_NOTIFICATION_CONTACT_LIST_ID"));
            } else {
                AdConfigStore.getInstance().put(SplashActivityNew.getAppContext(activity), "ADMOB_NATIVE_EDGE_NOTIFICATION_CONTACT_LIST_ID",
                        activity.getResources().getString(R.string.ADMOB_NATIVE_EDGE_NOTIFICATION_CONTACT_LIST_ID));
            }

            // This is the last key written. It also follows the rule of storing the remote value
            // when present and the resource value when it is empty.
            if (!ConfigPrefs.isRemoteValueEmpty(activity, "ADMOB_NATIVE_EDGE_ALWAYS_ON_ID")) {
                // Once this put returns, onComplete ends. Each of the thirty-one two-way keys then
                // holds either its remote or its resource value, while
                // HOME_NATIVE_AD_LAYOUT_PRIORITY may still hold a value from before this pass.
                AdConfigStore.getInstance().put(SplashActivityNew.getAppContext(activity), "ADMOB_NATIVE_EDGE_ALWAYS_ON_ID",
                        SplashActivityNew.getRemoteConfig(activity).getString("ADMOB_NATIVE_EDGE_ALWAYS_ON_ID"));
            } else {
                // The fallback put for the final key runs the same way as the others; if the
                // resource lookup or the put throws here, every earlier key has already been
                // written.
                AdConfigStore.getInstance().put(SplashActivityNew.getAppContext(activity), "ADMOB_NATIVE_EDGE_ALWAYS_ON_ID",
                        activity.getResources().getString(R.string.ADMOB_NATIVE_EDGE_ALWAYS_ON_ID));
            }
        }
    }
}
