/*
 * Ad listener that only writes a failed ad load, with its error text, to the debug log under the
 * "ntv" tag.
 */
package app.border;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdListener;

public class AdmobLoadListener extends AdListener {
    public AdmobLoadListener(NotchFragment fragmentNotchHelper) {
    }
    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Log.d("ntv", "onError Admob "+adError.toString());
    }
}
