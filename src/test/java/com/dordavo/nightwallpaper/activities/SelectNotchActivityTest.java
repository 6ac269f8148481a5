/*
 * Runs the notch-selection screen under Robolectric once for each of its six choices and checks
 * what each tap leaves behind. A tap must set exactly one shape flag in PRESET_THEME, mark the two
 * hole shapes as display holes too, record NOTCH_SELECTED in PREF_NAME, start HomeNewActivity and
 * finish the screen.
 */
package com.dordavo.nightwallpaper.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;

import com.dordavo.nightwallpaper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectNotchActivityTest {

    @Test
    public void eachChoiceSetsExactlyItsOwnShape() {
        // Kept in the same order as views, so views[i] is expected to set only[i] and none of the
        // others.
        String[] only = {"PREF_BORDER_NO_NOTCH", "PREF_BORDER_DISPLAY_NOTCH", "PREF_BORDER_CIRCLE_HOLE",
                "PREF_BORDER_ROUND_HOLE", "PREF_BORDER_U_NOTCH", "PREF_BORDER_V_NOTCH"};
        int[] views = {R.id.tvNotch1, R.id.tvNotch2, R.id.tvNotch3, R.id.tvNotch4, R.id.tvNotch5, R.id.tvNotch6};
        for (int i = 0; i < views.length; i++) {
            // Preferences outlive each new activity within one test, so the i == j check also
            // proves that a tap clears the flag left true by the previous round.
            SelectNotchActivity activity = Robolectric.buildActivity(SelectNotchActivity.class).setup().get();
            activity.findViewById(views[i]).performClick();
            SharedPreferences preset = activity.getSharedPreferences("PRESET_THEME", 0);
            for (int j = 0; j < only.length; j++) {
                // The message names the pair, e.g. "PREF_BORDER_U_NOTCH / PREF_BORDER_NO_NOTCH"
                // for i = 4, j = 0, which must read false.
                assertEquals(only[i] + " / " + only[j], i == j, preset.getBoolean(only[j], false));
            }
            // The two holes are display holes too; every choice is remembered and goes Home.
            assertEquals(i == 2 || i == 3, preset.getBoolean("PREF_BORDER_DISPLAY_HOLE", false));
            assertTrue(activity.getSharedPreferences("PREF_NAME", 0).getBoolean("NOTCH_SELECTED", false));
            assertEquals(HomeNewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertTrue(activity.isFinishing());
        }
    }
}
