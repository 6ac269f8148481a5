/*
 * Appends an int and a suffix to the caller's builder, then shows the builder's full text in the
 * TextView.
 */
package app.listeners;

import android.widget.TextView;

public final class TextAppendHelper {
   public static void appendIntAndSetText(StringBuilder sb, int i, String str, TextView textView) {
      sb.append(i);
      sb.append(str);
      textView.setText(sb.toString());
   }
}
