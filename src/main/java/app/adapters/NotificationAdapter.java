/*
 * Binds items to small square ImageViews, each showing one app's icon. items is public and
 * replaceable: the caller swaps or edits it and then notifies the adapter, and getItemCount
 * follows its size.
 */
package app.adapters;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The row of app icons for the notifications on show on the always-on display.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.IconHolder> {
    public final Context context;
    public List<NotificationItem> items;

    public NotificationAdapter(Context context, List<NotificationItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public IconHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView view = new ImageView(context);
        // 24 density-independent pixels: at density 2 this is 48 pixels, and at density 3 it is
        // 72.
        int size = (int) (24 * context.getResources().getDisplayMetrics().density);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        // A quarter of the icon on each side, so neighbouring icons sit half an icon apart;
        // 48-pixel icons get 12-pixel margins.
        params.setMargins(size / 4, 0, size / 4, 0);
        view.setLayoutParams(params);
        return new IconHolder(view);
    }

    @Override
    public void onBindViewHolder(IconHolder holder, int position) {
        holder.icon.setImageDrawable(items.get(position).icon);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class IconHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;

        public IconHolder(ImageView icon) {
            super(icon);
            this.icon = icon;
        }
    }
}
