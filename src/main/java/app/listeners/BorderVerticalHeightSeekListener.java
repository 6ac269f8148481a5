/*
 * Seek-bar listener that copies each progress value into the activity's vertical infinity height.
 * It persists the value under PREF_BORDER_INFINITY_V_HEIGHT and then rebuilds the border path.
 */
package app.listeners;

import android.content.Context;

import com.dordavo.nightwallpaper.activities.EditBorderActivity;
import com.warkiz.tickseekbar.OnSeekChangeListener;
import com.warkiz.tickseekbar.SeekParams;
import com.warkiz.tickseekbar.TickSeekBar;

public class BorderVerticalHeightSeekListener implements OnSeekChangeListener {

   public final EditBorderActivity activity;

   @Override
   public void onStartTrackingTouch(TickSeekBar tickSeekBar) {
   }

   @Override
   public void onStopTrackingTouch(TickSeekBar tickSeekBar) {
   }

   @Override
   public void onSeeking(SeekParams seekBarEvent) {
      // Progress is taken as-is with no bound check against the other border values, so any value
      // the bar allows is stored.
      activity.infinityVHeight = seekBarEvent.progress;
      activity.getSharedPreferences("PRESET_THEME", Context.MODE_PRIVATE).edit().putInt("PREF_BORDER_INFINITY_V_HEIGHT", activity.infinityVHeight).apply();
      activity.buildBorderPath();
   }

   public BorderVerticalHeightSeekListener(EditBorderActivity activity) {
      this.activity = activity;
   }

}
