/*
 * Robolectric tests for the border editor. Its sliders save to PRESET_THEME at once and are
 * restored on reopen, and only the panel for the saved notch type is shown. Its border path is cut
 * to the shape and size of each notch type, Reset all writes default values, and the save switch
 * launches the live-wallpaper picker. With the path extra "aoa", a colour grid writes the AOD
 * border colours instead. open() builds the screen with an optional "path" extra. The geometry
 * test flips the activity's notch flags directly, and cutOut rebuilds borderPath twice to isolate
 * the cut-out.
 */
package com.dordavo.nightwallpaper.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.dordavo.nightwallpaper.R;
import com.dordavo.nightwallpaper.service.LiveWallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class EditBorderActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private SharedPreferences preset() {
        return context.getSharedPreferences("PRESET_THEME", Context.MODE_PRIVATE);
    }

    /** Opens the editor as EdgeWallpaperActivity.openEditBorder / the always-on screen do. */
    private EditBorderActivity open(String path) {
        Intent intent = new Intent(context, EditBorderActivity.class);
        // With a null path the extra is left out, which these tests use for the plain preset
        // editor.
        if (path != null) {
            intent.putExtra("path", path);
        }
        ActivityController<EditBorderActivity> controller = Robolectric.buildActivity(EditBorderActivity.class, intent).setup();
        return controller.get();
    }

    @Test
    public void sliderChangesAreSavedAndRestoredOnReopen() {
        preset().edit().putBoolean("PREF_BORDER_U_NOTCH", true).commit();
        EditBorderActivity first = open(null);
        // Each slider writes its key as soon as it moves; no save or back press is needed.
        first.topRadiusSeek.setProgress(30);
        first.borderSizeSeek.setProgress(40);
        first.infinityWidthSeek.setProgress(30);
        first.animationSpeedSeek.setProgress(18);
        assertEquals(30, preset().getInt("PREF_BORDER_TOP_RADIUS", -1));
        assertEquals(40f, preset().getFloat("PREF_BORDER_SIZE", -1), 0f);
        assertEquals(30, preset().getInt("PREF_BORDER_INFINITY_WIDTH", -1));
        // The animation speed slider is stored as the float colour-cycling speed.
        assertEquals(18f, preset().getFloat("PREF_BORDER_COLOR_CYCLING_SPEED", -1), 0f);

        // Back finishes the editor; it is not needed for the writes above to stick.
        first.onBackPressed();
        assertTrue(first.isFinishing());

        // A new instance reads the same store into both its fields and its seek bars.
        EditBorderActivity again = open(null);
        assertEquals(30, again.topRadius);
        assertEquals(40f, again.borderSize, 0f);
        assertEquals(30, again.infinityWidth);
        assertEquals(18f, again.cyclingSpeed, 0f);
        assertEquals(30, again.topRadiusSeek.getProgress());
        assertEquals(30, again.infinityWidthSeek.getProgress());
    }

    @Test
    public void onlyThePanelOfTheSavedNotchTypeIsShown() {
        // Each row holds the flags for one notch type; the two hole types need
        // PREF_BORDER_DISPLAY_HOLE plus a shape flag.
        String[][] types = {
                {"PREF_BORDER_V_NOTCH"}, {"PREF_BORDER_U_NOTCH"},
                {"PREF_BORDER_DISPLAY_HOLE", "PREF_BORDER_CIRCLE_HOLE"},
                {"PREF_BORDER_DISPLAY_HOLE", "PREF_BORDER_ROUND_HOLE"},
                {"PREF_BORDER_DISPLAY_NOTCH"}, {"PREF_BORDER_NO_NOTCH"}};
        // The expected visible panel for each row, in the same order; 0 for no notch means every
        // panel is hidden.
        int[] panels = {R.id.clVShape, R.id.clUShape, R.id.clCircleHole, R.id.clCircleRound, R.id.clDisplayNotch, 0};
        for (int t = 0; t < types.length; t++) {
            // clear() takes effect before the puts on commit, so each row starts without the
            // previous row's flags.
            SharedPreferences.Editor editor = preset().edit().clear();
            for (String flag : types[t]) {
                editor.putBoolean(flag, true);
            }
            editor.commit();
            EditBorderActivity activity = open(null);
            for (int panel : new int[]{R.id.clVShape, R.id.clUShape, R.id.clCircleHole, R.id.clCircleRound, R.id.clDisplayNotch}) {
                // The message names the row by its last flag, since both hole rows share the first
                // one.
                assertEquals(types[t][types[t].length - 1] + " panel " + panel,
                        panel == panels[t] ? View.VISIBLE : View.GONE, activity.findViewById(panel).getVisibility());
            }
            // The notch layout and its adjustment label follow the same rule: shown for any notch
            // type, hidden for no notch.
            int notchViews = panels[t] == 0 ? View.GONE : View.VISIBLE;
            assertEquals(notchViews, activity.findViewById(R.id.clNotchLayout).getVisibility());
            assertEquals(notchViews, activity.findViewById(R.id.txtNotchAdjustment).getVisibility());
        }
    }

    /** Bounds of the region where the path differs from the plain frame: the cut-out alone. */
    private static RectF cutOut(EditBorderActivity activity) {
        // Builds the path with the current flags and copies it, because the next build reuses
        // borderPath.
        activity.buildBorderPath();
        Path shape = new Path(activity.borderPath);
        boolean u = activity.uNotch, v = activity.verticalNotch, hole = activity.displayHole, notch = activity.displayNotch;
        // Turns off every notch to build the plain frame to compare against.
        activity.uNotch = activity.verticalNotch = activity.displayHole = activity.displayNotch = false;
        activity.noNotch = true;
        activity.buildBorderPath();
        Path frame = new Path(activity.borderPath);
        // The flags are restored afterwards, but noNotch is left false whatever it was before.
        activity.noNotch = false;
        activity.uNotch = u;
        activity.verticalNotch = v;
        activity.displayHole = hole;
        activity.displayNotch = notch;
        // Both paths use even-odd fill, so the XOR compares the regions they enclose in the same
        // way.
        shape.setFillType(Path.FillType.EVEN_ODD);
        frame.setFillType(Path.FillType.EVEN_ODD);
        Path diff = new Path();
        // XOR keeps only the area where the two paths differ.
        diff.op(frame, shape, Path.Op.XOR);
        // Keeps the top middle only: the corners, where the two paths close differently, are left out.
        Path window = new Path();
        // The window spans x from 100 to viewWidth - 100 and y from -50 to half the height, so a
        // cut-out touching the top edge is still caught.
        window.addRect(100, -50, activity.viewWidth - 100, activity.viewHeight / 2f, Path.Direction.CW);
        diff.op(window, Path.Op.INTERSECT);
        RectF bounds = new RectF();
        // Exact bounds are measured around the curves, not around their control points.
        diff.computeBounds(bounds, true);
        return bounds;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void borderPathCutsTheShapeOfTheNotchType() {
        preset().edit().putBoolean("PREF_BORDER_U_NOTCH", true).commit();
        EditBorderActivity activity = open(null);
        assertTrue(activity.viewWidth > 400);
        // U: 2 * width across, width + height deep, from the top edge at y = 6.
        activity.infinityWidthSeek.setProgress(30);
        activity.infinityHeightSeek.setProgress(20);
        RectF u = cutOut(activity);
        assertEquals(60f, u.width(), 1f);
        assertEquals(5f, u.top, 1f);
        assertEquals(5f + 30 + 20, u.bottom, 1f);

        // V: legs of 90 + width each, 2 * height deep.
        activity.uNotch = false;
        activity.verticalNotch = true;
        // Width 40 makes each leg 90 + 40 = 130, so 260 across; height 40 gives 2 * 40 = 80 deep.
        activity.infinityVWidthSeek.setProgress(40);
        activity.infinityVHeightSeek.setProgress(40);
        RectF v = cutOut(activity);
        assertEquals(260f, v.width(), 1f);
        assertEquals(80f, v.height(), 1f);

        // Display notch: width + two 35 px shoulders, height + 70 deep.
        activity.verticalNotch = false;
        activity.displayNotch = true;
        // Width 100 and height 10 give a 240 by 80 cut-out, where 80 is the height plus 70.
        activity.notchWidthSeek.setProgress(100);
        activity.notchHeightSeek.setProgress(10);
        RectF n = cutOut(activity);
        assertEquals(240f, n.width(), 1f);
        assertEquals(80f, n.height(), 1f);

        // Circle hole: the circle at (x, y) with its radius.
        activity.displayNotch = false;
        activity.displayHole = true;
        activity.circleHole = true;
        // The centre is at (200, 60) with radius 40, so the bounds run from 160 to 240 across and
        // from 20 to 100 down.
        activity.holeLeftSeek.setProgress(200);
        activity.holeTopSeek.setProgress(60);
        activity.holeRadiusSeek.setProgress(40);
        RectF c = cutOut(activity);
        assertEquals(160f, c.left, 1f);
        assertEquals(20f, c.top, 1f);
        assertEquals(240f, c.right, 1f);
        assertEquals(100f, c.bottom, 1f);
        // The hole's left position is saved as the slider value, 200.
        assertEquals(200, preset().getInt("PREF_BORDER_CIRCLE_HOLE_LEFT", -1));
    }

    @Test
    public void resetAllRestoresTheLaunchDefaults() {
        EditBorderActivity activity = open(null);
        // Created in surfaceCreated, which Robolectric's surface never calls.
        activity.borderPaint = new Paint();
        // Moves several controls away from their defaults; the reverse box saves at once.
        activity.topRadiusSeek.setProgress(50);
        activity.borderSizeSeek.setProgress(10);
        activity.sweepStyleRadio.setChecked(true);
        activity.checkBoxReverse.setChecked(true);
        assertTrue(preset().getBoolean("BORDER_COLOR_REVERSE_ANIMATION", false));

        // Reset writes top radius 2, size 25, the "linear" style and no reverse, and the radios
        // follow the linear style.
        activity.resetAllText.performClick();

        assertEquals(2, preset().getInt("PREF_BORDER_TOP_RADIUS", -1));
        assertEquals(25f, preset().getFloat("PREF_BORDER_SIZE", -1), 0f);
        assertEquals("linear", preset().getString("PREF_BORDER_ANIMATION_STYLE", null));
        assertFalse(preset().getBoolean("BORDER_COLOR_REVERSE_ANIMATION", true));
        assertTrue(activity.radioLinearStyle.isChecked());
        assertFalse(activity.sweepStyleRadio.isChecked());
        assertFalse(activity.radioRadialStyle.isChecked());
    }

    @Test
    public void saveSwitchOpensTheLiveWallpaperPickerForThePreset() {
        EditBorderActivity activity = open(null);
        // Turning the switch on records "preset" as the theme to display over in the PREF_NAME
        // store, then starts the picker for LiveWallpaperService.
        activity.saveWallpaperSwitch.setChecked(true);
        assertEquals("preset", context.getSharedPreferences("PREF_NAME", Context.MODE_PRIVATE)
                .getString("THEME_TO_DISPLAY_OVER", null));
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", picker.getAction());
        assertEquals(new ComponentName(activity, LiveWallpaperService.class),
                picker.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT"));

        // The user sets it in the system picker and comes back: the success screen opens for "preset".
        WallpaperManager.getInstance(activity).setWallpaperComponent(new ComponentName(activity, LiveWallpaperService.class));
        // With our service reported as set, the OK result opens the success screen for "preset"
        // and finishes the editor.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, null);
        Intent success = shadowOf(activity).getNextStartedActivity();
        assertEquals(new ComponentName(activity, SaveWallpaperSuccessActivity.class), success.getComponent());
        assertEquals("preset", success.getStringExtra("msg"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void alwaysOnColourGridWritesTheThreeBorderColours() {
        // The "aoa" path hides the save switch and shows the colour grid.
        EditBorderActivity activity = open("aoa");
        assertEquals(View.GONE, activity.saveWallpaperSwitch.getVisibility());
        RecyclerView grid = activity.findViewById(R.id.rvColorGrad1);
        assertEquals(View.VISIBLE, grid.getVisibility());
        // Tapping grid position 2 writes the three t3 colours to AOD_BORDER_COLOR1 to 3 and marks
        // that position as selected.
        grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.imgGradColor).performClick();
        assertEquals(context.getColor(R.color.t3c13), preset().getInt("AOD_BORDER_COLOR1", 0));
        assertEquals(context.getColor(R.color.t3c23), preset().getInt("AOD_BORDER_COLOR2", 0));
        assertEquals(context.getColor(R.color.t3c33), preset().getInt("AOD_BORDER_COLOR3", 0));
        assertEquals(2, activity.colorAdapter.selectedPosition);
    }
}
