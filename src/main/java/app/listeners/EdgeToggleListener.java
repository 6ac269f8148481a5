/*
 * Handles check changes for two kinds of toggle on the edit-style screen, chosen by the mode given
 * at construction. Mode 0 starts DisplayOverOthersService once overlay permission is granted, or
 * opens the permission settings page; any other mode selects the linear border animation, saves it
 * and rebuilds the border shader. Unchecking does nothing in either mode.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.CompoundButton;

import com.dordavo.nightwallpaper.activities.EditStyleAndEnableActivity;
import com.dordavo.nightwallpaper.service.DisplayOverOthersService;

import java.util.Objects;

public final class EdgeToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final EditStyleAndEnableActivity activity;
    // 0: overlay service switch, otherwise: linear border animation style
    public final int mode;

    public EdgeToggleListener(EditStyleAndEnableActivity editStyleAndEnableActivity, int mode) {
        this.mode = mode;
        this.activity = editStyleAndEnableActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.mode) {
            case 0:
                EditStyleAndEnableActivity editStyleAndEnableActivity = this.activity;
                // The field is final and set only in the constructor, so this throws only if the
                // listener was built with null.
                Objects.requireNonNull(editStyleAndEnableActivity);
                if (isChecked) {
                    // Below API 23 the overlay check is skipped; from 23 on
                    // Settings.canDrawOverlays decides.
                    if (!(Build.VERSION.SDK_INT >= 23) || Settings.canDrawOverlays(editStyleAndEnableActivity.getApplicationContext())) {
                        // From API 26 a foreground start is used, which obliges the service to
                        // call startForeground promptly.
                        if (Build.VERSION.SDK_INT >= 26) {
                            editStyleAndEnableActivity.startForegroundService(new Intent(editStyleAndEnableActivity, DisplayOverOthersService.class));
                            return;
                        } else {
                            editStyleAndEnableActivity.startService(new Intent(editStyleAndEnableActivity, DisplayOverOthersService.class));
                            return;
                        }
                    }
                    // Overlay permission missing: ask for it first
                    Intent intent = new Intent();
                    intent.setAction("android.settings.action.MANAGE_OVERLAY_PERMISSION");
                    intent.setData(Uri.fromParts("package", editStyleAndEnableActivity.getPackageName(), null));
                    // The outcome arrives at the activity's onActivityResult with request code 11;
                    // the switch stays checked although no service was started.
                    editStyleAndEnableActivity.startActivityForResult(intent, 11);
                    return;
                }
                return;
            default:
                EditStyleAndEnableActivity editStyleAndEnableActivity2 = this.activity;
                Objects.requireNonNull(editStyleAndEnableActivity2);
                if (isChecked) {
                    // Clears the sweep and radial buttons so only the linear choice appears
                    // selected.
                    editStyleAndEnableActivity2.rb_sweepStyle.setChecked(false);
                    editStyleAndEnableActivity2.rb_radialStyle.setChecked(false);
                    String str = "linear";
                    editStyleAndEnableActivity2.animationStyle = str;
                    // apply writes the preference asynchronously.
                    editStyleAndEnableActivity2.getSharedPreferences("PRESET_THEME", 0).edit().putString("PREF_BORDER_ANIMATION_STYLE", str).apply();
                    // The gradient runs from (surfaceWidth, surfaceHeight) to the origin; null
                    // positions space the four colors evenly at 0, 1/3, 2/3 and 1, and MIRROR
                    // reflects them beyond that span.
                    LinearGradient linearGradient = new LinearGradient(editStyleAndEnableActivity2.surfaceWidth, editStyleAndEnableActivity2.surfaceHeight, 0.0f, 0.0f, new int[]{editStyleAndEnableActivity2.borderColor1, editStyleAndEnableActivity2.borderColor2, editStyleAndEnableActivity2.borderColor3, editStyleAndEnableActivity2.borderColor4}, (float[]) null, Shader.TileMode.MIRROR);
                    editStyleAndEnableActivity2.linearGradient = linearGradient;
                    editStyleAndEnableActivity2.borderPaint.setShader(linearGradient);
                    return;
                }
                return;
        }
    }
}
