/*
 * Other AdListener events keep the library's default behaviour; a load error's toString text is
 * logged under the tag "Error".
 */
package app.border;

import android.util.Log;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdListener;

/**
 * Only logs the colours page's ad load failures; the fragment passed in is not kept.
 */
public class AdFailureLogger extends AdListener {
    public AdFailureLogger(ThemeColorFragment themeColorFragment) {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Log.d("Error", adError.toString());
    }
}
