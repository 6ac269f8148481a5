/*
 * Handles interstitial events for SplashActivityNew through its load callback. Dismissal, or a
 * failed show routed to it, sets the app-open manager's shouldShowAdOnStart flag when the manager
 * exists, then starts the next activity.
 */
package com.dordavo.nightwallpaper.activities;

import com.dordavo.nightwallpaper.utils.MyApp;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class SplashAdCallback extends FullScreenContentCallback {
    public final SplashActivityNew.InterstitialLoadCallback owner;
    @Override
    public void onAdDismissedFullScreenContent() {
        if (MyApp.appOpenManager != null) {
            MyApp.appOpenManager.shouldShowAdOnStart = true;
        }
        owner.activity.startNextActivity();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        onAdDismissedFullScreenContent();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Only the reference is cleared here; no new ad is requested from this callback.
        owner.activity.interstitialAd = null;
    }

    public SplashAdCallback(SplashActivityNew.InterstitialLoadCallback owner) {
        this.owner = owner;
    }

}
