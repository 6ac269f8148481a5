/*
 * Checks that the new home screen lists three feature cards, each showing its subtitle from
 * featureSubtitles and starting its own section activity. It also checks that the settings icon
 * opens settings and that Back finishes the screen.
 */
package com.dordavo.nightwallpaper.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordavo.nightwallpaper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeNewActivityTest {

    @Test
    public void eachCardOpensItsSection() {
        HomeNewActivity activity = Robolectric.buildActivity(HomeNewActivity.class).setup().get();
        // Idling lets the RecyclerView lay out its rows, so view holders exist for positions 0 to
        // 2.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.rvClock);
        Class<?>[] sections = {EdgeWallpaperActivity.class, EdgeNotificationActivity.class, EdgeAlwaysOnDisplayActivity.class};
        assertEquals(3, list.getAdapter().getItemCount());
        for (int i = 0; i < sections.length; i++) {
            // This gives null for a row that is not laid out, so all three cards must fit on the
            // screen.
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            assertEquals(activity.featureSubtitles[i], ((TextView) holder.itemView.findViewById(R.id.txtTitle)).getText().toString());
            // The first card listens for clicks on cvClocks, the other two on their btn_Explore.
            holder.itemView.findViewById(i == 0 ? R.id.cvClocks : R.id.btn_Explore).performClick();
            assertEquals(sections[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void settingsIconOpensSettingsAndBackLeaves() {
        HomeNewActivity activity = Robolectric.buildActivity(HomeNewActivity.class).setup().get();
        activity.findViewById(R.id.imgSetting).performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.onBackPressed();
        // Back finishes this screen instead of starting another one.
        assertTrue(activity.isFinishing());
    }
}
