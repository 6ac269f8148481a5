/*
 * Appends a float to the caller's builder, then logs the whole builder.
 */
package app.listeners;

import android.util.Log;

public final class AppendLogHelper {
   public static void appendFloatAndLog(StringBuilder sb, float f, String str) {
      sb.append(f);
      Log.d(str, sb.toString());
   }
}
