// Stand-in for the Google Mobile Ads SDK (not served by any registry): no ad is ever filled.
package com.google.android.gms.ads;

/** Media (image/video) content of a native ad. */
public interface MediaContent {
}
