/*
 * Seek-bar listener that moves the round hole's left edge, saves the resulting value and rebuilds
 * the border path.
 */
package app.listeners;

import android.content.Context;

import com.dordavo.nightwallpaper.activities.EditBorderActivity;
import com.warkiz.tickseekbar.OnSeekChangeListener;
import com.warkiz.tickseekbar.SeekParams;
import com.warkiz.tickseekbar.TickSeekBar;

public class RoundHoleLeftListener implements OnSeekChangeListener {

    public final EditBorderActivity activity;

    public RoundHoleLeftListener(EditBorderActivity activity) {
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

        int progress = seekBarEvent.progress;

        // The move is accepted only while left plus hole width stays below the view width. With
        // width 100 and view width 500, progress 450 is ignored, yet the old value is still saved
        // and the path rebuilt.
        if (progress + activity.roundHoleWidth < activity.viewWidth)
            activity.roundHoleLeft = progress;

        activity.getSharedPreferences("PRESET_THEME", Context.MODE_PRIVATE).edit().putInt("PREF_BORDER_ROUND_HOLE_LEFT", activity.roundHoleLeft).apply();

        activity.buildBorderPath();
    }
}
