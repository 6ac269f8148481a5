package com.dordavo.nightwallpaper.activities;

import w4.a_2;
import w4.k_2;

public final class AppListAdCallback extends k_2 {
    public final EdgeNotificationAppListActivity.InterstitialLoadCallback owner;
    @Override
    public void a() {
        // Closing the ad also closes the list screen, so that is how the back action is completed.
        this.owner.activity.finish();
    }

    @Override
    public void b(a_2 adError) {
    }

    @Override
    public void c() {
        // After the ad is shown, the reference is cleared so it cannot be shown twice, and a fresh
        // interstitial is loaded.
        EdgeNotificationAppListActivity activity = this.owner.activity;
        activity.interstitialAd = null;
        activity.loadInterstitialAd();
    }

    public AppListAdCallback(EdgeNotificationAppListActivity.InterstitialLoadCallback owner) {
        this.owner = owner;
    }
}
