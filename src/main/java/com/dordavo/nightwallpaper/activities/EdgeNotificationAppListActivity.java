/*
 * Lets the user pick apps from a list of installed packages and manages two ads for the screen.
 * onCreate filters and sorts the installed packages and hands them, with the selectedPackages list
 * and the PackageManager, to AppListAdapter. It then starts an interstitial load and requests a
 * native ad for the placeholder frame. The interstitialAd field is shared between the load
 * callback, which sets or clears it, and onBackPressed, which shows it when present and otherwise
 * finishes.
 */
package com.dordavo.nightwallpaper.activities;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdLoader;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordavo.nightwallpaper.R;

import e.h_2;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import helpers.AdConfigStore;

import app.listeners.NativeAdBinder;
import app.listeners.ErrorLoggingAdListener;
import app.listeners.AppLabelComparator;

import app.adapters.AppListAdapter;

import com.google.android.gms.ads.VideoOptions;

import app.touch.bl;
import app.touch.dl;
import app.touch.fl;
import app.touch.hk;
import app.touch.io;
import app.touch.nn;
import app.touch.on;
import app.touch.pk;
import app.touch.qq;
import app.touch.qw;
import app.touch.sl;
import app.touch.vl;
import app.touch.wn;
import app.touch.xn;
import app.touch.yy;

public final class EdgeNotificationAppListActivity extends AppCompatActivity {

    /**
     * Passed to AppListAdapter in onCreate; no code in this activity adds to it.
     */
    public ArrayList<String> selectedPackages = new ArrayList<>();
    public RecyclerView appsRecyclerView;
    public AppListAdapter appListAdapter;
    public ImageView backButton;
    public FrameLayout adContainer;
    /**
     * Null until a load succeeds and reset to null when a load fails; onBackPressed checks for
     * null to choose between finishing and showing the ad.
     */
    public InterstitialAd interstitialAd;

    /** This screen's interstitial load callback; the full-screen callback reaches the screen through it. */
    public abstract class InterstitialLoadCallback extends com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback {
        public final EdgeNotificationAppListActivity activity = EdgeNotificationAppListActivity.this;
    }
    public Context context;

