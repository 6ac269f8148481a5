/*
 * Sets the gallery button's background, then returns an editor for the activity's
 * SharedPreferences file named key in mode value; the caller must commit or apply it.
 */
package app.border;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

public final class BackgroundPrefs {
    public static SharedPreferences.Editor openPrefsEditor(FrameLayout galleryButton, Drawable galleryDrawable, ThemeColorFragment self, String key, int value) {
        galleryButton.setBackground(galleryDrawable);
        return self.getActivity().getSharedPreferences(key, value).edit();
    }
}
