// Stands in for com.flask.colorpicker.OnColorChangedListener (QuadFlask colorpicker, not served).
// One type for the names colorview.OnColorChangedListener, colorpicker.ColorChangeListener and
// app.colorpicker.ColorChangeListener.
package app.colorpicker;

public interface ColorChangeListener {
    void onColorChanged(int color);
}
