package app.border;

import android.util.Log;

import ads.AdError2;
import ads.ErrorCallback;

/**
 * Only logs load failures; the fragment argument is ignored.
 */
public class AdmobLoadListener extends ErrorCallback {
    public AdmobLoadListener(FragmentNotchHelper fragmentNotchHelper) {
    }
    @Override
    public void onAdFailed(AdError2 adError) {
        Log.d("ntv", "onError Admob "+adError.toString());
    }
}
