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
        // Starts the repeating count-up; autoDecrement is cleared so only one direction runs.
        edgeAlwaysOnDisplayActivity.autoIncrement = true;
        edgeAlwaysOnDisplayActivity.autoDecrement = false;
        edgeAlwaysOnDisplayActivity.repeatHandler.post(edgeAlwaysOnDisplayActivity.new RepeatUpdater());
        // Returns false so the normal click still fires after the long press.
        return false;
    }
}
