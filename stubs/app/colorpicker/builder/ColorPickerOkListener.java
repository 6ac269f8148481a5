// Stands in for the QuadFlask colorpicker's positive-button adapter (q4.b_2,
// colorbuilder.ColorPickerOkListener): OK hands the picked colour to the callback.
package app.colorpicker.builder;

import android.content.DialogInterface;

public class ColorPickerOkListener implements DialogInterface.OnClickListener {
    private final ColorPickerDialogBuilder builder;
    private final ColorPickCallback callback;

    public ColorPickerOkListener(ColorPickerDialogBuilder builder, ColorPickCallback callback) {
        this.builder = builder;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int color = builder.pickerView.getSelectedColor();
        callback.onColorPicked(dialog, color, new Integer[]{color});
    }
}
