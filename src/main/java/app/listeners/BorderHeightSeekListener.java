package app.listeners;

import android.content.Context;

import com.dordavo.nightwallpaper.activities.EditBorderActivity;
import com.warkiz.tickseekbar.TickSeekBar;

import k8.e_2;
import k8.c_2;

/**
 * Drag handler for the infinity border height; the height may never drop below the top radius.
 */
public class BorderHeightSeekListener implements c_2 {

   public final EditBorderActivity activity;

   @Override
   public void a(TickSeekBar tickSeekBar) {
   }

   @Override
   public void b(TickSeekBar tickSeekBar) {
   }

   @Override
   public void c(e_2 seekBarEvent) {
      int progress = seekBarEvent.a;
      // A value below infinityTopRadius is ignored, so with radius 30 dragging to 20 keeps the old
      // height.
      if (progress >= activity.infinityTopRadius) {
         activity.infinityHeight = progress;
      }
      // Saves the height that was kept, which keeps the stored pair consistent with the radius
      // limit.
      activity.getSharedPreferences("PRESET_THEME", Context.MODE_PRIVATE).edit().putInt("PREF_BORDER_INFINITY_HEIGHT", activity.infinityHeight).apply();
      activity.buildBorderPath();
   }

   public BorderHeightSeekListener(EditBorderActivity activity) {
      this.activity = activity;
   }
}
