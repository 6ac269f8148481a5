/*
 * Ad listener for the settings screen that only logs a failed load under the "ntv" tag; the
 * settings activity passed in is not kept.
 */
package app.listeners;

import android.util.Log;

import com.dordavo.nightwallpaper.activities.SettingsActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Content ad load failure callback.
 */
public class ContentAdListener extends AdListener {
    public ContentAdListener(SettingsActivity settingsActivity) {
    }

    @Override
    public void onAdFailedToLoad(final LoadAdError loadAdError) {
        Log.d("ntv","onError Admob "+loadAdError.toString());
    }
}
