/*
 * Seek-bar listener that stores each drag step's progress as the activity's circle hole radius,
 * saves it to the PRESET_THEME preferences and asks the activity to rebuild its border path.
 */
package app.listeners;

import android.content.Context;

import com.dordavo.nightwallpaper.activities.EditBorderActivity;
import com.warkiz.tickseekbar.OnSeekChangeListener;
import com.warkiz.tickseekbar.SeekParams;
import com.warkiz.tickseekbar.TickSeekBar;

public class CircleHoleRadiusListener implements OnSeekChangeListener {

    public final EditBorderActivity activity;

    public CircleHoleRadiusListener(EditBorderActivity activity) {
        this.activity = activity;
    }

    /**
     * Only onSeeking does work; the start and end of a touch need nothing.
     */
    @Override
    public void onStartTrackingTouch(TickSeekBar tickSeekBar) {

    }

    @Override
    public void onStopTrackingTouch(TickSeekBar tickSeekBar) {

    }

    @Override
    public void onSeeking(SeekParams seekBarEvent) {
        activity.circleHoleRadius = seekBarEvent.progress;

        activity.getSharedPreferences("PRESET_THEME", Context.MODE_PRIVATE).edit().putInt("PREF_BORDER_CIRCLE_HOLE_RADIUS", activity.circleHoleRadius).apply();

        activity.buildBorderPath();
    }
}
