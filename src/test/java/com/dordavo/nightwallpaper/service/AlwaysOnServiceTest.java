/*
 * Puts both always-on services, the Oreo-and-above one and the below-Oreo one, through the same
 * screen-off routine. After two start commands have registered two broadcast receivers, a
 * screen-off broadcast must open EdgeAlwaysOnDisplayServiceActivity exactly once within about two
 * seconds and set ScreenStatus. With BatteryMode on, the Oreo service must also stop itself on a
 * low battery reading.
 */
package com.dordavo.nightwallpaper.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import com.dordavo.nightwallpaper.activities.EdgeAlwaysOnDisplayServiceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AlwaysOnServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the service, waits for its receivers, turns the screen off and lets 2 s pass. */
    private void screenOffWith(Service service) throws InterruptedException {
        // The receiver count before starting; the service is expected to add two.
        int before = shadowOf(app).getRegisteredReceivers().size();
        service.onStartCommand(new Intent(), 0, 1);
        // Started twice; the check below still allows only one display to open.
        service.onStartCommand(new Intent(), 0, 2);
        // Polls up to 200 times at 10 ms, about 2 seconds, because the receivers show up
        // asynchronously rather than inside onStartCommand.
        for (int i = 0; i < 200 && shadowOf(app).getRegisteredReceivers().size() < before + 2; i++) {
            Thread.sleep(10);
        }
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        // The display opens after a delay, and 2100 ms of looper time covers it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        Intent shown = shadowOf(app).getNextStartedActivity();
        assertEquals(new ComponentName(app, EdgeAlwaysOnDisplayServiceActivity.class), shown.getComponent());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(app.getSharedPreferences("PREFERANCE_NAME", 0).getBoolean("ScreenStatus", false));
    }

    @Test
    public void oreoServiceShowsTheDisplayAfterScreenOffAndStopsOnLowBatteryInBatteryMode() throws Exception {
        AlwaysOnServiceOreoAbove service = Robolectric.buildService(AlwaysOnServiceOreoAbove.class).create().get();
        screenOffWith(service);

        // commit writes synchronously, so the battery receiver reads BatteryMode as true.
        app.getSharedPreferences("PREFERANCE_NAME", 0).edit().putBoolean("BatteryMode", true).commit();
        // A 10 percent reading, well below the level that keeps the display going.
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 10));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void belowOreoServiceShowsTheDisplayAfterScreenOff() throws Exception {
        // Stopped before its receivers were registered.
        Robolectric.buildService(AlwaysOnServiceBelowOreo.class).create().destroy();
        screenOffWith(Robolectric.buildService(AlwaysOnServiceBelowOreo.class).create().get());
    }
}
