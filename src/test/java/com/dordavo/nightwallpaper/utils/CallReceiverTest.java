/*
 * Sends phone-state broadcasts to the app and checks, through Robolectric's shadows, when the call
 * overlay service is started and stopped, and what that service attaches to the window manager.
 * featureOn switches the edge feature on before every test, and phoneState broadcasts a state and
 * runs the main looper so receivers have acted before any assertion. The overlay service is built
 * directly to inspect its view and foreground notification, because a queued start intent alone
 * does not create it.
 */
package com.dordavo.nightwallpaper.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;
import android.telephony.TelephonyManager;

import com.dordavo.nightwallpaper.service.DisplayOverOthersCallService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class CallReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void featureOn() {
        // Runs before every test, so each test only changes the condition it checks.
        app.getSharedPreferences("EDGE_NOTIFICATION_THEME4", Context.MODE_PRIVATE).edit().putBoolean("EDGE_NOTIFICATION_SHOW", true).commit();
    }

    private void phoneState(String state) {
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, state)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "5551234"));
        // Broadcasts are delivered through the main looper, so it is idled here; otherwise no
        // receiver would have run and no started or stopped service would be queued yet.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void ringingStartsTheCallOverlayAndIdleStopsIt() {
        phoneState(TelephonyManager.EXTRA_STATE_RINGING);
        // getNextStartedService removes the intent it returns, so each start is checked once.
        assertEquals(DisplayOverOthersCallService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // create runs onCreate only, which is where the service is expected to attach lightingView
        // and go to the foreground; its windowManager and lightingView fields are read directly.
        DisplayOverOthersCallService overlay = Robolectric.buildService(DisplayOverOthersCallService.class).create().get();
        assertTrue(((ShadowWindowManagerImpl) shadowOf(overlay.windowManager)).getViews().contains(overlay.lightingView));
        assertNotNull(shadowOf(overlay).getLastForegroundNotification().getSmallIcon());
        // A custom theme chosen while none is saved lights the edge too.
        app.getSharedPreferences("PREF_NAME", Context.MODE_PRIVATE).edit().putString("THEME_TO_DISPLAY_OVER", "custom").commit();
        // A new instance is built so onCreate runs again with the custom choice saved.
        overlay = Robolectric.buildService(DisplayOverOthersCallService.class).create().get();
        assertTrue(((ShadowWindowManagerImpl) shadowOf(overlay.windowManager)).getViews().contains(overlay.lightingView));

        phoneState(TelephonyManager.EXTRA_STATE_IDLE);
        assertEquals(DisplayOverOthersCallService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void screenOffChoiceLightsOnlyWhileTheScreenIsOff() {
        app.getSharedPreferences("PRESET_THEME", Context.MODE_PRIVATE).edit().putString("EDGE_NOTIFICATION_SHOW_WHEN", "off").commit();
        phoneState(TelephonyManager.EXTRA_STATE_RINGING);
        // The screen counts as on at this point, so with the off choice a ringing call starts
        // nothing.
        assertNull(shadowOf(app).getNextStartedService());

        // Marking the device not interactive stands for the screen being off, so the same ringing
        // state now starts the overlay.
        shadowOf(app.getSystemService(PowerManager.class)).setIsInteractive(false);
        phoneState(TelephonyManager.EXTRA_STATE_RINGING);
        assertEquals(DisplayOverOthersCallService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
