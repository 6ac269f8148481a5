/*
 * Seek bar listener that sets how fast the edge notification border cycles colours and saves that
 * speed per theme. Touch start removes the pending auxRunnable from auxHandler, and each progress
 * change writes progressFloat to colorCyclingSpeed and to the current theme's preferences. Touch
 * end sets isDrawing and posts auxRunnable again after notificationTimeMs, so the runnable is held
 * off for the whole drag.
 */
package app.listeners;

import com.dordavo.nightwallpaper.activities.EdgeNotificationStylesActivity;
import com.warkiz.tickseekbar.OnSeekChangeListener;
import com.warkiz.tickseekbar.SeekParams;
import com.warkiz.tickseekbar.TickSeekBar;

public class CyclingSpeedSeekListener implements OnSeekChangeListener {
    public final EdgeNotificationStylesActivity activity;

    public CyclingSpeedSeekListener(
            EdgeNotificationStylesActivity edgeNotificationStylesActivity) {
        activity=edgeNotificationStylesActivity;
    }

    @Override
    public void onStartTrackingTouch(TickSeekBar seekBar) {
        // Removing the callback first keeps an already scheduled run from firing while the value
        // is still changing.
        activity.auxHandler.removeCallbacks(activity.auxRunnable);

    }

    @Override
    public void onStopTrackingTouch(TickSeekBar seekBar) {
        activity.isDrawing = true;
        activity.auxHandler.postDelayed(
                activity.auxRunnable, activity.notificationTimeMs);
    }

    @Override
    public void onSeeking(SeekParams seekParams) {
        // The float progress is used as is, so fractional speeds between ticks are kept.
        activity.colorCyclingSpeed = seekParams.progressFloat;
        // Indices 0 to 3 map to EDGE_NOTIFICATION_THEME1 to THEME4 under
        // PREF_BORDER_COLOR_CYCLING_SPEED; any other index only updates the field.
        if (activity.themeIndex == 0) {
            activity.getSharedPreferences("EDGE_NOTIFICATION_THEME1", 0)
                    .edit()
                    .putFloat("PREF_BORDER_COLOR_CYCLING_SPEED",
                            activity.colorCyclingSpeed)
                    .apply();
        } else if (activity.themeIndex == 1) {
            activity.getSharedPreferences("EDGE_NOTIFICATION_THEME2", 0)
                    .edit()
                    .putFloat("PREF_BORDER_COLOR_CYCLING_SPEED",
                            activity.colorCyclingSpeed)
                    .apply();
        } else if (activity.themeIndex == 2) {
            activity.getSharedPreferences("EDGE_NOTIFICATION_THEME3", 0)
                    .edit()
                    .putFloat("PREF_BORDER_COLOR_CYCLING_SPEED",
                            activity.colorCyclingSpeed)
                    .apply();
        } else if (activity.themeIndex == 3) {
            activity.getSharedPreferences("EDGE_NOTIFICATION_THEME4", 0)
                    .edit()
                    .putFloat("PREF_BORDER_COLOR_CYCLING_SPEED",
                            activity.colorCyclingSpeed)
                    .apply();
        }
    }
}
