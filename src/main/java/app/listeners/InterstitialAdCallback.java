/*
 * Reacts to the interstitial's full-screen lifecycle for the wallpaper-saved screen. It clears the
 * stored ad once the ad is shown and navigates home when the ad closes.
 */
package app.listeners;

import android.util.Log;

import com.dordavo.nightwallpaper.utils.AppOpenManager;
import com.dordavo.nightwallpaper.utils.MyApp;

public class InterstitialAdCallback extends com.google.android.gms.ads.FullScreenContentCallback {

    public final SaveWallpaperAdLoadCallback owner;

    public InterstitialAdCallback(SaveWallpaperAdLoadCallback owner) {
        this.owner = owner;
    }

    @Override public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
        Log.d("ADTAG", "The ad failed to show.");
        // A failed show is treated as a dismissal, so the user still reaches the home screen.
        onAdDismissedFullScreenContent();
    }

    @Override public void onAdShowedFullScreenContent() {

        // An interstitial can be shown only once, so the stored reference is dropped.
        owner.activity.interstitialAd = null;
        Log.d("ADTAG", "The ad was shown.");
    }

    @Override public void onAdDismissedFullScreenContent() {
        AppOpenManager appOpenManager = MyApp.appOpenManager;
        if (appOpenManager != null) appOpenManager.shouldShowAdOnStart = true;
        owner.activity.navigateHome();

    }
}
