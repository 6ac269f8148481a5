/*
 * Seek-bar listener that stores the progress as the round hole's top offset, saves it under
 * PRESET_THEME and rebuilds the border path.
 */
package app.listeners;

import android.content.Context;

import com.dordavo.nightwallpaper.activities.EditBorderActivity;
import com.warkiz.tickseekbar.OnSeekChangeListener;
import com.warkiz.tickseekbar.SeekParams;
import com.warkiz.tickseekbar.TickSeekBar;

public class RoundHoleTopListener implements OnSeekChangeListener {

    public final EditBorderActivity activity;

    public RoundHoleTopListener(EditBorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStartTrackingTouch(TickSeekBar tickSeekBar) {

    }

    @Override
    public void onStopTrackingTouch(TickSeekBar tickSeekBar) {

    }

    @Override
    public void onSeeking(SeekParams seekBarEvent) {

        // Unlike the left edge, the top value is taken with no bounds check, so it spans whatever
        // range the seek bar allows.
        activity.roundHoleTop = seekBarEvent.progress;

        activity.getSharedPreferences("PRESET_THEME", Context.MODE_PRIVATE).edit().putInt("PREF_BORDER_ROUND_HOLE_TOP", activity.roundHoleTop).apply();

        activity.buildBorderPath();
    }
}
