/*
 * Full-screen callback for an interstitial whose loader, MyWorkAdLoadCallback, exposes the
 * activity; every event reaches the screen through listener.activity.
 */
package app.listeners;

import android.content.Intent;
import android.util.Log;

import com.dordavo.nightwallpaper.activities.SettingsActivity;

/**
 * Full-screen ad callbacks; after dismissal this opens settings and finishes the current screen.
 */
public class MyWorkAdCallback extends com.google.android.gms.ads.FullScreenContentCallback {
    public final MyWorkAdLoadCallback listener;

    public MyWorkAdCallback(MyWorkAdLoadCallback listener) {
        
        this.listener = listener;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
        Log.d("ADTAG", "The ad failed to show.");
        // A failed show goes through the dismissal path, so the user still reaches settings.
        onAdDismissedFullScreenContent();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Opens the settings screen once the ad is done.
        listener.activity.startActivity(new Intent(listener.activity, SettingsActivity.class));
        listener.activity.finish();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when the ad is shown.
        listener.activity.interstitialAd = null;
        Log.d("ADTAG", "The ad was shown.");
    }

}
