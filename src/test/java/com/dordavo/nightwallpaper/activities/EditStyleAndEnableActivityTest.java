/*
 * Checks the preset style screen. The plus and minus controls clamp the colour-cycling speed to
 * the range 10 to 20, mirror it on the seekbar and save it as a float in "PRESET_THEME", which a
 * later visit reads back. Its two switches start the overlay service and open the live wallpaper
 * picker.
 */
package com.dordavo.nightwallpaper.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.dordavo.nightwallpaper.R;
import com.dordavo.nightwallpaper.service.DisplayOverOthersService;
import com.dordavo.nightwallpaper.service.LiveWallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class EditStyleAndEnableActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private EditStyleAndEnableActivity open() {
        return Robolectric.buildActivity(EditStyleAndEnableActivity.class,
                new Intent(context, EditStyleAndEnableActivity.class)).setup().get();
    }

    /**
     * Returns -1 when nothing is saved, a value outside the 10 to 20 range, so a missing write can
     * never pass as a match.
     */
    private float savedSpeed() {
        return context.getSharedPreferences("PRESET_THEME", Context.MODE_PRIVATE)
                .getFloat("PREF_BORDER_COLOR_CYCLING_SPEED", -1);
    }

    @Test
    public void plusAndMinusKeepTheSpeedWithin10To20() {
        EditStyleAndEnableActivity activity = open();
        // A fresh preference file starts the speed at 15.
        assertEquals(15f, activity.borderColorCyclingSpeed, 0f);
        // Eight presses are expected to end at the cap of 20, not above it, in the field, on the
        // seekbar and in the file.
        for (int i = 0; i < 8; i++) {
            activity.findViewById(R.id.incAnimationSpeed).performClick();
        }
        assertEquals(20f, activity.borderColorCyclingSpeed, 0f);
        assertEquals(20, activity.seekbarAnimationSpeed.getProgress());
        assertEquals(20f, savedSpeed(), 0f);
        // Twelve presses down are expected to stop at the floor of 10.
        for (int i = 0; i < 12; i++) {
            activity.findViewById(R.id.decAnimationSpeed).performClick();
        }
        assertEquals(10f, activity.borderColorCyclingSpeed, 0f);
        assertEquals(10f, savedSpeed(), 0f);
        // Read back on the next visit from the file the overlay and the wallpaper read.
        assertEquals(10f, open().borderColorCyclingSpeed, 0f);
    }

    @Test
    public void switchesStartTheOverlayAndOpenTheWallpaperPicker() throws Exception {
        // No live wallpaper of ours is set, so the wallpaper switch starts off.
        WallpaperManager.getInstance(context).clear();
        // The screen is opened after the wallpaper is cleared, so it finds none of the app's live
        // wallpapers set.
        EditStyleAndEnableActivity activity = open();
        // With overlay permission granted, checking the switch starts the service directly instead
        // of opening the permission screen.
        ShadowSettings.setCanDrawOverlays(true);
        activity.switchEnableService.setChecked(true);
        // Started services are recorded on the application's shadow, not on the activity's shadow.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(new ComponentName(context, DisplayOverOthersService.class), service.getComponent());

        activity.switchSaveWallpaper.setChecked(true);
        // Checking the wallpaper switch starts the picker for a result, with LiveWallpaperService
        // as the preselected component.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertNotNull(picker);
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", picker.getAction());
        assertEquals(new ComponentName(activity, LiveWallpaperService.class),
                picker.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT"));
    }
}
