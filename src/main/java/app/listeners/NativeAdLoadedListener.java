/*
 * Builds a native ad view for a loaded ad and shows it on one of eight screens. Each constructor
 * stores its host with a type code from 0 to 7, and onNativeAdLoaded switches on that code to cast
 * the host back and pick the layout and container. Every branch follows one order: inflate,
 * register the asset views (plus a media view in the large layouts), fill headline, body and call
 * to action, set the icon when one exists, call setNativeAd, then empty the container and add the
 * view. Most branches first check that the host still has a context or, for fragments, is attached
 * and visible.
 */
package app.listeners;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordavo.nightwallpaper.R;
import com.dordavo.nightwallpaper.activities.EdgeAlwaysOnDisplayActivity;
import com.dordavo.nightwallpaper.activities.EdgeNotificationContactListActivity;
import com.dordavo.nightwallpaper.activities.EdgeWallpaperActivity;
import com.dordavo.nightwallpaper.activities.EditBorderActivity;
import com.dordavo.nightwallpaper.activities.SaveWallpaperSuccessActivity;
import com.dordavo.nightwallpaper.activities.SettingsActivity;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.border.BorderFragment;
import app.border.NotchFragment;
import app.touch.xy;

/**
 * Listener to fill the {@link com.google.android.gms.ads.nativead.NativeAdView}.
 */
