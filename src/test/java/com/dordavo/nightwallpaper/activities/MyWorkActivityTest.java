/*
 * Tests the saved-themes browser. It reads theme keys from the JSON array "Names" in the "Themes"
 * file and shows one theme at a time. Previous and next move between themes, the surface is
 * painted from that theme's own preference file, and delete removes the key after a confirmation
 * dialog. With no themes it shows the empty state, and its create button starts the wizard on a
 * new theme.
 */
package com.dordavo.nightwallpaper.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import org.robolectric.RuntimeEnvironment;

import com.dordavo.nightwallpaper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyWorkActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void stepsThroughSavedThemesAndDeletesThemUntilEmpty() {
        // Two themes as the border wizard saves them.
        app.getSharedPreferences("Themes", Context.MODE_PRIVATE).edit().putString("Names", "[\"themeA\",\"themeB\"]").commit();
        // Each key names its own preference file; the wallpaper type chooses how
        // BACKGROUND_Drawable is read.
        app.getSharedPreferences("themeA", Context.MODE_PRIVATE).edit().putString("PREF_WALLPAPER_TYPE", "colors").putString("BACKGROUND_Drawable", "black").commit();
        // For type "color", the value is an integer colour stored as a decimal string.
        app.getSharedPreferences("themeB", Context.MODE_PRIVATE).edit().putString("PREF_WALLPAPER_TYPE", "color").putString("BACKGROUND_Drawable", String.valueOf(Color.RED)).commit();
        // Settings' "My Work" row opens the screen with a plain intent.
        MyWorkActivity activity = Robolectric.buildActivity(MyWorkActivity.class, new Intent(app, MyWorkActivity.class)).setup().get();
        // The first key in the array is shown first.
        assertEquals("themeA", activity.themeNameView.getText().toString());

        activity.findViewById(R.id.imgNext).performClick();
        assertEquals("themeB", activity.themeNameView.getText().toString());
        // The colour from the "color" type ends up as the surface's ColorDrawable.
        assertEquals(Color.RED, ((ColorDrawable) activity.surfaceView.getBackground()).getColor());
        activity.findViewById(R.id.imgPrevious).performClick();
        assertEquals("themeA", activity.themeNameView.getText().toString());

        // Deleting the current theme (themeA) rewrites the array without it and moves on to the
        // remaining theme.
        confirmDelete(activity);
        assertEquals("[\"themeB\"]", app.getSharedPreferences("Themes", Context.MODE_PRIVATE).getString("Names", null));
        assertEquals("themeB", activity.themeNameView.getText().toString());
        assertEquals(View.GONE, activity.emptyStateText.getVisibility());

        // Deleting the last theme leaves "[]", shows the empty state and hides the surface and the
        // next button.
        confirmDelete(activity);
        assertEquals("[]", app.getSharedPreferences("Themes", Context.MODE_PRIVATE).getString("Names", null));
        assertEquals(View.VISIBLE, activity.emptyStateText.getVisibility());
        assertEquals(View.GONE, activity.surfaceView.getVisibility());
        assertEquals(View.GONE, activity.nextThemeButton.getVisibility());
    }

    @Test
    public void withoutThemesShowsEmptyStateCreatesNewAndBackGoesToSettings() {
        MyWorkActivity activity = Robolectric.buildActivity(MyWorkActivity.class, new Intent(app, MyWorkActivity.class)).setup().get();
        assertEquals(View.VISIBLE, activity.emptyStateText.getVisibility());
        // With no saved themes the browsing controls are hidden.
        assertEquals(View.GONE, activity.themeControlsLayout.getVisibility());

        activity.findViewById(R.id.btnCreateNew).performClick();
        Intent wizard = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditCustomBorderActivity.class.getName(), wizard.getComponent().getClassName());
        assertEquals("new", wizard.getStringExtra("theme"));
        // The wizard is told it came from this screen through the "activity" extra.
        assertEquals("work", wizard.getStringExtra("activity"));

        // The interstitial stand-in never fills, so Back goes straight to Settings.
        shadowOf(Looper.getMainLooper()).idle();
        // The test expects Back to open Settings once the main looper has been idled.
        activity.onBackPressed();
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Clicks delete, confirms with the positive button, then idles so the refresh posted after the
     * delete has run.
     */
    private static void confirmDelete(MyWorkActivity activity) {
        activity.findViewById(R.id.btnDelete).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
