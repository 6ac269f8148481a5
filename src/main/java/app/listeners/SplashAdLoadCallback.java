/*
 * Handles the splash interstitial load. On success it marks the activity as loaded, keeps the ad
 * and shows it. On failure it logs the message and clears both.
 */
package app.listeners;

import android.util.Log;

import com.dordavo.nightwallpaper.activities.SplashActivity;

public class SplashAdLoadCallback extends com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback {

    public final SplashActivity activity;

    public SplashAdLoadCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError adError) {
        Log.d("ADTAG", adError.getMessage());
        // With isLoaded false, the delayed splash action navigates on its own.
        activity.interstitialAd = null;
        activity.isLoaded = false;
    }

    @Override
    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {

        // Set before showing, so the 3-second splash timer skips its own navigation.
        activity.isLoaded = true;
        activity.interstitialAd = ad;
        ad.show(activity);
        // Navigation after the ad goes through SplashActivityAdCallback.
        activity.interstitialAd.setFullScreenContentCallback(new SplashActivityAdCallback(this));
        Log.d("ADTAG", "onAdLoaded");
    }
}
