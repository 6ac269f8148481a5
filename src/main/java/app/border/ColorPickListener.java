/*
 * Handles a color picked in the dialog. It reports the color as a "color" wallpaper and restores
 * the gallery button's default icon, text, text color and background. It hides the gallery badge,
 * marks slot 1 as selected in BackgroundFragment and tints the first wall preview with the color.
 */
package app.border;

import android.content.DialogInterface;
import android.util.Log;
import android.view.View;

import com.dordavo.nightwallpaper.R;

import app.listeners.BackgroundBinder;
import app.listeners.ImageBinder;
import app.listeners.TextBinder;
import app.listeners.TextColorBinder;
import app.colorpicker.builder.ColorPickCallback;

public class ColorPickListener implements ColorPickCallback {
    public final BackgroundFragment fragment;

    public ColorPickListener(BackgroundFragment owner) {
        this.fragment = owner;
    }

    @Override
    public void onColorPicked(DialogInterface dialog, int colorCode, Integer[] allColors) {

        // The color int is sent as a decimal string; for example, opaque red 0xFFFF0000 becomes
        // "-65536".
        fragment.selectionListener.onWallpaperSelected("color", String.valueOf(colorCode));

        ImageBinder.bindImage(fragment, R.drawable.ic_gallery, fragment.galleryPreview);

        TextBinder.bindText(fragment, R.string.open_gallery, fragment.galleryLabel);

        TextColorBinder.bindTextColor(fragment, R.color.bottom_right_button, fragment.galleryLabel);

        BackgroundBinder.bindBackground(fragment, R.drawable.choose_gallery_layout_bg, fragment.galleryButton);

        fragment.galleryBadge.setVisibility(View.GONE);

        // Slot 1 is stored first, and both refresh calls below are passed that updated value.
        fragment.selectedIndex = 1;

        fragment.updateAdapterVisibility(fragment.selectedIndex);

        fragment.updateWallSelection(fragment.selectedIndex);

        fragment.savedWallColor = colorCode;

        // The tint applies to whatever drawable is currently wallImage1's background, which must
        // not be null.
        fragment.wallImage1.getBackground().setTint(colorCode);

        Log.d("colorCode","color = "+colorCode);

    }
};
