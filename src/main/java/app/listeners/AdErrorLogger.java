/*
 * Google Mobile Ads listener that overrides only the failed-load callback, logging the LoadAdError
 * text at debug level under tag ntv.
 */
package app.listeners;

import android.util.Log;

import com.dordavo.nightwallpaper.activities.SaveWallpaperSuccessActivity;

public class AdErrorLogger extends com.google.android.gms.ads.AdListener {
    public AdErrorLogger(SaveWallpaperSuccessActivity activity) {
    }

    @Override
    public void onAdFailedToLoad(final com.google.android.gms.ads.LoadAdError adError) {
        Log.d("ntv", "onError Admob " + adError.toString());
    }
}
