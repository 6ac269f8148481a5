// Stands in for com.flask.colorpicker.builder.ColorPickerClickListener (QuadFlask colorpicker, not
// served). One type for q4.a_2, colorbuilder.ColorPickCallback, colorpicker.ColorPickCallback and
// app.colorpicker.builder.ColorPickCallback.
package app.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickCallback {
    void onColorPicked(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
