package app.listeners;

import android.content.Context;

import com.dordavo.nightwallpaper.activities.EditStyleAndEnableActivity;
import com.warkiz.tickseekbar.OnSeekChangeListener;
import com.warkiz.tickseekbar.SeekParams;
import com.warkiz.tickseekbar.TickSeekBar;

public class SpeedSeekListener implements OnSeekChangeListener {

    public final EditStyleAndEnableActivity activity;

    public SpeedSeekListener(EditStyleAndEnableActivity activity) {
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
        // Reads field b, not a as the border listeners do; the speed is saved under PRESET_THEME and
        // nothing is redrawn here.
        activity.borderColorCyclingSpeed = seekBarEvent.progressFloat;

        activity.getSharedPreferences("PRESET_THEME", Context.MODE_PRIVATE).edit().putFloat("PREF_BORDER_COLOR_CYCLING_SPEED", activity.borderColorCyclingSpeed).apply();
    }
}
