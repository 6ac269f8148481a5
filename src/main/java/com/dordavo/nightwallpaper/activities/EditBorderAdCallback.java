/*
 * Handles interstitial events for EditCustomBorderActivity through its load callback. Showing only
 * clears the activity's ad reference, and the next load starts on dismissal. A failed show goes
 * through that same dismissal path.
 */
package com.dordavo.nightwallpaper.activities;

import android.util.Log;

import com.dordavo.nightwallpaper.utils.MyApp;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class EditBorderAdCallback extends FullScreenContentCallback {

    public final EditCustomBorderActivity.InterstitialLoadCallback owner;

    @Override
    public void onAdDismissedFullScreenContent() {
        // Only when pendingLabel contains "frag" does it re-arm the app-open flag and smoothly
        // move the pager to currentItem. Otherwise dismissal just reloads.
        if (owner.getActivity().pendingLabel.contains("frag")) {
            if (MyApp.appOpenManager != null)
                MyApp.appOpenManager.shouldShowAdOnStart = true;
            owner.getActivity().viewPager.setCurrentItem(owner.getActivity().currentItem, true);
        }
        owner.getActivity().loadInterstitialAd();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        owner.getActivity().interstitialAd = null;
        Log.d("ADTAG", "The ad was shown.");
    }

    public EditBorderAdCallback(EditCustomBorderActivity.InterstitialLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError e) {
        Log.d("ADTAG", "The ad failed to show.");
        onAdDismissedFullScreenContent();
    }
}
