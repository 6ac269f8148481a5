/*
 * Logs native ad load failures under the tag Error; the constructor does not keep its
 * ClocksFragment argument.
 */
package app.border;

import android.util.Log;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdListener;

public class ShapeAdFailureListener extends AdListener {
    public ShapeAdFailureListener(ClocksFragment clockFragment) {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError errorCode) {
        Log.d("Error", errorCode.toString());
    }
}
