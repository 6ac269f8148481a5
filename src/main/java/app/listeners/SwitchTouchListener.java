/*
 * Touch listener with three modes fixed by the constructor's argument type. On the always-on
 * display activity it clears countingUp when a gesture ends. On the wallpaper activity it turns
 * touches into theme swipes and taps. On the clock fragment it feeds every event to the fragment's
 * gesture handler. The wallpaper mode keeps its state in the activity's touchDown and touchUp
 * fields, so a down must be recorded before the matching up is judged.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import app.border.ClockFragment;
import com.dordavo.nightwallpaper.activities.EdgeAlwaysOnDisplayActivity;
import com.dordavo.nightwallpaper.activities.EdgeWallpaperActivity;

public final class SwitchTouchListener implements View.OnTouchListener {
    public final int mode;
    public final Object target;

    public SwitchTouchListener(EdgeAlwaysOnDisplayActivity edgeAlwaysOnDisplayActivity) {
        this.mode = 0;
        this.target = edgeAlwaysOnDisplayActivity;
    }

    public SwitchTouchListener(EdgeWallpaperActivity edgeWallpaperActivity) {
        this.mode = 1;
        this.target = edgeWallpaperActivity;
    }

    public SwitchTouchListener(ClockFragment clockFragment) {
        this.mode = 2;
        this.target = clockFragment;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.mode) {
            case 0:
                EdgeAlwaysOnDisplayActivity edgeAlwaysOnDisplayActivity = (EdgeAlwaysOnDisplayActivity) this.target;
                // ACTION_UP or ACTION_CANCEL clears countingUp.
                // Returning false leaves the event to the view's own handling.
                if ((motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) && edgeAlwaysOnDisplayActivity.countingUp) {
                    edgeAlwaysOnDisplayActivity.countingUp = false;
                    return false;
                }
                return false;
            case 1:
                EdgeWallpaperActivity edgeWallpaperActivity = (EdgeWallpaperActivity) this.target;
                // Action 0 is down and 1 is up; any other action, such as a move, returns false
                // and is left to the view.
                int action = motionEvent.getAction();
                if (action != 0) {
                    if (action != 1) {
                        return false;
                    }
                    // The up position is compared exactly with the down position, so any movement
                    // at all, even one pixel, takes the swipe branch.
                    edgeWallpaperActivity.touchUpX = motionEvent.getX();
                    edgeWallpaperActivity.touchUpY = motionEvent.getY();
                    long currentTimeMillis = System.currentTimeMillis();
                    // A quick horizontal move of more than 50px switches the theme; a quick tap opens it.
                    if (edgeWallpaperActivity.touchDownX != edgeWallpaperActivity.touchUpX || edgeWallpaperActivity.touchDownY != edgeWallpaperActivity.touchUpY || currentTimeMillis - edgeWallpaperActivity.touchDownTime >= edgeWallpaperActivity.animationDuration) {
                        // A touch held for animationDuration or longer is consumed and ignored,
                        // whether it moved or not; for example, with a duration of 500 and a down
                        // at 1000, an up at 1600 does nothing.
                        if (currentTimeMillis - edgeWallpaperActivity.touchDownTime >= edgeWallpaperActivity.animationDuration) {
                            return true;
                        }
                        float f = edgeWallpaperActivity.touchDownX;
                        float f2 = edgeWallpaperActivity.touchUpX;
                        // A swipe left of more than 50px moves to the next theme, capped at 15;
                        // for example, a down at x=300 and an up at x=240 advances. buildDots
                        // takes the zero-based index, hence the minus one.
                        if (f - 50.0f > f2) {
                            int i = edgeWallpaperActivity.themeIndex;
                            if (i < 15) {
                                edgeWallpaperActivity.themeIndex = i + 1;
                                // themeIndex is set first, so updateNavArrows, which gets the new
                                // index directly, and applyTheme, which reads it back from the
                                // field, see the same value.
                                edgeWallpaperActivity.updateNavArrows(i + 1);
                                edgeWallpaperActivity.applyTheme(edgeWallpaperActivity.themeIndex);
                                edgeWallpaperActivity.buildDots(edgeWallpaperActivity.themeIndex - 1);
                                return true;
                            }
                            return true;
                        } else if (f2 - 50.0f > f) {
                            int i2 = edgeWallpaperActivity.themeIndex;
                            if (i2 > 1) {
                                edgeWallpaperActivity.themeIndex = i2 - 1;
                                edgeWallpaperActivity.updateNavArrows(i2 - 1);
                                edgeWallpaperActivity.applyTheme(edgeWallpaperActivity.themeIndex);
                                edgeWallpaperActivity.buildDots(edgeWallpaperActivity.themeIndex - 1);
                                return true;
                            }
                            return true;
                        } else {
                            // A quick move of 50px or less in x is treated like a tap, and y is
                            // never checked, so a fast vertical drag also lands here.
                            if (edgeWallpaperActivity.themeIndex == 1) {
                                edgeWallpaperActivity.applyTheme(1);
                            }
                            int i3 = edgeWallpaperActivity.themeIndex;
                            // Themes 2 and 4 load their animation and return without opening the
                            // editor; theme 1 reapplies itself and then falls through to
                            // openEditBorder like every other theme.
                            if (i3 == 2) {
                                edgeWallpaperActivity.loadGif("heart2.gif");
                                return true;
                            } else if (i3 == 4) {
                                edgeWallpaperActivity.loadGif("heart4.gif");
                                return true;
                            }
                        }
                    } else {
                        if (edgeWallpaperActivity.themeIndex == 1) {
                            edgeWallpaperActivity.applyTheme(1);
                        }
                        int i4 = edgeWallpaperActivity.themeIndex;
                        if (i4 == 2) {
                            edgeWallpaperActivity.loadGif("heart2.gif");
                            return true;
                        } else if (i4 == 4) {
                            edgeWallpaperActivity.loadGif("heart4.gif");
                            return true;
                        }
                    }
                    edgeWallpaperActivity.openEditBorder();
                    return true;
                }
                // The down is consumed so that the view keeps receiving the rest of the gesture,
                // including the up this mode needs.
                edgeWallpaperActivity.touchDownX = motionEvent.getX();
                edgeWallpaperActivity.touchDownY = motionEvent.getY();
                edgeWallpaperActivity.touchDownTime = System.currentTimeMillis();
                return true;
            // Every event goes to the fragment's gesture handler and is consumed, so the view's
            // own click handling never sees it.
            default:
                ((ClockFragment) this.target).gestureHandler.onTouchEvent(motionEvent);
                return true;
        }
    }
}
