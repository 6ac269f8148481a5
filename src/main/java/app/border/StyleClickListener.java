/*
 * Click handler for more of BorderFragment's shape buttons: index 0 picks "pine" at position 3,
 * index 1 "desh" at position 6, and any other index "heart" at position 5.
 */
package app.border;

import android.view.View;

public final class StyleClickListener implements View.OnClickListener {
    public final BorderFragment fragment;
    public final int index;

    public StyleClickListener(BorderFragment ownerInstance, int type) {
        this.index = type;
        this.fragment = ownerInstance;
    }

    @Override
    public final void onClick(View view) {
        // As in ShapeClickListener, shapePos is written before selectShape receives it. The two
        // listeners together use positions 1 through 6, with any index other than 0 or 1 going to
        // the default.
        switch(this.index) {
            case 0:
                this.fragment.shapePos = 3;
                this.fragment.borderListener.setBorderType("pine");
                this.fragment.selectShape(this.fragment.shapePos);
                return;
            case 1:
                this.fragment.shapePos = 6;
                this.fragment.borderListener.setBorderType("desh");
                this.fragment.selectShape(this.fragment.shapePos);
                return;
            default:
                this.fragment.shapePos = 5;
                this.fragment.borderListener.setBorderType("heart");
                this.fragment.selectShape(this.fragment.shapePos);
        }
    }
}
