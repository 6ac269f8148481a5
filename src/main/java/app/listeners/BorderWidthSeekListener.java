package app.listeners;

import android.content.Context;

import com.dordavo.nightwallpaper.activities.EditBorderActivity;
import com.warkiz.tickseekbar.TickSeekBar;

import k8.e_2;
import k8.c_2;

/**
 * Drag handler for the infinity border width; unlike height and radius it has no bounds check.
 */
public class BorderWidthSeekListener implements c_2 {

   public final EditBorderActivity activity;

   @Override
   public void a(TickSeekBar tickSeekBar) {
   }

   @Override
   public void b(TickSeekBar tickSeekBar) {
   }

   @Override
   public void c(e_2 seekBarEvent) {
      activity.infinityWidth = seekBarEvent.a;
      // Each drag step is saved right away, so the last position is kept even if the screen closes
      // mid-drag.
      activity.getSharedPreferences("PRESET_THEME", Context.MODE_PRIVATE).edit().putInt("PREF_BORDER_INFINITY_WIDTH", activity.infinityWidth).apply();
      activity.buildBorderPath();
   }

   public BorderWidthSeekListener(EditBorderActivity activity) {
      this.activity = activity;
   }

}
