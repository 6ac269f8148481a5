/*
 * Color-change callback whose handler takes no action for any color.
 */
package app.border;


public class ColorChangeListener implements app.colorpicker.ColorChangeListener {
    public ColorChangeListener(BackgroundFragment fragment) {
    }
    @Override
    public void onColorChanged(int color) {
    }
}
