// Stand-in for the Google Mobile Ads SDK (not served by any registry): no ad is ever filled.
package d5;

import com.google.android.gms.internal.ads.i2_2;

/** Internal: holder of the video-lifecycle listener (f). */
public class l_2 {
    public i2_2 f;
}
