// Stand-in for the Google Mobile Ads SDK (not served by any registry): no ad is ever filled.
package app.touch;

/** Internal: the app-open ad-size parcel. */
public final class AdManager {
    public static AdManager create() {
        return new AdManager();
    }
}
