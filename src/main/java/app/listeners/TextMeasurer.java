package app.listeners;

import android.text.TextPaint;
import android.widget.TextView;

/**
 * Utility class to measure the text width.
 */
public final class TextMeasurer {
    /**
     * Measures the current text with the given paint, not the TextView's own paint.
     */
    public static float measureTextWidth(TextView textView, TextPaint textPaint) {
        return textPaint.measureText(textView.getText().toString());
    }
}
