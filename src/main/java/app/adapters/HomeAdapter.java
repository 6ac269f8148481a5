/*
 * Feeds the home screen list, where each item is either a native ad or a content card.
 * getItemViewType returns 1 for NativeAd items and 0 for everything else, and onCreateViewHolder
 * builds a NativeAdHolder or an ItemViewHolder to match. onBindViewHolder fills ad rows with
 * headline, body, call to action and icon. It fills card rows with an image, title, body, a
 * background chosen by title, and two ButtonClickListener instances. The click path later reads
 * items and host from this adapter, so both must stay in step with what is on screen.
 */
package app.adapters;

import com.google.android.gms.ads.nativead.NativeAd;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dordavo.nightwallpaper.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.List;
import java.util.Objects;

import helpers.AdConfigStore;
import utils.HomeItem;
import interfaces.ActivityHost;
import app.touch.wy;

/**
 * Home list adapter mixing content cards and native ads. Items of type NativeAd are ads and every
 * other item is cast to HomeItem.
 */
public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Holds NativeAd entries and HomeItem entries. Any other type would fail the HomeItem cast in
     * onBindViewHolder.
     */
    public List<Object> items;
    /**
     * ButtonClickListener casts this to HomeNewActivity when a card is clicked.
     */
    public ActivityHost host;

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView backgroundImage;
        public ConstraintLayout container;
        public TextView exploreButton;
        public TextView title;
        public TextView body;

        public ItemViewHolder(View itemView) {
            super(itemView);
            this.backgroundImage = (ImageView) itemView.findViewById(R.id.imgBackground);
            this.title = (TextView) itemView.findViewById(R.id.txtTitle);
            this.body = (TextView) itemView.findViewById(R.id.txtBody);
            this.body = (TextView) itemView.findViewById(R.id.txtBody);
            this.container = (ConstraintLayout) itemView.findViewById(R.id.cvClocks);
            this.exploreButton = (TextView) itemView.findViewById(R.id.btn_Explore);
        }
    }

    /**
     * Registers each asset view with the NativeAdView once, when the holder is created, so binding
     * only has to set content. Binding calls setText on the headline, body and call-to-action
     * views, so every ad layout inflated for this holder must contain them.
     */
    public class NativeAdHolder extends RecyclerView.ViewHolder {
        public NativeAdView nativeAdView;

        public NativeAdHolder(View itemView) {
            super(itemView);
            Log.d("ntv", "UnifiedNativeAdViewHolder");
            this.nativeAdView = (NativeAdView) itemView.findViewById(R.id.ad_unified_new_bk);
            this.nativeAdView.setMediaView((MediaView) this.nativeAdView.findViewById(R.id.ad_media));
            this.nativeAdView.setHeadlineView(this.nativeAdView.findViewById(R.id.ad_headline));
            this.nativeAdView.setBodyView(this.nativeAdView.findViewById(R.id.ad_body));
            this.nativeAdView.setCallToActionView(this.nativeAdView.findViewById(R.id.ad_call_to_action));
            this.nativeAdView.setIconView(this.nativeAdView.findViewById(R.id.ad_app_icon));
        }
    }

    @Override
    public int getItemViewType(int position) {
        Object recyclerViewItem = this.items.get(position);
        if (recyclerViewItem instanceof NativeAd) {
            return 1;
        }
        return 0;
    }

    public HomeAdapter(Context context, List<Object> items, ActivityHost host) {
        this.context = context;
        this.items = items;
        this.host = host;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case 1:
                NativeAdHolder nativeAdHolder;
                AdConfigStore adConfigStore = AdConfigStore.getInstance();
                // Throws NullPointerException if getInstance returns null, before any view is
                // inflated.
                Objects.requireNonNull(adConfigStore);
                // the remote config decides which native ad layout is shown on the home screen
                int nativeAdLayoutType = Integer.parseInt(this.context.getSharedPreferences("remote_config_preferences", 0)
                        .getString("HOME_NATIVE_AD_LAYOUT_PRIORITY", "0"));
                // The layout choice is parsed from a stored string. An absent key gives "0" and
                // the large media-on-top layout. Any other integer gives the compact row layout.
                // Text that is not an integer makes parseInt throw NumberFormatException.
                if (nativeAdLayoutType == 0) {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_with_media_view_large_top, parent, false);
                } else {
                    nativeAdHolder = new NativeAdHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.native_ad_row_new, parent, false));
                    return nativeAdHolder;
                }
                nativeAdHolder = new NativeAdHolder(view);
                return nativeAdHolder;
            default:
                return new ItemViewHolder(ViewInflater.inflate2(parent, R.layout.main_btn_row, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Dispatches on the same type test used at creation, so the holder cast in each branch
        // matches the holder that was built.
        switch (getItemViewType(position)) {
            case 1:
                NativeAd nativeAd = (NativeAd) this.items.get(position);

                NativeAdView adView = ((NativeAdHolder) holder).nativeAdView;
                Log.d("ntv", "populateNativeAdView");
                ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
                // With no icon, the view is set to GONE (8) so it takes no space. With an icon, it
                // is filled and set back to VISIBLE (0), which also undoes a GONE left by an
                // earlier bind of a recycled holder.
                if (nativeAd.getIcon() == null) {
                    adView.getIconView().setVisibility(8);
                } else {
                    ((ImageView) adView.getIconView()).setImageDrawable(((wy) nativeAd.getIcon()).b);
                    adView.getIconView().setVisibility(0);
                }
                // Hands the ad object to the view only after all asset views have been filled.
                adView.setNativeAd(nativeAd);
                return;
            default:
                // Both the card container and its explore button get a ButtonClickListener with
                // this position. Action 0 marks the container and action 1 marks the button, and
                // both lead to the same section.
                ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                HomeItem item = (HomeItem) this.items.get(position);


                com.bumptech.glide.Glide.with(this.context).load(item.image).into(((ItemViewHolder) holder).backgroundImage);
                ((ItemViewHolder) holder).title.setText(item.title);
                ((ItemViewHolder) holder).body.setText(item.body);
                // The background is chosen from the title text just set from item.title. A title
                // that matches none of the three names leaves the container's background as it
                // was.
                if (((ItemViewHolder) holder).title.getText().equals("Edge Wallpaper")) {
                    ((ItemViewHolder) holder).container.setBackground(this.context.getResources().getDrawable(R.drawable.card_bg1));
                }
                if (((ItemViewHolder) holder).title.getText().equals("Edge Notification")) {
                    ((ItemViewHolder) holder).container.setBackground(this.context.getResources().getDrawable(R.drawable.card_bg2));
                }
                if (((ItemViewHolder) holder).title.getText().equals("Edge Always on\nDisplay")) {
                    ((ItemViewHolder) holder).container.setBackground(this.context.getResources().getDrawable(R.drawable.card_bg3));
                }

                ((ItemViewHolder) holder).container.setOnClickListener(new ButtonClickListener(this, position, itemViewHolder, 0));
                ((ItemViewHolder) holder).exploreButton.setOnClickListener(new ButtonClickListener(this, position, itemViewHolder, 1));
                return;
        }
    }

    @Override
    public int getItemCount() {
        // Logs on every call, and RecyclerView calls this often during layout and updates.
        Log.d("listSizes", "size = " + this.items.size());
        return this.items.size();
    }
}
