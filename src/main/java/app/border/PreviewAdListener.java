package app.border;

import android.util.Log;

import ads.AdError2;
import ads.ErrorCallback;

/**
 * Only logs ad failures; the fragment argument is ignored.
 */
public class PreviewAdListener extends ErrorCallback {
    public PreviewAdListener(BackgroundFragment backgroundFragment) {
    }
    @Override
    public void onAdFailed(AdError2 adError) {
        Log.d("Error",adError.toString());
    }

}
