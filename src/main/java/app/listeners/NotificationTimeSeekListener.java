/*
 * Seek bar listener for how long the edge notification preview runs, where notificationTimeMs is
 * both the saved setting and the delay used to repost auxRunnable. Touch start removes the pending
 * auxRunnable, and each progress change saves the integer progress for the current theme. Touch
 * end sets isDrawing and posts auxRunnable after the new value, so a bar released at 3000
 * schedules the next run 3000 ms later.
 */
package app.listeners;

import com.dordavo.nightwallpaper.activities.EdgeNotificationStylesActivity;
import com.warkiz.tickseekbar.OnSeekChangeListener;
import com.warkiz.tickseekbar.SeekParams;
import com.warkiz.tickseekbar.TickSeekBar;

public class NotificationTimeSeekListener implements OnSeekChangeListener {
    public final EdgeNotificationStylesActivity activity;

    public NotificationTimeSeekListener(
            EdgeNotificationStylesActivity edgeNotificationStylesActivity) {
        activity = edgeNotificationStylesActivity;
    }

    @Override
    public void onStartTrackingTouch(TickSeekBar seekBar) {
        // Cancelling first stops the old delay from firing mid-drag with a value that is about to
        // change.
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

        activity.notificationTimeMs = seekParams.progress;
        // Indices 0 to 3 write to EDGE_NOTIFICATION_THEME1 to THEME4 under EDGE_NOTIFICATION_TIME;
        // any other index leaves the value unsaved.
        if (activity.themeIndex == 0) {
            activity.getSharedPreferences("EDGE_NOTIFICATION_THEME1", 0)
                    .edit()
                    .putInt("EDGE_NOTIFICATION_TIME",
                            activity.notificationTimeMs)
                    .apply();
        } else if (activity.themeIndex == 1) {
            activity.getSharedPreferences("EDGE_NOTIFICATION_THEME2", 0)
                    .edit()
                    .putInt("EDGE_NOTIFICATION_TIME",
                            activity.notificationTimeMs)
                    .apply();
        } else if (activity.themeIndex == 2) {
            activity.getSharedPreferences("EDGE_NOTIFICATION_THEME3", 0)
                    .edit()
                    .putInt("EDGE_NOTIFICATION_TIME",
                            activity.notificationTimeMs)
                    .apply();
        } else if (activity.themeIndex == 3) {
            activity.getSharedPreferences("EDGE_NOTIFICATION_THEME4", 0)
                    .edit()
                    .putInt("EDGE_NOTIFICATION_TIME",
                            activity.notificationTimeMs)
                    .apply();
        }
    }
}
