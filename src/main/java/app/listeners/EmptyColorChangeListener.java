/*
 * Shared no-op color-change listener, added by the notification color pickers so that only the
 * confirmed OK color has any effect.
 */
package app.listeners;

import app.colorpicker.ColorChangeListener;

public final class EmptyColorChangeListener implements ColorChangeListener {
   public static final EmptyColorChangeListener INSTANCE = new EmptyColorChangeListener();

   // Intentionally ignores color changes.
   @Override
   public final void onColorChanged(int i) {
   }
}
