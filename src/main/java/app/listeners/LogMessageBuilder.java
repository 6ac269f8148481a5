/*
 * Appends i to sb, logs sb under tag str, then returns a new builder holding str2.
 */
package app.listeners;

import android.util.Log;

public final class LogMessageBuilder {
    public static StringBuilder appendAndLog(StringBuilder sb, int i, String str, String str2) {
        sb.append(i);
        Log.d(str, sb.toString());
        return new StringBuilder()
                .append(str2);
    }
}
