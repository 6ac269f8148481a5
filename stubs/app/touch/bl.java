// Stand-in for the Google Mobile Ads SDK (not served by any registry): no ad is ever filled.
package app.touch;

import android.content.Context;

/** Internal: the "create AdLoader builder" call; d() gives the loader builder (vl). */
public final class bl {
    private final String adUnitId;

    public bl(dl clientFactory, Context context, String adUnitId, qw adapterCreator) {
        this.adUnitId = adUnitId;
    }

    public Object d(Context context, boolean remoteOnly) {
        return new vl(adUnitId);
    }
}
