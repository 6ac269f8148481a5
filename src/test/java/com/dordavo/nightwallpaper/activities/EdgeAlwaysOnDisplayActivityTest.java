/*
 * Robolectric tests for the Edge Always on Display screen, each opening the real activity and
 * driving it through its views, public fields and listener classes. The first test picks a clock
 * style, a date row and switch states, then presses Apply. It checks what lands in the
 * APP_ALWAYS_ON_SHARED_PREFS store, that ClockService and the success screen are started, and that
 * a second instance restores those choices. The other tests cover the clock ticker being removed
 * when the activity is destroyed, re-applying a saved animation, and the picture interval stepper.
 */
package com.dordavo.nightwallpaper.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.dordavo.nightwallpaper.R;
import com.dordavo.nightwallpaper.service.ClockService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

import app.adapters.DateRowAdapter;
import app.adapters.OptionClickListener;
import app.listeners.AlwaysOnClickListener;
import app.listeners.SliderIncrementListener;
import app.listeners.TransitionTimeClickListener;

@RunWith(RobolectricTestRunner.class)
public class EdgeAlwaysOnDisplayActivityTest {

    /**
     * One application is shared by every helper and assertion, so preferences written before
     * open() are the ones the activity reads.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Home's "Edge Always on Display" card opens the screen with a plain intent. */
    private EdgeAlwaysOnDisplayActivity open() {
        // setup() runs create, start, post-create, resume and visible, so the screen is fully
        // shown and its handlers are running when the test gets it.
        return Robolectric.buildActivity(EdgeAlwaysOnDisplayActivity.class,
                new Intent(app, EdgeAlwaysOnDisplayActivity.class)).setup().get();
    }

    @Test
    public void applyWritesChoicesStartsClockServiceAndReopeningShowsThem() {
        // Apply is only expected to start the service and close the screen once the overlay
        // permission is granted, so it is granted before the screen opens.
        ShadowSettings.setCanDrawOverlays(true);
        // The border's wallpaper is not the clock's picture.
        app.getSharedPreferences("PRESET_THEME", Context.MODE_PRIVATE).edit().putString("PREF_WALLPAPER_URI", "file:///sdcard/wall.png").commit();
        EdgeAlwaysOnDisplayActivity activity = open();

        // The test expects this card to select the clock type "Digital" at position 2.
        activity.findViewById(R.id.cvDigital3).performClick();
        DateRowAdapter dates = (DateRowAdapter) activity.dateList.getAdapter();
        // Drives the date adapter's own row listener directly rather than tapping a row; the
        // expected saved date format and reopened selection are both 4.
        new OptionClickListener(dates, 4).onClick(null);
        activity.batterySwitch.setChecked(false);
        activity.notificationSwitch.setChecked(false);
        activity.findViewById(R.id.txtApply).performClick();

        SharedPreferences prefs = app.getSharedPreferences("APP_ALWAYS_ON_SHARED_PREFS", Context.MODE_PRIVATE);
        assertEquals("Digital", prefs.getString("CLOCK_CURRENT_TYPE", null));
        assertEquals(2, prefs.getInt("CLOCK_CURRENT_TYPE_POS", -1));
        assertEquals(4, prefs.getInt("CLOCK_DATE_FORMAT", -1));
        assertFalse(prefs.getBoolean("CLOCK_SHOW_BATTERY", true));
        assertTrue(prefs.getBoolean("CLOCK_SHOW_BORDER", false));
        // A wallpaper URI in PRESET_THEME must not leak into the clock's image setting.
        assertNull(prefs.getString("CLOCK_IMAGE_URI", null));
        // getNextStartedService pops the oldest recorded start, so this only checks the first
        // service started.
        assertEquals(new ComponentName(app, ClockService.class), shadowOf(app).getNextStartedService().getComponent());
        Intent success = shadowOf(activity).getNextStartedActivity();
        assertEquals(new ComponentName(app, SaveWallpaperSuccessActivity.class), success.getComponent());
        assertEquals("aod", success.getStringExtra("msg"));
        // Apply ends the screen once the success screen is launched.
        assertTrue(activity.isFinishing());

        // A fresh instance reads only what Apply stored, so these checks show the settings survive
        // a restart of the screen.
        EdgeAlwaysOnDisplayActivity reopened = open();
        assertEquals(View.VISIBLE, reopened.style3Layout.getVisibility());
        assertEquals(View.VISIBLE, reopened.imageSelector3.getVisibility());
        assertFalse(reopened.batterySwitch.isChecked());
        assertEquals(View.GONE, reopened.batteryView.getVisibility());
        assertEquals(4, ((DateRowAdapter) reopened.dateList.getAdapter()).selectedPosition);
    }

