// Stand-in for the Google Mobile Ads SDK (not served by any registry): no ad is ever filled.
package app.touch;

/** Internal: the ad-request data built from nn. */
public final class on {
    public on(nn builder) {
    }
}
