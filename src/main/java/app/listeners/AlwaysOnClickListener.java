/*
 * Handles clicks on the always-on display screen. One listener type serves several buttons, and
 * the kind given to the constructor picks which one. Each kind reads or changes fields of the
 * shared activity and calls its methods: it opens the border editor, applies settings after
 * checking the overlay permission, switches to a digital clock style, starts the image picker or
 * steps the transition delay down.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.dordavo.nightwallpaper.activities.EdgeAlwaysOnDisplayActivity;
import com.dordavo.nightwallpaper.activities.EditBorderActivity;
import com.dordavo.nightwallpaper.service.ClockService;

public final class AlwaysOnClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 to 4 each have their own case, and any other value falls
     * through to the countdown step.
     */
    public final int kind;

    public final EdgeAlwaysOnDisplayActivity activity;

    public AlwaysOnClickListener(EdgeAlwaysOnDisplayActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }


    @Override
    public final void onClick(View view) {
        switch (kind) {

            case 0:
                final EdgeAlwaysOnDisplayActivity edgeAlwaysOnDisplayActivity = activity;
                // The "path" extra carries "aoa" to the border editor.
                Intent intent = new Intent(edgeAlwaysOnDisplayActivity, EditBorderActivity.class);
                intent.putExtra("path", "aoa");
                edgeAlwaysOnDisplayActivity.startActivity(intent);
                return;

            case 1:
                EdgeAlwaysOnDisplayActivity edgeAlwaysOnDisplayActivity1 = activity;
                // A running clock service is stopped before settings are applied or the permission
                // is requested.
                if (edgeAlwaysOnDisplayActivity1.isServiceRunning(ClockService.class)) {
                    edgeAlwaysOnDisplayActivity1.stopService(new Intent(edgeAlwaysOnDisplayActivity1.context, ClockService.class));
                }
                // Below API 23 overlays need no runtime grant, so settings apply at once.
                // Otherwise a missing grant sends the user to this package's overlay settings
                // page, and applySettings is not called here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(edgeAlwaysOnDisplayActivity1.getApplicationContext())) {
                    Intent intent1 = new Intent();
                    intent1.setAction(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                    intent1.setData(Uri.fromParts("package", edgeAlwaysOnDisplayActivity1.getPackageName(), null));
                    edgeAlwaysOnDisplayActivity1.overlayPermissionLauncher.launch(intent1, null);
                } else {
                    edgeAlwaysOnDisplayActivity1.applySettings();
                }
                return;

            case 2:
                EdgeAlwaysOnDisplayActivity edgeAlwaysOnDisplayActivity2 = activity;
                // Clears analog and animated modes and sets both list selections to -1, so style 2
                // is the only choice; clockTypePosition records 1 for it.
                edgeAlwaysOnDisplayActivity2.analogMode = false;
                edgeAlwaysOnDisplayActivity2.lottieMode = false;
                edgeAlwaysOnDisplayActivity2.selectedStyle = 2;
                edgeAlwaysOnDisplayActivity2.updateImageSelectors(2);
                edgeAlwaysOnDisplayActivity2.dialAdapter.setSelectedPosition(-1);
                edgeAlwaysOnDisplayActivity2.lottieAdapter.setSelectedPosition(-1);
                edgeAlwaysOnDisplayActivity2.showStyleLayouts(2);
                edgeAlwaysOnDisplayActivity2.updateCardBackgrounds(2);
                edgeAlwaysOnDisplayActivity2.styleSection = 2;
                edgeAlwaysOnDisplayActivity2.clockType = "Digital";
                edgeAlwaysOnDisplayActivity2.clockTypePosition = 1;
                return;

            case 3:
                EdgeAlwaysOnDisplayActivity edgeAlwaysOnDisplayActivity3 = activity;
                // Same steps as kind 2, but for style 4 and clockTypePosition 3.
                edgeAlwaysOnDisplayActivity3.analogMode = false;
                edgeAlwaysOnDisplayActivity3.lottieMode = false;
                edgeAlwaysOnDisplayActivity3.selectedStyle = 4;
                edgeAlwaysOnDisplayActivity3.updateImageSelectors(4);
                edgeAlwaysOnDisplayActivity3.dialAdapter.setSelectedPosition(-1);
                edgeAlwaysOnDisplayActivity3.lottieAdapter.setSelectedPosition(-1);
                edgeAlwaysOnDisplayActivity3.showStyleLayouts(4);
                edgeAlwaysOnDisplayActivity3.updateCardBackgrounds(4);
                edgeAlwaysOnDisplayActivity3.styleSection = 4;
                edgeAlwaysOnDisplayActivity3.clockType = "Digital";
                edgeAlwaysOnDisplayActivity3.clockTypePosition = 3;
                return;

            case 4:
                EdgeAlwaysOnDisplayActivity edgeAlwaysOnDisplayActivity4 = activity;
                edgeAlwaysOnDisplayActivity4.launchImagePicker(edgeAlwaysOnDisplayActivity4, 123, 10);
                // The dialog is dismissed only when one exists; a null field is skipped.
                androidx.appcompat.app.AlertDialog loadingDialog = edgeAlwaysOnDisplayActivity4.alertDialog;
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                return;

            default:
                // this is default for always on display activity
                EdgeAlwaysOnDisplayActivity edgeAlwaysOnDisplayActivity5 = activity;
                // Counts down one second per click and never goes below zero: with 5 the field
                // becomes 4 and the label reads "4 sec", while at 0 nothing changes.
                int i = edgeAlwaysOnDisplayActivity5.imageTransitionSeconds;
                if (i > 0) {
                    edgeAlwaysOnDisplayActivity5.imageTransitionSeconds = i - 1;
                    edgeAlwaysOnDisplayActivity5.countdownText.setText(
                            edgeAlwaysOnDisplayActivity5.imageTransitionSeconds + " sec"
                    );
                }
        }
    }

}
