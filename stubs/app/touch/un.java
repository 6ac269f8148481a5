// Stand-in for the Google Mobile Ads SDK (not served by any registry): no ad is ever filled.
package app.touch;

import com.google.android.gms.ads.MediaContent;

/** Internal: the SDK's MediaContent implementation. */
public final class un implements MediaContent {
}
