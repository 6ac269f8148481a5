// Stand-in for the Google Mobile Ads SDK (not served by any registry): no ad is ever filled.
package com.google.android.gms.internal.ads;

/** Internal: video-lifecycle listener (K = video ended). */
public interface i2_2 {
    void K();
}
