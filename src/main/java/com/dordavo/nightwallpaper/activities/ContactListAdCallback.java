/*
 * Handles interstitial events for EdgeNotificationContactListActivity through its load callback.
 * Dismissal finishes the activity, and a failed show logs and does the same. A shown ad clears the
 * activity's reference and starts the next load.
 */
package com.dordavo.nightwallpaper.activities;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class ContactListAdCallback extends FullScreenContentCallback {

    public final EdgeNotificationContactListActivity.InterstitialLoadCallback owner;

    @Override
    public void onAdDismissedFullScreenContent() {
        owner.activity.finish();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        Log.d("ADTAG", "The ad failed to show.");
        onAdDismissedFullScreenContent();
    }

    public ContactListAdCallback(EdgeNotificationContactListActivity.InterstitialLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Interstitials are single-use, so the shown one is dropped before the reload starts.
        owner.activity.interstitialAd = null;
        owner.activity.loadInterstitialAd();
        Log.d("ADTAG", "The ad was shown.");
    }
}
