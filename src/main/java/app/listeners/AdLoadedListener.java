/*
 * Routes a freshly loaded native ad to one of ten host screens fixed when the listener is built.
 * Each constructor records its host in target together with a kind code, and onNativeAdLoaded
 * switches on that code to cast target back to its real type. Nine branches inflate an ad layout,
 * register and fill the headline, body, call-to-action and icon views, attach the ad and swap the
 * result into the host's container. Case 2 instead buffers ads in the home screen's items list and
 * copies them into its list rows once the loader check returns false.
 */
package app.listeners;

import com.google.android.gms.ads.nativead.NativeAd;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordavo.nightwallpaper.R;
import com.dordavo.nightwallpaper.activities.EdgeNotificationActivity;
import com.dordavo.nightwallpaper.activities.EdgeNotificationStylesActivity;
import com.dordavo.nightwallpaper.activities.HomeNewActivity;
import com.dordavo.nightwallpaper.activities.MyWorkActivity;
import com.dordavo.nightwallpaper.activities.PrivacyActivity;
import com.dordavo.nightwallpaper.activities.SelectNotchActivity;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.touch.xy;
import app.border.AnimationFragment;
import app.border.BackgroundFragment;
import app.border.ClocksFragment;
import app.border.ThemeColorFragment;

/** Fills a native ad view once the ad has loaded and shows it in the host screen. */
public final class AdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    /**
     * Branch selector for onNativeAdLoaded, written only by the constructors: 0 to 5 for the six
     * activities and 6 to 9 for the four fragments, in the order the constructors are declared.
     */
    public final int kind;
    /**
     * Held as Object so one field fits all ten host types; because each constructor sets kind
     * alongside it, the cast in the matching branch always succeeds.
     */
    public final Object target;

    /**
     * Each overload fixes kind from the argument's static type, so the host branch is chosen by
     * overload resolution at the call site.
     */
    public AdLoadedListener(EdgeNotificationActivity a) { kind = 0; target = a; }
    public AdLoadedListener(EdgeNotificationStylesActivity a) { kind = 1; target = a; }
    public AdLoadedListener(HomeNewActivity a) { kind = 2; target = a; }
    public AdLoadedListener(MyWorkActivity a) { kind = 3; target = a; }
    public AdLoadedListener(PrivacyActivity a) { kind = 4; target = a; }
    public AdLoadedListener(SelectNotchActivity a) { kind = 5; target = a; }
    /**
     * Fragment hosts get 6 to 9; their branches check getActivity and isVisible rather than a
     * context field before building any view.
     */
    public AdLoadedListener(AnimationFragment a) { kind = 6; target = a; }
    public AdLoadedListener(BackgroundFragment a) { kind = 7; target = a; }
    public AdLoadedListener(ClocksFragment a) { kind = 8; target = a; }
    /**
     * Kind 9 has no case label of its own and is handled by the switch's default branch.
     */
    public AdLoadedListener(ThemeColorFragment a) { kind = 9; target = a; }

    /**
     * Called with each loaded ad; the method returns nothing, so every early return simply leaves
     * the ad unshown and the host's container as it was.
     */
    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // Every branch except 4 and 5 first confirms the host can still take views; cases 4 and 5
        // build the view without any such check.
        switch (kind) {
            case 0: {
                EdgeNotificationActivity host = (EdgeNotificationActivity) target;
                // A null context field on the activity stops the branch before inflation, so
                // adContainer keeps whatever it showed before.
                if (host.context == null) return;
                Log.d("Error", "onAdLoaded");
                // Inflated with a null parent, so the root's layout_ attributes are dropped and
                // addView below gives it the container's default layout params; this branch
                // registers no MediaView, only four asset views.
                NativeAdView adView = (NativeAdView) host.getLayoutInflater().inflate(R.layout.native_banner_ad1, null);
                // The layout must contain all four ids, since the fill steps below fetch the views
                // back through the getters and cast them without a null check.
                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                adView.setBodyView(adView.findViewById(R.id.ad_body));
                ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
                // A null call-to-action or body hides its view with INVISIBLE, not GONE, so the
                // row keeps its size; the other branch sets VISIBLE explicitly instead of relying
                // on what the layout declares.
                if (nativeAd.getCallToAction() == null) adView.getCallToActionView().setVisibility(View.INVISIBLE);
                else { adView.getCallToActionView().setVisibility(View.VISIBLE); ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction()); }
                if (nativeAd.getBody() == null) adView.getBodyView().setVisibility(View.INVISIBLE);
                else { adView.getBodyView().setVisibility(View.VISIBLE); ((TextView) adView.getBodyView()).setText(nativeAd.getBody()); }
                // The icon step reads field c of the ad cast to xy; when c is non-null its b
                // drawable fills the icon and the icon is made visible, otherwise the icon keeps
                // the layout's visibility.
                if (((xy) nativeAd).c != null) {
                    ((ImageView) adView.getIconView()).setImageDrawable(((xy) nativeAd).c.b);
                    adView.getIconView().setVisibility(View.VISIBLE);
                }
                // setNativeAd comes after every asset view is registered and filled, binding the
                // ad to the finished view.
                adView.setNativeAd(nativeAd);
                // removeAllViews before addView keeps one ad view in the container at a time: a
                // second load replaces the first instead of stacking beneath it.
                host.adContainer.setVisibility(View.VISIBLE);
                host.adContainer.removeAllViews();
                host.adContainer.addView(adView);
                break;
            }
            case 1: {
                EdgeNotificationStylesActivity host = (EdgeNotificationStylesActivity) target;
                // Same steps as case 0; this host's guard is appContext, and its ad lands in
                // adPlaceholderLayout.
                if (host.appContext == null) return;
                Log.d("Error", "onAdLoaded");
                NativeAdView adView = (NativeAdView) host.getLayoutInflater().inflate(R.layout.native_banner_ad1, null);
                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                adView.setBodyView(adView.findViewById(R.id.ad_body));
                ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
                if (nativeAd.getCallToAction() == null) adView.getCallToActionView().setVisibility(View.INVISIBLE);
                else { adView.getCallToActionView().setVisibility(View.VISIBLE); ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction()); }
                if (nativeAd.getBody() == null) adView.getBodyView().setVisibility(View.INVISIBLE);
                else { adView.getBodyView().setVisibility(View.VISIBLE); ((TextView) adView.getBodyView()).setText(nativeAd.getBody()); }
                if (((xy) nativeAd).c != null) {
                    ((ImageView) adView.getIconView()).setImageDrawable(((xy) nativeAd).c.b);
                    adView.getIconView().setVisibility(View.VISIBLE);
                }
                adView.setNativeAd(nativeAd);
                host.adPlaceholderLayout.setVisibility(View.VISIBLE);
                host.adPlaceholderLayout.removeAllViews();
                host.adPlaceholderLayout.addView(adView);
                break;
            }
            // The home screen renders nothing here: ads are buffered and later shown as rows
            // through the host's list adapter.
            case 2: {
                HomeNewActivity host = (HomeNewActivity) target;
                if (host.context == null) return;
                // The ad is kept before the loader is consulted, so ads that arrive while loading
                // continues are not lost.
                host.items.add(nativeAd);
                boolean loading;
                // The boolean from host.adLoader.c.g() decides whether to wait for more ads; a
                // RemoteException is handed to e.h_2.p with a message and counted as false, so the
                // rows are still filled.
                try { loading = host.adLoader.c.g(); } catch (RemoteException ex) { e.h_2.p("Failed to check if ad is loading.", ex); loading = false; }
                if (!loading && host.items.size() > 0) {
                    // Buffered ads go in from row index 1 upward, in arrival order: with items
                    // holding A and B, A lands at index 1 and B at index 2, and the row previously
                    // at index 1 moves to index 3.
                    int i = 1;
                    for (NativeAd ad : host.items) host.rowItems.add(i++, ad);
                    // A full data-set refresh, since several rows can shift in one pass.
                    host.adapter.notifyDataSetChanged();
                }
                break;
            }
            case 3: {
                MyWorkActivity host = (MyWorkActivity) target;
                if (host.context == null) return;
                Log.d("Error", "onAdLoaded");
                // Same flow as case 0 but with native_banner_ad instead of native_banner_ad1,
                // shown in adPlaceholder.
                NativeAdView adView = (NativeAdView) host.getLayoutInflater().inflate(R.layout.native_banner_ad, null);
                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                adView.setBodyView(adView.findViewById(R.id.ad_body));
                ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
                if (nativeAd.getCallToAction() == null) adView.getCallToActionView().setVisibility(View.INVISIBLE);
                else { adView.getCallToActionView().setVisibility(View.VISIBLE); ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction()); }
                if (nativeAd.getBody() == null) adView.getBodyView().setVisibility(View.INVISIBLE);
                else { adView.getBodyView().setVisibility(View.VISIBLE); ((TextView) adView.getBodyView()).setText(nativeAd.getBody()); }
                if (((xy) nativeAd).c != null) {
                    ((ImageView) adView.getIconView()).setImageDrawable(((xy) nativeAd).c.b);
                    adView.getIconView().setVisibility(View.VISIBLE);
                }
                adView.setNativeAd(nativeAd);
                host.adPlaceholder.setVisibility(View.VISIBLE);
                host.adPlaceholder.removeAllViews();
                host.adPlaceholder.addView(adView);
                break;
            }
            case 4: {
                PrivacyActivity host = (PrivacyActivity) target;
                // Inflated via LayoutInflater.from(host.context) rather than the activity's own
                // inflater, using the large layout with a media slot.
                NativeAdView adView = (NativeAdView) LayoutInflater.from(host.context).inflate(R.layout.native_with_media_view_large, null);
                // Only the media layouts register a MediaView; nothing here sets its content,
                // which the ads SDK fills itself once setNativeAd runs.
                adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                adView.setBodyView(adView.findViewById(R.id.ad_body));
                adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
                // Unlike the banner cases, body state is logged under tag ntv, with the body text
                // when it is present.
                if (nativeAd.getBody() == null) { Log.d("ntv", "body null"); adView.getBodyView().setVisibility(View.INVISIBLE); }
                else { Log.d("ntv", "body not null " + nativeAd.getBody()); adView.getBodyView().setVisibility(View.VISIBLE); ((TextView) adView.getBodyView()).setText(nativeAd.getBody()); }
                if (nativeAd.getCallToAction() == null) adView.getCallToActionView().setVisibility(View.INVISIBLE);
                else { adView.getCallToActionView().setVisibility(View.VISIBLE); ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction()); }
                if (((xy) nativeAd).c != null) {
                    ((ImageView) adView.getIconView()).setImageDrawable(((xy) nativeAd).c.b);
                    adView.getIconView().setVisibility(View.VISIBLE);
                }
                adView.setNativeAd(nativeAd);
                // Here the view is swapped in before the container is made visible, the reverse of
                // the banner cases; the end state is the same.
                host.adPlaceholder.removeAllViews();
                host.adPlaceholder.addView(adView);
                host.adPlaceholder.setVisibility(View.VISIBLE);
                break;
            }
            case 5: {
                SelectNotchActivity host = (SelectNotchActivity) target;
                // Same as case 4, filling adContainer, again with no guard.
                NativeAdView adView = (NativeAdView) LayoutInflater.from(host.context).inflate(R.layout.native_with_media_view_large, null);
                adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                adView.setBodyView(adView.findViewById(R.id.ad_body));
                adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
                if (nativeAd.getBody() == null) { Log.d("ntv", "body null"); adView.getBodyView().setVisibility(View.INVISIBLE); }
                else { Log.d("ntv", "body not null " + nativeAd.getBody()); adView.getBodyView().setVisibility(View.VISIBLE); ((TextView) adView.getBodyView()).setText(nativeAd.getBody()); }
                if (nativeAd.getCallToAction() == null) adView.getCallToActionView().setVisibility(View.INVISIBLE);
                else { adView.getCallToActionView().setVisibility(View.VISIBLE); ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction()); }
                if (((xy) nativeAd).c != null) {
                    ((ImageView) adView.getIconView()).setImageDrawable(((xy) nativeAd).c.b);
                    adView.getIconView().setVisibility(View.VISIBLE);
                }
                adView.setNativeAd(nativeAd);
                host.adContainer.removeAllViews();
                host.adContainer.addView(adView);
                host.adContainer.setVisibility(View.VISIBLE);
                break;
            }
            case 6: {
                AnimationFragment host = (AnimationFragment) target;
                // A fragment that is detached (getActivity null) or not currently visible skips
                // the ad, so views are never added to a hidden fragment's container.
                if (host.getActivity() == null || !host.isVisible()) return;
                Log.d("Error", "onAdLoaded");
                // Inflated through the fragment's getLayoutInflater; the rest matches case 0.
                NativeAdView adView = (NativeAdView) host.getLayoutInflater().inflate(R.layout.native_banner_ad1, null);
                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                adView.setBodyView(adView.findViewById(R.id.ad_body));
                ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
                if (nativeAd.getCallToAction() == null) adView.getCallToActionView().setVisibility(View.INVISIBLE);
                else { adView.getCallToActionView().setVisibility(View.VISIBLE); ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction()); }
                if (nativeAd.getBody() == null) adView.getBodyView().setVisibility(View.INVISIBLE);
                else { adView.getBodyView().setVisibility(View.VISIBLE); ((TextView) adView.getBodyView()).setText(nativeAd.getBody()); }
                if (((xy) nativeAd).c != null) {
                    ((ImageView) adView.getIconView()).setImageDrawable(((xy) nativeAd).c.b);
                    adView.getIconView().setVisibility(View.VISIBLE);
                }
                adView.setNativeAd(nativeAd);
                host.adContainer.setVisibility(View.VISIBLE);
                host.adContainer.removeAllViews();
                host.adContainer.addView(adView);
                break;
            }
            case 7: {
                BackgroundFragment host = (BackgroundFragment) target;
                // Same as case 6, filling this fragment's adContainer.
                if (host.getActivity() == null || !host.isVisible()) return;
                Log.d("Error", "onAdLoaded");
                NativeAdView adView = (NativeAdView) host.getLayoutInflater().inflate(R.layout.native_banner_ad1, null);
                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                adView.setBodyView(adView.findViewById(R.id.ad_body));
                ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
                if (nativeAd.getCallToAction() == null) adView.getCallToActionView().setVisibility(View.INVISIBLE);
                else { adView.getCallToActionView().setVisibility(View.VISIBLE); ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction()); }
                if (nativeAd.getBody() == null) adView.getBodyView().setVisibility(View.INVISIBLE);
                else { adView.getBodyView().setVisibility(View.VISIBLE); ((TextView) adView.getBodyView()).setText(nativeAd.getBody()); }
                if (((xy) nativeAd).c != null) {
                    ((ImageView) adView.getIconView()).setImageDrawable(((xy) nativeAd).c.b);
                    adView.getIconView().setVisibility(View.VISIBLE);
                }
                adView.setNativeAd(nativeAd);
                host.adContainer.setVisibility(View.VISIBLE);
                host.adContainer.removeAllViews();
                host.adContainer.addView(adView);
                break;
            }
            case 8: {
                ClocksFragment host = (ClocksFragment) target;
                if (host.getActivity() == null || !host.isVisible()) return;
                Log.d("Error", "onAdLoaded");
                // The one fragment branch with a media layout, native_with_media_view_large_top;
                // binding and body logging follow cases 4 and 5.
                NativeAdView adView = (NativeAdView) host.getLayoutInflater().inflate(R.layout.native_with_media_view_large_top, null);
                adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                adView.setBodyView(adView.findViewById(R.id.ad_body));
                adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
                if (nativeAd.getBody() == null) { Log.d("ntv", "body null"); adView.getBodyView().setVisibility(View.INVISIBLE); }
                else { Log.d("ntv", "body not null " + nativeAd.getBody()); adView.getBodyView().setVisibility(View.VISIBLE); ((TextView) adView.getBodyView()).setText(nativeAd.getBody()); }
                if (nativeAd.getCallToAction() == null) adView.getCallToActionView().setVisibility(View.INVISIBLE);
                else { adView.getCallToActionView().setVisibility(View.VISIBLE); ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction()); }
                if (((xy) nativeAd).c != null) {
                    ((ImageView) adView.getIconView()).setImageDrawable(((xy) nativeAd).c.b);
                    adView.getIconView().setVisibility(View.VISIBLE);
                }
                adView.setNativeAd(nativeAd);
                // Visibility is set before the swap here, as in the banner cases.
                host.adPlaceholder.setVisibility(View.VISIBLE);
                host.adPlaceholder.removeAllViews();
                host.adPlaceholder.addView(adView);
                break;
            }
            // Reached by kind 9, the only value the constructors set beyond 8; fills adPlaceholder
            // with the banner layout after the same fragment guard.
            default: {
                ThemeColorFragment host = (ThemeColorFragment) target;
                if (host.getActivity() == null || !host.isVisible()) return;
                Log.d("Error", "onAdLoaded");
                NativeAdView adView = (NativeAdView) host.getLayoutInflater().inflate(R.layout.native_banner_ad1, null);
                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                adView.setBodyView(adView.findViewById(R.id.ad_body));
                ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
                if (nativeAd.getCallToAction() == null) adView.getCallToActionView().setVisibility(View.INVISIBLE);
                else { adView.getCallToActionView().setVisibility(View.VISIBLE); ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction()); }
                if (nativeAd.getBody() == null) adView.getBodyView().setVisibility(View.INVISIBLE);
                else { adView.getBodyView().setVisibility(View.VISIBLE); ((TextView) adView.getBodyView()).setText(nativeAd.getBody()); }
                if (((xy) nativeAd).c != null) {
                    ((ImageView) adView.getIconView()).setImageDrawable(((xy) nativeAd).c.b);
                    adView.getIconView().setVisibility(View.VISIBLE);
                }
                adView.setNativeAd(nativeAd);
                host.adPlaceholder.setVisibility(View.VISIBLE);
                host.adPlaceholder.removeAllViews();
                host.adPlaceholder.addView(adView);
                break;
            }
        }
    }
}
