/*
 * Handles clicks on the edge wallpaper screen. Kind 0 shows a loaded interstitial or else opens
 * the custom border editor, and any other kind steps back one theme.
 */
package app.listeners;

import android.view.View;

import com.dordavo.nightwallpaper.activities.EdgeWallpaperActivity;

public final class WallpaperClickListener implements View.OnClickListener {

    public final int kind;

    public final EdgeWallpaperActivity activity;

    public WallpaperClickListener(EdgeWallpaperActivity activity, int kind) {
        //This is for an edge wallpaper activity
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {

            case 0:
                // With no loaded ad, the border screen opens directly.
                if (activity.interstitialAd != null) {
                    activity.interstitialAd.show(activity);
                } else {
                    activity.openCustomBorder();
                }
                return;

            default:
                //Go back to the previous theme
                if (activity.themeIndex > 1) {
                    activity.themeIndex -= 1;
                    activity.updateNavArrows(activity.themeIndex);
                    activity.applyTheme(activity.themeIndex);
                    activity.buildDots(activity.themeIndex - 1);
                }
                return;
        }
    }
}
