/*
 * Adjusts an edge-notification border preview from a tick seek bar. While the thumb moves,
 * onSeeking copies the value into the activity's borderSize, nudges the shape offsets and scale by
 * one step in the direction of travel, saves them to the current theme's preferences and redraws
 * the path. Touch start cancels the activity's pending auxRunnable. Touch release rebuilds the
 * path, sets isDrawing and reposts that runnable after notificationTimeMs, so the delayed task
 * fires only once dragging has ended. All state lives on the shared activity.
 */
package app.listeners;

import com.dordavo.nightwallpaper.activities.EdgeNotificationStylesActivity;
import com.warkiz.tickseekbar.OnSeekChangeListener;
import com.warkiz.tickseekbar.SeekParams;
import com.warkiz.tickseekbar.TickSeekBar;

public class EdgeStyleSeekListener implements OnSeekChangeListener {
    /**
     * Activity whose public fields are read and written directly; the listener keeps no state of
     * its own.
     */
    public final EdgeNotificationStylesActivity activity;

    @Override
    public void onStartTrackingTouch(TickSeekBar tickSeekBar) {
        // Cancelling here keeps the delayed task from firing mid-drag; onStopTrackingTouch posts
        // it again.
        activity.auxHandler.removeCallbacks(activity.auxRunnable);
    }

    @Override
    public void onStopTrackingTouch(TickSeekBar tickSeekBar) {
        activity.buildBorderPath();
        activity.isDrawing = true;
        activity.auxHandler.postDelayed(activity.auxRunnable, activity.notificationTimeMs);
    }

    @Override
    public void onSeeking(SeekParams seekBarEvent) {
        // pendingCount still holds the previous seekBarEvent.progress here; the direction test below
        // depends on that, so it is overwritten only afterwards.
        activity.borderSize = seekBarEvent.progressFloat;

        // Progress went up: grow the shape offsets and shrink the scale
        if (seekBarEvent.progress - activity.pendingCount > 0) {

            // The direction test is strict, so an event whose progress equals the previous one
            // (pendingCount 30, progress 30) falls to the shrinking branch below. A negative heart
            // offset is first lifted to 0 so it can then grow.
            if (activity.heartSizeOffset < 0) {
                activity.heartSizeOffset = 0;
            }
            // Offsets grow by one per event, not by the size of the jump, and only once the border
            // exceeds 25 (27 for the notch offset); they are capped at 15, 19 and 10.
            if (activity.sizeOffset < 15 && activity.borderSize > 25) {
                activity.sizeOffset++;
            }
            if (activity.heartSizeOffset < 19 && activity.borderSize > 25) {
                activity.heartSizeOffset++;
            }
            // Scale drops 0.002 per upward event while it is at least 0.9; starting from 1.0, it
            // takes about 50 upward events to fall below 0.9.
            if (activity.defaultScale >= 0.9) {
                activity.defaultScale -= 0.002f;
            }

            if (activity.unotchSizeOffset < 10 && activity.borderSize > 27) {
                activity.unotchSizeOffset++;
            }
        } else {

            // This mirrors the upward branch. Scale climbs back while it is at most 1.0, and each
            // offset shrinks by one, stopping at 0. The heart offset shrinks only while the border
            // is under 40, and the notch offset only while it is above 27.
            if (activity.defaultScale <= 1.0f) {
                activity.defaultScale += 0.002f;
            }
            if (activity.sizeOffset > 0) {
                activity.sizeOffset--;
            }
            if (activity.heartSizeOffset > 0 && activity.borderSize < 40) {
                activity.heartSizeOffset--;
            }
            if (activity.unotchSizeOffset > 0 && activity.borderSize > 27) {
                activity.unotchSizeOffset--;
            }
        }

        activity.pendingCount = seekBarEvent.progress;
        // Persist the border values for the selected theme
        if (activity.themeIndex == 0) {
            activity.getSharedPreferences("EDGE_NOTIFICATION_THEME1", 0).edit().putFloat("PREF_BORDER_SIZE", activity.borderSize).apply();
            activity.getSharedPreferences("EDGE_NOTIFICATION_THEME1", 0).edit().putInt("PREF_BORDER_SIZE_OFFSET", activity.sizeOffset).apply();
            activity.getSharedPreferences("EDGE_NOTIFICATION_THEME1", 0).edit().putInt("PREF_BORDER_SIZE_OFFSET_HEART", activity.heartSizeOffset).apply();
            activity.getSharedPreferences("EDGE_NOTIFICATION_THEME1", 0).edit().putInt("PREF_BORDER_SIZE_OFFSET_UNOTCH", activity.unotchSizeOffset).apply();
        } else if (activity.themeIndex == 1) {
            activity.getSharedPreferences("EDGE_NOTIFICATION_THEME2", 0).edit().putFloat("PREF_BORDER_SIZE", activity.borderSize).apply();
            activity.getSharedPreferences("EDGE_NOTIFICATION_THEME2", 0).edit().putInt("PREF_BORDER_SIZE_OFFSET", activity.sizeOffset).apply();
            activity.getSharedPreferences("EDGE_NOTIFICATION_THEME2", 0).edit().putInt("PREF_BORDER_SIZE_OFFSET_HEART", activity.heartSizeOffset).apply();
            activity.getSharedPreferences("EDGE_NOTIFICATION_THEME2", 0).edit().putInt("PREF_BORDER_SIZE_OFFSET_UNOTCH", activity.unotchSizeOffset).apply();
        } else if (activity.themeIndex == 2) {
            activity.getSharedPreferences("EDGE_NOTIFICATION_THEME3", 0).edit().putFloat("PREF_BORDER_SIZE", activity.borderSize).apply();
            activity.getSharedPreferences("EDGE_NOTIFICATION_THEME3", 0).edit().putInt("PREF_BORDER_SIZE_OFFSET", activity.sizeOffset).apply();
            activity.getSharedPreferences("EDGE_NOTIFICATION_THEME3", 0).edit().putInt("PREF_BORDER_SIZE_OFFSET_HEART", activity.heartSizeOffset).apply();
            activity.getSharedPreferences("EDGE_NOTIFICATION_THEME3", 0).edit().putInt("PREF_BORDER_SIZE_OFFSET_UNOTCH", activity.unotchSizeOffset).apply();
        } else if (activity.themeIndex == 3) {
            activity.getSharedPreferences("EDGE_NOTIFICATION_THEME4", 0).edit().putFloat("PREF_BORDER_SIZE", activity.borderSize).apply();
            activity.getSharedPreferences("EDGE_NOTIFICATION_THEME4", 0).edit().putInt("PREF_BORDER_SIZE_OFFSET", activity.sizeOffset).apply();
            activity.getSharedPreferences("EDGE_NOTIFICATION_THEME4", 0).edit().putInt("PREF_BORDER_SIZE_OFFSET_HEART", activity.heartSizeOffset).apply();
            activity.getSharedPreferences("EDGE_NOTIFICATION_THEME4", 0).edit().putInt("PREF_BORDER_SIZE_OFFSET_UNOTCH", activity.unotchSizeOffset).apply();
        }

        activity.buildBorderPath();
    }

    public EdgeStyleSeekListener(EdgeNotificationStylesActivity activity) {
        this.activity = activity;
    }
}
