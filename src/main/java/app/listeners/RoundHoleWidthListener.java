/*
 * Seek-bar listener that stores the progress as the round hole width, saves it, rebuilds the
 * border path and then switches the shape flags to wide-height rounding.
 */
package app.listeners;

import android.content.Context;

import com.dordavo.nightwallpaper.activities.EditBorderActivity;
import com.warkiz.tickseekbar.OnSeekChangeListener;
import com.warkiz.tickseekbar.SeekParams;
import com.warkiz.tickseekbar.TickSeekBar;

public class RoundHoleWidthListener implements OnSeekChangeListener {

    public final EditBorderActivity activity;

    public RoundHoleWidthListener(EditBorderActivity activity) {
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

        // There is no bounds check here; the left listener's limit uses this width the next time
        // the left edge moves.
        activity.roundHoleWidth = seekBarEvent.progress;

        activity.getSharedPreferences("PRESET_THEME", Context.MODE_PRIVATE).edit().putInt("PREF_BORDER_ROUND_HOLE_WIDTH", activity.roundHoleWidth).apply();

        activity.buildBorderPath();

        // Same flag switch as for the height: top-left rounding off and wide-height rounding on,
        // written after the rebuild.
        activity.topLeftRound = false;
        activity.wideHeightRound = true;
        activity.getSharedPreferences("PRESET_THEME", Context.MODE_PRIVATE).edit().putBoolean("PREF_BORDER_TOP_LEFT_ROUND", false).apply();
        activity.getSharedPreferences("PRESET_THEME", Context.MODE_PRIVATE).edit().putBoolean("PREF_BORDER_WI_HI_ROUND", true).apply();
    }
}
