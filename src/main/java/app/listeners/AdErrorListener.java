/*
 * Ad listener that only logs a failed ad load under the ntv tag; it keeps nothing from the
 * activity passed to its constructor.
 */
package app.listeners;

import android.util.Log;

import com.dordavo.nightwallpaper.activities.SelectNotchActivity;

public class AdErrorListener extends com.google.android.gms.ads.AdListener {
    public AdErrorListener(SelectNotchActivity selectNotchActivity) {
    }

    @Override
    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError adError) {
        Log.d("ntv", "onError Admob " + adError.toString());
    }
}
