/*
 * Receives the outcome of an interstitial load for the settings screen and publishes it through
 * the activity's interstitialAd field. A loaded ad is stored first and then given a full-screen
 * content callback built around this object.
 */
package app.listeners;

import android.util.Log;

import com.dordavo.nightwallpaper.activities.SettingsActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.LoadAdError;

/**
 * Callback for interstitial ad availability.
 */
public class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    // Hold a reference to the activity.
    public final SettingsActivity activity;

    public InterstitialLoadCallback(SettingsActivity settingsActivity) {
        activity = settingsActivity;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {

        activity.interstitialAd = interstitialAd;
            interstitialAd
                    .setFullScreenContentCallback(new SettingsAdCallback(this));

            Log.d("ADTAG", "onAdLoaded");
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("ADTAG", loadAdError.getMessage());

        // Clearing the field on failure means the activity holds null rather than an earlier ad
        // after a failed load.
        activity.interstitialAd = null;
    }
}
