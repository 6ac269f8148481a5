// Stand-in for the Google Mobile Ads SDK (not served by any registry): no ad is ever filled.
package app.touch;

import app.callbacks.AppOpenAd;

/** Internal: wraps the app-open load callback for the ad service. */
public final class AdCallbackWrapper {
    final AppOpenAd.a_3 callback;

    public AdCallbackWrapper(AppOpenAd.a_3 callback, String adUnitId) {
        this.callback = callback;
    }
}
