package com.dordavo.nightwallpaper.activities;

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

import f.g_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import config.AdConfigStore;

import listeners.AppListAdLoadedListener;
import listeners.AppListAdListener;
import listeners.PackageInfoComparator;

import app.adapters.AppListAdapter;

import w4.r_2;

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

public final class EdgeNotificationAppListActivity extends g_2 {

    public ArrayList<String> selectedPackages = new ArrayList<>();
    public RecyclerView appsRecyclerView;
    public AppListAdapter appListAdapter;
    public ImageView backButton;
    public FrameLayout adContainer;
    public f5.a_2 interstitialAd;
    public Context context;

    public final void loadInterstitialAd() {

        w4.e_2.a_2 adRequestBuilder = new w4.e_2.a_2();
        w4.e_2 adRequest = new w4.e_2(adRequestBuilder);
        AdConfigStore.getInstance();
        String defaultInterstitialId = this.context.getResources().getString(R.string.ADMOB_NATIVE_EDGE_NOTIFICATION_APP_LIST_ID);
        f5.a_2.a(this.context, this.context.getSharedPreferences("remote_config_preferences", MODE_PRIVATE)
                .getString("ADMOB_NATIVE_EDGE_NOTIFICATION_APP_LIST_ID", defaultInterstitialId), adRequest, new f5.b_2() {
            @Override
            public void a(w4.l_2 adError) {
                // On a load failure the reference is cleared, so back closes directly.
                EdgeNotificationAppListActivity.this.interstitialAd = null;
            }

            @Override
            public void b(Object loadedAd) {
                f5.a_2 loadedInterstitial = (f5.a_2) loadedAd;
                EdgeNotificationAppListActivity.this.interstitialAd = loadedInterstitial;
                loadedInterstitial.b(new AppListAdCallback(this));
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

        q8.j_2 sorter = new q8.j_2();
        sorter.d = getPackageManager();
        List<PackageInfo> packageList = ((PackageManager) sorter.d).getInstalledPackages(4096);
        ArrayList filteredList = new ArrayList();
        Iterator<PackageInfo> packageIterator = packageList.iterator();

        while (packageIterator.hasNext()) {
            PackageInfo pi = packageIterator.next();
            boolean isFilter;
            // An app is kept only when it is not a system app and flag bit 128 is set or flag bit
            // 8388608 is set; everything else is skipped.
            if ((pi.applicationInfo.flags & 128) == 0 && ((pi.applicationInfo.flags & 1) != 0 || (pi.applicationInfo.flags & 8388608) == 0)) {
                isFilter = true;
            } else {
                isFilter = false;
            }

            if (!isFilter) {
                String packageName = pi.packageName;
                // This app itself is left out of the list.
                if (!Objects.equals(packageName, this.context.getPackageName())) {
                    filteredList.add(pi);
                }
            }
        }

        Comparator comparator = new PackageInfoComparator<>(sorter);
        // Sorting is skipped for zero or one entry.
        if (filteredList.size() > 1) {
            Collections.sort(filteredList, comparator);
        }

        // The adapter gets this same list instance, so its selections show up here.
        ArrayList selectedPackagesList = this.selectedPackages;
        PackageManager packageManager = (PackageManager) sorter.d;
        appListAdapter = new AppListAdapter(this.context, filteredList, selectedPackagesList, packageManager);

        appsRecyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        appsRecyclerView.setHasFixedSize(true);
        appsRecyclerView.setAdapter(appListAdapter);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                EdgeNotificationAppListActivity.this.onBackPressed();
            }
        });
        loadInterstitialAd();

        try {

            Context adContext = this.context;
            AdConfigStore.getInstance();
            String defaultNativeId = adContext.getResources().getString(R.string.ADMOB_NATIVE_EDGE_NOTIFICATION_APP_LIST_ID);
            // The remote id is read under a CONTACT_LIST key, but falls back to the APP_LIST
            // default string.
            String getEdgeNotificationNativeList = adContext.getSharedPreferences("remote_config_preferences", MODE_PRIVATE)
                    .getString("ADMOB_NATIVE_EDGE_NOTIFICATION_CONTACT_LIST_ID", defaultNativeId);

            com.google.android.gms.common.internal.b_2.h(adContext, "context cannot be null");
            dl clientFactory = fl.f.b;
            qw adapterCreator = new qw();
            vl nativeAdLoader = (vl) new bl(clientFactory, adContext, getEdgeNotificationNativeList, adapterCreator).d(adContext, false);

            AppListAdLoadedListener adLoadedListener = new AppListAdLoadedListener(this);
            try {
                // This block never runs; it exists only so the RemoteException catch below
                // compiles.
                if (false) {
                    throw (RemoteException) null;
                }
                nativeAdLoader.y0(new yy(adLoadedListener));
            } catch (RemoteException e) {
                h_2.p("Failed to add google native ad listener", e);
            }

            r_2.a_2 optionsBuilder = new r_2.a_2();
            r_2 adOptions = new r_2(optionsBuilder);
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                io optionsParcel = new io(adOptions);
                nativeAdLoader.i3(new qq(4, false, -1, false, 1, optionsParcel, false, 0));
            } catch (RemoteException e) {
                h_2.p("Failed to specify native ad options", e);
            }

            AppListAdListener adListener = new AppListAdListener();
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                nativeAdLoader.r3(new hk(adListener));
            } catch (RemoteException e) {
                h_2.p("Failed to set AdListener.", e);
            }

            w4.d_2 adLoader;
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                sl loaderInterface = nativeAdLoader.b();
                pk requestFactory = pk.a;
                adLoader = new w4.d_2(adContext, loaderInterface, requestFactory);
            } catch (RemoteException e) {
                h_2.m("Failed to build AdLoader.", e);
                xn emptyLoader = new xn();
                wn fallbackLoader = new wn(emptyLoader);
                pk requestFactory = pk.a;
                adLoader = new w4.d_2(adContext, fallbackLoader, requestFactory);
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
            e.printStackTrace();
        }
    }

    public static final FrameLayout getAdContainer(EdgeNotificationAppListActivity activity) {
        FrameLayout frameLayout = activity.adContainer;
        return frameLayout;
    }

    @Override
    public void onBackPressed() {

        // When an interstitial has loaded, it is shown instead of closing the screen; otherwise
        // back closes at once.
        f5.a_2 interstitialAds = this.interstitialAd;
        if (interstitialAds != null) {
            interstitialAds.d(this);
        } else {
            finish();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Window window = this.getWindow();
        View decorView = window.getDecorView();
        // 5894 combines immersive-sticky, fullscreen and hidden navigation with stable layout
        // flags, and is reapplied on every focus change because the system clears these flags when
        // bars show.
        decorView.setSystemUiVisibility(5894);
    }

}
