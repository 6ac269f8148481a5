/*
 * Handles the full-screen events of an interstitial shown for EdgeNotificationAppListActivity,
 * which it reaches through the owning load callback. A shown ad clears the activity's reference
 * and triggers a new load, and dismissal closes the activity.
 */
package com.dordavo.nightwallpaper.activities;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AppListAdCallback extends FullScreenContentCallback {
    public final EdgeNotificationAppListActivity.InterstitialLoadCallback owner;
    @Override
    public void onAdDismissedFullScreenContent() {
        this.owner.activity.finish();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // A failed show is treated exactly like a dismissal, so the activity closes either way.
        onAdDismissedFullScreenContent();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        EdgeNotificationAppListActivity activity = this.owner.activity;
        activity.interstitialAd = null;
        activity.loadInterstitialAd();
    }

    public AppListAdCallback(EdgeNotificationAppListActivity.InterstitialLoadCallback owner) {
        this.owner = owner;
    }
}
