/*
 * Receives the interstitial load result for the wallpaper-saved activity. It keeps the ad in that
 * activity and attaches the callback that handles its display.
 */
package app.listeners;

import android.util.Log;

import com.dordavo.nightwallpaper.activities.SaveWallpaperSuccessActivity;

public class SaveWallpaperAdLoadCallback extends com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback {

    public final SaveWallpaperSuccessActivity activity;

    public SaveWallpaperAdLoadCallback(SaveWallpaperSuccessActivity activity) {
        this.activity = activity;
    }

    @Override public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
        activity.interstitialAd = interstitialAd;
        // The callback is given this object so it can reach the same activity when the ad is shown
        // or dismissed.
        activity.interstitialAd.setFullScreenContentCallback(new InterstitialAdCallback(this));
        Log.d("ADTAG", "onAdLoaded");
    }

    @Override public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError adError) {
        Log.d("ADTAG", adError.getMessage());
        // Clearing the field on failure leaves the activity with no ad to show.
        activity.interstitialAd = null;

    }
}
