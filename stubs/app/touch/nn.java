// Stand-in for the Google Mobile Ads SDK (not served by any registry): no ad is ever filled.
package app.touch;

import java.util.ArrayList;
import java.util.List;

/** Internal: the ad-request builder data (d = test device ids). */
public final class nn {
    public final List<String> d = new ArrayList<>();
}