    @Test
    public void leavingTheScreenStopsTheClockTicker() {
        ActivityController<EdgeAlwaysOnDisplayActivity> controller = Robolectric.buildActivity(EdgeAlwaysOnDisplayActivity.class,
                new Intent(app, EdgeAlwaysOnDisplayActivity.class)).setup();
        EdgeAlwaysOnDisplayActivity activity = controller.get();
        // The ticker is posted as soon as the screen is set up.
        assertTrue(activity.clockHandler.hasCallbacks(activity.clockTask));
        // Once destroyed, no callback for the clock task may stay queued on the handler.
        controller.pause().stop().destroy();
        assertFalse(activity.clockHandler.hasCallbacks(activity.clockTask));
    }

    @Test
    public void reApplyOnASavedAnimationKeepsIt() {
        ShadowSettings.setCanDrawOverlays(true);
        SharedPreferences prefs = app.getSharedPreferences("APP_ALWAYS_ON_SHARED_PREFS", Context.MODE_PRIVATE);
        // Stores an animation clock at position 3 as if it had been applied earlier, with
        // notifications off.
        prefs.edit().putString("CLOCK_CURRENT_TYPE", "Lottie").putInt("CLOCK_CURRENT_TYPE_POS", 3)
                .putBoolean("CLOCK_SHOW_NOTIFICATION", false).commit();
        open().findViewById(R.id.txtApply).performClick();
        // Re-applying is expected to store the resource for the third animation, matching the
        // saved position 3.
        assertEquals(R.raw.lottie3, prefs.getInt("CLOCK_ANIMATION_VAL", 0));
    }

    @Test
    public void pictureIntervalStepsBySecondsStopsAtZeroAndIsSaved() {
        EdgeAlwaysOnDisplayActivity activity = open();
        // A detached label is put in place so the listeners have something to write into and the
        // test can read its text.
        activity.countdownText = new TextView(activity);
        activity.imageTransitionSeconds = 1;

        View minus = new View(activity);
        minus.setOnClickListener(new AlwaysOnClickListener(activity, 5));
        // Starting at 1, two presses of option 5 give 0 and then still 0: the count stops at zero
        // instead of going to -1.
        minus.performClick();
        minus.performClick();
        assertEquals(0, activity.imageTransitionSeconds);
        assertEquals("0 sec", activity.countdownText.getText().toString());

        // From 0, two increments through option 3 give 2, shown as "2 sec".
        new SliderIncrementListener(activity, 3).onClick(null);
        new SliderIncrementListener(activity, 3).onClick(null);
        assertEquals("2 sec", activity.countdownText.getText().toString());
        // Confirming the dialog with button 0 is expected to save the current value, 2, as the
        // transition time.
        new TransitionTimeClickListener(activity).onClick(new android.app.AlertDialog.Builder(activity).create(), 0);
        assertEquals(2, app.getSharedPreferences("APP_ALWAYS_ON_SHARED_PREFS", Context.MODE_PRIVATE)
                .getInt("CLOCK_IMAGE_TRANSITION_TIME", -1));
    }
}
