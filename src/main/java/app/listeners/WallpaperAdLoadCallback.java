package app.listeners;

import android.util.Log;

import com.dordavo.nightwallpaper.activities.EdgeWallpaperActivity;

public class WallpaperAdLoadCallback extends f5.b_2 {
    public final EdgeWallpaperActivity activity;

    public WallpaperAdLoadCallback(EdgeWallpaperActivity edgeWallpaperActivity) {
        this.activity = edgeWallpaperActivity;
    }

    @Override // f5.b_2
    public void a(w4.l_2 adError) {
        Log.d("ADTAG", adError.b);
        // On a load failure the ad is cleared, so no stale ad is shown.
        this.activity.interstitialAd = null;
    }

    @Override // f5.b_2
    public void b(Object obj) {
        f5.a_2 interstitialAd = (f5.a_2) obj;
        this.activity.interstitialAd = interstitialAd;
        // The show callbacks are attached as soon as the ad loads, before it can be shown.
        interstitialAd.b(new WallpaperAdCallback(this));
        Log.d("ADTAG", "onAdLoaded");
    }
}
