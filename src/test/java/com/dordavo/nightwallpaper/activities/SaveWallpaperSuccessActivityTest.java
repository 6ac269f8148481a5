/*
 * Checks the success screen, which is chosen by the "msg" extra. "preset" and "aod" each get a
 * fixed text, and any other value is treated as a custom theme name and shows the "saved" string.
 * The draw-over-others row is hidden only for "aod". Its switch marks "custom" in "PREF_NAME" and
 * starts or stops DisplayOverOthersService, first asking for overlay permission with request code
 * 11 when the permission is missing. Back and the back icon both open the new home screen.
 */
package com.dordavo.nightwallpaper.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import org.robolectric.RuntimeEnvironment;

import com.dordavo.nightwallpaper.R;
import com.dordavo.nightwallpaper.service.DisplayOverOthersService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class SaveWallpaperSuccessActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The editors and the wallpaper result callbacks open this screen with the extra "msg". */
    private SaveWallpaperSuccessActivity open(String msg) {
        // "msg" is "preset", "aod", or the name of a saved custom theme.
        Intent intent = new Intent(app, SaveWallpaperSuccessActivity.class).putExtra("msg", msg);
        return Robolectric.buildActivity(SaveWallpaperSuccessActivity.class, intent).setup().get();
    }

    @Test
    public void messageAndOverlayRowFollowMsg() {
        SaveWallpaperSuccessActivity preset = open("preset");
        assertEquals("Wallpaper Applied Successful", ((TextView) preset.findViewById(R.id.tv_loading)).getText().toString());
        assertEquals(View.VISIBLE, preset.drawOverOtherLayout.getVisibility());
        // The check mark is an animated vector, started a second after opening.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        ImageView check = preset.findViewById(R.id.img_loading);
        assertEquals(View.VISIBLE, check.getVisibility());
        assertTrue(check.getDrawable() instanceof AnimatedVectorDrawable);

        SaveWallpaperSuccessActivity aod = open("aod");
        assertEquals("Always on Display Applied Successful", ((TextView) aod.findViewById(R.id.tv_loading)).getText().toString());
        assertEquals(View.GONE, aod.drawOverOtherLayout.getVisibility());

        // Any value other than "preset" or "aod" takes the custom theme branch.
        SaveWallpaperSuccessActivity custom = open("MyTheme");
        assertEquals(app.getString(R.string.saved), ((TextView) custom.findViewById(R.id.tv_loading)).getText().toString());
        assertEquals(View.VISIBLE, custom.drawOverOtherLayout.getVisibility());
    }

    @Test
    public void overlaySwitchForCustomThemeStartsServiceWithCustomTheme() {
        // Granting the permission before opening lets the switch start the service without asking.
        ShadowSettings.setCanDrawOverlays(true);
        SaveWallpaperSuccessActivity activity = open("MyTheme");

        activity.wallpaperSwitch.setChecked(true);

        // "custom" is written before the service starts, so the service can read which theme to
        // draw.
        assertEquals("custom", app.getSharedPreferences("PREF_NAME", Context.MODE_PRIVATE).getString("THEME_TO_DISPLAY_OVER", null));
        assertEquals(new ComponentName(app, DisplayOverOthersService.class), shadowOf(app).getNextStartedService().getComponent());
        activity.wallpaperSwitch.setChecked(false);
        // Unchecking stops the same service component.
        assertEquals(new ComponentName(app, DisplayOverOthersService.class), shadowOf(app).getNextStoppedService().getComponent());
    }

    @Test
    public void overlaySwitchWithoutPermissionAsksOnRequest11ThenStartsService() {
        ShadowSettings.setCanDrawOverlays(false);
        SaveWallpaperSuccessActivity activity = open("MyTheme");

        // Without permission, checking the switch sends the user to the overlay permission screen
        // and starts nothing yet.
        activity.wallpaperSwitch.setChecked(true);

        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // The result comes back on request code 11.
        assertEquals(11, request.requestCode);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, request.intent.getAction());
        assertNull(shadowOf(app).getNextStartedService());

        ShadowSettings.setCanDrawOverlays(true);
        // The permission is granted and RESULT_CANCELED is delivered, yet the service still
        // starts, so the screen goes by the permission state and not by the result code.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertEquals("custom", app.getSharedPreferences("PREF_NAME", Context.MODE_PRIVATE).getString("THEME_TO_DISPLAY_OVER", null));
        assertEquals(new ComponentName(app, DisplayOverOthersService.class), shadowOf(app).getNextStartedService().getComponent());
    }

    @Test
    public void backAndBackIconGoHome() {
        SaveWallpaperSuccessActivity activity = open("preset");
        activity.findViewById(R.id.imgBack).performClick();
        assertEquals(HomeNewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity = open("aod");
        // Back from this screen also goes to HomeNewActivity rather than simply finishing.
        activity.onBackPressed();
        assertEquals(HomeNewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
