// Stand-in for the Google Mobile Ads SDK (not served by any registry): no ad is ever filled.
package app.touch;

import com.google.android.gms.ads.nativead.NativeAd;

/** Internal: wraps the app's native-ad-loaded listener for the loader builder. */
public final class yy {
    public final NativeAd.OnNativeAdLoadedListener listener;

    public yy(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
