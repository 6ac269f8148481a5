package app.listeners;

import android.content.SharedPreferences;

import com.dordavo.nightwallpaper.activities.MyWorkActivity;

/**
 * Reads a stored color, or the given color resource if the key is absent.
 */
public final class ColorPreferenceReader {
   public static int getPreferenceColor(MyWorkActivity myWorkActivity, int i, SharedPreferences sharedPreferences, String str) {
      return sharedPreferences.getInt(str, myWorkActivity.getResources().getColor(i));
   }
}
