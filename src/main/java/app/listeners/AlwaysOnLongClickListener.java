/*
 * Starts the activity's repeating count-up when a view is long pressed, by posting a ticker to the
 * activity's handler.
 */
package app.listeners;

import android.view.View;

import com.dordavo.nightwallpaper.activities.EdgeAlwaysOnDisplayActivity;

public final class AlwaysOnLongClickListener implements View.OnLongClickListener {

    public final EdgeAlwaysOnDisplayActivity activity;

    public AlwaysOnLongClickListener(
            EdgeAlwaysOnDisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        final EdgeAlwaysOnDisplayActivity edgeAlwaysOnDisplayActivity = activity;
        // Starts the repeating count-up; countingDown is cleared so only one direction runs.
        edgeAlwaysOnDisplayActivity.countingUp = true;
        edgeAlwaysOnDisplayActivity.countingDown = false;
        edgeAlwaysOnDisplayActivity.countdownHandler.post(edgeAlwaysOnDisplayActivity.new CountdownTicker());
        // Returning false leaves the long press unconsumed, so the view can still deliver its
        // normal click afterwards.
        return false;
    }
}
