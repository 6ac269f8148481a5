/*
 * Static helper that sets a text view's text from a string resource id using the fragment's
 * resources.
 */
package app.listeners;

import android.widget.TextView;

import app.border.BackgroundFragment;

public final class TextBinder {
    public static void bindText(BackgroundFragment backgroundFragment, int i, TextView textView) {
        textView.setText(backgroundFragment.getResources().getString(i));
    }
}
