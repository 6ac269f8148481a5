/*
 * Maps the card index to an even theme number, index 0 giving 2 and index 1 giving 4, and applies
 * it through ColorPresetSelector.selectTheme.
 */
package app.border;

import android.view.View;

/**
 * Colour card click for themes 2 and 4 (index 0, 1); same steps as ColorPresetSelector.
 */
public final class ColorPresetClickListener implements View.OnClickListener {
    public final ThemeColorFragment fragment;
    public final int index;

    public ColorPresetClickListener(ThemeColorFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        ColorPresetSelector.selectTheme(fragment, index * 2 + 2);
    }
}
