/*
 * Sets a TextView's text to a plain String copy of itself, dropping any spans.
 */
package app.listeners;

import android.widget.TextView;

public final class TextEffects {
    public static void refreshText(TextView textView) {
        String text = textView.getText().toString();
        textView.setText(text);
    }
}
