/*
 * Ad listener for BackgroundFragment that writes a failed ad load, with its error text, to the
 * debug log under the "Error" tag.
 */
package app.border;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdListener;

public class PreviewAdListener extends AdListener {
    public PreviewAdListener(BackgroundFragment backgroundFragment) {
    }
    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Log.d("Error",adError.toString());
    }

}
