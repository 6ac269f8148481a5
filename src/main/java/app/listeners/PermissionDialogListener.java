/*
 * Dialog button listener that, on any button, asks for the write external storage permission
 * through the launcher held by the settings launcher's activity; it passes the launch options
 * argument as null.
 */
package app.listeners;

import android.content.DialogInterface;

import com.dordavo.nightwallpaper.activities.EdgeWallpaperActivity;

public final class PermissionDialogListener implements DialogInterface.OnClickListener {
    public final EdgeWallpaperActivity.SettingsLauncher owner;

    public PermissionDialogListener(EdgeWallpaperActivity.SettingsLauncher settingsLauncher) {
        this.owner = settingsLauncher;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.owner.activity.storagePermissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE", null);
    }
}
