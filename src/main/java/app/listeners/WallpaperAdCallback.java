package app.listeners;

import android.util.Log;

public class WallpaperAdCallback extends w4.k_2 {
    public final WallpaperAdLoadCallback owner;

    public WallpaperAdCallback(WallpaperAdLoadCallback wallpaperAdLoadCallback) {
        this.owner = wallpaperAdLoadCallback;
    }

    @Override // w4.k_2
    public void c() {
        // The reference is dropped once shown, so the same interstitial is not shown again.
        this.owner.activity.interstitialAd = null;
        Log.d("ADTAG", "The ad was shown.");
    }

    @Override // w4.k_2
    public void b(w4.a_2 adError) {
        Log.d("ADTAG", "The ad failed to show.");
    }

    @Override // w4.k_2
    public void a() {
        // Runs when the ad is dismissed; the activity continues its flow.
        this.owner.activity.continueAfterAd();
    }
}
