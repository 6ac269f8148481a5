/*
 * Long-press handler that sets the activity's flags to count down only, posts a new
 * CountdownTicker bound to that activity onto its handler, and returns false so the long click is
 * not consumed.
 */
package app.listeners;

import android.view.View;

import com.dordavo.nightwallpaper.activities.EdgeAlwaysOnDisplayActivity;

public final class LongPressListener implements View.OnLongClickListener {
    public final EdgeAlwaysOnDisplayActivity activity;

    public LongPressListener(EdgeAlwaysOnDisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        EdgeAlwaysOnDisplayActivity activity = this.activity;
        activity.countingUp = false;
        activity.countingDown = true;
        activity.handler.post(activity.new CountdownTicker());
        return false;
    }
}
