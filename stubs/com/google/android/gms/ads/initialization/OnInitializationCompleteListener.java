// Stand-in for the Google Mobile Ads SDK (not served by any registry): no ad is ever filled.
package com.google.android.gms.ads.initialization;

/** Called once MobileAds initialisation completes. */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
