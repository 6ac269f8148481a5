/*
 * Interstitial load callback that stores the loaded ad in the wallpaper activity, or null on
 * failure, so the activity's interstitialAd field reflects the last load result.
 */
package app.listeners;

import android.util.Log;

import com.dordavo.nightwallpaper.activities.EdgeWallpaperActivity;

public class WallpaperAdLoadCallback extends com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback {
    public final EdgeWallpaperActivity activity;

    public WallpaperAdLoadCallback(EdgeWallpaperActivity edgeWallpaperActivity) {
        this.activity = edgeWallpaperActivity;
    }

    @Override
    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError adError) {
        Log.d("ADTAG", adError.getMessage());
        this.activity.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
        this.activity.interstitialAd = interstitialAd;
        // The show callback is attached as soon as the ad is stored, so its dismissal and show
        // failures route to continueAfterAd.
        interstitialAd.setFullScreenContentCallback(new WallpaperAdCallback(this));
        Log.d("ADTAG", "onAdLoaded");
    }
}
