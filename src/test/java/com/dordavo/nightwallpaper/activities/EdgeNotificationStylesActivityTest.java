/*
 * Robolectric test for the edge-notification styles screen. Picking a theme in the list saves its
 * index to PRESET_THEME, and the thickness, time and colour controls then save into a store named
 * after that theme: index 1 writes EDGE_NOTIFICATION_THEME2. Reopening the screen must read back
 * the saved index and that theme's values.
 */
package com.dordavo.nightwallpaper.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.dordavo.nightwallpaper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class EdgeNotificationStylesActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private SharedPreferences prefs(String name) {
        return app.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Test
    public void chosenThemeIsSavedSliderSavesForItAndTheScreenReopensOnIt() {
        EdgeNotificationStylesActivity activity = Robolectric.setupActivity(EdgeNotificationStylesActivity.class);
        // Robolectric's surface hands out no canvas, so surfaceCreated (which makes the paint) cannot run.
        activity.borderPaint = new Paint();

        // Clicking row 1 selects index 1, whose values go to the store numbered one higher,
        // THEME2.
        activity.stylesList.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(1, prefs("PRESET_THEME").getInt("EDGE_NOTIFICATION_CURRENT_THEME", -1));
        // This theme shows the third colour swatch and the first Lottie animation.
        assertEquals(View.VISIBLE, activity.colorView3.getVisibility());
        assertEquals(View.VISIBLE, activity.lottieNotification1.getVisibility());

        activity.thicknessSeekBar.setProgress(40);
        // THEME1 keeps 25, so the slider wrote only to the chosen theme's store.
        assertEquals(40f, prefs("EDGE_NOTIFICATION_THEME2").getFloat("PREF_BORDER_SIZE", 0f), 0f);
        assertEquals(25f, prefs("EDGE_NOTIFICATION_THEME1").getFloat("PREF_BORDER_SIZE", 0f), 0f);
        activity.timeSeekBar.setProgress(3000);
        assertEquals(3000, prefs("EDGE_NOTIFICATION_THEME2").getInt("EDGE_NOTIFICATION_TIME", 0));

        // The third swatch's dialog saves the colour it hands back (its initial colour here).
        int color3 = activity.color3;
        // The swatch opens a colour dialog; confirming it hands back the colour it started with.
        activity.colorView3.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the save that follows the positive button run before the store is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(color3, prefs("EDGE_NOTIFICATION_THEME2").getInt("PREF_BORDER_COLOR3", 0));
        // The starting colour of the third swatch is R.color.three.
        assertEquals(app.getResources().getColor(R.color.three), color3);

        EdgeNotificationStylesActivity reopened = Robolectric.setupActivity(EdgeNotificationStylesActivity.class);
        // The reopened screen restores index 1, its list selection, and THEME2's thickness and
        // time.
        assertEquals(1, reopened.themeIndex);
        assertEquals(1, reopened.stylesAdapter.selectedPosition);
        assertEquals(40f, reopened.thicknessSeekBar.getProgressFloat(), 0f);
        assertEquals(3000, reopened.timeSeekBar.getProgress());
    }
}
