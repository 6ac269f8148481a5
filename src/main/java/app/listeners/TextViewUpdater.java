/*
 * Appends the text to the given builder, changing it in place, then shows the builder's whole
 * contents in the TextView.
 */
package app.listeners;

import android.widget.TextView;

public final class TextViewUpdater {
    public static void appendAndShow(StringBuilder stringBuilder,String m ,TextView textView){
        stringBuilder.append(m);
        textView.setText(stringBuilder.toString());
    }
}
