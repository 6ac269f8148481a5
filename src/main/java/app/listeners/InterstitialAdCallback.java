package app.listeners;

import android.util.Log;

import com.dordavo.nightwallpaper.utils.AppOpenManager;
import com.dordavo.nightwallpaper.utils.MyApp;

public class InterstitialAdCallback extends w4.k_2 {

    public final SaveWallpaperAdLoadCallback owner;

    public InterstitialAdCallback(SaveWallpaperAdLoadCallback owner) {
        this.owner = owner;
    }

    @Override public void b(w4.a_2 adError) {
        Log.d("ADTAG", "The ad failed to show.");
    }

    @Override public void c() {

        // Clears the shown ad so the same interstitial is not shown a second time.
        owner.activity.interstitialAd = null;
        Log.d("ADTAG", "The ad was shown.");
    }

    /**
     * The ad was dismissed: re-arm the app-open ad, then leave to the home screen.
     */
    @Override public void a() {
        AppOpenManager appOpenManager = MyApp.appOpenManager;
        if (appOpenManager != null) appOpenManager.shouldShowAdOnStart = true;
        owner.activity.navigateHome();

    }
}
