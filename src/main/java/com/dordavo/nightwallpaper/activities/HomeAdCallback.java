package com.dordavo.nightwallpaper.activities;

import android.util.Log;

import w4.a_2;
import w4.k_2;

public class HomeAdCallback extends k_2 {

    public final HomeNewActivity.InterstitialLoadCallback owner;
    @Override
    public void a() {
        // Closing the ad continues with the action that was pending when the ad opened.
        owner.activity.proceedTo(owner.activity.pendingAction);
    }

    @Override
    public void c() {
      // The reference is cleared because a shown interstitial cannot be shown again, and a
      // replacement is loaded.
      owner.activity.interstitialAd = null;
      owner.activity.loadInterstitialAd();
      Log.d("ADTAG", "The ad was shown.");
    }

    public HomeAdCallback(HomeNewActivity.InterstitialLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void b(a_2 adError) {
        Log.d("ADTAG", "The ad failed to show.");
    }
}
