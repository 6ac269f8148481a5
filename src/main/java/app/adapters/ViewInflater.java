/*
 * Inflates a row layout using the parent's context; the adapters pass the parent as root with
 * attachToRoot false, so the row gets the parent's layout params while RecyclerView attaches it
 * itself.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class ViewInflater {
    public static View inflate2(ViewGroup parent, int layoutRes, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, root, attachToRoot);
    }
}
