/*
 * Static helper that sets a text view's color from a color resource id through the fragment's
 * resources, using the getColor overload that takes no theme.
 */
package app.listeners;

import android.widget.TextView;

import app.border.BackgroundFragment;

public final class TextColorBinder {
    public static void bindTextColor(BackgroundFragment backgroundFragment, int i, TextView textView) {
        textView.setTextColor(backgroundFragment.getResources().getColor(i));
    }
}
