/*
 * Tick seek bar listener that acts while the thumb moves. It stores the left circle-hole offset in
 * the activity and in the PRESET_THEME preferences, rebuilds the border path, and then switches
 * the border to top-left rounding by setting two flags and their saved copies.
 */
package app.listeners;

import com.dordavo.nightwallpaper.activities.EditBorderActivity;
import com.warkiz.tickseekbar.OnSeekChangeListener;
import com.warkiz.tickseekbar.SeekParams;
import com.warkiz.tickseekbar.TickSeekBar;

public class BorderLeftSeekListener implements OnSeekChangeListener {
    public final EditBorderActivity activity;

    public BorderLeftSeekListener(EditBorderActivity editBorderActivity) {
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
        this.activity.circleHoleLeft = seekParams.progress;
        // Mode 0 is MODE_PRIVATE, and each apply opens its own editor and writes to disk
        // asynchronously.
        this.activity.getSharedPreferences("PRESET_THEME", 0).edit().putInt("PREF_BORDER_CIRCLE_HOLE_LEFT", this.activity.circleHoleLeft).apply();
        // buildBorderPath runs before the rounding flags change, so the first rebuild still sees
        // the earlier flag values.
        this.activity.buildBorderPath();
        this.activity.topLeftRound = true;
        this.activity.wideHeightRound = false;
        this.activity.getSharedPreferences("PRESET_THEME", 0).edit().putBoolean("PREF_BORDER_TOP_LEFT_ROUND", true).apply();
        this.activity.getSharedPreferences("PRESET_THEME", 0).edit().putBoolean("PREF_BORDER_WI_HI_ROUND", false).apply();
    }
}
