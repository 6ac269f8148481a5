// Stand-in for the Google Mobile Ads SDK (not served by any registry): no ad is ever filled.
package app.touch;

import android.os.RemoteException;

/** Internal: the native AdLoader builder; collects the listeners and builds the loader (sl). */
public class vl {
    final String adUnitId;
    yy nativeListener;
    hk adListener;

    public vl(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Adds the native-ad-loaded listener. */
    public void y0(yy listener) throws RemoteException {
        nativeListener = listener;
    }

    /** Sets the native-ad options. */
    public void i3(qq options) throws RemoteException {
    }

    /** Sets the AdListener that hears about failures. */
    public void r3(hk listener) throws RemoteException {
        adListener = listener;
    }

    /** Builds the loader. */
    public sl b() throws RemoteException {
        return new sl(adListener);
    }
}
