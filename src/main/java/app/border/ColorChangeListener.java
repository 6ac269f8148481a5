package app.border;

import colorview.OnColorChangedListener;

/**
 * Colour changes are ignored; the fragment argument is unused.
 */
public class ColorChangeListener implements OnColorChangedListener {
    public ColorChangeListener(BackgroundFragment fragment) {
    }
    @Override
    public void onColorChanged(int color) {
    }
}
