/*
 * Drives the settings screen under Robolectric through its display-over-other-apps switch,
 * wallpaper switch, always-on switch, help row and back key. The overlay switch is checked both
 * with the overlay permission already granted and with it refused. When refused, the screen sends
 * the user to the system permission page and, on return, decides from the permission itself rather
 * than from the result code. The wallpaper switch is followed through the system live-wallpaper
 * picker to the success screen.
 */
package com.dordavo.nightwallpaper.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.dordavo.nightwallpaper.intro.IntroActivity;
import com.dordavo.nightwallpaper.service.ClockService;
import com.dordavo.nightwallpaper.service.DisplayOverOthersService;
import com.dordavo.nightwallpaper.service.LiveWallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * The Robolectric application; services started or stopped from the screen are recorded on its
     * shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Home's settings icon (DispatchingClickListener kind 5) opens this screen with a plain intent. */
    private SettingsActivity open() {
        return Robolectric.buildActivity(SettingsActivity.class, new Intent(app, SettingsActivity.class)).setup().get();
    }

    @Test
    public void overlaySwitchWithPermissionSavesPresetAndStartsService() {
        // Static shadow state, set before the activity is created so its first permission check
        // already sees it.
        ShadowSettings.setCanDrawOverlays(true);
        SettingsActivity activity = open();
        // Starting unchecked makes the later setChecked(true) a real change, so the switch's
        // listener fires.
        assertFalse(activity.startServiceSwitch.isChecked());

        activity.startServiceSwitch.setChecked(true);

        // Checking the switch stores "preset" as the theme the overlay service draws, before the
        // service is started.
        assertEquals("preset", app.getSharedPreferences("PREF_NAME", Context.MODE_PRIVATE).getString("THEME_TO_DISPLAY_OVER", null));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(new ComponentName(app, DisplayOverOthersService.class), started.getComponent());

        // Unchecking stops the same service; getNextStoppedService pops that stop request.
        activity.startServiceSwitch.setChecked(false);
        assertEquals(new ComponentName(app, DisplayOverOthersService.class), shadowOf(app).getNextStoppedService().getComponent());
    }

    @Test
    public void overlaySwitchWithoutPermissionAsksForItAndStartsServiceOnceGranted() {
        ShadowSettings.setCanDrawOverlays(false);
        SettingsActivity activity = open();

        activity.startServiceSwitch.setChecked(true);

        ShadowActivity shadow = shadowOf(activity);
        // The screen asks through startActivityForResult, so the request can be answered below
        // with receiveResult.
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, request.intent.getAction());
        // The request points at this app's own overlay setting through a "package:" data URI.
        assertEquals("package:" + app.getPackageName(), request.intent.getDataString());
        // While the permission is missing nothing starts and no theme is saved yet.
        assertNull(shadowOf(app).getNextStartedService());
        assertNull(app.getSharedPreferences("PREF_NAME", Context.MODE_PRIVATE).getString("THEME_TO_DISPLAY_OVER", null));

        // Back from the system screen: still refused, the switch goes off.
        shadow.receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertFalse(activity.startServiceSwitch.isChecked());
        assertNull(shadowOf(app).getNextStartedService());

        // Asked again and granted this time.
        activity.startServiceSwitch.setChecked(true);
        request = shadow.getNextStartedActivityForResult();
        ShadowSettings.setCanDrawOverlays(true);
        // The result code is still RESULT_CANCELED, yet the switch stays on and the service
        // starts, so the screen rechecks the permission on return instead of trusting the code.
        shadow.receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertTrue(activity.startServiceSwitch.isChecked());
        assertEquals("Disable Display Over Other Apps", activity.serviceEnableText.getText().toString());
        assertEquals(new ComponentName(app, DisplayOverOthersService.class), shadowOf(app).getNextStartedService().getComponent());
    }

    @Test
    public void wallpaperSwitchOpensLiveWallpaperPickerForPresetService() throws Exception {
        SettingsActivity activity = open();
        // The label shows the enable text while this app's service is not the live wallpaper.
        assertEquals("Enable Wallpaper", activity.walletEnableText.getText().toString());

        activity.saveWallpaperSwitch.setChecked(true);

        // The picker is opened for a result so the screen can react when the user comes back from
        // it.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", picker.getAction());
        assertEquals(new ComponentName(activity, LiveWallpaperService.class),
                picker.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT"));

        // The user sets it in the system picker: back here the success screen opens for "preset".
        shadowOf(app).grantPermissions("android.permission.SET_WALLPAPER_COMPONENT");
        // Makes this app's service the current live wallpaper, as the system picker would;
        // setWallpaperComponent needs the permission granted just above.
        WallpaperManager.getInstance(app).setWallpaperComponent(new ComponentName(app, LiveWallpaperService.class));
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, null);
        // On return the screen checks the current wallpaper and flips the label to the disable
        // text.
        assertEquals("Disable Wallpaper", activity.walletEnableText.getText().toString());
        Intent success = shadowOf(activity).getNextStartedActivity();
        assertEquals(SaveWallpaperSuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals("preset", success.getStringExtra("msg"));
    }

    @Test
    public void rowsOpenHelpAndStopAlwaysOnAndBackGoesHome() {
        SettingsActivity activity = open();
        // The always-on switch is hidden, yet its listener still runs when it is checked from
        // code.
        assertEquals(View.GONE, activity.alwaysOnSwitch.getVisibility());

        activity.alwaysOnSwitch.setChecked(true);
        // Checking it stops ClockService rather than starting it.
        assertEquals(new ComponentName(app, ClockService.class), shadowOf(app).getNextStoppedService().getComponent());

        activity.helpText.performClick();
        Intent help = shadowOf(activity).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), help.getComponent().getClassName());
        // Help reopens the intro carrying "help" under the key "help", unlike the splash route,
        // which passes "splash".
        assertEquals("help", help.getStringExtra("help"));

        activity = open();
        // Back does not just close the screen: it starts HomeNewActivity explicitly and then
        // finishes.
        activity.onBackPressed();
        assertEquals(HomeNewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
