package app.listeners;

import android.content.Context;

import com.dordavo.nightwallpaper.activities.EditBorderActivity;
import com.warkiz.tickseekbar.TickSeekBar;

import k8.c_2;
import k8.e_2;

/**
 * Seek bar listener for the circle hole radius; only the change callback acts.
 */
public class CircleHoleRadiusListener implements c_2 {

    public final EditBorderActivity activity;

    public CircleHoleRadiusListener(EditBorderActivity activity) {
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
        // The progress is stored as given, saved under PRESET_THEME, then the border path is
        // rebuilt.
        activity.circleHoleRadius = seekBarEvent.a;

        activity.getSharedPreferences("PRESET_THEME", Context.MODE_PRIVATE).edit().putInt("PREF_BORDER_CIRCLE_HOLE_RADIUS", activity.circleHoleRadius).apply();

        activity.buildBorderPath();
    }
}
