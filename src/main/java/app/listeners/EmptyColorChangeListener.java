package app.listeners;

import app.colorpicker.ColorChangeListener;

import com.dordavo.nightwallpaper.activities.EdgeNotificationStylesActivity;

/**
 * Shared no-op listener; the pickers need a change listener, but only the OK result is used.
 */
public final class EmptyColorChangeListener implements ColorChangeListener {
   public static final EmptyColorChangeListener INSTANCE = new EmptyColorChangeListener();

   // Intentionally ignores color changes.
   @Override
   public final void onColorChanged(int i) {
      // Reads a constant and discards it.
      int zeroValue = EdgeNotificationStylesActivity.ZERO_VALUE;
   }
}
