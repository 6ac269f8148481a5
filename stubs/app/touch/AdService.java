// Stand-in for the Google Mobile Ads SDK (not served by any registry): no ad is ever filled.
package app.touch;

import android.os.RemoteException;

import com.google.android.gms.ads.LoadAdError;

/** Internal: the app-open ad manager; every load ends in no fill, posted on the main looper. */
public final class AdService {
    private AdCallbackWrapper callback;

    public void setSettings(AdSettingsParcel settings) throws RemoteException {
    }

    public void setCallback(AdCallbackWrapper callback) throws RemoteException {
        this.callback = callback;
    }

    /**
     * Request ignored; the real SDK sends it and can load an ad.
     */
    public void loadAd(Object request) throws RemoteException {
        final AdCallbackWrapper target = callback;
        if (target != null) {
            LoadAdError.postOnMain(() -> target.callback.onAdFailedToLoad(LoadAdError.noFill()));
        }
    }
}
