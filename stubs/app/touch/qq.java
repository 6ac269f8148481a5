// Stand-in for the Google Mobile Ads SDK (not served by any registry): no ad is ever filled.
package app.touch;

/** Internal: the native-ad options parcel. */
public final class qq {
    public qq(int version, boolean returnUrlsForImageAssets, int imageOrientation,
              boolean requestMultipleImages, int adChoicesPlacement, io videoOptions,
              boolean customMuteThisAd, int mediaAspectRatio) {
    }
}
