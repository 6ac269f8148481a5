package app.listeners;

import android.util.Log;

import com.dordavo.nightwallpaper.activities.SaveWallpaperSuccessActivity;

public class SaveWallpaperAdLoadCallback extends f5.b_2 {

    public final SaveWallpaperSuccessActivity activity;

    public SaveWallpaperAdLoadCallback(SaveWallpaperSuccessActivity activity) {
        this.activity = activity;
    }

    @Override public void b(Object interstitialAd) {
        // Keeps the loaded ad and sets its show callback before it can be shown.
        activity.interstitialAd = (f5.a_2) interstitialAd;
        activity.interstitialAd.b(new InterstitialAdCallback(this));
        Log.d("ADTAG", "onAdLoaded");
    }

    @Override public void a(w4.l_2 adError) {
        Log.d("ADTAG", adError.b);
        // With no ad, the activity has nothing to show.
        activity.interstitialAd = null;

    }
}
