/*
 * Handles drags of a tick seek bar that sets the edge notification border's corner radius.
 * Starting a drag removes the activity's pending auxRunnable. Each seek step copies the progress
 * into both topRadius and bottomRadius, saves them for the current theme and rebuilds the border
 * path. Releasing the bar sets isDrawing and posts auxRunnable again after notificationTimeMs, so
 * the two tracking callbacks bracket every drag.
 */
package app.listeners;

import com.dordavo.nightwallpaper.activities.EdgeNotificationStylesActivity;
import com.warkiz.tickseekbar.OnSeekChangeListener;
import com.warkiz.tickseekbar.SeekParams;
import com.warkiz.tickseekbar.TickSeekBar;

public class NotificationStylesSeekBarListener implements OnSeekChangeListener {
    public final EdgeNotificationStylesActivity activity;

    @Override
    public void onStartTrackingTouch(TickSeekBar seekBar) {
        activity.auxHandler.removeCallbacks(activity.auxRunnable);
    }

    @Override
    public void onStopTrackingTouch(TickSeekBar seekBar) {
        activity.isDrawing = true;
        // isDrawing is set before the runnable is posted again, so it is already true when
        // auxRunnable next runs.
        activity.auxHandler.postDelayed(activity.auxRunnable, activity.notificationTimeMs);
    }

    @Override
    public void onSeeking(SeekParams event) {
        activity.bottomRadius = event.progress;
        activity.topRadius = event.progress;

        // themeIndex 0 to 3 map to the preference files EDGE_NOTIFICATION_THEME1 to THEME4; for
        // example, index 2 with progress 30 writes 30 to both radius keys in THEME3. Any other
        // index saves nothing, but the path is still rebuilt.
        if (activity.themeIndex == 0) {
            activity.getSharedPreferences("EDGE_NOTIFICATION_THEME1", 0).edit().putInt("PREF_BORDER_TOP_RADIUS",
                    activity.topRadius).apply();
            activity.getSharedPreferences("EDGE_NOTIFICATION_THEME1", 0).edit().putInt("PREF_BORDER_BOTTOM_RADIUS",
                    activity.bottomRadius).apply();
        } else if (activity.themeIndex == 1) {
            activity.getSharedPreferences("EDGE_NOTIFICATION_THEME2", 0).edit().putInt("PREF_BORDER_TOP_RADIUS",
                    activity.topRadius).apply();
            activity.getSharedPreferences("EDGE_NOTIFICATION_THEME2", 0).edit().putInt("PREF_BORDER_BOTTOM_RADIUS",
                    activity.bottomRadius).apply();
        } else if (activity.themeIndex == 2) {
            activity.getSharedPreferences("EDGE_NOTIFICATION_THEME3", 0).edit().putInt("PREF_BORDER_TOP_RADIUS",
                    activity.topRadius).apply();
            activity.getSharedPreferences("EDGE_NOTIFICATION_THEME3", 0).edit().putInt("PREF_BORDER_BOTTOM_RADIUS",
                    activity.bottomRadius).apply();
        } else if (activity.themeIndex == 3) {
            activity.getSharedPreferences("EDGE_NOTIFICATION_THEME4", 0).edit().putInt("PREF_BORDER_TOP_RADIUS",
                    activity.topRadius).apply();
            activity.getSharedPreferences("EDGE_NOTIFICATION_THEME4", 0).edit().putInt("PREF_BORDER_BOTTOM_RADIUS",
                    activity.bottomRadius).apply();
        }

        activity.buildBorderPath();
    }

    public NotificationStylesSeekBarListener(EdgeNotificationStylesActivity activity) {
        this.activity = activity;
    }
}
