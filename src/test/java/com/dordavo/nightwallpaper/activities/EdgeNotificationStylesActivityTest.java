package com.dordavo.nightwallpaper.activities;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EdgeNotificationStylesActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private SharedPreferences prefs(String name) {
        return app.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Test
    public void chosenThemeIsSavedSliderSavesForItAndTheScreenReopensOnIt() {
        EdgeNotificationStylesActivity activity = Robolectric.setupActivity(EdgeNotificationStylesActivity.class);
        activity.surfaceCreated(activity.surfaceView.getHolder());

        activity.stylesList.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(1, prefs("PRESET_THEME").getInt("EDGE_NOTIFICATION_CURRENT_THEME", -1));
        assertEquals(View.VISIBLE, activity.colorView3.getVisibility());
        assertEquals(View.VISIBLE, activity.lottieNotification1.getVisibility());

        activity.thicknessSeekBar.setProgress(40);
        assertEquals(40f, prefs("EDGE_NOTIFICATION_THEME2").getFloat("PREF_BORDER_SIZE", 0f), 0f);
        assertEquals(25f, prefs("EDGE_NOTIFICATION_THEME1").getFloat("PREF_BORDER_SIZE", 0f), 0f);
        activity.timeSeekBar.setProgress(3000);
        assertEquals(3000, prefs("EDGE_NOTIFICATION_THEME2").getInt("EDGE_NOTIFICATION_TIME", 0));

        EdgeNotificationStylesActivity reopened = Robolectric.setupActivity(EdgeNotificationStylesActivity.class);
        assertEquals(1, reopened.themeIndex);
        assertEquals(1, reopened.stylesAdapter.selectedPosition);
        assertEquals(40f, reopened.thicknessSeekBar.getProgressFloat(), 0f);
        assertEquals(3000, reopened.timeSeekBar.getProgress());
    }
}
