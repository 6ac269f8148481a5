package app.listeners;

import android.content.Context;

import com.dordavo.nightwallpaper.activities.EditBorderActivity;
import com.warkiz.tickseekbar.TickSeekBar;

/**
 * Saves the notch width from the seek bar and rebuilds the border path.
 */
public class NotchWidthSeekListener implements k8.c_2 {
    public final EditBorderActivity activity;

    public NotchWidthSeekListener(EditBorderActivity editBorderActivity) {
        activity = editBorderActivity;
    }

    @Override
    public void a(TickSeekBar seekBar) {

    }

    @Override
    public void b(TickSeekBar seekBar) {

    }

    @Override
    public void c(k8.e_2 seekParams) {
        activity.notchWidth = seekParams.a;
        activity.getSharedPreferences("PRESET_THEME", 
                        Context.MODE_PRIVATE)
                .edit()
                .putInt("PREF_BORDER_NOTCH_WIDTH", 
                        activity.notchWidth)
                .apply();
        activity.buildBorderPath();
    }
}
