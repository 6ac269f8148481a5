/*
 * Seek-bar listener that stores the progress as the round hole height, saves it and rebuilds the
 * border path. It then switches the border shape flags to wide-height rounding, in both the fields
 * and the preferences.
 */
package app.listeners;

import android.content.Context;

import com.dordavo.nightwallpaper.activities.EditBorderActivity;
import com.warkiz.tickseekbar.OnSeekChangeListener;
import com.warkiz.tickseekbar.SeekParams;
import com.warkiz.tickseekbar.TickSeekBar;

public class RoundHoleHeightListener implements OnSeekChangeListener {

    public final EditBorderActivity activity;

    public RoundHoleHeightListener(EditBorderActivity activity) {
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

        activity.roundHoleHeight = seekBarEvent.progress;

        activity.getSharedPreferences("PRESET_THEME", Context.MODE_PRIVATE).edit().putInt("PREF_BORDER_ROUND_HOLE_HEIGHT", activity.roundHoleHeight).apply();

        activity.buildBorderPath();

        // These flags change after buildBorderPath in the same call, so they are in place for
        // later rebuilds. Each preference write uses its own editor and apply.
        activity.topLeftRound = false;
        activity.wideHeightRound = true;
        activity.getSharedPreferences("PRESET_THEME", Context.MODE_PRIVATE).edit().putBoolean("PREF_BORDER_TOP_LEFT_ROUND", false).apply();
        activity.getSharedPreferences("PRESET_THEME", Context.MODE_PRIVATE).edit().putBoolean("PREF_BORDER_WI_HI_ROUND", true).apply();
    }
}
