package app.listeners;

import android.util.Log;

import com.dordavo.nightwallpaper.activities.SplashActivity;

public class SplashAdLoadCallback extends f5.b_2 {

    public final SplashActivity activity;

    public SplashAdLoadCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(w4.l_2 adError) {
        Log.d("ADTAG", adError.b);
        // Clearing both on failure lets the delayed splash action navigate on its own.
        activity.interstitialAd = null;
        activity.isLoaded = false;
    }

    @Override
    public void b(Object obj) {

        f5.a_2 ad = (f5.a_2) obj;
        activity.isLoaded = true;
        activity.interstitialAd = ad;
        ad.d(activity);
        // Navigation after the ad goes through InterstitialAdCallback2.
        activity.interstitialAd.b(new InterstitialAdCallback2(this));
        Log.d("ADTAG", "onAdLoaded");
    }
}
