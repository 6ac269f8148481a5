package app.adapters;

import android.content.pm.PackageInfo;
import android.widget.CompoundButton;

import app.logging.DebugLog;

/**
 * Updates the excluded-app list when a switch changes. Checked means included, so the package name
 * is removed. Unchecked means excluded, so the package name is appended.
 */
public final class AppToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final AppListAdapter owner;
    public final PackageInfo packageInfo;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        AppListAdapter adapter = this.owner;
        PackageInfo pckg = this.packageInfo;
        if (z) {
            String name = pckg.packageName;
            // Removes the package name's own entry; the bars keep longer names that contain it.
            adapter.selectedApps = adapter.selectedApps.replace("|" + name + "|", "");
            DebugLog.log(new StringBuilder().append("new list = "), adapter.selectedApps, "listOfContacts");
        } else {
            // Package names are concatenated, each between bars.
            adapter.selectedApps = new StringBuilder().append(adapter.selectedApps)
                    .append("|").append(pckg.packageName).append("|")
                    .toString();
            DebugLog.log(new StringBuilder().append("new list1 = "), adapter.selectedApps, "listOfContacts");
        }
        // The whole list is saved on every toggle. apply() writes asynchronously.
        adapter.context.getSharedPreferences("PRESET_THEME", 0).edit()
                .putString("EDGE_NOTIFICATION_APP_LIST", adapter.selectedApps)
                .apply();
    }

    public AppToggleListener(AppListAdapter owner, PackageInfo packageInfo) {
        this.owner = owner;
        this.packageInfo = packageInfo;
    }
}
