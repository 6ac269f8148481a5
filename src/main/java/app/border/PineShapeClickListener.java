/*
 * Click listener that picks a card style on a ClocksFragment and asks the fragment's callbacks to
 * show the digital clock with the same number, so the two stay in step.
 */
package app.border;

import android.view.View;

public final class PineShapeClickListener implements View.OnClickListener {
    public final int index;
    public final ClocksFragment shapeChooser;

    @Override
    public final void onClick(View v) {
        // Index 0 maps to style 2; every other index maps to style 4.
        switch (index) {
            case 0: {
                ClocksFragment chooser = shapeChooser;
                chooser.selectCardStyle(2);
                chooser.callbacks.showDigitalClock(2);
                return;
            }
            default: {
                ClocksFragment chooser = shapeChooser;
                chooser.selectCardStyle(4);
                chooser.callbacks.showDigitalClock(4);
                return;
            }
        }
    }

    public PineShapeClickListener(ClocksFragment fragment, int index) {
        this.index = index;
        this.shapeChooser = fragment;
    }
}
