package app.listeners;

import android.util.Log;

import com.dordavo.nightwallpaper.activities.MyWorkActivity;

/**
 * Logs ad errors to debug output; the activity argument is not used.
 */
public class MyWorkErrorLogger extends w4.b_2{
     public MyWorkErrorLogger(MyWorkActivity myWorkActivity) {
     }

     @Override
     public void c(w4.l_2 adError) {
          Log.d("Error",adError.toString());
     }

}
