/*
 * Prints an exception's stack trace, then debug-logs its text under a tag.
 */
package app.listeners;

import android.util.Log;

public final class ExceptionLogger {
    public static void logError(Exception e, String dtag) {
        e.printStackTrace();
        Log.d(dtag, e.toString());
    }
}
