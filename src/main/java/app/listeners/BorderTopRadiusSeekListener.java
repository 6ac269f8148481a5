/*
 * Seek-bar listener for the border's infinity top radius. On each seek step it updates the radius
 * on the activity, saves it to PRESET_THEME and rebuilds the border path.
 */
package app.listeners;

import android.content.Context;

import com.dordavo.nightwallpaper.activities.EditBorderActivity;
import com.warkiz.tickseekbar.OnSeekChangeListener;
import com.warkiz.tickseekbar.SeekParams;
import com.warkiz.tickseekbar.TickSeekBar;

public class BorderTopRadiusSeekListener implements OnSeekChangeListener {
   public final EditBorderActivity activity;

   @Override
   public void onStartTrackingTouch(TickSeekBar seekBar) {

   }

   @Override
   public void onStopTrackingTouch(TickSeekBar seekBar) {

   }

   @Override
   public void onSeeking(SeekParams seekBarEvent) {
      int progress = seekBarEvent.progress;
      // The radius may not exceed the current height, which mirrors the height listener's rule. A
      // larger progress is dropped, yet the old radius is still saved. For example, with height
      // 50, progress 60 leaves the radius unchanged.
      if (progress <= activity.infinityHeight) {
         activity.infinityTopRadius = progress;
      }
      activity.getSharedPreferences("PRESET_THEME", Context.MODE_PRIVATE).edit().putInt("PREF_BORDER_INFINITY_TOP_RADIUS", activity.infinityTopRadius).apply();
      activity.buildBorderPath();
   }

   public BorderTopRadiusSeekListener(EditBorderActivity activity) {
      this.activity = activity;
   }

}
