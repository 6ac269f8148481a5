package com.dordavo.nightwallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dordavo.nightwallpaper.activities.*;
import com.dordavo.nightwallpaper.intro.IntroActivity;
import com.dordavo.nightwallpaper.multiimagepicker.activities.ImagePickerActivity;
import com.dordavo.nightwallpaper.multiimagepicker.activities.ImagePickerActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VisualWalk {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void returningUser() {
        app.getSharedPreferences("remote_config_preferences", 0).edit().putBoolean("is_privacy_shown", true).putBoolean("is_demo_shown", true).commit();
        app.getSharedPreferences("PREF_NAME", 0).edit().putBoolean("NOTCH_SELECTED", true).commit();
        app.getSharedPreferences("PRESET_THEME", 0).edit().putBoolean("PREF_BORDER_NO_NOTCH", true).putBoolean("PREF_BORDER_DISPLAY_NOTCH", false)
                .putBoolean("PREF_BORDER_CIRCLE_HOLE", false).putBoolean("PREF_BORDER_ROUND_HOLE", false).putBoolean("PREF_BORDER_U_NOTCH", false)
                .putBoolean("PREF_BORDER_V_NOTCH", false).putBoolean("PREF_BORDER_DISPLAY_HOLE", false).commit();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) throws Exception {
        if (intent == null) intent = new Intent(app, type);
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    private static void shot(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        File dir = new File("/tmp/visual");
        dir.mkdirs();
        try (PrintWriter out = new PrintWriter(new File(dir, name + ".txt"))) {
            out.println(activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : "") + " decor " + decor.getWidth() + "x" + decor.getHeight());
            dump(decor, out, "", decor.getWidth(), decor.getHeight());
        }
        if (decor.getWidth() > 0 && decor.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            try (FileOutputStream stream = new FileOutputStream(new File(dir, name + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
        }
        System.out.println("SHOT " + name);
    }

    private static void dump(View view, PrintWriter out, String indent, int w, int h) {
        String id = "";
        try {
            if (view.getId() != View.NO_ID) id = view.getResources().getResourceEntryName(view.getId());
        } catch (Exception ignored) { }
        int[] loc = new int[2];
        view.getLocationInWindow(loc);
        StringBuilder line = new StringBuilder(indent + view.getClass().getSimpleName() + " #" + id + " [" + loc[0] + "," + loc[1] + " " + view.getWidth() + "x" + view.getHeight() + "]");
        if (view.getVisibility() != View.VISIBLE) line.append(view.getVisibility() == View.GONE ? " GONE" : " INVISIBLE");
        if (view.isClickable()) line.append(" clickable");
        if (!view.isEnabled()) line.append(" disabled");
        if (view.isSelected()) line.append(" selected");
        if (view instanceof TextView) {
            TextView t = (TextView) view;
            line.append(" text='").append(t.getText()).append("' color=#").append(Integer.toHexString(t.getCurrentTextColor()));
        }
        if (view.isShown()) {
            boolean off = loc[0] >= w || loc[1] >= h || loc[0] + view.getWidth() <= 0 || loc[1] + view.getHeight() <= 0;
            if (view.getWidth() == 0 || view.getHeight() == 0) line.append("  !!ZERO");
            else if (off) line.append("  !!OFFSCREEN");
        }
        out.println(line);
        if (view instanceof ViewGroup && view.getVisibility() != View.GONE) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) dump(group.getChildAt(i), out, indent + "  ", w, h);
        }
    }

    @Test public void splash() throws Exception {
        Activity a = Robolectric.buildActivity(SplashActivityNew.class).setup().get();
        shot(a, "01_SplashActivityNew");
    }

    @Test public void privacy() throws Exception {
        shot(open(PrivacyActivity.class, null), "02_PrivacyActivity");
    }

    @Test public void intro() throws Exception {
        shot(open(IntroActivity.class, new Intent(app, IntroActivity.class).putExtra("splash", "splash")), "03_IntroActivity");
    }

    @Test public void selectNotch() throws Exception {
        shot(open(SelectNotchActivity.class, null), "04_SelectNotchActivity");
    }

    @Test public void homeNew() throws Exception {
        shot(open(HomeNewActivity.class, null), "05_HomeNewActivity");
    }

    @Test public void settings() throws Exception {
        shot(open(SettingsActivity.class, null), "06_SettingsActivity");
    }

    @Test public void saveSuccess() throws Exception {
        shot(open(SaveWallpaperSuccessActivity.class, new Intent(app, SaveWallpaperSuccessActivity.class).putExtra("msg", "preset")), "07_SaveWallpaperSuccessActivity");
    }

    @Test public void edgeWallpaper() throws Exception {
        shot(open(EdgeWallpaperActivity.class, null), "08_EdgeWallpaperActivity");
    }

    @Test public void myWorkEmpty() throws Exception {
        shot(open(MyWorkActivity.class, null), "09_MyWorkActivity_empty");
    }

    @Test public void myWorkSaved() throws Exception {
        app.getSharedPreferences("Themes", 0).edit().putString("Names", "[\"themeA\",\"themeB\"]").commit();
        app.getSharedPreferences("themeA", 0).edit().putString("PREF_WALLPAPER_TYPE", "colors").putString("BACKGROUND_Drawable", "black").commit();
        app.getSharedPreferences("themeB", 0).edit().putString("PREF_WALLPAPER_TYPE", "color").putString("BACKGROUND_Drawable", String.valueOf(Color.RED)).commit();
        shot(open(MyWorkActivity.class, null), "10_MyWorkActivity_saved");
    }

    @Test public void editBorder() throws Exception {
        shot(open(EditBorderActivity.class, null), "11_EditBorderActivity");
    }

    @Test public void editCustomBorder() throws Exception {
        EditCustomBorderActivity a = Robolectric.buildActivity(EditCustomBorderActivity.class,
                new Intent(app, EditCustomBorderActivity.class).putExtra("theme", "new")).setup().get();
        a.borderPaint = new Paint();
        idle();
        shot(a, "12_EditCustomBorder_p0");
        Fragment notch = a.getSupportFragmentManager().findFragmentByTag("f0");
        notch.requireView().findViewById(R.id.imgUNotch).performClick();
        idle();
        shot(a, "12_EditCustomBorder_p0_chosen");
        for (int i = 1; i < 7; i++) {
            a.findViewById(R.id.llNext).performClick();
            idle();
            shot(a, "12_EditCustomBorder_p" + i);
        }
    }

    @Test public void editStyleAndEnable() throws Exception {
        shot(open(EditStyleAndEnableActivity.class, null), "13_EditStyleAndEnableActivity");
    }

    @Test public void edgeNotification() throws Exception {
        shot(open(EdgeNotificationActivity.class, null), "14_EdgeNotificationActivity");
    }

    @Test public void edgeNotificationStyles() throws Exception {
        shot(open(EdgeNotificationStylesActivity.class, null), "15_EdgeNotificationStylesActivity");
    }

    @Test public void edgeNotificationAppList() throws Exception {
        shot(open(EdgeNotificationAppListActivity.class, null), "16_EdgeNotificationAppListActivity");
    }

    @Test public void alwaysOn() throws Exception {
        shot(open(EdgeAlwaysOnDisplayActivity.class, null), "17_EdgeAlwaysOnDisplayActivity");
    }

    @Test public void imagePicker() throws Exception {
        for (int i = 1; i <= 2; i++) {
            File f = new File(app.getCacheDir(), "p" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(f)) {
                Bitmap b = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
                b.eraseColor(i == 1 ? Color.BLUE : Color.GREEN);
                b.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        Robolectric.setupContentProvider(ImagePickerActivityTest.TwoPictures.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        EdgeAlwaysOnDisplayActivity aod = Robolectric.buildActivity(EdgeAlwaysOnDisplayActivity.class).setup().get();
        aod.launchImagePicker(aod, 123, 10);
        Intent pick = shadowOf(aod).getNextStartedActivityForResult().intent;
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, pick).setup().get();
        picker.presenter.loader.executor.shutdown();
        picker.presenter.loader.executor.awaitTermination(5, TimeUnit.SECONDS);
        idle();
        shot(picker, "18_ImagePickerActivity_folders");
        View grid = picker.findViewById(R.id.recyclerView);
        if (grid != null && grid instanceof ViewGroup && ((ViewGroup) grid).getChildCount() > 0) {
            ((ViewGroup) grid).getChildAt(0).performClick();
            idle();
            shot(picker, "18_ImagePickerActivity_images");
            if (((ViewGroup) grid).getChildCount() > 0) {
                ((ViewGroup) grid).getChildAt(0).performClick();
                idle();
                shot(picker, "18_ImagePickerActivity_selected");
            }
        }
    }

    @Test public void home() throws Exception {
        shot(open(HomeActivity.class, null), "19_HomeActivity");
    }

    @Test public void help() throws Exception {
        shot(open(HelpActivity.class, null), "20_HelpActivity");
    }
}
