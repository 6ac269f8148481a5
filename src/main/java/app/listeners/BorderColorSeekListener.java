/*
 * Saves the border color cycling speed while its tick seek bar is dragged. Each change writes the
 * value to the activity's field and to preferences.
 */
package app.listeners;

import android.content.Context;

import com.dordavo.nightwallpaper.activities.EditBorderActivity;
import com.warkiz.tickseekbar.OnSeekChangeListener;
import com.warkiz.tickseekbar.SeekParams;
import com.warkiz.tickseekbar.TickSeekBar;

public class BorderColorSeekListener implements OnSeekChangeListener {

    public final EditBorderActivity activity;

    // pass an EditBorderActivity instance
    public BorderColorSeekListener(EditBorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSeeking(SeekParams seekBar) {
        // progressFloat keeps fractional speeds such as 1.5, which the integer progress would
        // drop; apply() writes the preference asynchronously.
        activity.cyclingSpeed = seekBar.progressFloat;
        activity.getSharedPreferences("PRESET_THEME", Context.MODE_PRIVATE).edit()
                .putFloat("PREF_BORDER_COLOR_CYCLING_SPEED", activity.cyclingSpeed).apply();
    }

    @Override
    public void onStartTrackingTouch(TickSeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(TickSeekBar seekBar) {

    }
}
