/*
 * Static helpers for ripple ColorStateLists. They read a state's colour with doubled alpha,
 * replace a null list with a transparent one while warning on some SDKs, and test whether a state
 * array is enabled and interacted with.
 */
package app.ui.ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import androidx.core.graphics.ColorUtils;

public class RippleColors {
    /**
     * These state arrays are passed to getColorForState. ENABLED_PRESSED_STATE is also the state
     * checked in validateRippleColor.
     */
    public static final int[] ENABLED_PRESSED_STATE = new int[]{16842910, 16842919};
    public static final int[] PRESSED_STATE = new int[]{16842919};
    public static final int[] SELECTED_PRESSED_STATE = new int[]{16842913, 16842919};
    public static final int[] SELECTED_STATE = new int[]{16842913};
    public static final String TAG = RippleColors.class.getSimpleName();

    /**
     * Falls back to the list's default colour when no entry matches the state. A null list yields
     * colour 0, so the result is 0.
     */
    public static int getColorWithDoubledAlpha(ColorStateList colors, int[] stateSet) {
        int i;
        int color = 0;
        if (colors != null) {
            color = colors.getColorForState(stateSet, colors.getDefaultColor());
        }
        // Doubles the alpha and caps it at 255. For example, alpha 64 becomes 128, while alpha 200
        // would give 400 and so becomes 255.
        if (Color.alpha(color) * 2 > 255) {
            i = 255;
        } else {
            i = Color.alpha(color) * 2;
        }
        return ColorUtils.setAlphaComponent(color, i);
    }

    public static ColorStateList validateRippleColor(ColorStateList rippleColor) {
        if (rippleColor != null) {
            // Only warns, on SDK 22 to 27, when the default colour is fully transparent but the
            // enabled-pressed colour is not. The list is returned unchanged either way.
            if (Build.VERSION.SDK_INT >= 22 && Build.VERSION.SDK_INT <= 27 && Color.alpha(rippleColor.getDefaultColor()) == 0 && Color.alpha(rippleColor.getColorForState(ENABLED_PRESSED_STATE, 0)) != 0) {
                Log.w(TAG, "Use a non-transparent color for the default color as it will be used to finish ripple animations.");
            }
            return rippleColor;
        }
        // A null list becomes a fully transparent colour for every state, so callers never receive
        // null.
        return ColorStateList.valueOf(0);
    }

    /**
     * Returns true only if the array holds 16842910 and at least one of 16842908, 16842919 or
     * 16843623, in any order. An empty array gives false.
     */
    public static boolean isEnabledAndInteractive(int[] state) {
        boolean enabled = false;
        boolean interacted = false;
        for (int item : state) {
            if (item == 16842910) {
                enabled = true;
            } else if (item == 16842908 || item == 16842919 || item == 16843623) {
                interacted = true;
            }
        }
        if (!enabled || !interacted) {
            return false;
        }
        return true;
    }
}
