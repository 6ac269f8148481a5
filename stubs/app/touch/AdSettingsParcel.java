// Stand-in for the Google Mobile Ads SDK (not served by any registry): no ad is ever filled.
package app.touch;

/** Internal: the app-open orientation parcel. */
public final class AdSettingsParcel {
    public AdSettingsParcel(int orientation) {
    }
}
