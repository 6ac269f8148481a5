// Stand-in for the Google Mobile Ads SDK (not served by any registry): no ad is ever filled.
package com.google.android.gms.ads;

/** Listener for native-ad loads made through an AdLoader. */
public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
