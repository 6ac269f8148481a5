/*
 * Resolves three colour ids and hands back fragment.getResources(), which the caller uses for its
 * next look-ups; the colour values themselves are not returned.
 */
package app.border;

import android.app.Fragment;
import android.content.res.Resources;

/**
 * Outlined colour look-up: resolves the first colour from the given resources and the next two
 * from the fragment's, and returns the fragment's resources for the next call.
 */
public final class GradientColors {
    public static Resources load(Resources resources, int first, Fragment fragment, int second, int third) {
        resources.getColor(first);
        Resources next = fragment.getResources();
        next.getColor(second);
        next.getColor(third);
        return next;
    }
}
