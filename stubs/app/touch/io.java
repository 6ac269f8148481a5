// Stand-in for the Google Mobile Ads SDK (not served by any registry): no ad is ever filled.
package app.touch;

import com.google.android.gms.ads.VideoOptions;

/** Internal: the video-options parcel. */
public final class io {
    public io(VideoOptions videoOptions) {
    }
}
