package app.listeners;

import android.util.Log;

import com.dordavo.nightwallpaper.activities.SaveWallpaperSuccessActivity;

/**
 * Only logs load failures; no retry or fallback happens here.
 */
public class AdErrorLogger extends w4.b_2 {
    /**
     * The activity is not kept, so this logger holds no reference to it.
     */
    public AdErrorLogger(SaveWallpaperSuccessActivity activity) {
    }

    @Override
    public void c(final w4.l_2 adError) {
        Log.d("ntv", "onError Admob " + adError.toString());
    }
}
