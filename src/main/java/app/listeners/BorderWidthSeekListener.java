/*
 * Seek-bar listener that copies progress into the activity's infinity width. It saves the width to
 * PRESET_THEME and rebuilds the border path.
 */
package app.listeners;

import android.content.Context;

import com.dordavo.nightwallpaper.activities.EditBorderActivity;
import com.warkiz.tickseekbar.OnSeekChangeListener;
import com.warkiz.tickseekbar.SeekParams;
import com.warkiz.tickseekbar.TickSeekBar;

public class BorderWidthSeekListener implements OnSeekChangeListener {

   public final EditBorderActivity activity;

   @Override
   public void onStartTrackingTouch(TickSeekBar tickSeekBar) {
   }

   @Override
   public void onStopTrackingTouch(TickSeekBar tickSeekBar) {
   }

   @Override
   public void onSeeking(SeekParams seekBarEvent) {
      activity.infinityWidth = seekBarEvent.progress;
      // apply() writes asynchronously, so the path rebuild that follows uses the in-memory field,
      // not the stored value.
      activity.getSharedPreferences("PRESET_THEME", Context.MODE_PRIVATE).edit().putInt("PREF_BORDER_INFINITY_WIDTH", activity.infinityWidth).apply();
      activity.buildBorderPath();
   }

   public BorderWidthSeekListener(EditBorderActivity activity) {
      this.activity = activity;
   }

}
