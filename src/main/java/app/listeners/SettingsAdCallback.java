/*
 * Full-screen ad callback for the settings screen. Its dismiss and failure callbacks both open the
 * home screen and finish the settings activity. Clearing the stored ad once it is shown stops the
 * same ad being shown twice, and a failed show reuses the dismiss path so the user still moves on.
 */
package app.listeners;

import android.content.Intent;
import android.util.Log;

import com.dordavo.nightwallpaper.activities.HomeNewActivity;
import com.dordavo.nightwallpaper.activities.SettingsActivity;

public class SettingsAdCallback extends com.google.android.gms.ads.FullScreenContentCallback {
    public final InterstitialLoadCallback owner;

    public SettingsAdCallback(InterstitialLoadCallback settingsAdLoadCallback) {
        this.owner = settingsAdLoadCallback;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        this.owner.activity.interstitialAd = null;
        Log.d("ADTAG", "The ad was shown.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
        Log.d("ADTAG", "The ad failed to show.");
        onAdDismissedFullScreenContent();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        SettingsActivity settingsActivity = this.owner.activity;
        settingsActivity.startActivity(new Intent(settingsActivity, HomeNewActivity.class));
        settingsActivity.finish();
    }
}
