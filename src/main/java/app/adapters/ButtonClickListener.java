package app.adapters;

import android.view.View;

import com.dordavo.nightwallpaper.activities.HomeNewActivity;

/**
 * Click handler for a home card. One instance is bound per card, and it captures the adapter, the
 * adapter position and the holder at bind time.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final int action;
    public final HomeAdapter adapter;
    public final int position;
    public final HomeAdapter.ItemViewHolder holder;

    @Override
    public final void onClick(View view) {
        // 0 = click on the card, 1 = click on the explore button; both open the same section
        switch (action) {
            case 0:
                HomeAdapter adapter = this.adapter;
                int position = this.position;
                HomeAdapter.ItemViewHolder holder = this.holder;

                // The position is the one captured at bind time. It is not re-read from the
                // holder, so it is only correct while the list has not changed since binding.
                Object item = adapter.items.get(position);
                // Native ad rows do nothing on click. Only content cards open a section.
                if (item instanceof j5.b_2) {
                } else {
                    // The section is chosen by the title text shown in the holder, so these
                    // strings must match the titles bound by HomeAdapter exactly, including the
                    // embedded newline.
                    if (holder.title.getText().equals("Edge Wallpaper")) {
                        // The cast assumes the adapter's host is a HomeNewActivity. Any other host
                        // throws a ClassCastException here.
                        HomeNewActivity homeActivity = (HomeNewActivity) adapter.host;
                        // The section name is stored before any branching, so a pending result
                        // handler can read which section was chosen.
                        homeActivity.selectedSection = "Edge Wallpaper";
                        // When no result handler is set, the section opens directly. Otherwise
                        // opening is left to the handler, which receives the activity.
                        if (homeActivity.resultHandler == null) {
                            homeActivity.openSection("Edge Wallpaper");
                        } else {
                            homeActivity.resultHandler.handle(homeActivity);
                        }
                    } else if (holder.title.getText().equals("Edge Notification")) {
                        HomeNewActivity homeActivity2 = (HomeNewActivity) adapter.host;
                        homeActivity2.selectedSection = "Edge Notification";
                        if (homeActivity2.resultHandler == null) {
                            homeActivity2.openSection("Edge Notification");
                        } else {
                            homeActivity2.resultHandler.handle(homeActivity2);
                        }
                    } else if (holder.title.getText().equals("Edge Always on\nDisplay")) {
                        HomeNewActivity homeActivity3 = (HomeNewActivity) adapter.host;
                        homeActivity3.selectedSection = "Edge Always on\nDisplay";
                        if (homeActivity3.resultHandler == null) {
                            homeActivity3.openSection("Edge Always on\nDisplay");
                        } else {
                            homeActivity3.resultHandler.handle(homeActivity3);
                        }
                    }
                }
                return;
            // Any action other than 0 is handled here, with the same steps as the card click.
            default:
                HomeAdapter adapter2 = this.adapter;
                int position2 = this.position;
                HomeAdapter.ItemViewHolder holder2 = this.holder;

                Object item2 = adapter2.items.get(position2);
                if (item2 instanceof j5.b_2) {
                } else {
                    if (holder2.title.getText().equals("Edge Wallpaper")) {
                        HomeNewActivity homeActivity4 = (HomeNewActivity) adapter2.host;
                        homeActivity4.selectedSection = "Edge Wallpaper";
                        if (homeActivity4.resultHandler == null) {
                            homeActivity4.openSection("Edge Wallpaper");
                        } else {
                            homeActivity4.resultHandler.handle(homeActivity4);
                        }
                    } else if (holder2.title.getText().equals("Edge Notification")) {
                        HomeNewActivity homeActivity5 = (HomeNewActivity) adapter2.host;
                        homeActivity5.selectedSection = "Edge Notification";
                        if (homeActivity5.resultHandler == null) {
                            homeActivity5.openSection("Edge Notification");
                        } else {
                            homeActivity5.resultHandler.handle(homeActivity5);
                        }
                    } else if (holder2.title.getText().equals("Edge Always on\nDisplay")) {
                        HomeNewActivity homeActivity6 = (HomeNewActivity) adapter2.host;
                        homeActivity6.selectedSection = "Edge Always on\nDisplay";
                        if (homeActivity6.resultHandler == null) {
                            homeActivity6.openSection("Edge Always on\nDisplay");
                        } else {
                            homeActivity6.resultHandler.handle(homeActivity6);
                        }
                    }
                }
                return;
        }
    }

    /**
     * The argument order differs from the field order, with the action passed last.
     */
    public ButtonClickListener(HomeAdapter adapter, int position, HomeAdapter.ItemViewHolder holder, int action) {
        this.action = action;
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }
}
