package app.listeners;

import android.util.Log;

import com.dordavo.nightwallpaper.activities.SettingsActivity;
import f5.a_2;
import f5.b_2;
import w4.l_2;

/**
 * Callback for interstitial ad availability.
 */
public class InterstitialLoadCallback extends b_2 {

    // Hold a reference to the activity.
    public final SettingsActivity activity;

    public InterstitialLoadCallback(SettingsActivity settingsActivity) {
        activity = settingsActivity;
    }

    /**
     * The argument is cast to a_2; any other type throws ClassCastException.
     */
    @Override
    public void b(Object o) {
        a_2 interstitialAd = (a_2)o;

        // The activity keeps this ad until a later failed load clears it.
        activity.interstitialAd = interstitialAd;
            interstitialAd
                    .b(new InterstitialContentCallback(this));

            Log.d("ADTAG", "onAdLoaded");
    }

    @Override
    public void a(l_2 loadAdError) {
        Log.d("ADTAG", loadAdError.b);

        // Cleared on failure so the activity does not keep an ad from an earlier load.
        activity.interstitialAd = null;
    }
}
