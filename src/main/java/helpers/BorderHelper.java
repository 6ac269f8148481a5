/*
 * Static holder for a ConnectivityManager; the private constructor prevents instances.
 */
package helpers;

import android.net.ConnectivityManager;

/**
 * Keeps the connectivity manager the launcher splash looked up for its online check.
 */
public final class BorderHelper {
    public static ConnectivityManager connectivityManager;

    private BorderHelper() {
    }
}
