// Stand-in for the Google Mobile Ads SDK (not served by any registry): no ad is ever filled.
package app.touch;

import android.os.RemoteException;

/** Internal: the SDK-side delegate of a NativeAdView. */
public interface dr {
    /** Sets the media content (wrapped object) on the delegate. */
    void b3(Object mediaContent) throws RemoteException;
}
