// Stand-in for the Google Mobile Ads SDK (not served by any registry): no ad is ever filled.
package com.google.android.gms.ads;

/** Video options for native ads (defaults only; no member is read). */
public final class VideoOptions {
    public VideoOptions(Builder builder) {
    }

    public static final class Builder {
        public VideoOptions build() {
            return new VideoOptions(this);
        }
    }
}
