/*
 * Click handler for NotchFragment's notch buttons: index 0 selects notch type 1, index 1 type 3
 * and any other index type 5. Each click writes the type to the fragment and broadcasts it. It
 * then updates icons and shape visibility, and saves the type last.
 */
package app.border;

import android.util.Log;
import android.view.View;

public final class NotchClickListener implements View.OnClickListener {
    public final NotchFragment fragment;
    public final int index;

    public NotchClickListener(NotchFragment handler, int type) {
        this.index = type;
        this.fragment = handler;
    }

    @Override
    public final void onClick(View view) {
        // This listener gives the odd types and NotchAltClickListener the even ones, so together
        // they produce types 1 to 6. Any index other than 0 or 1 falls through to type 5.
        switch(this.index) {
            case 0:
                this.fragment.notchType = 1;
                this.fragment.broadcastNotch(1);
                this.fragment.updateIcons(this.fragment.notchType);
                this.fragment.updateShapeVisibility(this.fragment.notchType);
                this.fragment.savePreferences(this.fragment.notchType);
                Log.d("notchClick", "true");
                return;
            case 1:
                this.fragment.notchType = 3;
                this.fragment.broadcastNotch(3);
                this.fragment.updateIcons(this.fragment.notchType);
                this.fragment.updateShapeVisibility(this.fragment.notchType);
                this.fragment.savePreferences(this.fragment.notchType);
                Log.d("notchClick", "true");
                return;
            default:
                this.fragment.notchType = 5;
                this.fragment.broadcastNotch(5);
                this.fragment.updateIcons(this.fragment.notchType);
                this.fragment.updateShapeVisibility(this.fragment.notchType);
                this.fragment.savePreferences(this.fragment.notchType);
                Log.d("notchClick", "true");
                return;
        }
    }
}
