package app.listeners;

import android.content.Context;

import com.dordavo.nightwallpaper.activities.EditStyleAndEnableActivity;
import com.warkiz.tickseekbar.TickSeekBar;

import k8.c_2;
import k8.e_2;

public class SpeedSeekListener implements c_2 {

    public final EditStyleAndEnableActivity activity;

    public SpeedSeekListener(EditStyleAndEnableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(TickSeekBar tickSeekBar) {

    }

    @Override
    public void b(TickSeekBar tickSeekBar) {

    }

    @Override
    public void c(e_2 seekBarEvent) {
        // Reads field b, not a as the border listeners do; the speed is saved under PRESET_THEME and
        // nothing is redrawn here.
        activity.borderColorCyclingSpeed = seekBarEvent.b;

        activity.getSharedPreferences("PRESET_THEME", Context.MODE_PRIVATE).edit().putFloat("PREF_BORDER_COLOR_CYCLING_SPEED", activity.borderColorCyclingSpeed).apply();
    }
}
