// Stand-in for the Google Mobile Ads SDK (not served by any registry): no ad is ever filled.
package app.touch;

import java.util.ArrayList;
import java.util.List;

/** Internal: the ad-request data built from nn. */
public final class on {
    public final List<String> testDevices;

    public on(nn builder) {
        testDevices = new ArrayList<>(builder.d);
    }
}
