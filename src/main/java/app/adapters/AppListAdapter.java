/*
 * Shows installed packages as rows with an icon, a label, the package name and a switch, and keeps
 * the excluded-app string in step with those switches. The constructor loads that string from the
 * PRESET_THEME preferences. onBindViewHolder reads it to set each switch and then attaches an
 * AppToggleListener, which edits this adapter's selectedApps field and writes it back. Because the
 * listener changes the field on this same adapter, rows bound later see the new value without
 * reading preferences again.
 */
package app.adapters;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dordavo.nightwallpaper.R;

import java.util.ArrayList;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Adapter for the notification app filter. selectedApps is a concatenated string of the package
 * names of excluded apps, each between bars, shared with AppToggleListener.
 */
public class AppListAdapter extends RecyclerView.Adapter {
    /**
     * Indexed by adapter position, and getItemCount returns its size, so it has to be non-null
     * before the list is shown.
     */
    public ArrayList<PackageInfo> apps;
    public PackageManager packageManager;
    public Context context;
    public String selectedApps;

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView packageName;
        public TextView title;
        public SwitchCompat toggle;

        public AppViewHolder(View view) {
            super(view);
            this.icon = (ImageView) view.findViewById(R.id.imgApp);
            ConstraintLayout container = (ConstraintLayout) view.findViewById(R.id.itemFilter);
            this.toggle = (SwitchCompat) view.findViewById(R.id.switchApp);
            this.title = (TextView) view.findViewById(R.id.tvTitle);
            this.packageName = (TextView) view.findViewById(R.id.tvPackage);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        AppViewHolder appViewHolder = (AppViewHolder) holder;
        PackageInfo packageInfo = this.apps.get(position);
        // The icon drawable comes from the PackageManager on every bind, and this Glide request
        // turns off both its disk cache and its memory cache. So nothing is reused between binds,
        // and Glide only places the already loaded drawable into the view, tied to the context's
        // lifecycle.
        com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(this.context);
        Drawable drawable = packageInfo.applicationInfo.loadIcon(this.packageManager);
        com.bumptech.glide.RequestBuilder requestBuilder = requestManager.asDrawable().load(drawable).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).skipMemoryCache(true);
        requestBuilder.into(appViewHolder.icon);
        appViewHolder.title.setText(packageInfo.applicationInfo.loadLabel(this.packageManager).toString());
        appViewHolder.packageName.setText(packageInfo.packageName);
        Log.d("appNamesList", "names = " + packageInfo.applicationInfo.loadLabel(this.packageManager));
        // The old listener is removed before setChecked. Without this, a recycled row's previous
        // listener would fire on the new state and rewrite the stored list for the wrong package.
        appViewHolder.toggle.setOnCheckedChangeListener(null);
        // apps stored in the list are excluded, so their switch is shown off
        if (this.selectedApps.contains("|" + packageInfo.packageName + "|")) {
            appViewHolder.toggle.setChecked(false);
        } else {
            appViewHolder.toggle.setChecked(true);
        }
        // Attached only after the initial state is set, so showing a row never triggers a save by
        // itself.
        appViewHolder.toggle.setOnCheckedChangeListener(new AppToggleListener(this, packageInfo));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppViewHolder(ViewInflater.inflate2(parent, R.layout.items_filter, parent, false));
    }

    public AppListAdapter(Context context, ArrayList<PackageInfo> pckgs, ArrayList<String> arr, PackageManager manager) {
        this.context = context;
        this.apps = pckgs;
        this.packageManager = manager;
        Log.d("appNamesList", "size in adapter = " + pckgs.size());
        // Mode 0 is MODE_PRIVATE. An absent key gives an empty string, which contains no
        // bar-wrapped entry, so every app starts included with its switch on.
        this.selectedApps = context.getSharedPreferences("PRESET_THEME", 0).getString("EDGE_NOTIFICATION_APP_LIST", "");
    }

    @Override
    public int getItemCount() {
        return this.apps.size();
    }
}
