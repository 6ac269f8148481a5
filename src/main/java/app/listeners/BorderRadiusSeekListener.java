package app.listeners;

import android.content.Context;

import com.dordavo.nightwallpaper.activities.EditBorderActivity;
import com.warkiz.tickseekbar.TickSeekBar;

public class BorderRadiusSeekListener implements k8.c_2 {

    public final EditBorderActivity activity;

    // pass an EditBorderActivity instance
    public BorderRadiusSeekListener(EditBorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(k8.e_2 seekBar) {
        // Uses the int progress field a; the border path is rebuilt after saving so the new radius
        // shows at once.
        activity.topRadius = seekBar.a;
        activity.getSharedPreferences("PRESET_THEME", Context.MODE_PRIVATE).edit()
                .putInt("PREF_BORDER_TOP_RADIUS", activity.topRadius).apply();
        activity.buildBorderPath();
    }

    @Override
    public void a(TickSeekBar seekBar) {

    }

    @Override
    public void b(TickSeekBar seekBar) {

    }
}
