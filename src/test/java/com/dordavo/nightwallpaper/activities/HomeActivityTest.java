/*
 * Tests the preset home screen. Its buttons start the editor in "new" mode and open settings, and
 * a wallpaper colour saved in "PRESET_THEME" becomes the surface background. buildBorderPath cuts
 * a saved U notch into the top edge, checked by measuring the real path. A last test checks that
 * the help screen shows its text.
 */
package com.dordavo.nightwallpaper.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PathMeasure;
import android.graphics.drawable.ColorDrawable;
import android.graphics.RectF;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.dordavo.nightwallpaper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void buttonsOpenEditorAsNewThemeAndSettings() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();

        activity.findViewById(R.id.btnEdit).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditCustomBorderActivity.class.getName(), edit.getComponent().getClassName());
        // Home's edit button always opens the wizard on a fresh theme, not on a saved one.
        assertEquals("new", edit.getStringExtra("theme"));

        activity.findViewById(R.id.btnSetting).performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void savedWallpaperColourStaysAfterResume() {
        // commit() makes the colour readable before the activity is built.
        app.getSharedPreferences("PRESET_THEME", Context.MODE_PRIVATE).edit().putInt("PREF_WALLPAPER_COLOR", Color.BLUE).commit();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The saved colour must still be the background after setup() has run onResume.
        assertEquals(Color.BLUE, ((ColorDrawable) activity.surfaceView.getBackground()).getColor());
    }

    /**
     * Native graphics make computeBounds and PathMeasure work on real geometry.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void savedPresetUNotchIsCutIntoTheTopEdge() {
        // U notch 50 wide and 30 high, read by buildBorderPath from the preset file.
        app.getSharedPreferences("PRESET_THEME", Context.MODE_PRIVATE).edit()
                .putBoolean("PREF_BORDER_U_NOTCH", true).putInt("PREF_BORDER_INFINITY_WIDTH", 50)
                .putInt("PREF_BORDER_INFINITY_HEIGHT", 30).commit();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // A fixed 1000 by 2000 screen is set after setup, so the path is built from known numbers.
        activity.screenWidth = 1000;
        activity.screenHeight = 2000;

        activity.buildBorderPath();

        RectF bounds = new RectF();
        activity.borderPath.computeBounds(bounds, true);
        // The border ends 15 px in from the right and bottom edges at this size.
        assertEquals(985f, bounds.right, 0.5f);
        assertEquals(1985f, bounds.bottom, 0.5f);
        // The lowest point of the top edge is the bottom of the U: 5 + height 30 + curve 50, near
        // the middle of the width.
        PathMeasure measure = new PathMeasure(activity.borderPath, false);
        float[] pos = new float[2];
        float[] dip = {0f, 0f};
        // Walks the path in steps of one unit. The x window leaves out the corners, y below 1000
        // keeps only the top edge, and the deepest point found is kept.
        for (float d = 0; d <= measure.getLength(); d += 1f) {
            measure.getPosTan(d, pos, null);
            if (pos[0] > 100 && pos[0] < 900 && pos[1] < 1000 && pos[1] > dip[1]) {
                dip[0] = pos[0];
                dip[1] = pos[1];
            }
        }
        assertEquals(85f, dip[1], 0.5f);
        // The bottom of the U lies within a few pixels left of the centre at 500.
        assertEquals(492f, dip[0], 2f);
    }

    @Test
    public void helpScreenShowsItsText() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        // The help text is expected in the first child of the screen's root layout.
        ViewGroup page = (ViewGroup) ((ViewGroup) help.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(help.getString(R.string.help_text), ((TextView) page.getChildAt(0)).getText().toString());
    }
}
