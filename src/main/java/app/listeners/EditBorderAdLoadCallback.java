/*
 * Receives EditBorderActivity's interstitial load result and stores it in the activity's
 * interstitialAd field, where the activity later finds it.
 */
package app.listeners;

import android.util.Log;

import com.dordavo.nightwallpaper.activities.EditBorderActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.LoadAdError;

public class EditBorderAdLoadCallback extends InterstitialAdLoadCallback {
    public final EditBorderActivity activity;

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {

        // After a failed load, the activity is left holding no ad.
        Log.d("ADTAG", loadAdError.getMessage());
        activity.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        // The ad is stored before the full-screen callback is attached. EditBorderAdCallback gets
        // this loader so it can reach the activity through the activity field.
        activity.interstitialAd = interstitialAd;
        activity.interstitialAd.setFullScreenContentCallback(new EditBorderAdCallback(this));
        Log.d("ADTAG", "onAdLoaded");

    }

    public EditBorderAdLoadCallback(EditBorderActivity activity) {
        this.activity = activity;
    }
}
