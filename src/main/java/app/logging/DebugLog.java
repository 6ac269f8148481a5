/*
 * The builder keeps the appended text, so logging twice with one builder repeats the earlier text
 * in the second entry.
 */
package app.logging;

import android.util.Log;

/**
 * Outlined logging helper under the name the app's files call: appends the text to the builder and
 * logs the whole text under the tag.
 */
public final class DebugLog {
    public static void log(StringBuilder sb, String text, String tag) {
        sb.append(text);
        Log.d(tag, sb.toString());
    }
}
