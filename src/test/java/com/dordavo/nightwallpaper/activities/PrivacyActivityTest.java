/*
 * Checks the privacy screen. Accept does nothing but show a toast until the box is ticked; after
 * that it saves the "is_privacy_shown" flag and starts the intro with a "splash" extra. The policy
 * text opens a web page.
 */
package com.dordavo.nightwallpaper.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import com.dordavo.nightwallpaper.R;
import com.dordavo.nightwallpaper.intro.IntroActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {

    @Test
    public void acceptWorksOnlyAfterTheBoxIsTicked() {
        PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class).setup().get();

        // Without the tick the screen shows the toast, starts no activity and leaves the flag
        // false.
        activity.findViewById(R.id.btnAcceptPrivacy).performClick();
        assertEquals("Please accept Privacy Policy first.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.getSharedPreferences("remote_config_preferences", 0).getBoolean("is_privacy_shown", false));

        ((CheckBox) activity.findViewById(R.id.cbPrivacy)).setChecked(true);
        activity.findViewById(R.id.btnAcceptPrivacy).performClick();
        // The flag goes into the "remote_config_preferences" file.
        assertTrue(activity.getSharedPreferences("remote_config_preferences", 0).getBoolean("is_privacy_shown", false));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());
        // The intro screen is told it was opened from the splash flow.
        assertEquals("splash", next.getStringExtra("splash"));
    }

    @Test
    public void policyTextOpensThePolicyPage() {
        PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        activity.findViewById(R.id.txtPrivacy).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The policy opens as an ACTION_VIEW intent for an https address.
        assertTrue(view.getData().toString().startsWith("https://"));
    }
}
