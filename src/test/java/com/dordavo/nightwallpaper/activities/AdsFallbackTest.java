/*
 * Checks that the privacy screen still works when its native ad does not load, and that accepting
 * it records the choice and moves on to the intro.
 */
package com.dordavo.nightwallpaper.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;

import com.dordavo.nightwallpaper.R;
import com.dordavo.nightwallpaper.intro.IntroActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Runs under Robolectric, where the ad request gets no fill.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsFallbackTest {

    @Test
    public void privacyScreenKeepsAnEmptyAdPlaceholderAndAcceptStillWorks() {
        PrivacyActivity activity = Robolectric.setupActivity(PrivacyActivity.class);
        // Idling the main looper delivers the ad failure callback before anything is checked.
        shadowOf(Looper.getMainLooper()).idle();

        // The native-ad request ended in its failure path (the screen's AdListener logged no fill).
        assertTrue(ShadowLog.getLogsForTag("ntv").stream().anyMatch(log -> log.msg.contains("No fill")));
        // No ad view has been added, so the placeholder has no children.
        assertEquals(0, activity.adPlaceholder.getChildCount());

        ((CheckBox) activity.findViewById(R.id.cbPrivacy)).setChecked(true);
        activity.acceptButton.performClick();

        // Accepting stores is_privacy_shown in remote_config_preferences.
        assertTrue(activity.getSharedPreferences("remote_config_preferences", Context.MODE_PRIVATE)
                .getBoolean("is_privacy_shown", false));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());
        // The intro is opened with the splash extra set to "splash".
        assertEquals("splash", next.getStringExtra("splash"));
    }
}
