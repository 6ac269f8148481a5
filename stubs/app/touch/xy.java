// Stand-in for the Google Mobile Ads SDK (not served by any registry): no ad is ever filled.
package app.touch;

import com.google.android.gms.ads.nativead.NativeAd;

/** Internal: the SDK's NativeAd implementation (c = icon image); never created without a fill. */
public final class xy extends NativeAd {
    private final String headline;
    private final String body;
    private final String callToAction;
    public final wy c;

    public xy(String headline, String body, String callToAction, wy icon) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.c = icon;
    }

    @Override
    public String getHeadline() {
        return headline;
    }

    @Override
    public String getBody() {
        return body;
    }

    @Override
    public String getCallToAction() {
        return callToAction;
    }

    @Override
    public NativeAd.Image getIcon() {
        return c;
    }
}
