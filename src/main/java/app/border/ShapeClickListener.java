/*
 * Click handler for BorderFragment's shape buttons: index 0 picks "circle" at position 2, index 1
 * picks "line" at position 1, and any other index picks "bell" at position 4.
 */
package app.border;

import android.view.View;

public final class ShapeClickListener implements View.OnClickListener {
    public final BorderFragment fragment;
    public final int index;

    public ShapeClickListener(BorderFragment owner, int type) {
        this.index = type;
        this.fragment = owner;
    }

    @Override
    public final void onClick(View view) {
        // Each branch writes shapePos before passing it to selectShape, and the border type name
        // is sent to the listener first. StyleClickListener covers positions 3, 5 and 6.
        switch(this.index) {
            case 0:
                this.fragment.shapePos = 2;
                this.fragment.borderListener.setBorderType("circle");
                this.fragment.selectShape(this.fragment.shapePos);
                return;
            case 1:
                this.fragment.shapePos = 1;
                this.fragment.borderListener.setBorderType("line");
                this.fragment.selectShape(this.fragment.shapePos);
                return;
            default:
                this.fragment.shapePos = 4;
                this.fragment.borderListener.setBorderType("bell");
                this.fragment.selectShape(this.fragment.shapePos);
        }
    }
}
