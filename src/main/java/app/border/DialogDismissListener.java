/*
 * Dialog button handler whose click takes no action for any button.
 */
package app.border;

import android.content.DialogInterface;

public class DialogDismissListener implements DialogInterface.OnClickListener {
    public DialogDismissListener(BackgroundFragment backgroundFragment) {
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
