/*
 * Reacts to the style switches of the edit screen, picked by styleIndex. Index 0 toggles the live
 * wallpaper: checking opens the system live-wallpaper chooser for this app's service, and
 * unchecking clears the wallpaper if it is active. Index 1 selects the sweep gradient and any
 * other index selects the radial gradient. Each of these unchecks the other two style buttons,
 * saves the style name under PRESET_THEME and installs a new shader, built from the four border
 * colors, on the border paint.
 */
package app.listeners;

import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.Log;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.dordavo.nightwallpaper.activities.EditStyleAndEnableActivity;
import com.dordavo.nightwallpaper.service.LiveWallpaperService;

import helpers.BitmapLoader;

import java.io.IOException;
import java.util.Objects;

public final class StyleListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * 0 for the wallpaper switch, 1 for sweep, anything else for radial.
     */
    public final int styleIndex;

    public final EditStyleAndEnableActivity activity;

    public StyleListener(EditStyleAndEnableActivity activity, int styleIndex) {
        this.styleIndex = styleIndex;
        this.activity = activity;
    }


    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (styleIndex) {
            case 0:
                EditStyleAndEnableActivity activity = this.activity;
                Objects.requireNonNull(activity);

                if (isChecked) {
                    // The intent names LiveWallpaperService as the preselected component; the
                    // result comes back with request code 100.
                    Intent build = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
                    build.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(activity, LiveWallpaperService.class));

                    try {
                        activity.startActivityForResult(build, 100);
                    } catch (ActivityNotFoundException e) {
                        // Devices without a live-wallpaper picker get a toast instead of a crash.
                        Toast.makeText(activity, "error opening live wallpaper", Toast.LENGTH_LONG).show();
                    }
                } else if (BitmapLoader.isWallpaperActive(activity)) {
                    try {
                        // Unchecking clears the wallpaper only when
                        // BitmapLoader.isWallpaperActive reports true; a failed clear is only
                        // logged.
                        WallpaperManager.getInstance(activity.getApplicationContext()).clear();
                    } catch (IOException e) {
                        e.printStackTrace();
                        Log.d("wallpaperExcep", "escep = " + e);
                    }
                }
                return;
            case 1: {
                EditStyleAndEnableActivity sweepActivity = this.activity;
                Objects.requireNonNull(sweepActivity);

                // Unchecking does nothing; only the newly checked style acts, after clearing the
                // other two buttons so that a single style stays selected.
                if (isChecked) {
                    sweepActivity.rb_linearStyle.setChecked(false);
                    sweepActivity.rb_radialStyle.setChecked(false);
                    sweepActivity.animationStyle = "sweep";
                    sweepActivity.getSharedPreferences("PRESET_THEME", Context.MODE_PRIVATE).edit().putString("PREF_BORDER_ANIMATION_STYLE", sweepActivity.animationStyle).apply();
                    // The gradient is centered on the surface. gradientPositions must be null or
                    // hold four entries to match the four colors, or SweepGradient throws
                    // IllegalArgumentException.
                    SweepGradient sweepGradient = sweepActivity.sweepGradient = new SweepGradient(sweepActivity.surfaceWidth / 2, sweepActivity.surfaceHeight / 2, new int[]{sweepActivity.borderColor1, sweepActivity.borderColor2, sweepActivity.borderColor3, sweepActivity.borderColor4}, sweepActivity.gradientPositions);
                    sweepActivity.borderPaint.setShader(sweepGradient);
                }
                return;
            }
            default: {
                EditStyleAndEnableActivity radialActivity = this.activity;
                Objects.requireNonNull(radialActivity);

                if (isChecked) {
                    radialActivity.rb_linearStyle.setChecked(false);
                    radialActivity.rb_sweepStyle.setChecked(false);
                    radialActivity.animationStyle = "radial";
                    radialActivity.getSharedPreferences("PRESET_THEME", Context.MODE_PRIVATE).edit().putString("PREF_BORDER_ANIMATION_STYLE", radialActivity.animationStyle).apply();
                    // the vertical center doubles as the gradient radius
                    float centerY = radialActivity.surfaceHeight / 2.0F;
                    // Positions are null, so the four colors are spaced evenly, and REPEAT tiles
                    // them beyond the radius. With surfaceHeight 1920 the radius is 960, reaching
                    // the top and bottom edges from the center. A zero height gives a zero radius,
                    // which makes RadialGradient throw.
                    RadialGradient radialGradient = radialActivity.radialGradient = new RadialGradient(radialActivity.surfaceWidth / 2.0F, centerY, centerY, new int[]{radialActivity.borderColor1, radialActivity.borderColor2, radialActivity.borderColor3, radialActivity.borderColor4}, null, Shader.TileMode.REPEAT);
                    radialActivity.borderPaint.setShader(radialGradient);
                }
                return;
            }
        }
    }
}
