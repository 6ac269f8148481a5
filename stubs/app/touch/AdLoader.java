// Stand-in for the Google Mobile Ads SDK (not served by any registry): no ad is ever filled.
package app.touch;

import android.content.Context;

/** Internal: the app-open "create ad manager" call; execute() gives the ad service. */
public final class AdLoader {
    public AdLoader(dl clientFactory, Context context, AdManager adSize, String adUnitId,
                    qw adapterCreator, int format) {
    }

    public Object execute(Context context, boolean remoteOnly) {
        return new AdService();
    }
}
