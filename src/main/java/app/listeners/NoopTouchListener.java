/*
 * Shared touch listener that consumes every event and does nothing, so the view's own touch
 * handling never runs.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

public final class NoopTouchListener implements View.OnTouchListener {
    public static final NoopTouchListener INSTANCE = new NoopTouchListener();

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
