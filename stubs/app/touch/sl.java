// Stand-in for the Google Mobile Ads SDK (not served by any registry): no ad is ever filled.
package app.touch;

import android.os.RemoteException;

import com.google.android.gms.ads.LoadAdError;

/**
 * Internal: the built native-ad loader. Every load ends in no fill, reported to the AdListener on
 * the main looper; nothing is loading afterwards.
 */
public class sl {
    private final hk adListener;

    public sl(hk adListener) {
        this.adListener = adListener;
    }

    /** Loads one ad for the request. */
    public void h0(Object request) throws RemoteException {
        B3(request, 1);
    }

    /** Loads count ads for the request. */
    public void B3(Object request, int count) throws RemoteException {
        // count is ignored, one failure per call; the SDK loader can load several.
        if (adListener != null) {
            LoadAdError.postOnMain(() -> adListener.listener.onAdFailedToLoad(LoadAdError.noFill()));
        }
    }

    /** Whether a load is still running. */
    public boolean g() throws RemoteException {
        return false;
    }
}
