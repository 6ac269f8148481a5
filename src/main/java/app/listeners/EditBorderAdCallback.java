/*
 * Full-screen ad callback that reaches the activity through the load callback's activity field. It
 * clears interstitialAd once the ad shows and calls handleExit when the ad is dismissed.
 */
package app.listeners;

import android.util.Log;

public class EditBorderAdCallback extends com.google.android.gms.ads.FullScreenContentCallback {
    public final EditBorderAdLoadCallback listener;

    public EditBorderAdCallback(EditBorderAdLoadCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
        Log.d("ADTAG", "The ad failed to show.");
        // A failed show takes the same path as a dismissal, so handleExit runs either way.
        onAdDismissedFullScreenContent();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        listener.activity.handleExit();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when the ad is shown.
        listener.activity.interstitialAd = null;
        Log.d("ADTAG", "The ad was shown.");
    }

}
