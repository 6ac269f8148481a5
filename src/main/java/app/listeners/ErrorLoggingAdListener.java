package app.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * An ad listener that ignores ad load failures.
 */
public final class ErrorLoggingAdListener extends AdListener {

    /**
     * Unlike the other listeners here, failures are not logged.
     */
    @Override
    public void onAdFailedToLoad(LoadAdError errorCode) {
        // Nothing to do when the ad fails to load.
    }
}
