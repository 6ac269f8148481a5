/*
 * Joins without a separator: ("count ", 3) logs "count 3", but ("count", 3) logs "count3".
 */
package app.logging;

import android.util.Log;

/**
 * Logs the text followed by the number under the given tag (an outlined logging helper the
 * adapters call).
 */
public final class LogHelper {
    public static void log(String text, int value, String tag) {
        Log.d(tag, text + value);
    }
}
