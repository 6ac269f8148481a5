package app.listeners;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.border.BackgroundFragment;
import g.a_2;

public final class BackgroundBinder {
    /**
     * Sets the layout background to a drawable resolved from the fragment's activity.
     */
    public static void bindBackground(BackgroundFragment backgroundFragment, int i, ConstraintLayout constraintLayout) {
        constraintLayout.setBackground(a_2.b(backgroundFragment.getActivity(), i));
    }
}
