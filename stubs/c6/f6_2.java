// Stand-in for a Google Play services internal (client-side event logging), not served by any registry.
package c6;

import android.os.Bundle;

/** Internal: receiver of client-side events (l = event origin, name, parameters). */
public interface f6_2 {
    void l(String origin, String name, Bundle params);
}
