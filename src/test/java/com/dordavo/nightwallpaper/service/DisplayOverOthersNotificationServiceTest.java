/*
 * Checks the service that lights the screen edge over other apps for a notification. It adds its
 * overlay view to the window manager for the theme chosen in PRESET_THEME and runs in the
 * foreground with an icon. It stops itself once that theme's EDGE_NOTIFICATION_TIME has passed and
 * removes the view when destroyed. A custom theme with nothing saved must still add the overlay.
 */
package com.dordavo.nightwallpaper.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DisplayOverOthersNotificationServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void overlayIsAddedForTheChosenThemeAndStopsAfterItsTime() {
        // Theme index 2 reads its settings from EDGE_NOTIFICATION_THEME3, one above the index,
        // which the next line fills.
        app.getSharedPreferences("PRESET_THEME", Context.MODE_PRIVATE).edit().putInt("EDGE_NOTIFICATION_CURRENT_THEME", 2).commit();
        app.getSharedPreferences("EDGE_NOTIFICATION_THEME3", Context.MODE_PRIVATE).edit().putInt("EDGE_NOTIFICATION_TIME", 3000).commit();

        ServiceController<DisplayOverOthersNotificationService> controller =
                Robolectric.buildService(DisplayOverOthersNotificationService.class).create().startCommand(0, 1);
        DisplayOverOthersNotificationService service = controller.get();
        // Cast to reach the views that Robolectric has recorded as added.
        ShadowWindowManagerImpl windowManager = (ShadowWindowManagerImpl) shadowOf(service.windowManager);
        assertTrue(windowManager.getViews().contains(service.overScreenView));
        assertEquals(3000, service.displayTime);
        assertNotNull(shadowOf(service).getLastForegroundNotification().getSmallIcon());

        // At 2500 ms into a 3000 ms display the service is still running; 500 ms more reaches 3000
        // and it stops itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertFalse(shadowOf(service).isStoppedBySelf());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(shadowOf(service).isStoppedBySelf());

        // Destroying the service must remove the overlay view it added.
        controller.destroy();
        assertTrue(windowManager.getViews().isEmpty());
    }

    @Test
    public void customThemeWithNoThemeSavedStillLightsTheEdge() {
        app.getSharedPreferences("PREF_NAME", Context.MODE_PRIVATE).edit().putString("THEME_TO_DISPLAY_OVER", "custom").commit();
        // Only create is run; the overlay is already added there, before any start command.
        DisplayOverOthersNotificationService service = Robolectric.buildService(DisplayOverOthersNotificationService.class).create().get();
        assertTrue(((ShadowWindowManagerImpl) shadowOf(service.windowManager)).getViews().contains(service.overScreenView));
    }
}
