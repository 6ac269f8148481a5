/*
 * Seek-bar listener for the border editor's infinity height. On each seek step it stores the new
 * height on the activity, saves it to the private PRESET_THEME preferences and asks the activity
 * to rebuild its border path.
 */
package app.listeners;

import android.content.Context;

import com.dordavo.nightwallpaper.activities.EditBorderActivity;
import com.warkiz.tickseekbar.OnSeekChangeListener;
import com.warkiz.tickseekbar.SeekParams;
import com.warkiz.tickseekbar.TickSeekBar;

public class BorderHeightSeekListener implements OnSeekChangeListener {

   public final EditBorderActivity activity;

   @Override
   public void onStartTrackingTouch(TickSeekBar tickSeekBar) {
   }

   @Override
   public void onStopTrackingTouch(TickSeekBar tickSeekBar) {
   }

   @Override
   public void onSeeking(SeekParams seekBarEvent) {
      int progress = seekBarEvent.progress;
      // The height may not drop below the top radius. A smaller progress is ignored, but the
      // unchanged height is still saved and the path rebuilt. For example, with radius 40,
      // progress 30 keeps the old height.
      if (progress >= activity.infinityTopRadius) {
         activity.infinityHeight = progress;
      }
      activity.getSharedPreferences("PRESET_THEME", Context.MODE_PRIVATE).edit().putInt("PREF_BORDER_INFINITY_HEIGHT", activity.infinityHeight).apply();
      activity.buildBorderPath();
   }

   public BorderHeightSeekListener(EditBorderActivity activity) {
      this.activity = activity;
   }
}