    /**
     * Reads the interstitial ad unit id from remote_config_preferences, falling back to the string
     * resource, and starts an asynchronous load whose result lands in interstitialAd. Until the
     * callback runs the field keeps its earlier value, so a back press while the ad is still
     * loading from onCreate finishes the screen.
     */
    public final void loadInterstitialAd() {

        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(adRequestBuilder);
        AdConfigStore.getInstance();
        String defaultInterstitialId = this.context.getResources().getString(R.string.ADMOB_INTERSTITIAL_EDGE_NOTIFICATION_APP_LIST_ID);
        InterstitialAd.load(this.context, this.context.getSharedPreferences("remote_config_preferences", MODE_PRIVATE)
                .getString("ADMOB_INTERSTITIAL_EDGE_NOTIFICATION_APP_LIST_ID", defaultInterstitialId), adRequest, new InterstitialLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                EdgeNotificationAppListActivity.this.interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd loadedInterstitial) {
                EdgeNotificationAppListActivity.this.interstitialAd = loadedInterstitial;
                // Receives the anonymous load callback itself, not the activity.
                loadedInterstitial.setFullScreenContentCallback(new AppListAdCallback(this));
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edge_notification_app_list);

        context = this;

        View appsView = this.findViewById(R.id.rvApps);
        appsRecyclerView = (RecyclerView) appsView;
        View backView = this.findViewById(R.id.imgBack);
        backButton = (ImageView) backView;
        View adView = this.findViewById(R.id.fl_adplaceholder);
        adContainer = (FrameLayout) adView;

        // The PackageManager is kept in a Ref.ObjectRef so the same holder can be given to
        // AppLabelComparator below and read again when building the adapter.
        kotlin.jvm.internal.Ref.ObjectRef sorter = new kotlin.jvm.internal.Ref.ObjectRef();
        sorter.element = getPackageManager();
        List<PackageInfo> packageList = ((PackageManager) sorter.element).getInstalledPackages(4096);
        ArrayList filteredList = new ArrayList();
        Iterator<PackageInfo> packageIterator = packageList.iterator();

        while (packageIterator.hasNext()) {
            PackageInfo pi = packageIterator.next();
            boolean isFilter;
            // A package is kept only when bit 128 of its flags is set, or when bit 1 is clear and
            // bit 8388608 is set; every other package is dropped. For example, flags of 8388608
            // alone keep the package, while 1 plus 8388608 drop it because bit 1 is set.
            if ((pi.applicationInfo.flags & 128) == 0 && ((pi.applicationInfo.flags & 1) != 0 || (pi.applicationInfo.flags & 8388608) == 0)) {
                isFilter = true;
            } else {
                isFilter = false;
            }

            if (!isFilter) {
                String packageName = pi.packageName;
                // This app's own package is left out even when its flags pass the test above.
                if (!Objects.equals(packageName, this.context.getPackageName())) {
                    filteredList.add(pi);
                }
            }
        }

        Comparator comparator = new AppLabelComparator<>(sorter);
        // Lists of zero or one entry are left as they are, which is already sorted order.
        if (filteredList.size() > 1) {
            Collections.sort(filteredList, comparator);
        }

        ArrayList selectedPackagesList = this.selectedPackages;
        PackageManager packageManager = (PackageManager) sorter.element;
        appListAdapter = new AppListAdapter(this.context, filteredList, selectedPackagesList, packageManager);

        // setHasFixedSize tells RecyclerView that adapter content changes do not alter its own
        // size, letting it skip layout passes on item updates.
        appsRecyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        appsRecyclerView.setHasFixedSize(true);
        appsRecyclerView.setAdapter(appListAdapter);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                EdgeNotificationAppListActivity.this.onBackPressed();
            }
        });
        // The interstitial load starts before the native ad setup, so a failure inside the try
        // block below does not affect it.
        loadInterstitialAd();

        // Same native ad pipeline as the edge notification settings screen, but with
        // NativeAdBinder for loaded ads, an ErrorLoggingAdListener, and stack-trace printing in
        // place of the error logger.
        try {

            Context adContext = this.context;
            AdConfigStore.getInstance();
            String defaultNativeId = adContext.getResources().getString(R.string.ADMOB_NATIVE_EDGE_NOTIFICATION_APP_LIST_ID);
            String getEdgeNotificationNativeList = adContext.getSharedPreferences("remote_config_preferences", MODE_PRIVATE)
                    .getString("ADMOB_NATIVE_EDGE_NOTIFICATION_APP_LIST_ID", defaultNativeId);

            com.google.android.gms.common.internal.Preconditions.checkNotNull(adContext, "context cannot be null");
            dl clientFactory = fl.f.b;
            qw adapterCreator = new qw();
            vl nativeAdLoader = (vl) new bl(clientFactory, adContext, getEdgeNotificationNativeList, adapterCreator).d(adContext, false);

            NativeAdBinder adLoadedListener = new NativeAdBinder(this);
            // Each step catches its own RemoteException and logs through h_2, so later steps still
            // run after one fails.
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                nativeAdLoader.y0(new yy(adLoadedListener));
            } catch (RemoteException e) {
                h_2.p("Failed to add google native ad listener", e);
            }

            VideoOptions.Builder optionsBuilder = new VideoOptions.Builder();
            VideoOptions adOptions = new VideoOptions(optionsBuilder);
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                io optionsParcel = new io(adOptions);
                nativeAdLoader.i3(new qq(4, false, -1, false, 1, optionsParcel, false, 0));
            } catch (RemoteException e) {
                h_2.p("Failed to specify native ad options", e);
            }

            ErrorLoggingAdListener adListener = new ErrorLoggingAdListener();
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                nativeAdLoader.r3(new hk(adListener));
            } catch (RemoteException e) {
                h_2.p("Failed to set AdListener.", e);
            }

            AdLoader adLoader;
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                sl loaderInterface = nativeAdLoader.b();
                pk requestFactory = pk.a;
                adLoader = new AdLoader(adContext, loaderInterface, requestFactory);
            } catch (RemoteException e) {
                // On failure the loader is built around new wn and xn instances, so adLoader is
                // assigned before the load request either way.
                h_2.m("Failed to build AdLoader.", e);
                xn emptyLoader = new xn();
                wn fallbackLoader = new wn(emptyLoader);
                pk requestFactory = pk.a;
                adLoader = new AdLoader(adContext, fallbackLoader, requestFactory);
            }

            nn requestBuilder = new nn();
            requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            on adRequest = new on(requestBuilder);
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                adLoader.c.h0(adLoader.a.a(adLoader.b, adRequest));
            } catch (RemoteException e) {
                h_2.m("Failed to load ad.", e);
            }

        } catch (Exception e) {
            // Anything the inner handlers do not catch is only printed, so the app list stays
            // usable without the native ad.
            e.printStackTrace();
        }
    }

    /**
     * Static accessor for adContainer that returns the field as it is, which is null if called
     * before onCreate.
     */
    public static final FrameLayout getAdContainer(EdgeNotificationAppListActivity activity) {
        FrameLayout frameLayout = activity.adContainer;
        return frameLayout;
    }

    @Override
    public void onBackPressed() {

        // When an ad has been loaded, a back press shows it and the activity is not finished here.
        InterstitialAd interstitialAds = this.interstitialAd;
        if (interstitialAds != null) {
            interstitialAds.show(this);
        } else {
            finish();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Window window = this.getWindow();
        View decorView = window.getDecorView();
        // The flags are reapplied on every focus change, whether the window is gaining or losing
        // focus, since hasFocus is not checked.
        decorView.setSystemUiVisibility(5894);
    }

}
