// Stand-in for a Google Play services internal (client-side event logging), not served by any registry.
package c6;

import android.os.Bundle;

/** Internal: the client that logs events (F = origin, name, parameters). */
public class y4_2 {
    public void F(String origin, String name, Bundle params) {
        android.util.Log.d("Ads", origin + " " + name + " " + params);
    }
}
