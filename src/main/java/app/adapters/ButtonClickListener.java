/*
 * Handles a tap on a home content card or on its explore button by choosing a feature section from
 * the card's displayed title. It opens that section on the host activity, either right away or
 * after an interstitial ad. Both action values run the same steps: look up the item at the
 * captured position, ignore native ad items, match the title against three fixed section names,
 * record the name in the activity's selectedItem, then either call openFeature or show the loaded
 * interstitial. The host must be a HomeNewActivity, or the cast throws.
 */
package app.adapters;

import com.google.android.gms.ads.nativead.NativeAd;
import android.view.View;

import com.dordavo.nightwallpaper.activities.HomeNewActivity;

public final class ButtonClickListener implements View.OnClickListener {
    /**
     * Only 0 is tested. Every other value falls to the default branch, which does the same work.
     */
    public final int action;
    public final HomeAdapter adapter;
    /**
     * Index captured when the row was bound. It points at the right item only while items has not
     * shifted since that bind.
     */
    public final int position;
    /**
     * The section is chosen from this holder's title text, not from the item object at the
     * position.
     */
    public final HomeAdapter.ItemViewHolder holder;

    @Override
    public final void onClick(View view) {
        // 0 = click on the card, 1 = click on the explore button; both open the same section
        switch (action) {
            case 0:
                HomeAdapter adapter = this.adapter;
                int position = this.position;
                HomeAdapter.ItemViewHolder holder = this.holder;

                Object item = adapter.items.get(position);
                // Native ad items are ignored, so a click at such a position does nothing.
                if (item instanceof NativeAd) {
                } else {
                    // Titles must match exactly, including the line break in the always-on display
                    // title. A card with any other title takes no action when clicked.
                    if (holder.title.getText().equals("Edge Wallpaper")) {
                        // This cast throws ClassCastException if the adapter's host is any other
                        // ActivityHost implementation.
                        HomeNewActivity homeActivity = (HomeNewActivity) adapter.host;
                        // The section name is stored before any branching, so the
                        // interstitial's dismiss callback can read which section was chosen.
                        homeActivity.selectedItem = "Edge Wallpaper";
                        // When no interstitial is loaded, the section opens directly. Otherwise
                        // the ad is shown and its dismiss callback opens the section.
                        if (homeActivity.interstitialAd == null) {
                            homeActivity.openFeature("Edge Wallpaper");
                        } else {
                            homeActivity.interstitialAd.show(homeActivity);
                        }
                    } else if (holder.title.getText().equals("Edge Notification")) {
                        HomeNewActivity homeActivity2 = (HomeNewActivity) adapter.host;
                        homeActivity2.selectedItem = "Edge Notification";
                        if (homeActivity2.interstitialAd == null) {
                            homeActivity2.openFeature("Edge Notification");
                        } else {
                            homeActivity2.interstitialAd.show(homeActivity2);
                        }
                    } else if (holder.title.getText().equals("Edge Always on\nDisplay")) {
                        HomeNewActivity homeActivity3 = (HomeNewActivity) adapter.host;
                        homeActivity3.selectedItem = "Edge Always on\nDisplay";
                        if (homeActivity3.interstitialAd == null) {
                            homeActivity3.openFeature("Edge Always on\nDisplay");
                        } else {
                            homeActivity3.interstitialAd.show(homeActivity3);
                        }
                    }
                }
                return;
            // Same steps as case 0, used for the explore button and for any action value other
            // than 0.
            default:
                HomeAdapter adapter2 = this.adapter;
                int position2 = this.position;
                HomeAdapter.ItemViewHolder holder2 = this.holder;

                Object item2 = adapter2.items.get(position2);
                if (item2 instanceof NativeAd) {
                } else {
                    if (holder2.title.getText().equals("Edge Wallpaper")) {
                        HomeNewActivity homeActivity4 = (HomeNewActivity) adapter2.host;
                        homeActivity4.selectedItem = "Edge Wallpaper";
                        if (homeActivity4.interstitialAd == null) {
                            homeActivity4.openFeature("Edge Wallpaper");
                        } else {
                            homeActivity4.interstitialAd.show(homeActivity4);
                        }
                    } else if (holder2.title.getText().equals("Edge Notification")) {
                        HomeNewActivity homeActivity5 = (HomeNewActivity) adapter2.host;
                        homeActivity5.selectedItem = "Edge Notification";
                        if (homeActivity5.interstitialAd == null) {
                            homeActivity5.openFeature("Edge Notification");
                        } else {
                            homeActivity5.interstitialAd.show(homeActivity5);
                        }
                    } else if (holder2.title.getText().equals("Edge Always on\nDisplay")) {
                        HomeNewActivity homeActivity6 = (HomeNewActivity) adapter2.host;
                        homeActivity6.selectedItem = "Edge Always on\nDisplay";
                        if (homeActivity6.interstitialAd == null) {
                            homeActivity6.openFeature("Edge Always on\nDisplay");
                        } else {
                            homeActivity6.interstitialAd.show(homeActivity6);
                        }
                    }
                }
                return;
        }
    }

    /**
     * The argument order differs from the field order: action comes last here but is assigned
     * first.
     */
    public ButtonClickListener(HomeAdapter adapter, int position, HomeAdapter.ItemViewHolder holder, int action) {
        this.action = action;
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }
}
