/*
 * Drives the custom-border wizard through its six pager pages under Robolectric: notch, borders,
 * colours, animation, background and clocks. The helpers open the activity with a "theme" extra,
 * find a page fragment by its tag, click views inside it and then advance the main looper so
 * posted work runs. Each page writes into public fields of the host activity, and several also
 * write into SharedPreferences files that the test reads back. Next is refused until a notch is
 * chosen, so openAt always picks the U notch before paging. The last two tests check that Apply &
 * Save writes the theme and its list entry, and that reopening a saved key restores the saved
 * settings.
 */
package com.dordavo.nightwallpaper.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.dordavo.nightwallpaper.R;
import com.dordavo.nightwallpaper.service.CustomLiveWallpaperService;
import com.dordavo.nightwallpaper.service.LiveWallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import app.border.NotchFragment;
import app.colorpicker.ColorPickerView;
import app.border.ThemeColorFragment;

@RunWith(RobolectricTestRunner.class)
public class EditCustomBorderActivityTest {

    /**
     * Robolectric's application context; the activity reads and writes the same private preference
     * files this test inspects.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** Opens the wizard as the app does: "new" (Home's edit button, My Work's "create new") or a saved key. */
    private EditCustomBorderActivity open(String theme) {
        // The "theme" extra is either "new" or the name of a saved theme's preference file.
        Intent intent = new Intent(context, EditCustomBorderActivity.class).putExtra("theme", theme);
        // setup() runs create, start and resume, so the pages and the host fields already hold
        // their initial values when it returns.
        EditCustomBorderActivity activity = Robolectric.buildActivity(EditCustomBorderActivity.class, intent).setup().get();
        // Robolectric never creates the SurfaceView's surface, where surfaceCreated makes the paint.
        activity.borderPaint = new Paint();
        // Runs the work the pages post during creation, so their views and their first reports to
        // the host are in place before a test clicks anything.
        idle();
        return activity;
    }

    private static void idle() {
        // Moves the paused main looper's clock forward half a second, so anything posted with a
        // delay up to 500 ms runs before the next assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static Fragment page(EditCustomBorderActivity activity, int position) {
        // Pages are found by the tag "f" plus their position; a page not yet created gives null,
        // and click would then fail on requireView.
        return activity.getSupportFragmentManager().findFragmentByTag("f" + position);
    }

    private static void click(EditCustomBorderActivity activity, int position, int viewId) {
        // Clicks a view inside that page's own layout, not in the activity's layout, because page
        // ids are looked up only within the fragment view.
        page(activity, position).requireView().findViewById(viewId).performClick();
        idle();
    }

    private static void next(EditCustomBorderActivity activity) {
        // llNext is the host's single Next / Apply & Save control, shared by every page.
        activity.findViewById(R.id.llNext).performClick();
        idle();
    }

    /** A new theme with the U notch chosen, moved on to the given page. */
    private EditCustomBorderActivity openAt(int position) {
        // Starts from a fresh theme; on page 0 the U notch is chosen first, because without a
        // notch Next only shows a toast and stays put.
        EditCustomBorderActivity activity = open("new");
        click(activity, 0, R.id.imgUNotch);
        for (int i = 0; i < position; i++) {
            next(activity);
        }
        // Confirms that every press really advanced one page, so a refused Next fails here rather
        // than later in the test.
        assertEquals(position, activity.viewPager.getCurrentItem());
        return activity;
    }

