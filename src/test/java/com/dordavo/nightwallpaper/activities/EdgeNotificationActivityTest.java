/*
 * Robolectric tests for the edge-notification settings screen. Its switch writes
 * EDGE_NOTIFICATION_SHOW to the EDGE_NOTIFICATION_THEME4 store, and its radio buttons write
 * EDGE_NOTIFICATION_SHOW_WHEN to PRESET_THEME. Its rows open the styles and app-list screens.
 * Listener access is faked by writing the component into the secure setting
 * enabled_notification_listeners, and overlay access is set through ShadowSettings. The permission
 * tests must run their steps in order: a click starts overlay settings for a result, that result
 * starts listener settings for a result, and only the second result saves the switch.
 */
package com.dordavo.nightwallpaper.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.dordavo.nightwallpaper.utils.NotificationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class EdgeNotificationActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private SharedPreferences prefs(String name) {
        return app.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Lists NotificationService as an enabled notification listener. The tests expect the screen
     * to treat this as access already granted.
     */
    private void grantListenerAccess() {
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NotificationService.class).flattenToString());
    }

    @Test
    public void switchAndRadiosWriteTheirKeysAndRowsOpenTheirScreens() {
        grantListenerAccess();
        EdgeNotificationActivity activity = Robolectric.setupActivity(EdgeNotificationActivity.class);
        // With nothing saved, the "both" radio starts checked.
        assertTrue(activity.bothButton.isChecked());

        // With access granted, each click flips the switch and saves at once: on, then off.
        activity.enableSwitch.performClick();
        assertTrue(prefs("EDGE_NOTIFICATION_THEME4").getBoolean("EDGE_NOTIFICATION_SHOW", false));
        activity.enableSwitch.performClick();
        assertFalse(prefs("EDGE_NOTIFICATION_THEME4").getBoolean("EDGE_NOTIFICATION_SHOW", true));

        // The radios write to PRESET_THEME, not to the store that the switch uses.
        activity.screenOffButton.performClick();
        assertEquals("off", prefs("PRESET_THEME").getString("EDGE_NOTIFICATION_SHOW_WHEN", null));
        activity.screenOnButton.performClick();
        assertEquals("on", prefs("PRESET_THEME").getString("EDGE_NOTIFICATION_SHOW_WHEN", null));

        activity.styleLayout.performClick();
        // The rows start plain activities, not activities for a result.
        assertEquals(EdgeNotificationStylesActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.appListLayout.performClick();
        assertEquals(EdgeNotificationAppListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void switchWithoutAccessAsksForOverlayThenListenerAccessThenSaves() {
        // Overlay drawing is refused, so the first click is expected to go to overlay settings
        // instead of saving.
        ShadowSettings.setCanDrawOverlays(false);
        EdgeNotificationActivity activity = Robolectric.setupActivity(EdgeNotificationActivity.class);

        activity.enableSwitch.performClick();
        Intent overlay = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.getAction());
        // While the screen waits for the result, the key is not written at all.
        assertFalse(prefs("EDGE_NOTIFICATION_THEME4").contains("EDGE_NOTIFICATION_SHOW"));

        // Overlay is granted before the OK result is delivered, so the screen sees it granted
        // whichever of the two it checks.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(activity).receiveResult(overlay, Activity.RESULT_OK, null);
        Intent listener = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, listener.getAction());

        // Listener access is likewise granted before its OK result arrives; only then is the
        // switch on and saved.
        grantListenerAccess();
        shadowOf(activity).receiveResult(listener, Activity.RESULT_OK, null);
        assertTrue(activity.enableSwitch.isChecked());
        assertTrue(prefs("EDGE_NOTIFICATION_THEME4").getBoolean("EDGE_NOTIFICATION_SHOW", false));
    }

    @Test
    public void refusedOverlayOrListenerAccessTurnsTheSwitchOff() {
        ShadowSettings.setCanDrawOverlays(false);
        EdgeNotificationActivity activity = Robolectric.setupActivity(EdgeNotificationActivity.class);
        activity.enableSwitch.performClick();
        // Cancelling the overlay request turns the switch back off.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertFalse(activity.enableSwitch.isChecked());

        ShadowSettings.setCanDrawOverlays(true);
        // With overlay allowed but no listener access, the click goes straight to listener
        // settings; cancelling that also unchecks the switch and leaves the key false or absent.
        activity.enableSwitch.performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertFalse(activity.enableSwitch.isChecked());
        assertFalse(prefs("EDGE_NOTIFICATION_THEME4").getBoolean("EDGE_NOTIFICATION_SHOW", false));
    }
}
