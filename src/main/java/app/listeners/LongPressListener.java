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
        activity.isClicked = false;
        activity.isLongPressed = true;
        activity.handler.post(activity.new LongPressTask());
        // Returning false leaves the event unconsumed, so other handlers can still act on it.
        return false;
    }
}
