/*
 * Seek bar listener for the border's infinity width. Each progress change stores the integer value
 * on the activity, saves it under PREF_BORDER_INFINITY_V_WIDTH in PRESET_THEME and rebuilds the
 * border path, so the preview follows the drag; touch start and end do nothing.
 */
package app.listeners;

import android.content.Context;

import com.dordavo.nightwallpaper.activities.EditBorderActivity;
import com.warkiz.tickseekbar.OnSeekChangeListener;
import com.warkiz.tickseekbar.SeekParams;
import com.warkiz.tickseekbar.TickSeekBar;

public class InfinityWidthSeekListener implements OnSeekChangeListener {
    public final EditBorderActivity activity;
    public InfinityWidthSeekListener(EditBorderActivity editBorderActivity) {
        activity=editBorderActivity;
    }

    @Override
    public void onStartTrackingTouch(TickSeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(TickSeekBar seekBar) {

    }

    @Override
    public void onSeeking(SeekParams seekParams) {
        activity.infinityVWidth=seekParams.progress;
        activity.getSharedPreferences("PRESET_THEME", 
                        Context.MODE_PRIVATE)
                .edit()
                .putInt("PREF_BORDER_INFINITY_V_WIDTH", 
                        activity.infinityVWidth)
                .apply();
        // The rebuild comes after the assignment, so it runs with the new width already in place.
        activity.buildBorderPath();
    }
}
