/*
 * Robolectric tests for the notification listener that decides whether a posted notification
 * lights the edge overlay. Each test turns the feature on, registers the listener and grants
 * overlay permission, then feeds built notifications to onNotificationPosted. A start of
 * DisplayOverOthersNotificationService is taken to mean the edge lit. The tests cover the per-app
 * filter, including package names that contain one another, the screen-on choice, ongoing
 * notifications, the overlay permission and the feature switch.
 */
package com.dordavo.nightwallpaper.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.PowerManager;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dordavo.nightwallpaper.R;
import com.dordavo.nightwallpaper.activities.EdgeNotificationAppListActivity;
import com.dordavo.nightwallpaper.service.DisplayOverOthersNotificationService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void featureOnWithAccessAndOverlay() {
        // Each test starts with the feature on; a test that needs it off turns it off itself.
        app.getSharedPreferences("EDGE_NOTIFICATION_THEME4", Context.MODE_PRIVATE).edit().putBoolean("EDGE_NOTIFICATION_SHOW", true).commit();
        // Lists the listener in the secure setting the platform uses for enabled notification
        // listeners, so the service counts as having notification access.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NotificationService.class).flattenToString());
        ShadowSettings.setCanDrawOverlays(true);
    }

    /**
     * Builds a posted notification for a package with id 1 and the given flags; the package also
     * serves as its op package.
     */
    private static StatusBarNotification posted(String pkg, int flags) {
        Notification notification = new Notification();
        notification.flags = flags;
        return new StatusBarNotification(pkg, pkg, 1, null, 0, 0, 0, notification, Process.myUserHandle(), 0L);
    }

    /**
     * Registers an installed app with a plain label through the shadow package manager, so the
     * filter screen can list it.
     */
    private void install(String pkg, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.flags = ApplicationInfo.FLAG_INSTALLED;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /**
     * Pops the oldest recorded service start, so each call sees a different start and null once
     * none is left.
     */
    private String nextStartedService() {
        android.content.Intent intent = shadowOf(app).getNextStartedService();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void appExcludedInTheFilterGetsNoOverlayWhileAnotherAppGetsIt() {
        install("com.example.chat", "Chat");
        install("com.example.mail", "Mail");
        EdgeNotificationAppListActivity filter = Robolectric.setupActivity(EdgeNotificationAppListActivity.class);
        RecyclerView list = filter.appsRecyclerView;
        // The adapter's order is not fixed by the test, so Chat's row is looked up first.
        int chat = filter.appListAdapter.apps.get(0).packageName.equals("com.example.chat") ? 0 : 1;
        ((SwitchCompat) list.findViewHolderForAdapterPosition(chat).itemView.findViewById(R.id.switchApp)).performClick();

        NotificationService service = Robolectric.setupService(NotificationService.class);
        service.onNotificationPosted(posted("com.example.chat", 0));
        // Chat is filtered out, so nothing starts.
        assertNull(nextStartedService());
        service.onNotificationPosted(posted("com.example.mail", 0));
        assertEquals(DisplayOverOthersNotificationService.class.getName(), nextStartedService());
    }

    private static SwitchCompat switchOf(EdgeNotificationAppListActivity filter, String pkg) {
        int position = 0;
        while (!filter.appListAdapter.apps.get(position).packageName.equals(pkg)) position++;
        return filter.appsRecyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.switchApp);
    }

    @Test
    public void filterTellsApartAppsWhoseNamesContainEachOther() {
        install("com.example.chat", "Chat");
        install("com.example.chatter", "Chatter");
        // Only Chatter is turned off here.
        switchOf(Robolectric.setupActivity(EdgeNotificationAppListActivity.class), "com.example.chatter").performClick();
        // Reopened: Chat, whose name is part of Chatter's, is still on; turned off and on again,
        // it leaves Chatter excluded.
        EdgeNotificationAppListActivity filter = Robolectric.setupActivity(EdgeNotificationAppListActivity.class);
        // Chat must stay on even though its package name is part of Chatter's.
        assertTrue(switchOf(filter, "com.example.chat").isChecked());
        switchOf(filter, "com.example.chat").performClick();
        switchOf(filter, "com.example.chat").performClick();
        // After Chat is toggled twice, a fresh screen must still show Chatter off.
        assertFalse(switchOf(Robolectric.setupActivity(EdgeNotificationAppListActivity.class), "com.example.chatter").isChecked());

        NotificationService service = Robolectric.setupService(NotificationService.class);
        service.onNotificationPosted(posted("com.example.chatter", 0));
        // Chatter stays excluded, so its notification starts nothing, while Chat's does.
        assertNull(nextStartedService());
        service.onNotificationPosted(posted("com.example.chat", 0));
        assertEquals(DisplayOverOthersNotificationService.class.getName(), nextStartedService());
    }

    @Test
    public void screenOnChoiceLightsOnlyWhileTheScreenIsOn() {
        // With show-when set to "on", lighting depends on whether the screen is interactive.
        app.getSharedPreferences("PRESET_THEME", Context.MODE_PRIVATE).edit().putString("EDGE_NOTIFICATION_SHOW_WHEN", "on").commit();
        NotificationService service = Robolectric.setupService(NotificationService.class);
        // The power manager reports the screen off, so this first notification is expected to
        // start nothing.
        shadowOf(app.getSystemService(PowerManager.class)).setIsInteractive(false);
        service.onNotificationPosted(posted("com.example.mail", 0));
        assertNull(nextStartedService());

        shadowOf(app.getSystemService(PowerManager.class)).setIsInteractive(true);
        service.onNotificationPosted(posted("com.example.mail", 0));
        assertEquals(DisplayOverOthersNotificationService.class.getName(), nextStartedService());
    }

    @Test
    public void ongoingFeatureOffOrNoOverlayPermissionStartNothing() {
        NotificationService service = Robolectric.setupService(NotificationService.class);
        // An ongoing notification starts nothing even with every other condition met.
        service.onNotificationPosted(posted("com.example.mail", Notification.FLAG_ONGOING_EVENT));
        assertNull(nextStartedService());

        // Without overlay permission nothing starts.
        ShadowSettings.setCanDrawOverlays(false);
        service.onNotificationPosted(posted("com.example.mail", 0));
        assertNull(nextStartedService());

        ShadowSettings.setCanDrawOverlays(true);
        // With the permission back, only the feature switch is off, so this case tests the switch
        // alone.
        app.getSharedPreferences("EDGE_NOTIFICATION_THEME4", Context.MODE_PRIVATE).edit().putBoolean("EDGE_NOTIFICATION_SHOW", false).commit();
        service.onNotificationPosted(posted("com.example.mail", 0));
        assertNull(nextStartedService());
    }
}
