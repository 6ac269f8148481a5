/*
 * Runs ClockService end to end: saved clock settings, a screen-off broadcast, the
 * EdgeAlwaysOnDisplayServiceActivity it opens and the ClockFragment shown there under the tag
 * "overlay". The first test checks the saved style and date format, the wake lock handling on
 * proximity readings, and that a tap closes the display and clears ScreenStatus. The second checks
 * that with BatteryMode on, the display stays open at 30 percent and closes at 29.
 */
package com.dordavo.nightwallpaper.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dordavo.nightwallpaper.activities.EdgeAlwaysOnDisplayServiceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;
import java.util.Calendar;

import app.border.ClockFragment;

@RunWith(RobolectricTestRunner.class)
public class ClockServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs whatever is due now, then moves the main looper forward by millis so delayed posts run
     * too.
     */
    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Saves a digital style 4 clock with dates as yyyy-MM-dd and no battery, starts ClockService and turns the screen off. */
    private EdgeAlwaysOnDisplayServiceActivity screenOff() {
        // CLOCK_CURRENT_TYPE_POS 3 selects the fourth layout, as the styleLayout4 checks below
        // confirm.
        app.getSharedPreferences("APP_ALWAYS_ON_SHARED_PREFS", Context.MODE_PRIVATE).edit()
                .putString("CLOCK_CURRENT_TYPE", "Digital").putInt("CLOCK_CURRENT_TYPE_POS", 3)
                .putInt("CLOCK_DATE_FORMAT", 9).putBoolean("CLOCK_SHOW_BATTERY", false).commit();
        // Two start commands, so the single-display check below also covers a repeated start.
        Robolectric.buildService(ClockService.class).create().startCommand(0, 1).startCommand(0, 2);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // 600 ms lets the service's delayed opening of the display run.
        idle(600);
        Intent shown = shadowOf(app).getNextStartedActivity();
        assertEquals(new ComponentName(app, EdgeAlwaysOnDisplayServiceActivity.class), shown.getComponent());
        // The display is started from a service context, so the intent must carry
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((shown.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertNull(shadowOf(app).getNextStartedActivity());
        // Robolectric only records the intent, so the activity is built from it to see the same
        // extras and flags.
        return Robolectric.buildActivity(EdgeAlwaysOnDisplayServiceActivity.class, shown).setup().get();
    }

    private static ClockFragment clock(EdgeAlwaysOnDisplayServiceActivity activity) {
        // Looked up through the framework fragment manager, not the support one.
        return (ClockFragment) activity.getFragmentManager().findFragmentByTag("overlay");
    }

    @Test
    public void screenOffShowsTheSavedClockAndATapDismissesIt() {
        EdgeAlwaysOnDisplayServiceActivity activity = screenOff();
        ClockFragment clock = clock(activity);
        // Only the chosen style's layout is visible, and its battery text stays hidden because
        // CLOCK_SHOW_BATTERY is false.
        assertEquals(View.VISIBLE, clock.styleLayout4.getVisibility());
        assertEquals(View.GONE, clock.styleLayout1.getVisibility());
        assertEquals(View.GONE, clock.batteryText4.getVisibility());
        // A yyyy-MM-dd date starts with the current year followed by a dash.
        assertTrue(clock.dateString.startsWith(Calendar.getInstance().get(Calendar.YEAR) + "-"));
        // Each proximity reading lets go of the wake lock that the one before took.
        SensorEvent far = SensorEventBuilder.newBuilder(ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY), new float[]{5f}).build();
        activity.onSensorChanged(far);
        // The wake lock taken by the first reading.
        PowerManager.WakeLock first = ShadowPowerManager.getLatestWakeLock();
        activity.onSensorChanged(far);
        assertFalse(first.isHeld());

        long now = SystemClock.uptimeMillis();
        View root = clock.getView();
        // A down and an up 50 ms apart at (50, 50) on the fragment's root view make one tap.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 50, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 50, 50, 0));
        // 400 ms lets the dismiss step run.
        idle(400);
        assertTrue(activity.isFinishing());
        // Closing resets ScreenStatus; the default of true makes a missing key fail this check.
        assertFalse(app.getSharedPreferences("PREFERANCE_NAME", 0).getBoolean("ScreenStatus", true));
    }

    @Test
    public void batteryModeClosesTheDisplayOnlyBelowThirtyPercent() {
        app.getSharedPreferences("PREFERANCE_NAME", 0).edit().putBoolean("BatteryMode", true).commit();
        EdgeAlwaysOnDisplayServiceActivity activity = screenOff();

        // At 30 the display stays open and the battery label shows "30%".
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 30));
        idle(10);
        assertFalse(activity.isFinishing());
        assertEquals("30%", clock(activity).batteryText.getText().toString());

        // 29 is below the threshold, so the display finishes.
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 29));
        idle(10);
        assertTrue(activity.isFinishing());
    }
}
