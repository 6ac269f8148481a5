package app.listeners;

import android.util.Log;

import com.dordavo.nightwallpaper.activities.EdgeWallpaperActivity;
import w4.b_2;
import w4.l_2;

public class  WallpaperAdListener extends b_2 {
        public WallpaperAdListener(EdgeWallpaperActivity edgeWallpaperActivity) {
        }

        /**
         * Writes the error's string form to the log under the tag "Error" and does nothing more.
         */
        @Override
        public void c(final l_2 loadAdError) {
            Log.d("Error", loadAdError.toString());

        }
    }
