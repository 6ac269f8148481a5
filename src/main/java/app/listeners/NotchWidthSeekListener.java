/*
 * Seek bar listener for the notch width on the border editor. Each progress change stores the
 * integer on the activity, saves it under PREF_BORDER_NOTCH_WIDTH in PRESET_THEME and rebuilds the
 * border path, so the outline tracks the drag; touch start and end do nothing.
 */
package app.listeners;

import android.content.Context;

import com.dordavo.nightwallpaper.activities.EditBorderActivity;
import com.warkiz.tickseekbar.OnSeekChangeListener;
import com.warkiz.tickseekbar.SeekParams;
import com.warkiz.tickseekbar.TickSeekBar;

public class NotchWidthSeekListener implements OnSeekChangeListener {
    public final EditBorderActivity activity;

    public NotchWidthSeekListener(EditBorderActivity editBorderActivity) {
        activity = editBorderActivity;
    }

    @Override
    public void onStartTrackingTouch(TickSeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(TickSeekBar seekBar) {

    }

    @Override
    public void onSeeking(SeekParams seekParams) {
        activity.notchWidth = seekParams.progress;
        activity.getSharedPreferences("PRESET_THEME", 
                        Context.MODE_PRIVATE)
                .edit()
                .putInt("PREF_BORDER_NOTCH_WIDTH", 
                        activity.notchWidth)
                .apply();
        // The rebuild comes after the assignment, so the path uses the new width.
        activity.buildBorderPath();
    }
}
