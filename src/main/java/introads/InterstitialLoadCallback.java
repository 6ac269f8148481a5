/*
 * Receives the outcome of the intro screen's interstitial request and stores the ad in that
 * screen's field, or clears the field on failure, logging both under ADTAG.
 */
package introads;

import android.util.Log;

import com.dordavo.nightwallpaper.intro.IntroActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/** Keeps the intro screen's interstitial once it loads; on failure the field stays null. */
public class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final IntroActivity activity;

    public InterstitialLoadCallback(IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        // The screen checks this field for null before showing the ad, so it is only set once the
        // ad has loaded.
        activity.adInterstitial = interstitialAd;
        Log.d("ADTAG", "onAdLoaded");
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("ADTAG", loadAdError.getMessage());
        // The field is cleared here as well, so an earlier ad is not kept after a failed reload.
        activity.adInterstitial = null;
    }
}
