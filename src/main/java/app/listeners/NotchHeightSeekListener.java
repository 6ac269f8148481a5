/*
 * Seek bar listener for the notch height on the border editor. Each progress change stores the
 * integer on the activity, saves it under PREF_BORDER_NOTCH_HEIGHT in PRESET_THEME and rebuilds
 * the border path, so the outline tracks the drag; touch start and end do nothing.
 */
package app.listeners;

import android.content.Context;

import com.dordavo.nightwallpaper.activities.EditBorderActivity;
import com.warkiz.tickseekbar.OnSeekChangeListener;
import com.warkiz.tickseekbar.SeekParams;
import com.warkiz.tickseekbar.TickSeekBar;

public class NotchHeightSeekListener implements OnSeekChangeListener {
    public final EditBorderActivity activity;

    public NotchHeightSeekListener(EditBorderActivity editBorderActivity) {
        activity = editBorderActivity;
    }

    @Override
    public void onStartTrackingTouch(TickSeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(TickSeekBar seekBar) {

    }

    @Override
    public void onSeeking(SeekParams seekBarEvent) {
        activity.notchHeight = seekBarEvent.progress;
        
        activity.getSharedPreferences("PRESET_THEME", 
                        Context.MODE_PRIVATE)
                .edit()
                .putInt("PREF_BORDER_NOTCH_HEIGHT", 
                        activity.notchHeight)
                .apply();
        // The rebuild comes after the assignment, so the path is built with the new height.
        activity.buildBorderPath();
    }
}
