/*
 * Reacts to checked changes on the border editor, with the action code fixed at construction
 * picking the behaviour. Action 0 makes linear the selected gradient style, and every other action
 * toggles the reverse-animation flag. Both paths write straight to the activity's public fields
 * and to the PRESET_THEME preferences, so the activity sees the new state at once.
 */
package app.listeners;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.widget.CompoundButton;

import com.dordavo.nightwallpaper.activities.EditBorderActivity;

/**
 * Checked-change listener for border options.
 */
public final class BorderCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int action;

    public final EditBorderActivity activity;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (action) {
            case 0:
                // Only a check acts; an uncheck leaves the style, the preference and the shader as
                // they are.
                if (isChecked) {
                    activity.sweepStyleRadio.setChecked(false);
                    activity.radioRadialStyle.setChecked(false);
                    activity.animationStyle = "linear";
                    activity.getSharedPreferences("PRESET_THEME", 0).edit()
                            .putString("PREF_BORDER_ANIMATION_STYLE", activity.animationStyle).apply();
                    // Null positions spread the three border colours evenly along the line from
                    // (viewHeight, viewWidth) to the origin, and MIRROR reflects the pattern past
                    // both ends.
                    LinearGradient gradient = activity.linearGradient = new LinearGradient(activity.viewHeight,
                            activity.viewWidth, 0.0F, 0.0F,
                            new int[]{activity.borderColor1, activity.borderColor2, activity.borderColor3}, null,
                            Shader.TileMode.MIRROR);
                    activity.borderPaint.setShader(gradient);
                }
                break;

            default:
                activity.reverseAnimation = isChecked;
                activity.getSharedPreferences("PRESET_THEME", 0).edit()
                        .putBoolean("BORDER_COLOR_REVERSE_ANIMATION", activity.reverseAnimation).apply();
        }
    }

    public BorderCheckListener(EditBorderActivity editBorderActivity, int i) {
        action = i;
        activity = editBorderActivity;
    }
}
