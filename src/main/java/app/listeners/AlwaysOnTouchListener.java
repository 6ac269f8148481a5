/*
 * Touch listener tied to one always-on display activity; it reads and writes that activity's
 * public countingDown field directly rather than through a method.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.dordavo.nightwallpaper.activities.EdgeAlwaysOnDisplayActivity;

/**
 * Clears countingDown when a touch ends with up (1) or cancel (3). It never consumes the event.
 */
public final class AlwaysOnTouchListener implements View.OnTouchListener {
    public final EdgeAlwaysOnDisplayActivity activity;

    public AlwaysOnTouchListener(EdgeAlwaysOnDisplayActivity edgeAlwaysOnDisplayActivity) {
        this.activity = edgeAlwaysOnDisplayActivity;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        EdgeAlwaysOnDisplayActivity edgeAlwaysOnDisplayActivity = this.activity;
        // Only the end of a gesture matters here: down and move events fall through to the final
        // return and leave the flag as it is.
        if ((motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) && edgeAlwaysOnDisplayActivity.countingDown) {
            edgeAlwaysOnDisplayActivity.countingDown = false;
            return false;
        }
        return false;
    }
}
