/*
 * Robolectric tests for the edge wallpaper gallery. The previous/next arrows and horizontal swipes
 * on the preview move themeIndex through the range 1 to 15, and a tap on the preview opens the
 * preset editor. Apply writes the theme's border type and colours into PRESET_THEME and then
 * launches the system live-wallpaper picker; Customize opens the custom border wizard. Before the
 * picker result is delivered, the test makes WallpaperManager report LiveWallpaperService as set,
 * so the screen's result handling can go on to the success screen.
 */
package com.dordavo.nightwallpaper.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.dordavo.nightwallpaper.R;
import com.dordavo.nightwallpaper.service.LiveWallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EdgeWallpaperActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Home's "Edge Wallpaper" card opens the gallery with a plain intent. */
    private EdgeWallpaperActivity open() {
        return Robolectric.buildActivity(EdgeWallpaperActivity.class, new Intent(app, EdgeWallpaperActivity.class)).setup().get();
    }

    @Test
    public void arrowsChangeThemeAndApplySetsItAsLiveWallpaper() throws Exception {
        EdgeWallpaperActivity activity = open();
        SharedPreferences preset = app.getSharedPreferences("PRESET_THEME", Context.MODE_PRIVATE);

        // The gallery opens at 1, so two Next clicks reach 3, and each move saves the border type
        // shown, "desh" for theme 3.
        activity.findViewById(R.id.imgNext).performClick();
        activity.findViewById(R.id.imgNext).performClick();
        assertEquals(3, activity.themeIndex);
        assertEquals("desh", preset.getString("PREF_BORDER_TYPE", null));
        // One Previous click takes 3 back to 2.
        activity.findViewById(R.id.imgPrevious).performClick();
        assertEquals(2, activity.themeIndex);

        // Apply acts on theme 2.
        activity.findViewById(R.id.btnApply).performClick();

        // Theme 2 is saved as "heart", with R.color.t2c13 as both its display-over colour and its
        // first border colour.
        assertEquals("heart", preset.getString("PREF_BORDER_TYPE", null));
        assertEquals(app.getColor(R.color.t2c13), preset.getInt("PREF_DISPLAY_OVER_OTHER_COLOR1", 0));
        assertEquals(app.getColor(R.color.t2c13), preset.getInt("PREF_BORDER_COLOR1", 0));
        // The picker intent names LiveWallpaperService through the standard live-wallpaper
        // component extra.
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", picker.getAction());
        ComponentName component = picker.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT");
        assertEquals(LiveWallpaperService.class.getName(), component.getClassName());

        // Back from the picker with our wallpaper set: the success screen for the preset.
        WallpaperManager.getInstance(app).setWallpaperComponent(component);
        // An OK result with our service set opens the success screen tagged "preset".
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, null);
        Intent success = shadowOf(activity).getNextStartedActivity();
        assertEquals(SaveWallpaperSuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals("preset", success.getStringExtra("msg"));
    }

    @Test
    public void arrowsStopAtTheFirstAndLastTheme() {
        EdgeWallpaperActivity activity = open();
        // Previous at the first theme leaves the index at 1.
        activity.findViewById(R.id.imgPrevious).performClick();
        assertEquals(1, activity.themeIndex);
        // Twenty Next clicks stop at 15, so surplus clicks are ignored.
        for (int i = 0; i < 20; i++) {
            activity.findViewById(R.id.imgNext).performClick();
        }
        assertEquals(15, activity.themeIndex);
    }

    @Test
    public void swipeLeftShowsNextThemeAndTapOpensPresetEditor() {
        EdgeWallpaperActivity activity = open();
        View preview = activity.findViewById(R.id.previewImage);

        // A press at x = 300 and a release at x = 200 is a 100 px leftward move, read as a swipe
        // to the next theme: 1 becomes 2.
        touch(preview, MotionEvent.ACTION_DOWN, 300);
        touch(preview, MotionEvent.ACTION_UP, 200);
        assertEquals(2, activity.themeIndex);
        // Swiping reaches the last theme, as the arrows do, and stops there.
        for (int i = 0; i < 15; i++) {
            touch(preview, MotionEvent.ACTION_DOWN, 300);
            touch(preview, MotionEvent.ACTION_UP, 200);
        }
        assertEquals(15, activity.themeIndex);

        // Next at the last theme changes nothing.
        activity.findViewById(R.id.imgNext).performClick();
        // Press and release at the same x = 300 do not move, so they count as a tap, which opens
        // EditBorderActivity.
        touch(preview, MotionEvent.ACTION_DOWN, 300);
        touch(preview, MotionEvent.ACTION_UP, 300);
        assertEquals(EditBorderActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void customizeWithoutAdOpensCustomBorderWizard() {
        EdgeWallpaperActivity activity = open();
        // Customize opens EditCustomBorderActivity with "new" as its theme extra.
        activity.findViewById(R.id.btnCustomize).performClick();
        Intent wizard = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditCustomBorderActivity.class.getName(), wizard.getComponent().getClassName());
        assertEquals("new", wizard.getStringExtra("theme"));
    }

    /**
     * Both events share one timestamp, y = 100 and meta state 0, so only the action and x tell a
     * swipe from a tap.
     */
    private static void touch(View view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, 100, 0);
        view.dispatchTouchEvent(event);
        // MotionEvent.obtain takes events from a pool, so each one is recycled once dispatched.
        event.recycle();
    }
}
