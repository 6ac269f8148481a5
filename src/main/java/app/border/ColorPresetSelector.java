/*
 * Turns the card index into an odd theme number, 0, 1 and 2 giving 1, 3 and 5, and runs
 * selectTheme. ColorPresetClickListener shares selectTheme for the even themes.
 */
package app.border;

import android.content.res.ColorStateList;
import android.view.View;

/**
 * Colour card click for themes 1, 3 and 5 (index 0, 1, 2): marks the card, tells the host and
 * tints the four swatches with the theme's colours, as the cards 6 to 8 do inline.
 */
public final class ColorPresetSelector implements View.OnClickListener {
    public final ThemeColorFragment fragment;
    public final int index;

    public ColorPresetSelector(ThemeColorFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        selectTheme(fragment, index * 2 + 1);
    }

    /**
     * Package-private and static so that both card listeners run one sequence: preview images
     * first, then the stored theme, then the host with themeSize, then the four swatches.
     */
    static void selectTheme(ThemeColorFragment fragment, int theme) {
        fragment.updatePreviewImages(theme);
        fragment.currentTheme = theme;
        fragment.themeHost.setColorSet(fragment.currentTheme, fragment.themeSize);
        fragment.colorImage1.setBackgroundTintList(ColorStateList.valueOf(fragment.getBorderColor(1)));
        fragment.colorImage2.setBackgroundTintList(ColorStateList.valueOf(fragment.getBorderColor(2)));
        fragment.colorImage3.setBackgroundTintList(ColorStateList.valueOf(fragment.getBorderColor(3)));
        fragment.colorImage4.setBackgroundTintList(ColorStateList.valueOf(fragment.getBorderColor(4)));
    }
}
