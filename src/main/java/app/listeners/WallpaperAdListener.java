/*
 * Ad listener for the wallpaper screen that only logs a failed load under the "Error" tag; the
 * activity passed in is not stored.
 */
package app.listeners;

import android.util.Log;

import com.dordavo.nightwallpaper.activities.EdgeWallpaperActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class  WallpaperAdListener extends AdListener {
        public WallpaperAdListener(EdgeWallpaperActivity edgeWallpaperActivity) {
        }

        @Override
        public void onAdFailedToLoad(final LoadAdError loadAdError) {
            Log.d("Error", loadAdError.toString());

        }
    }