    /**
     * Depth-first search that returns the first view of the given type, or null when the tree
     * holds none; it is used where a dialog's view has no id to look up.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Opens a preference file by name in private mode, the same way the activity opens
     * "PREF_NAME", "Themes" and each theme's own file.
     */
    private SharedPreferences prefs(String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Test
    public void nextIsRefusedUntilANotchIsChosenAndPrevGoesBack() {
        EditCustomBorderActivity activity = open("new");
        // Tab 5 reads "Clocks", which confirms six tabs with the clock page last.
        assertEquals("Clocks", activity.tabLayout.getTabAt(5).getText().toString());
        // Next with no notch chosen must show the toast and leave the pager on page 0.
        next(activity);
        assertEquals("You have not selected any notch shape", ShadowToast.getTextOfLatestToast());
        assertEquals(0, activity.viewPager.getCurrentItem());

        click(activity, 0, R.id.imgUNotch);
        assertTrue(activity.notchReceived);
        assertTrue(activity.uNotch);
        // The notch choice is written at once into the file named by the static themeKey, before
        // any Apply & Save.
        assertTrue(prefs(EditCustomBorderActivity.themeKey).getBoolean("PREF_BORDER_U_NOTCH", false));
        next(activity);
        assertEquals(1, activity.viewPager.getCurrentItem());
        // Prev goes back, and is disabled again on the first page.
        activity.findViewById(R.id.llPrev).performClick();
        idle();
        assertEquals(0, activity.viewPager.getCurrentItem());
        // After going back to page 0, Prev stops being clickable.
        assertFalse(activity.prevLayout.isClickable());
    }

    @Test
    public void notchSlidersKeepTheirLimits() {
        EditCustomBorderActivity activity = open("new");
        // Choosing the round-hole notch first makes its sliders the ones that report to the host.
        click(activity, 0, R.id.imgRoundHoleNotch);
        NotchFragment notch = (NotchFragment) page(activity, 0);
        // The round hole must end inside the screen: left + width (120) < screen width.
        notch.roundHoleLeftSeekBar.setProgress(notch.screenWidth - 100);
        assertEquals(0, activity.roundHoleLeft);
        notch.roundHoleLeftSeekBar.setProgress(100);
        // In range: 100 + 120 = 220 fits inside the width, so the host takes 100.
        assertEquals(100, activity.roundHoleLeft);
        // The U notch radius may not exceed its height, nor the height drop below the radius.
        notch.infinityRadiusSeekBar.setProgress(25);
        // A radius of 25 is refused because it exceeds the current height, so the radius stays 0.
        assertEquals(0, activity.infinityTopRadius);
        notch.infinityHeightSeekBar.setProgress(30);
        notch.infinityRadiusSeekBar.setProgress(20);
        // The sequence is height 30, then radius 20 (allowed), then height 10 (refused because it
        // is below the radius of 20), so the host keeps 20 and 30.
        notch.infinityHeightSeekBar.setProgress(10);
        assertEquals(20, activity.infinityTopRadius);
        assertEquals(30, activity.infinityHeight);
    }

    @Test
    public void bordersPageSetsPatternAndRadius() {
        EditCustomBorderActivity activity = openAt(1);
        // The heart pattern is reported to the host as the string "heart".
        click(activity, 1, R.id.ivHeart);
        assertEquals("heart", activity.borderType);
        ((app.border.BorderFragment) page(activity, 1)).topRadiusBar.setProgress(40);
        assertEquals(40, activity.borderTopRadius);
    }

    @Test
    public void colorsPageSetsColorSetAndCount() {
        EditCustomBorderActivity activity = openAt(2);
        // card5 selects colour set 5; one press of the plus control on this page moves colorCount
        // to 4.
        click(activity, 2, R.id.card5);
        click(activity, 2, R.id.incAnimationSpeed);
        assertEquals(5, activity.colorSetIndex);
        assertEquals(4, activity.colorCount);
        // Swatch 2 of set 5 edited with the colour dialog: stored and re-read by the host.
        click(activity, 2, R.id.imgColor2);
        // Clicking the swatch opened the colour dialog, so the latest dialog is the picker.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The colour is chosen on the picker inside the dialog, then the positive button confirms
        // it.
        find(dialog.getWindow().getDecorView(), ColorPickerView.class).selectColor(Color.RED);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The confirmed colour is stored in "PREF_NAME" under the swatch's numbered key, and the
        // host reloads the matching field.
        assertEquals(Color.RED, prefs("PREF_NAME").getInt("PREF_BORDER_COLOR18", 0));
        assertEquals(Color.RED, activity.borderColor18);
    }

    @Test
    public void animationPageSetsStyleAndDirection() {
        EditCustomBorderActivity activity = openAt(3);
        // The radial radio button and the reverse checkbox each report to the host when clicked.
        click(activity, 3, R.id.rbRadialStyle);
        click(activity, 3, R.id.cbReverse);
        assertEquals("radial", activity.animationStyle);
        assertTrue(activity.rotationReversed);
    }

    @Test
    public void backgroundPageSetsPicture() {
        EditCustomBorderActivity activity = openAt(4);
        // The fifth background thumbnail maps to the drawable named "three".
        click(activity, 4, R.id.imgWall5);
        assertEquals("drawable", activity.wallpaperType);
        assertEquals("three", activity.wallpaperValue);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void backgroundPageAppliesACroppedPicture() throws Exception {
        EditCustomBorderActivity activity = openAt(4);
        // A 300 by 300 PNG in the cache directory plays the picture the user picked from the
        // gallery.
        File picked = new File(context.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The gallery returns the picked picture: the crop screen opens on it.
        Fragment background = page(activity, 4);
        // The gallery result is handed straight to the page with request code 445, as the page
        // expects for a picked picture.
        background.onActivityResult(445, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The page answers by starting the crop screen for a result; the test takes that intent to
        // run the crop itself.
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        // The test relies on the second child of the crop screen's root being the control that
        // finishes the crop with a result.
        ViewGroup screen = (ViewGroup) ((ViewGroup) cropper.findViewById(android.R.id.content)).getChildAt(0);
        screen.getChildAt(1).performClick();
        // The crop comes back to the page, which shows it and makes it the wizard's wallpaper.
        background.onActivityResult(203, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // Lets the page finish loading the cropped file before the assertions run.
        idle();
        // CropImage decodes the crop's output URI from the result intent; the page must store
        // exactly that string as the wallpaper value.
        String cropped = CropImage.getActivityResult(shadowOf(cropper).getResultIntent()).getUri().toString();
        // The preview image view on the page must now hold a drawable.
        assertNotNull(((ImageView) background.requireView().findViewById(R.id.imageAdapter13)).getDrawable());
        assertEquals("image", activity.wallpaperType);
        assertEquals(cropped, activity.wallpaperValue);
    }

    @Test
    public void clocksPageShowsTheChosenClock() {
        EditCustomBorderActivity activity = openAt(5);
        // Clock card 3 sets animationIndex to 3 and shows only the matching digital preview,
        // hiding the one that was visible before.
        click(activity, 5, R.id.cvClock3);
        assertEquals(3, activity.animationIndex);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cvDigital3).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.cvDigital1).getVisibility());
    }

    @Test
    public void applyAndSaveWritesTheThemeAndOpensTheLiveWallpaperPicker() {
        EditCustomBorderActivity activity = openAt(1);
        // Uses a non-default pattern, size and colour set, so the saved file can be told apart
        // from default values.
        click(activity, 1, R.id.ivHeart);
        ((app.border.BorderFragment) page(activity, 1)).borderSizeBar.setProgress(28);
        next(activity);
        click(activity, 2, R.id.card5);
        for (int i = 2; i < 6; i++) {
            next(activity);
        }
        // On the last page the Next control reads "Apply & Save".
        assertEquals("Apply & Save", activity.nextText.getText().toString());
        // This app's preset wallpaper is in use: it is cleared, and the picker still opens.
        WallpaperManager.getInstance(context).setWallpaperComponent(new ComponentName(context, LiveWallpaperService.class));
        // Applying while this app's preset live wallpaper is current clears it, so
        // WallpaperManager reports no wallpaper info.
        next(activity);
        assertNull(WallpaperManager.getInstance(context).getWallpaperInfo());

        String key = EditCustomBorderActivity.themeKey;
        // The "Names" entry in the "Themes" file is a JSON array of theme keys; here it holds only
        // the new key.
        assertEquals("[\"" + key + "\"]", prefs("Themes").getString("Names", ""));
        SharedPreferences theme = prefs(key);
        assertEquals("heart", theme.getString("PREF_BORDER_TYPE", null));
        assertEquals(5, theme.getInt("CURRENT_COLOR_THEME", 0));
        assertTrue(theme.getBoolean("PREF_BORDER_U_NOTCH", false));
        // With a U notch and border size 28 applied, the theme file stores a U-notch size offset
        // of 1.
        assertEquals(1, theme.getInt("PREF_BORDER_SIZE_OFFSET_UNOTCH", 0));
        // "PREF_NAME" records that the overlay should draw the custom theme, and which key that
        // theme is.
        assertEquals("custom", prefs("PREF_NAME").getString("THEME_TO_DISPLAY_OVER", null));
        assertEquals(key, prefs("PREF_NAME").getString("CUSTOM_THEME_NAME", null));
        // The live wallpaper picker is started with CustomLiveWallpaperService preselected through
        // the component extra.
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", picker.getAction());
        assertEquals(CustomLiveWallpaperService.class.getName(), ((ComponentName)
                picker.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT")).getClassName());
        // The picker cancelled, Apply & Save again: the theme is listed once.
        next(activity);
        // A second Apply & Save with the same key leaves the list unchanged, so keys are not
        // duplicated.
        assertEquals("[\"" + key + "\"]", prefs("Themes").getString("Names", ""));
    }

    @Test
    public void reopeningASavedThemeRestoresItsSettings() {
        // commit() writes the file synchronously, so the activity reads these values in onCreate.
        prefs("qwert").edit().putBoolean("PREF_BORDER_V_NOTCH", true).putString("PREF_BORDER_TYPE", "pine")
                .putString("PREF_BORDER_ANIMATION_STYLE", "sweep").putInt("CURRENT_COLOR_THEME", 6)
                .putInt("CURR_THEME_SIZE", 2).putInt("PREF_BACKGROUND_DIGITAL_CLOCK_POS", 2).commit();
        EditCustomBorderActivity activity = open("qwert");
        // Opening a saved key sets the static themeKey to it, so later writes go back into the
        // same file.
        assertEquals("qwert", EditCustomBorderActivity.themeKey);
        assertEquals("pine", activity.borderType);
        assertEquals("sweep", activity.animationStyle);
        assertEquals(6, activity.colorSetIndex);
        // CURR_THEME_SIZE becomes colorCount, and clock position 2 makes the second digital
        // preview the visible one.
        assertEquals(2, activity.colorCount);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cvDigital2).getVisibility());
        // The notch page restores the saved V notch and tells the host, so Next is allowed.
        assertTrue(activity.vNotch);
        assertFalse(activity.uNotch);
        // imageAdapter6 on the notch page marks the V notch as selected.
        assertEquals(View.VISIBLE, page(activity, 0).requireView().findViewById(R.id.imageAdapter6).getVisibility());
        next(activity);
        // Two Next presses reach page 2, which both proves that the restored notch allowed Next
        // and creates the colour page.
        next(activity);
        ThemeColorFragment colors = (ThemeColorFragment) page(activity, 2);
        assertEquals(6, colors.currentTheme);
        // The colour page reads the same saved set and size as the host.
        assertEquals(2, colors.themeSize);
    }
}
