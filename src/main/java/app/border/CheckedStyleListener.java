/*
 * Checked-change handler for AnimationFragment's style buttons: index 0 serves the sweep button
 * and any other index serves the radial button.
 */
package app.border;

import android.widget.CompoundButton;

public final class CheckedStyleListener implements CompoundButton.OnCheckedChangeListener {
   public final AnimationFragment fragment;
   public final int index;

   public CheckedStyleListener(AnimationFragment owner, int type) {
      this.index = type;
      this.fragment = owner;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean style) {
      switch(this.index) {
      case 0:
         // Only a check acts; an uncheck does nothing. That includes the setChecked(false) calls
         // made by sibling listeners, so the buttons cannot keep toggling each other.
         if (style) {
            this.fragment.linearStyle.setChecked(false);
            this.fragment.radialStyle.setChecked(false);
            this.fragment.callback.setAnimationStyle("sweep");
         }
         return;
      // The default branch covers every nonzero index, so any value other than 0 selects radial.
      default:
         if (style) {
            this.fragment.linearStyle.setChecked(false);
            this.fragment.sweepStyle.setChecked(false);
            this.fragment.callback.setAnimationStyle("radial");
         }
      }
   }
}
