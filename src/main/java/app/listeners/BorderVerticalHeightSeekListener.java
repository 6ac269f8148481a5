package app.listeners;

import android.content.Context;

import com.dordavo.nightwallpaper.activities.EditBorderActivity;
import com.warkiz.tickseekbar.TickSeekBar;

import k8.e_2;
import k8.c_2;

/**
 * Drag handler for the infinity border's vertical height; no bounds check against other
 * dimensions.
 */
public class BorderVerticalHeightSeekListener implements c_2 {

   public final EditBorderActivity activity;

   @Override
   public void a(TickSeekBar tickSeekBar) {
   }

   @Override
   public void b(TickSeekBar tickSeekBar) {
   }

   @Override
   public void c(e_2 seekBarEvent) {
      activity.infinityVHeight = seekBarEvent.a;
      // Saved on every drag step to the shared preset file, then the path is rebuilt to show it.
      activity.getSharedPreferences("PRESET_THEME", Context.MODE_PRIVATE).edit().putInt("PREF_BORDER_INFINITY_V_HEIGHT", activity.infinityVHeight).apply();
      activity.buildBorderPath();
   }

   public BorderVerticalHeightSeekListener(EditBorderActivity activity) {
      this.activity = activity;
   }

}
