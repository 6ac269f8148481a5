package androidx.fragment.app;

import android.util.Log;

/**
 * Outlined logging helper under the name the app's files call (not a class of the fragment
 * library): appends the number to the builder and logs the whole text under the tag.
 */
public final class a0_2 {
    public static void a(StringBuilder sb, int value, String tag) {
        sb.append(value);
        Log.d(tag, sb.toString());
    }
}
