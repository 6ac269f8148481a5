/*
 * Updates the border's top radius from a tick seek bar: it stores the value in the activity and in
 * preferences, then rebuilds the border path.
 */
package app.listeners;

import android.content.Context;

import com.dordavo.nightwallpaper.activities.EditBorderActivity;
import com.warkiz.tickseekbar.OnSeekChangeListener;
import com.warkiz.tickseekbar.SeekParams;
import com.warkiz.tickseekbar.TickSeekBar;

public class BorderRadiusSeekListener implements OnSeekChangeListener {

    public final EditBorderActivity activity;

    // pass an EditBorderActivity instance
    public BorderRadiusSeekListener(EditBorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSeeking(SeekParams seekBar) {
        activity.topRadius = seekBar.progress;
        activity.getSharedPreferences("PRESET_THEME", Context.MODE_PRIVATE).edit()
                .putInt("PREF_BORDER_TOP_RADIUS", activity.topRadius).apply();
        // Runs on every progress change, after topRadius is set; the touch start and stop
        // callbacks do nothing.
        activity.buildBorderPath();
    }

    @Override
    public void onStartTrackingTouch(TickSeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(TickSeekBar seekBar) {

    }
}
