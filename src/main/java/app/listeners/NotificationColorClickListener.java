/*
 * Click handler that opens a color picker dialog for the edge notification styles activity.
 * Variant 0 edits color1 and sends the confirmed pick to NotificationColorPickListener variant 0.
 * Any other variant edits color3 and sends the pick to ConfigCallbacks. Before the dialog opens,
 * the pending auxRunnable is removed from auxHandler; after a pick, NotificationColorPickListener
 * posts it again.
 */
package app.listeners;

import android.view.View;

import app.colorpicker.builder.ColorPickerDialogBuilder;
import app.colorpicker.builder.ColorPickerOkListener;

import com.dordavo.nightwallpaper.activities.EdgeNotificationStylesActivity;

public final class NotificationColorClickListener implements View.OnClickListener {
   public final int variant;
   public final EdgeNotificationStylesActivity activity;

   public NotificationColorClickListener(EdgeNotificationStylesActivity edgeNotificationStylesActivity, int i) {
      variant = i;
      this.activity = edgeNotificationStylesActivity;
   }

   @Override
   public final void onClick(View view) {
      switch (variant) {
         case 0: {
            EdgeNotificationStylesActivity stylesActivity = this.activity;
            // Removing the queued callback keeps it from firing while the dialog is open.
            stylesActivity.auxHandler.removeCallbacks(stylesActivity.auxRunnable);
            ColorPickerDialogBuilder colorPicker = new ColorPickerDialogBuilder(stylesActivity.appContext);
            colorPicker.dialogBuilder.setTitle("Choose color");
            // Seeds the picker with the current color1, so the dialog opens on the active color.
            colorPicker.setInitialColor(stylesActivity.color1);
            colorPicker.setPickerType(1);
            colorPicker.pickerView.setDensity(12);
            // Live changes during dragging are ignored; only the OK button commits a color,
            // through ColorPickerOkListener.
            colorPicker.pickerView.colorChangeListeners.add(EmptyColorChangeListener.INSTANCE);
            colorPicker.dialogBuilder.setPositiveButton("ok", new ColorPickerOkListener(colorPicker, new NotificationColorPickListener(stylesActivity, 0)));
            // Cancel gets the shared NoOpDialogClickListener, so this code starts no callback on
            // that path.
            colorPicker.dialogBuilder.setNegativeButton("cancel", NoOpDialogClickListener.instance);
            colorPicker.build().show();
            return;
         }
         default: {
            EdgeNotificationStylesActivity stylesActivity = this.activity;
            stylesActivity.auxHandler.removeCallbacks(stylesActivity.auxRunnable);
            ColorPickerDialogBuilder colorPicker = new ColorPickerDialogBuilder(stylesActivity.appContext);
            colorPicker.dialogBuilder.setTitle("Choose color");
            // The default variant starts from color3 instead of color1.
            colorPicker.setInitialColor(stylesActivity.color3);
            colorPicker.setPickerType(1);
            colorPicker.pickerView.setDensity(12);
            colorPicker.pickerView.colorChangeListeners.add(EmptyColorChangeListener.INSTANCE);
            // The result goes to ConfigCallbacks rather than to a NotificationColorPickListener.
            colorPicker.dialogBuilder.setPositiveButton("ok", new ColorPickerOkListener(colorPicker, new ConfigCallbacks(stylesActivity)));
            colorPicker.dialogBuilder.setNegativeButton("cancel", NoOpDialogClickListener.instance);
            colorPicker.build().show();
            return;
         }
      }
   }
}
