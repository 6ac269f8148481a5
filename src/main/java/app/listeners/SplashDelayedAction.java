/*
 * Runs the splash timer steps on a Handler. Action 0 requests an interstitial when the app reports
 * ads initialized, then always posts action 1 three seconds later. Action 1 moves to the next
 * screen unless an ad has loaded, since the ad callbacks handle that path.
 */
package app.listeners;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import android.content.Context;
import android.os.Handler;

import com.dordavo.nightwallpaper.R;
import com.dordavo.nightwallpaper.activities.SplashActivity;
import com.dordavo.nightwallpaper.utils.MyApp;

import helpers.AdConfigStore;

import java.util.Objects;

public final class SplashDelayedAction implements Runnable {

    public final int action;

    public final SplashActivity activity;

    public SplashDelayedAction(SplashActivity activity,int action) {
        this.action = action;
        this.activity = activity;
    }

    

    @Override
    public final void run() {
        switch (action) {
            case 0:
                SplashActivity this_ = this.activity;
                Objects.requireNonNull(this_);
                if (MyApp.initialized) {
                    AdRequest.Builder builder = new AdRequest.Builder();
                    AdRequest f = new AdRequest(builder);
                    AdConfigStore configStore = AdConfigStore.getInstance();
                    // The ad unit id comes from remote_config_preferences, falling back to the
                    // bundled resource string when no value is stored.
                    String defaultAdId = this_.appContext.getResources().getString(R.string.ADMOB_INTERSTITIAL_SPLASH_ID);
                    Objects.requireNonNull(configStore);
                    InterstitialAd.load(this_.appContext, this_.appContext.getSharedPreferences("remote_config_preferences", Context.MODE_PRIVATE).getString("ADMOB_INTERSTITIAL_SPLASH_ID", defaultAdId), f, new SplashAdLoadCallback(this_));
                }

                // The Handler binds to the calling thread's looper. Posting here whether or not
                // ads are initialized means the splash still moves on after 3000 ms when no ad
                // loads.
                new Handler().postDelayed(new SplashDelayedAction(this_,1), 3000);
                return;
            default:
                SplashActivity this_2 = this.activity;
                // If an ad has loaded by then, navigation is left to SplashActivityAdCallback.
                if (!this_2.isLoaded) {
                    this_2.navigateNext();
                }
        }
    }
}
