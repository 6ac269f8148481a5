package app.listeners;

import android.content.Context;

import com.dordavo.nightwallpaper.activities.EditBorderActivity;
import com.warkiz.tickseekbar.TickSeekBar;

import k8.c_2;
import k8.e_2;

public class RoundHoleLeftListener implements c_2 {

    public final EditBorderActivity activity;

    public RoundHoleLeftListener(EditBorderActivity activity) {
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

        int progress = seekBarEvent.a;

        // A new left edge is accepted only if the hole still ends inside the view; otherwise the
        // old value is saved again. Example: view 1080, hole 200, progress 880 is rejected.
        if (progress + activity.roundHoleWidth < activity.viewWidth)
            activity.roundHoleLeft = progress;

        activity.getSharedPreferences("PRESET_THEME", Context.MODE_PRIVATE).edit().putInt("PREF_BORDER_ROUND_HOLE_LEFT", activity.roundHoleLeft).apply();

        activity.buildBorderPath();
    }
}
