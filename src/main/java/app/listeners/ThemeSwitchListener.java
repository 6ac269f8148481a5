/*
 * Handles three checked-change actions on the border editor, chosen by the code given at
 * construction. Action 0 records the preset theme and opens the system live wallpaper chooser for
 * LiveWallpaperService. Action 1 selects the sweep gradient and any other code the radial one,
 * each unchecking the other two style radios, saving the style name and installing a three-colour
 * shader on the border paint.
 */
package app.listeners;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.Log;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.dordavo.nightwallpaper.activities.EditBorderActivity;
import com.dordavo.nightwallpaper.service.LiveWallpaperService;
import helpers.BitmapLoader;

/**
 * Checked-change listener for border theme options.
 */
public final class ThemeSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int action;

    public final EditBorderActivity activity;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (action) {
            case 0:
                if (isChecked) {
                    // When isWallpaperActive reports true, the current wallpaper is cleared first;
                    // any exception there is only printed, so the chooser still opens.
                    if (BitmapLoader.isWallpaperActive(activity)) {
                        try {
                            WallpaperManager.getInstance(activity.getApplicationContext()).clear();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Written before the chooser launches, so the preference holds "preset"
                    // whatever the user then does in the chooser.
                    activity.getSharedPreferences("PREF_NAME", 0).edit()
                            .putString("THEME_TO_DISPLAY_OVER", "preset").apply();
                    // Open the system live wallpaper picker for this app's service.
                    Intent intent = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
                    // The extra names this app's LiveWallpaperService, so the chooser opens on it
                    // rather than on the general list.
                    intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT",
                            new ComponentName(activity, LiveWallpaperService.class));
                    try {
                        // Launch errors are caught and shown as a toast, where duration 1 is
                        // Toast.LENGTH_LONG.
                        activity.wallpaperLauncher.launch(intent, null);
                    } catch (Exception e) {
                        Toast.makeText(activity, "error opening live wallpaper", 1).show();
                    }
                    Log.e("erf", "actionSetIMG");
                }
                break;
            case 1:
                if (isChecked) {
                    activity.radioLinearStyle.setChecked(false);
                    activity.radioRadialStyle.setChecked(false);
                    activity.animationStyle = "sweep";
                    activity.getSharedPreferences("PRESET_THEME", 0).edit()
                            .putString("PREF_BORDER_ANIMATION_STYLE", activity.animationStyle).apply();
                    // Centred at half the view width and height; gradientPositions must be null or
                    // hold one entry per colour, three here, or the constructor throws.
                    SweepGradient gradient = activity.sweepGradient = new SweepGradient(activity.viewWidth / 2,
                            activity.viewHeight / 2,
                            new int[]{activity.borderColor1, activity.borderColor2, activity.borderColor3},
                            activity.gradientPositions);
                    activity.borderPaint.setShader(gradient);
                }
                break;
            default:
                if (isChecked) {
                    activity.radioLinearStyle.setChecked(false);
                    activity.sweepStyleRadio.setChecked(false);
                    activity.animationStyle = "radial";
                    activity.getSharedPreferences("PRESET_THEME", 0).edit()
                            .putString("PREF_BORDER_ANIMATION_STYLE", activity.animationStyle).apply();
                    float radius;
                    // The centre's y and the radius share viewHeight / 2.0F, so a view 2000 pixels
                    // high gets centre y 1000 and radius 1000; REPEAT restarts the colours past
                    // that radius.
                    RadialGradient gradient = activity.radialGradient = new RadialGradient(activity.viewWidth / 2.0F,
                            radius = activity.viewHeight / 2.0F, radius,
                            new int[]{activity.borderColor1, activity.borderColor2, activity.borderColor3}, null,
                            Shader.TileMode.REPEAT);
                    activity.borderPaint.setShader(gradient);
                }
        }
    }

    public ThemeSwitchListener(EditBorderActivity editBorderActivity, int i) {
        action = i;
        activity = editBorderActivity;
    }
}
