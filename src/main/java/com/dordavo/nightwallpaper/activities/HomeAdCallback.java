/*
 * Handles interstitial events for HomeNewActivity through its load callback, and every outcome
 * ends by opening the feature stored in selectedItem.
 */
package com.dordavo.nightwallpaper.activities;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class HomeAdCallback extends FullScreenContentCallback {

    public final HomeNewActivity.InterstitialLoadCallback owner;
    @Override
    public void onAdDismissedFullScreenContent() {
        // No reload here, because the shown-ad path has already cleared the reference and
        // requested the next ad.
        owner.activity.openFeature(owner.activity.selectedItem);
    }

    @Override
    public void onAdShowedFullScreenContent() {
      owner.activity.interstitialAd = null;
      owner.activity.loadInterstitialAd();
      Log.d("ADTAG", "The ad was shown.");
    }

    public HomeAdCallback(HomeNewActivity.InterstitialLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("ADTAG", "The ad failed to show.");
        // A failed show never reaches onAdShowedFullScreenContent, so the reset and reload happen
        // here before the feature opens.
        owner.activity.interstitialAd = null;
        owner.activity.loadInterstitialAd();
        owner.activity.openFeature(owner.activity.selectedItem);
    }
}
