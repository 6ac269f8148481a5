package app.listeners;

import com.dordavo.nightwallpaper.activities.EditBorderActivity;
import com.warkiz.tickseekbar.TickSeekBar;

public class BorderRadiusListener implements k8.c_2 {
    public final EditBorderActivity activity;

    public BorderRadiusListener(EditBorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(TickSeekBar seekBar) {
    }

    @Override
    public void b(TickSeekBar seekBar) {
    }

    /**
     * Saves the bottom radius on every progress change, then rebuilds the border so it follows the
     * slider at once.
     */
    @Override
    public void c(k8.e_2 event) {
        EditBorderActivity activity = this.activity;
        activity.bottomRadius = event.a;
        activity.getSharedPreferences("PRESET_THEME", 0)
            .edit()
            .putInt("PREF_BORDER_BOTTOM_RADIUS", this.activity.bottomRadius)
            .apply();
        this.activity.buildBorderPath();
    }
}
