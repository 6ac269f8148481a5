// Stand-in for the Google Mobile Ads SDK (not served by any registry): no ad is ever filled.
package e;

import android.util.Log;

/** The SDK client's log helper: p = warning with cause, m = error with cause, j = warning. */
public final class h_2 {
    private static final String TAG = "Ads";

    public static void p(String message, Throwable cause) {
        Log.w(TAG, message, cause);
    }

    public static void m(String message, Throwable cause) {
        Log.e(TAG, message, cause);
    }

    public static void j(String message) {
        Log.w(TAG, message);
    }
}
