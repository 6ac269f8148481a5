/*
 * Dialog button handler that only closes the dialog; the activity passed to the constructor is not
 * kept.
 */
package app.listeners;

import android.content.DialogInterface;

import com.dordavo.nightwallpaper.activities.MyWorkActivity;

public class DismissClickListener implements DialogInterface.OnClickListener{
    public DismissClickListener(MyWorkActivity editBorderActivity) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
