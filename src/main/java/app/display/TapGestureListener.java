/*
 * Gesture callbacks that close the always-on display activity on a fling, a double tap or a
 * confirmed single tap, each gated by its own flag in "PREFERANCE_NAME". Each handler first checks
 * that the static activityInstance is non-null, then reads its flag afresh, so a changed setting
 * applies on the next gesture. Fling defaults to off, and both tap kinds default to on. Every
 * boolean callback returns true, consuming the event.
 */
package app.display;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.dordavo.nightwallpaper.activities.EdgeAlwaysOnDisplayServiceActivity;

public class TapGestureListener implements GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {
    public PreferenceStore prefs;

    public TapGestureListener(Context ctx) {
        this.prefs = new PreferenceStore(ctx);
    }

    public boolean onDown(MotionEvent event) {
        // Returning true from onDown is what makes GestureDetector keep delivering the rest of the
        // gesture, including flings and taps.
        return true;
    }

    public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
        if (EdgeAlwaysOnDisplayServiceActivity.activityInstance != null
                && this.prefs.context.getSharedPreferences("PREFERANCE_NAME", 0).getBoolean("FilingTap", false)) {
            EdgeAlwaysOnDisplayServiceActivity.activityInstance.dismiss();
        }
        return true;
    }

    public void onLongPress(MotionEvent event) {
    }

    public boolean onScroll(MotionEvent event1, MotionEvent event2, float distanceX, float distanceY) {
        return true;
    }

    public void onShowPress(MotionEvent event) {
    }

    public boolean onSingleTapUp(MotionEvent event) {
        return true;
    }

    public boolean onDoubleTap(MotionEvent event) {
        if (EdgeAlwaysOnDisplayServiceActivity.activityInstance != null
                && this.prefs.context.getSharedPreferences("PREFERANCE_NAME", 0).getBoolean("DoubbleTap", true)) {
            EdgeAlwaysOnDisplayServiceActivity.activityInstance.dismiss();
        }
        return true;
    }

    public boolean onDoubleTapEvent(MotionEvent event) {
        return true;
    }

    public boolean onSingleTapConfirmed(MotionEvent event) {
        // This fires only after the detector has ruled out a second tap, so a double tap never
        // also triggers this dismissal.
        if (EdgeAlwaysOnDisplayServiceActivity.activityInstance != null
                && this.prefs.context.getSharedPreferences("PREFERANCE_NAME", 0).getBoolean("SingleTap", true)) {
            EdgeAlwaysOnDisplayServiceActivity.activityInstance.dismiss();
        }
        return true;
    }
}
