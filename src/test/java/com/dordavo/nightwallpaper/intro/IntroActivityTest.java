/*
 * Checks the two ways out of the intro when it is opened from the splash screen: skipping, and
 * pressing next through to the last slide. Both record is_demo_shown in remote_config_preferences.
 * The next screen is SelectNotchActivity while no notch has been chosen and HomeNewActivity once
 * NOTCH_SELECTED is true in PREF_NAME.
 */
package com.dordavo.nightwallpaper.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;


import com.dordavo.nightwallpaper.activities.HomeNewActivity;
import com.dordavo.nightwallpaper.activities.SelectNotchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {

    private IntroActivity open() {
        // Carries the same "splash" extra that the splash screen sends.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IntroActivity.class).putExtra("splash", "splash");
        return Robolectric.buildActivity(IntroActivity.class, intent).setup().get();
    }

    @Test
    public void skipWritesDemoShownAndOpensSelectNotch() {
        IntroActivity activity = open();
        // The skip and next buttons are found by view tag rather than by id.
        activity.getWindow().getDecorView().findViewWithTag("skip").performClick();
        assertTrue(activity.getSharedPreferences("remote_config_preferences", 0).getBoolean("is_demo_shown", false));
        assertEquals(SelectNotchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void doneOnTheLastSlideOpensHomeOnceANotchIsChosen() {
        // Saved before the intro opens, so its last step already sees a chosen notch and goes Home
        // instead of to the notch screen.
        RuntimeEnvironment.getApplication().getSharedPreferences("PREF_NAME", 0).edit().putBoolean("NOTCH_SELECTED", true).apply();
        IntroActivity activity = open();
        View next = activity.getWindow().getDecorView().findViewWithTag("next");
        // Three taps on the "next" view walk to the last slide and press it there as done.
        next.performClick();
        next.performClick();
        next.performClick();
        assertTrue(activity.getSharedPreferences("remote_config_preferences", 0).getBoolean("is_demo_shown", false));
        assertEquals(HomeNewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
