/*
 * Click handler for NotchFragment's notch buttons: index 0 selects notch type 2, index 1 type 4
 * and any other index type 6. Each click stores the type on the fragment and broadcasts it. It
 * then refreshes the icons and shape visibility, and finally saves the type to preferences.
 */
package app.border;

import android.util.Log;
import android.view.View;

public final class NotchAltClickListener implements View.OnClickListener {
    public final NotchFragment fragment;
    public final int index;

    public NotchAltClickListener(NotchFragment outer, int type) {
        this.index = type;
        this.fragment = outer;
    }

    @Override
    public final void onClick(View view) {
        // The branches differ only in the type value. broadcastNotch gets the literal while the
        // later calls read the notchType field just written, so every step carries the same
        // number.
        switch(this.index) {
            case 0:
                this.fragment.notchType = 2;
                this.fragment.broadcastNotch(2);
                this.fragment.updateIcons(this.fragment.notchType);
                this.fragment.updateShapeVisibility(this.fragment.notchType);
                this.fragment.savePreferences(this.fragment.notchType);
                Log.d("notchClick", "true");
                return;
            case 1:
                this.fragment.notchType = 4;
                this.fragment.broadcastNotch(4);
                this.fragment.updateIcons(this.fragment.notchType);
                this.fragment.updateShapeVisibility(this.fragment.notchType);
                this.fragment.savePreferences(this.fragment.notchType);
                Log.d("notchClick", "true");
                return;
            default:
                this.fragment.notchType = 6;
                this.fragment.broadcastNotch(6);
                this.fragment.updateIcons(this.fragment.notchType);
                this.fragment.updateShapeVisibility(this.fragment.notchType);
                this.fragment.savePreferences(this.fragment.notchType);
                Log.d("notchClick", "true");
        }
    }
}
