package com.dordavo.nightwallpaper.activities;

import com.dordavo.nightwallpaper.utils.MyApp;

import w4.a_2;
import w4.k_2;

public final class SplashAdCallback extends k_2 {
    public final SplashActivityNew.InterstitialLoadCallback owner;
    @Override
    public void a() {
        if (MyApp.appOpenManager != null) {
            // App-open ads are re-enabled before leaving the splash screen so they can show again
            // on later resumes.
            MyApp.appOpenManager.shouldShowAdOnStart = true;
        }
        owner.activity.openNextScreen();
    }

    @Override
    public void b(a_2 adError) {
    }

    @Override
    public void c() {
        // Only the reference is cleared after showing; the splash screen does not load another
        // interstitial.
        owner.activity.interstitialAd = null;
    }

    public SplashAdCallback(SplashActivityNew.InterstitialLoadCallback owner) {
        this.owner = owner;
    }

}
