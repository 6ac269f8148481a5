package app.border;

import android.util.Log;
import app.ads.AdError2;
import app.ads.ErrorCallback;

/**
 * Only logs ad load failures; the fragment passed in is not kept.
 */
public class ShapeAdFailureListener extends ErrorCallback {
    public ShapeAdFailureListener(ClockFragment2 clockFragment) {
    }

    @Override
    public void onAdFailedToLoad(AdError2 errorCode) {
        Log.d("Error", errorCode.toString());
    }
}
