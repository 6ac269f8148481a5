/*
 * Full-screen ad callback for the wallpaper screen, created by its load callback. It clears the
 * activity's stored ad once the ad is shown, and calls continueAfterAd when the ad is dismissed or
 * fails to show, so the flow resumes either way.
 */
package app.listeners;

import android.util.Log;

public class WallpaperAdCallback extends com.google.android.gms.ads.FullScreenContentCallback {
    public final WallpaperAdLoadCallback owner;

    public WallpaperAdCallback(WallpaperAdLoadCallback wallpaperAdLoadCallback) {
        this.owner = wallpaperAdLoadCallback;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        this.owner.activity.interstitialAd = null;
        Log.d("ADTAG", "The ad was shown.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
        Log.d("ADTAG", "The ad failed to show.");
        this.owner.activity.interstitialAd = null;
        this.owner.activity.continueAfterAd();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        this.owner.activity.continueAfterAd();
    }
}
