/*
 * Tick seek bar listener that mirrors the left-offset one but for the top circle-hole offset. Each
 * move saves the offset to the activity and to PRESET_THEME, rebuilds the border path, and then
 * forces top-left rounding on and wide-height rounding off in both the activity and the
 * preferences.
 */
package app.listeners;

import com.dordavo.nightwallpaper.activities.EditBorderActivity;
import com.warkiz.tickseekbar.OnSeekChangeListener;
import com.warkiz.tickseekbar.SeekParams;
import com.warkiz.tickseekbar.TickSeekBar;

public class BorderTopSeekListener implements OnSeekChangeListener {
    public final EditBorderActivity activity;

    public BorderTopSeekListener(EditBorderActivity editBorderActivity) {
        this.activity = editBorderActivity;
    }

    @Override
    public void onStartTrackingTouch(TickSeekBar tickSeekBar) {
    }

    @Override
    public void onStopTrackingTouch(TickSeekBar tickSeekBar) {
    }

    @Override
    public void onSeeking(SeekParams seekParams) {
        this.activity.circleHoleTop = seekParams.progress;
        this.activity.getSharedPreferences("PRESET_THEME", 0).edit().putInt("PREF_BORDER_CIRCLE_HOLE_TOP", this.activity.circleHoleTop).apply();
        // The path is rebuilt between saving the offset and changing the rounding flags, so that
        // rebuild uses whatever rounding flags were set before this move.
        this.activity.buildBorderPath();
        this.activity.topLeftRound = true;
        this.activity.wideHeightRound = false;
        this.activity.getSharedPreferences("PRESET_THEME", 0).edit().putBoolean("PREF_BORDER_TOP_LEFT_ROUND", true).apply();
        this.activity.getSharedPreferences("PRESET_THEME", 0).edit().putBoolean("PREF_BORDER_WI_HI_ROUND", false).apply();
    }
}