public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    /**
     * Type code fixed by whichever constructor was called; values 0 to 6 have their own case, and
     * 7 falls to the default NotchFragment branch.
     */
    public final int type;

    /**
     * Screen that receives the ad view, held as Object so one field serves all eight host classes;
     * it is cast back according to type.
     */
    public final Object host;

    /**
     * Each overload fixes its own code, so the constructor chosen at compile time decides the
     * branch used at load time; the always-on display screen gets 0.
     */
    public NativeAdLoadedListener(EdgeAlwaysOnDisplayActivity edgeAlwaysOnDisplayActivity) {
        type = 0;
        host = edgeAlwaysOnDisplayActivity;
    }
    /**
     * The contact list screen gets 1, whose branch matches case 0 and uses the same small banner
     * layout.
     */
    public NativeAdLoadedListener(EdgeNotificationContactListActivity edgeNotificationContactListActivity) {
        type = 1;
        host = edgeNotificationContactListActivity;
    }
    /**
     * The wallpaper screen gets 2; its branch reads appContext instead of context and is the only
     * one using native_banner_ad.
     */
    public NativeAdLoadedListener(EdgeWallpaperActivity edgeWallpaperActivity) {
        type = 2;
        host = edgeWallpaperActivity;
    }
    /**
     * The border editor gets 3, the first of the branches that inflate the large layout with a
     * media view.
     */
    public NativeAdLoadedListener(EditBorderActivity editBorderActivity) {
        type = 3;
        host = editBorderActivity;
    }
    /**
     * The save-success screen gets 4; its branch inflates from the host's context field without
     * first testing it.
     */
    public NativeAdLoadedListener(SaveWallpaperSuccessActivity saveWallpaperSuccessActivity) {
        type = 4;
        host = saveWallpaperSuccessActivity;
    }
    /**
     * The settings screen gets 5, inflated from its appContext field, again without a prior check.
     */
    public NativeAdLoadedListener(SettingsActivity settingsActivity) {
        type = 5;
        host = settingsActivity;
    }
    /**
     * Fragments get 6 and 7; their branches test getActivity() and isVisible(), since a fragment
     * can be detached or hidden by the time the ad arrives.
     */
    public NativeAdLoadedListener(BorderFragment borderFragment) {
        type = 6;
        host = borderFragment;
    }
    /**
     * NotchFragment is reached through the default branch and is the only host whose container is
     * named adContainer.
     */
    public NativeAdLoadedListener(NotchFragment notchFragment) {
        type = 7;
        host = notchFragment;
    }

    /**
     * Called once per loaded ad; each call inflates a fresh view, and emptying the container
     * before adding it keeps at most one ad view there when loads repeat.
     */
    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        switch (type) {
            case 0:
                // Type 0 is only set by the EdgeAlwaysOnDisplayActivity constructor, so host has
                // that class here.
                EdgeAlwaysOnDisplayActivity edgeAlwaysDisplayActivity = (EdgeAlwaysOnDisplayActivity) host;
                // With a null context the branch does nothing, so the ad is dropped and the
                // placeholder keeps its current content and visibility.
                if (edgeAlwaysDisplayActivity.context != null) {
                    Log.d("Error", "onAdLoaded");
                    // Inflated with no parent, the view stays detached until addView at the end of
                    // the branch gives it the placeholder as parent.
                    NativeAdView adView = (NativeAdView) edgeAlwaysDisplayActivity.getLayoutInflater()
                            .inflate(R.layout.native_banner_ad1, null);
                    // Registering each child tells NativeAdView which view shows which asset; if
                    // an ID were absent from the layout, the getter would return null and the
                    // casts below would throw.
                    adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                    adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                    adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                    adView.setBodyView(adView.findViewById(R.id.ad_body));

                    // Set the text views.
                    ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());


                    // Some native ads don't have a call to action.

                    if (nativeAd.getCallToAction() == null) {
                        // INVISIBLE rather than GONE keeps the button's space, so the banner keeps
                        // its size when an ad has no call to action.
                        adView.getCallToActionView().setVisibility(View.INVISIBLE);
                    } else {
                        adView.getCallToActionView().setVisibility(View.VISIBLE);
                        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
                    }

                    // Some native ads don't have a body field.
                    if (nativeAd.getBody() == null) {
                        // Same rule for a missing body: the slot stays reserved but shows nothing.
                        adView.getBodyView().setVisibility(View.INVISIBLE);
                    } else {
                        adView.getBodyView().setVisibility(View.VISIBLE);
                        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
                    }


                    // The cast requires the delivered ad to be an xy; when its c is null the icon
                    // view keeps whatever visibility the layout gives it.
                    xy androidNativeAd = (xy) nativeAd;
                    // The icon isn't guaranteed.
                    if (androidNativeAd.c != null) {
                        ((ImageView) adView.getIconView()).setImageDrawable(androidNativeAd.c.b);
                        adView.getIconView().setVisibility(View.VISIBLE);
                    }

                    // Assign native ad object to the native view.
                    adView.setNativeAd(nativeAd);

                    // Ensure that the parent view doesn't already contain an ad view.
                    edgeAlwaysDisplayActivity.adPlaceholder.setVisibility(View.VISIBLE);
                    // Removing old children first means a second ad replaces the first rather than
                    // sitting beside it.
                    edgeAlwaysDisplayActivity.adPlaceholder.removeAllViews();

                    // Place the AdView into the parent.
                    edgeAlwaysDisplayActivity.adPlaceholder.addView(adView);
                }
                break;

            case 1:
                // Case 1 repeats case 0 step for step with native_banner_ad1, writing into the
                // contact list screen's placeholder.
                EdgeNotificationContactListActivity edgeNotificationContactList = (EdgeNotificationContactListActivity) host;
                // A null context skips this ad, exactly as in case 0.
                if (edgeNotificationContactList.context != null) {
                    Log.d("Error", "onAdLoaded");
                    NativeAdView adView= (NativeAdView) edgeNotificationContactList.getLayoutInflater()
                            .inflate(R.layout.native_banner_ad1, null);
                    adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                    adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                    adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                    adView.setBodyView(adView.findViewById(R.id.ad_body));

                    // Set the text views.
                    ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());


                    if (nativeAd.getCallToAction() == null) {
                        adView.getCallToActionView().setVisibility(View.INVISIBLE);
                    } else {
                        adView.getCallToActionView().setVisibility(View.VISIBLE);
                        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
                    }

                    if (nativeAd.getBody() == null) {
                        adView.getBodyView().setVisibility(View.INVISIBLE);
                    } else {
                        adView.getBodyView().setVisibility(View.VISIBLE);
                        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
                    }


                    // Same xy cast and null test on c as case 0; without a c the icon is left as
                    // laid out.
                    xy androidNativeAd = (xy) nativeAd;

                    if (androidNativeAd.c != null) {
                        ((ImageView) adView.getIconView()).setImageDrawable(androidNativeAd.c.b);
                        adView.getIconView().setVisibility(View.VISIBLE);
                    }

                    // setNativeAd runs only after every asset is filled, the same order as in all
                    // branches.
                    adView.setNativeAd(nativeAd);

                    // This branch shows the placeholder before swapping its children; cases 4, 5
                    // and 7 show it after the new view is added.
                    edgeNotificationContactList.adPlaceholder.setVisibility(View.VISIBLE);

                    edgeNotificationContactList.adPlaceholder.removeAllViews();
                    edgeNotificationContactList.adPlaceholder.addView(adView);
                }
                break;

            case 2:
                EdgeWallpaperActivity edgeWallpaperActivity = (EdgeWallpaperActivity) host;
                // This host exposes appContext rather than context; a null value skips the ad.
                if (edgeWallpaperActivity.appContext != null) {
                    Log.d("Error", "onAdLoaded");
                    // Using native_banner_ad here instead of native_banner_ad1 is the only
                    // difference from cases 0, 1 and 6.
                    NativeAdView adView= (NativeAdView) edgeWallpaperActivity.getLayoutInflater()
                            .inflate(R.layout.native_banner_ad, null);
                    adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                    adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                    adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                    adView.setBodyView(adView.findViewById(R.id.ad_body));

                    // Set the text views.
                    ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());


                    if (nativeAd.getCallToAction() == null) {
                        adView.getCallToActionView().setVisibility(View.INVISIBLE);
                    } else {
                        adView.getCallToActionView().setVisibility(View.VISIBLE);
                        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
                    }

                    if (nativeAd.getBody() == null) {
                        adView.getBodyView().setVisibility(View.INVISIBLE);
                    } else {
                        adView.getBodyView().setVisibility(View.VISIBLE);
                        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
                    }


                    xy androidNativeAd = (xy) nativeAd;

                    if (androidNativeAd.c != null) {
                        ((ImageView) adView.getIconView()).setImageDrawable(androidNativeAd.c.b);
                        adView.getIconView().setVisibility(View.VISIBLE);
                    }

                    adView.setNativeAd(nativeAd);

                    edgeWallpaperActivity.adPlaceholder.setVisibility(View.VISIBLE);

                    edgeWallpaperActivity.adPlaceholder.removeAllViews();
                    edgeWallpaperActivity.adPlaceholder.addView(adView);
                }
                break;

            case 3:
                EditBorderActivity editBorderActivity = (EditBorderActivity) host;
                // Skips the ad when the editor's context is null, like the banner branches.
                if (editBorderActivity.context != null) {
                    Log.d("Error", "onAdLoaded");

                    // The large layout adds a MediaView; it is registered before the text assets,
                    // so setNativeAd later finds every view in place.
                    NativeAdView adView = (NativeAdView) editBorderActivity.getLayoutInflater()
                            .inflate(R.layout.native_with_media_view_large, null);
                    MediaView mediaView = adView.findViewById(R.id.ad_media);
                    adView.setMediaView(mediaView);

                    adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                    adView.setBodyView(adView.findViewById(R.id.ad_body));
                    adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                    adView.setIconView(adView.findViewById(R.id.ad_app_icon));


                    ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());



                    // The large-layout branches log the body state under the "ntv" tag and fill
                    // the body before the call to action, the reverse of the banner branches; each
                    // field is set on its own, so the order has no effect.
                    if (nativeAd.getBody() == null) {
                        Log.d("ntv","body null");
                        adView.getBodyView().setVisibility(View.INVISIBLE);
                    } else {
                        Log.d("ntv","body not null "+nativeAd.getBody());
                        adView.getBodyView().setVisibility(View.VISIBLE);
                        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
                    }

                    if (nativeAd.getCallToAction() == null) {
                        adView.getCallToActionView().setVisibility(View.INVISIBLE);
                    } else {
                        adView.getCallToActionView().setVisibility(View.VISIBLE);
                        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
                    }


                    // Icon handling is unchanged from the banner branches: a null c leaves the
                    // icon as the layout defines it.
                    xy androidNativeAd = (xy) nativeAd;

                    if (androidNativeAd.c != null) {
                        ((ImageView) adView.getIconView()).setImageDrawable(androidNativeAd.c.b);
                        adView.getIconView().setVisibility(View.VISIBLE);
                    }




                    adView.setNativeAd(nativeAd);


                    // Made visible before the swap, as in the other context-checked activity
                    // branches.
                    editBorderActivity.adPlaceholder.setVisibility(View.VISIBLE);

                    editBorderActivity.adPlaceholder.removeAllViews();
                    editBorderActivity.adPlaceholder.addView(adView);
                }
                break;

            case 4: {
                // This branch has no presence check: LayoutInflater.from reads the host's context
                // directly, so that field must be set whenever an ad arrives here.
                SaveWallpaperSuccessActivity saveWallpaperSuccessActivity = (SaveWallpaperSuccessActivity) host;
                    NativeAdView adView = (NativeAdView) LayoutInflater.from(saveWallpaperSuccessActivity.context).
                            inflate(R.layout.native_with_media_view_large, null);
                    // Media view registered before the text assets, as in case 3.
                    MediaView mediaView = adView.findViewById(R.id.ad_media);
                    adView.setMediaView(mediaView);

                    adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                    adView.setBodyView(adView.findViewById(R.id.ad_body));
                    adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                    adView.setIconView(adView.findViewById(R.id.ad_app_icon));


                    ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());



                    if (nativeAd.getBody() == null) {
                        Log.d("ntv","body null");
                        adView.getBodyView().setVisibility(View.INVISIBLE);
                    } else {
                        Log.d("ntv","body not null "+nativeAd.getBody());
                        adView.getBodyView().setVisibility(View.VISIBLE);
                        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
                    }

                    if (nativeAd.getCallToAction() == null) {
                        adView.getCallToActionView().setVisibility(View.INVISIBLE);
                    } else {
                        adView.getCallToActionView().setVisibility(View.VISIBLE);
                        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
                    }


                    xy androidNativeAd = (xy) nativeAd;

                    if (androidNativeAd.c != null) {
                        ((ImageView) adView.getIconView()).setImageDrawable(androidNativeAd.c.b);
                        adView.getIconView().setVisibility(View.VISIBLE);
                    }




                    adView.setNativeAd(nativeAd);


                    // The placeholder is emptied and filled while its visibility is unchanged, and
                    // shown only once the new view is its sole child.
                    saveWallpaperSuccessActivity.adPlaceholder.removeAllViews();
                    saveWallpaperSuccessActivity.adPlaceholder.addView(adView);


                    saveWallpaperSuccessActivity.adPlaceholder.setVisibility(View.VISIBLE);
                break;
            }

            case 5: {
                // Same pattern as case 4, with the settings screen's appContext as the inflater's
                // context and the same need for it to be set.
                SettingsActivity settingsActivity = (SettingsActivity) host;

                    NativeAdView adView1 = (NativeAdView) LayoutInflater.from(settingsActivity.appContext).
                            inflate(R.layout.native_with_media_view_large, null);
                    // mediaView2 and adView1 are just this branch's names for the media and ad
                    // views; the steps match case 4.
                    MediaView mediaView2 = adView1.findViewById(R.id.ad_media);
                    adView1.setMediaView(mediaView2);

                    adView1.setHeadlineView(adView1.findViewById(R.id.ad_headline));
                    adView1.setBodyView(adView1.findViewById(R.id.ad_body));
                    adView1.setCallToActionView(adView1.findViewById(R.id.ad_call_to_action));
                    adView1.setIconView(adView1.findViewById(R.id.ad_app_icon));


                    ((TextView) adView1.getHeadlineView()).setText(nativeAd.getHeadline());



                    if (nativeAd.getBody() == null) {
                        Log.d("ntv","body null");
                        adView1.getBodyView().setVisibility(View.INVISIBLE);
                    } else {
                        Log.d("ntv","body not null "+nativeAd.getBody());
                        adView1.getBodyView().setVisibility(View.VISIBLE);
                        ((TextView) adView1.getBodyView()).setText(nativeAd.getBody());
                    }

                    if (nativeAd.getCallToAction() == null) {
                        adView1.getCallToActionView().setVisibility(View.INVISIBLE);
                    } else {
                        adView1.getCallToActionView().setVisibility(View.VISIBLE);
                        ((Button) adView1.getCallToActionView()).setText(nativeAd.getCallToAction());
                    }


                    xy androidNativeAd = (xy) nativeAd;

                    if (androidNativeAd.c != null) {
                        ((ImageView) adView1.getIconView()).setImageDrawable(androidNativeAd.c.b);
                        adView1.getIconView().setVisibility(View.VISIBLE);
                    }




                    adView1.setNativeAd(nativeAd);


                    // Swap first, then show, the same order as case 4.
                    settingsActivity.adPlaceholder.removeAllViews();
                    settingsActivity.adPlaceholder.addView(adView1);


                    settingsActivity.adPlaceholder.setVisibility(View.VISIBLE);
                break;
            }

            case 6:
                BorderFragment borderFragment = (BorderFragment) host;
                // Both must hold: a non-null activity means the fragment is attached, and
                // isVisible() means it is added, not hidden and has an attached view; otherwise
                // the ad is dropped.
                if (borderFragment.getActivity() != null && borderFragment.isVisible()) {
                    Log.d("Error", "onAdLoaded");
                    // Inflates through the fragment's own inflater, only after the check above has
                    // passed.
                    NativeAdView adView2 = (NativeAdView) borderFragment.getLayoutInflater()
                            .inflate(R.layout.native_banner_ad1, null);
                    adView2.setHeadlineView(adView2.findViewById(R.id.ad_headline));
                    adView2.setCallToActionView(adView2.findViewById(R.id.ad_call_to_action));
                    adView2.setIconView(adView2.findViewById(R.id.ad_app_icon));
                    adView2.setBodyView(adView2.findViewById(R.id.ad_body));

                    // Set the text views.
                    ((TextView) adView2.getHeadlineView()).setText(nativeAd.getHeadline());


                    if (nativeAd.getCallToAction() == null) {
                        adView2.getCallToActionView().setVisibility(View.INVISIBLE);
                    } else {
                        adView2.getCallToActionView().setVisibility(View.VISIBLE);
                        ((Button) adView2.getCallToActionView()).setText(nativeAd.getCallToAction());
                    }

                    if (nativeAd.getBody() == null) {
                        adView2.getBodyView().setVisibility(View.INVISIBLE);
                    } else {
                        adView2.getBodyView().setVisibility(View.VISIBLE);
                        ((TextView) adView2.getBodyView()).setText(nativeAd.getBody());
                    }


                    // Icon set from c.b only when c is present, as in the other branches.
                    xy androidNativeAd = (xy) nativeAd;

                    if (androidNativeAd.c != null) {
                        ((ImageView) adView2.getIconView()).setImageDrawable(androidNativeAd.c.b);
                        adView2.getIconView().setVisibility(View.VISIBLE);
                    }

                    adView2.setNativeAd(nativeAd);

                    // Shown, emptied and refilled in the same order as cases 0 to 3.
                    borderFragment.adPlaceholder.setVisibility(View.VISIBLE);

                    borderFragment.adPlaceholder.removeAllViews();
                    borderFragment.adPlaceholder.addView(adView2);
                }
                break;

            default:
                // Default covers type 7, the only code left once 0 to 6 have their own cases.
                NotchFragment notchFragment = (NotchFragment) host;
                // Same attachment and visibility test as case 6.
                if (notchFragment.getActivity() != null && notchFragment.isVisible()) {
                    // Inflates the media layout variant native_with_media_view_large_top with an
                    // inflater from the fragment's activity, known to be non-null from the test
                    // above.
                    NativeAdView adView3 = (NativeAdView) LayoutInflater.from(notchFragment.getActivity()).
                            inflate(R.layout.native_with_media_view_large_top, null);
                    MediaView mediaView3 = adView3.findViewById(R.id.ad_media);
                    adView3.setMediaView(mediaView3);

                    adView3.setHeadlineView(adView3.findViewById(R.id.ad_headline));
                    adView3.setBodyView(adView3.findViewById(R.id.ad_body));
                    adView3.setCallToActionView(adView3.findViewById(R.id.ad_call_to_action));
                    adView3.setIconView(adView3.findViewById(R.id.ad_app_icon));


                    ((TextView) adView3.getHeadlineView()).setText(nativeAd.getHeadline());



                    // Body and call to action follow the large-layout pattern, with the body state
                    // logged under "ntv" first.
                    if (nativeAd.getBody() == null) {
                        Log.d("ntv","body null");
                        adView3.getBodyView().setVisibility(View.INVISIBLE);
                    } else {
                        Log.d("ntv","body not null "+nativeAd.getBody());
                        adView3.getBodyView().setVisibility(View.VISIBLE);
                        ((TextView) adView3.getBodyView()).setText(nativeAd.getBody());
                    }

                    if (nativeAd.getCallToAction() == null) {
                        adView3.getCallToActionView().setVisibility(View.INVISIBLE);
                    } else {
                        adView3.getCallToActionView().setVisibility(View.VISIBLE);
                        ((Button) adView3.getCallToActionView()).setText(nativeAd.getCallToAction());
                    }


                    xy androidNativeAd = (xy) nativeAd;

                    if (androidNativeAd.c != null) {
                        ((ImageView) adView3.getIconView()).setImageDrawable(androidNativeAd.c.b);
                        adView3.getIconView().setVisibility(View.VISIBLE);
                    }




                    adView3.setNativeAd(nativeAd);


                    // adContainer is emptied and refilled before being shown, so only this ad view
                    // is in it once it appears.
                    notchFragment.adContainer.removeAllViews();
                    notchFragment.adContainer.addView(adView3);

                    // Show the ad container.
                    notchFragment.adContainer.setVisibility(View.VISIBLE);
                }
        }
    }
}
