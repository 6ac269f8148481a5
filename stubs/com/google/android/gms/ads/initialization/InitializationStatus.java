// Stand-in for the Google Mobile Ads SDK (not served by any registry): no ad is ever filled.
package com.google.android.gms.ads.initialization;

/** Initialisation state of the SDK (nothing is read from it). */
public interface InitializationStatus {
}
