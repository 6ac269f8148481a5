package com.dordavo.nightwallpaper.activities;

import android.util.Log;

import w4.a_2;
import w4.k_2;

public class ContactListAdCallback extends k_2 {

    public final EdgeNotificationContactListActivity.InterstitialLoadCallback owner;

    @Override
    public void a() {
        // Closing the ad finishes the contact list activity, which completes the back navigation
        // the ad interrupted.
        owner.activity.finish();
    }

    @Override
    public void b(a_2 error) {
        Log.d("ADTAG", "The ad failed to show.");
    }

    public ContactListAdCallback(EdgeNotificationContactListActivity.InterstitialLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void c() {
        // An interstitial can be shown only once, so the reference is dropped and a replacement is
        // requested right away.
        owner.activity.interstitialAd = null;
        owner.activity.loadInterstitialAd();
        Log.d("ADTAG", "The ad was shown.");
    }
}
