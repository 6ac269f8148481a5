/*
 * Supplies an initialisation listener for the ads SDK that ignores the result, so the intro screen
 * does not wait on the SDK being ready.
 */
package introads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** The intro screen's ads initialisation listener; nothing waits on initialisation there. */
public final class AdInitConfig implements OnInitializationCompleteListener {
    /**
     * A single shared instance serves every caller, since the listener holds no state.
     */
    public static final AdInitConfig DEFAULT = new AdInitConfig();

    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
}
