/*
 * Full-screen callback for the splash interstitial; it reaches SplashActivity through the
 * SplashAdLoadCallback that created it.
 */
package app.listeners;

import android.util.Log;

import com.dordavo.nightwallpaper.activities.SplashActivity;

/**
 * Dismissal and a failure to show navigate onward; showing clears the activity's ad reference.
 */
public class SplashActivityAdCallback extends com.google.android.gms.ads.FullScreenContentCallback {

    public final SplashAdLoadCallback owner;

    public SplashActivityAdCallback(SplashAdLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        SplashActivity splashActivity = owner.activity;
        // Dismissal and a failed show both call navigateNext, so the splash always moves on
        // whether or not the ad appeared.
        splashActivity.navigateNext();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
        Log.d("ADTAG", "The ad failed to show.");
        owner.activity.navigateNext();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Dropped on show so the spent ad cannot be shown again.
        owner.activity.interstitialAd = null;
        Log.d("ADTAG", "The ad was shown.");
    }

}
