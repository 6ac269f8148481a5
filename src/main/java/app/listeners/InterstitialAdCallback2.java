package app.listeners;

import android.util.Log;

import com.dordavo.nightwallpaper.activities.SplashActivity;

/**
 * Only a navigates onward; c clears the activity's ad reference and b only logs.
 */
public class InterstitialAdCallback2 extends w4.k_2 {

    public final SplashAdLoadCallback owner;

    public InterstitialAdCallback2(SplashAdLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        SplashActivity splashActivity = owner.activity;
        int i = SplashActivity.defaultState;
        splashActivity.navigateNext();
    }

    @Override
    public void b(w4.a_2 adError) {
        Log.d("ADTAG", "The ad failed to show.");
    }

    @Override
    public void c() {
        owner.activity.interstitialAd = null;
        Log.d("ADTAG", "The ad was shown.");
    }

}
