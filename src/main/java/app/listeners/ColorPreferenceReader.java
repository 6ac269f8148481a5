/*
 * Reads a stored color int by key and falls back to the color resource i when the key is absent.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;

public final class ColorPreferenceReader {
   public static int getPreferenceColor(Context context, int i, SharedPreferences sharedPreferences, String str) {
      return sharedPreferences.getInt(str, context.getResources().getColor(i));
   }
}
