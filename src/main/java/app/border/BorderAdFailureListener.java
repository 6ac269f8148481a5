package app.border;

import android.util.Log;
import app.ads.AdError2;
import app.ads.ErrorCallback;

/**
 * Only logs ad load failures; the fragment passed in is not kept.
 */
public class BorderAdFailureListener extends ErrorCallback {
    public BorderAdFailureListener(BorderFragment posterListFragment) {
    }

    @Override
    public void onAdFailedToLoad(AdError2 errorCode) {
        Log.d("Error", errorCode.toString());
    }
}
