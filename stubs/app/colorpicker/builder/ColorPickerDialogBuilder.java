// Stands in for com.flask.colorpicker.builder.ColorPickerDialogBuilder (QuadFlask colorpicker, not
// served; also named q4.c_2 and colorbuilder.ColorPickerDialogBuilder): an AlertDialog holding a
// ColorPickerView; callers set title and buttons on dialogBuilder.
package app.colorpicker.builder;

import android.app.Dialog;
import android.content.Context;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

import app.colorpicker.ColorPickerView;

public class ColorPickerDialogBuilder {
    public final AlertDialog.Builder dialogBuilder;
    public final ColorPickerView pickerView;

    public ColorPickerDialogBuilder(Context context) {
        dialogBuilder = new AlertDialog.Builder(context);
        pickerView = new ColorPickerView(context);
    }

    public ColorPickerDialogBuilder setInitialColor(int color) {
        pickerView.setInitialColor(color);
        return this;
    }

    public ColorPickerDialogBuilder setPickerType(int type) {
        pickerView.setPickerType(type);
        return this;
    }

    public Dialog build() {
        Context context = dialogBuilder.getContext();
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        FrameLayout frame = new FrameLayout(context);
        frame.setPadding(pad, pad, pad, 0);
        frame.addView(pickerView);
        dialogBuilder.setView(frame);
        return dialogBuilder.create();
    }
}
