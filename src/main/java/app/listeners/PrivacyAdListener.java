/*
 * Logs each failed ad load's error under the "ntv" tag with an "onError Admob" prefix; other ad
 * events keep the base behavior.
 */
package app.listeners;

import android.util.Log;

import com.dordavo.nightwallpaper.activities.PrivacyActivity;

public class PrivacyAdListener extends com.google.android.gms.ads.AdListener {
    public PrivacyAdListener(PrivacyActivity privacyActivity) { }

    @Override
    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError adError) {
        Log.d("ntv", "onError Admob " + adError.toString());
    }
}
