package app.listeners;

import com.dordavo.nightwallpaper.activities.EditBorderActivity;
import com.warkiz.tickseekbar.TickSeekBar;

/**
 * Only the value-change callback acts; the start and stop tracking callbacks do nothing.
 */
public class BorderLeftSeekListener implements k8.c_2 {
    public final EditBorderActivity activity;

    public BorderLeftSeekListener(EditBorderActivity editBorderActivity) {
        this.activity = editBorderActivity;
    }

    @Override // k8.c_2
    public void a(TickSeekBar tickSeekBar) {
    }

    @Override // k8.c_2
    public void b(TickSeekBar tickSeekBar) {
    }

    @Override // k8.c_2
    public void c(k8.e_2 seekParams) {
        // The path is rebuilt after the new value is stored. Picking a hole value also forces
        // top-left rounding on and width/height rounding off, in memory and in PRESET_THEME.
        this.activity.circleHoleLeft = seekParams.a;
        this.activity.getSharedPreferences("PRESET_THEME", 0).edit().putInt("PREF_BORDER_CIRCLE_HOLE_LEFT", this.activity.circleHoleLeft).apply();
        this.activity.buildBorderPath();
        this.activity.topLeftRound = true;
        this.activity.wideHeightRound = false;
        this.activity.getSharedPreferences("PRESET_THEME", 0).edit().putBoolean("PREF_BORDER_TOP_LEFT_ROUND", true).apply();
        this.activity.getSharedPreferences("PRESET_THEME", 0).edit().putBoolean("PREF_BORDER_WI_HI_ROUND", false).apply();
    }
}
