/*
 * Handles interstitial events for EdgeNotificationStylesActivity through its load callback.
 * Dismissal finishes the activity, and a failed show logs and is routed to dismissal. A shown ad
 * clears the reference and starts the next load.
 */
package com.dordavo.nightwallpaper.activities;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class StylesAdCallback extends FullScreenContentCallback {
    public final EdgeNotificationStylesActivity.InterstitialLoadCallback owner;
    @Override
    public void onAdDismissedFullScreenContent() {
        owner.activity.finish();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("ADTAG", "The ad failed to show.");
        onAdDismissedFullScreenContent();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        owner.activity.interstitialAd = null;
        // The reload starts while the current ad is still on screen.
        owner.activity.loadInterstitialAd();
        Log.d("ADTAG", "The ad was shown.");
    }

    public StylesAdCallback(EdgeNotificationStylesActivity.InterstitialLoadCallback owner) {
        this.owner = owner;
    }

}
