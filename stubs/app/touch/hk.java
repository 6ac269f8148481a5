// Stand-in for the Google Mobile Ads SDK (not served by any registry): no ad is ever filled.
package app.touch;

import com.google.android.gms.ads.AdListener;

/** Internal: wraps the app's AdListener for the loader builder. */
public final class hk {
    public final AdListener listener;

    public hk(AdListener listener) {
        this.listener = listener;
    }
}
