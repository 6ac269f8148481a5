/*
 * Static helper that sets a layout's background from a drawable resource id, resolved against the
 * fragment's host activity through AppCompatResources.
 */
package app.listeners;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.border.BackgroundFragment;
import androidx.appcompat.content.res.AppCompatResources;

public final class BackgroundBinder {
    public static void bindBackground(BackgroundFragment backgroundFragment, int i, ConstraintLayout constraintLayout) {
        constraintLayout.setBackground(AppCompatResources.getDrawable(backgroundFragment.getActivity(), i));
    }
}
