/*
 * Keeps AppOpenManager's fields in step with the ad on screen. A failure to show runs the same
 * teardown as a dismissal, so the stale ad is dropped, a fresh load starts and any waiting splash
 * still continues.
 */
package adhelpers;

import com.dordavo.nightwallpaper.utils.AppOpenManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen events of the app open ad: marks the ad as showing while it is on screen, and on
 * dismissal drops it and loads the next one.
 */
public class AppOpenAdCallback extends FullScreenContentCallback {
    public final AppOpenManager manager;

    public AppOpenAdCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        manager.appOpenAd = null;
        manager.isShowingAd = false;
        manager.loadAd();
        // A splash that waited for this ad goes on to its next screen (once).
        if (manager.consentInfo != null) {
            manager.consentInfo.onAdFinished();
            // Cleared after the call so that a later dismissal cannot resume the splash a second
            // time.
            manager.consentInfo = null;
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        onAdDismissedFullScreenContent();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        manager.isShowingAd = true;
    }
}
