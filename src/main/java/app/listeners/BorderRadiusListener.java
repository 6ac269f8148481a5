/*
 * Seek bar handler that makes the bar's integer progress the activity's bottom border radius,
 * saves it in PRESET_THEME and redraws the border on every move.
 */
package app.listeners;

import com.dordavo.nightwallpaper.activities.EditBorderActivity;
import com.warkiz.tickseekbar.OnSeekChangeListener;
import com.warkiz.tickseekbar.SeekParams;
import com.warkiz.tickseekbar.TickSeekBar;

public class BorderRadiusListener implements OnSeekChangeListener {
    public final EditBorderActivity activity;

    public BorderRadiusListener(EditBorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStartTrackingTouch(TickSeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(TickSeekBar seekBar) {
    }

    @Override
    public void onSeeking(SeekParams event) {
        EditBorderActivity activity = this.activity;
        // Written to the field first because the preference write reads it back from there; apply
        // saves asynchronously, so buildBorderPath runs without waiting for disk.
        activity.bottomRadius = event.progress;
        activity.getSharedPreferences("PRESET_THEME", 0)
            .edit()
            .putInt("PREF_BORDER_BOTTOM_RADIUS", this.activity.bottomRadius)
            .apply();
        this.activity.buildBorderPath();
    }
}
