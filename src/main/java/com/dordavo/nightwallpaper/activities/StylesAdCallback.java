package com.dordavo.nightwallpaper.activities;

import android.util.Log;

import w4.a_2;
import w4.k_2;

public class StylesAdCallback extends k_2 {
    public final EdgeNotificationStylesActivity.InterstitialLoadCallback owner;
    @Override
    public void a() {
        // Closing the ad finishes the styles activity, which completes the back navigation that
        // the ad took over.
        owner.activity.finish();
    }

    @Override
    public void b(a_2 adError) {
        Log.d("ADTAG", "The ad failed to show.");
    }

    @Override
    public void c() {
        // The shown ad cannot be reused, so the reference is cleared and a new interstitial is
        // loaded for the next trigger.
        owner.activity.interstitialAd = null;
        owner.activity.loadInterstitialAd();
        Log.d("ADTAG", "The ad was shown.");
    }

    public StylesAdCallback(EdgeNotificationStylesActivity.InterstitialLoadCallback owner) {
        this.owner = owner;
    }

}
