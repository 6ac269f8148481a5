/*
 * Home screen that lists three feature rows, requests one native ad and an interstitial, and opens
 * the matching feature screen in openFeature. onCreate sets context and initializes the Mobile Ads
 * SDK. It then builds HomeItem rows from three index-aligned arrays and hands them to HomeAdapter,
 * with the activity as ActivityHost. The interstitial load callback stores the loaded ad in
 * interstitialAd, or clears it on failure. A back press closes this activity together with those
 * below it that share its affinity.
 */
package com.dordavo.nightwallpaper.activities;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.MobileAds;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordavo.nightwallpaper.R;

import e.h_2;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import interfaces.ActivityHost;

import app.listeners.AdLoadedListener;
import app.listeners.DispatchingClickListener;
import app.listeners.HomeErrorListener;

import app.adapters.HomeAdapter;

import helpers.AdConfigStore;
import utils.HomeItem;

import com.google.android.gms.ads.LoadAdError;

import app.touch.bl;
import app.touch.dl;
import app.touch.fl;
import app.touch.hk;
import app.touch.nn;
import app.touch.on;
import app.touch.pk;
import app.touch.qw;
import app.touch.vl;
import app.touch.wn;
import app.touch.xn;
import app.touch.yy;

public class HomeNewActivity extends AppCompatActivity implements  ActivityHost {



    /**
     * All three arrays are read by the same index, so they must keep equal length and order. The
     * featureSubtitles values are exactly the strings openFeature switches on, including the line
     * break in the third.
     */
    public final String[] featureTitles = {"Find More Wallpaper", "Different Notification Alert", "Find More Clocks"};
    public final String[] featureSubtitles = {"Edge Wallpaper", "Edge Notification", "Edge Always on\nDisplay"};
    public final int[] featureIcons = {
            R.drawable.ic_edge_wall,
            R.drawable.ic_edge_noti,
            R.drawable.ic_edge_aoa
    };

    /**
     * Holds the loader built in onCreate, or its fallback if building failed.
     */
    public AdLoader adLoader;
    public Context context;

    public List<NativeAd> items = new ArrayList<>();
    public List<Object> rowItems = new ArrayList<>();

    public String selectedItem;
    public InterstitialAd interstitialAd;

    /** This screen's interstitial load callback; the full-screen callback reaches the screen through it. */
    public abstract class InterstitialLoadCallback extends com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback {
        public final HomeNewActivity activity = HomeNewActivity.this;
    }
    public HomeAdapter adapter;


    /**
     * Reads context, so onCreate calls it only at its end, after context is set.
     */
    public final void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());

        // Ad unit ids come from the remote config preferences, with the resource value as fallback
        AdConfigStore.getInstance();
        String defaultAdUnitId = context.getResources().getString(R.string.ADMOB_INTERSTITIAL_NEW_HOME_ID);
        // A preference stored under the resource's own name overrides the resource value; a
        // missing key falls back to defaultAdUnitId.
        InterstitialAd.load(context,
                context.getSharedPreferences("remote_config_preferences", Context.MODE_PRIVATE)
                        .getString("ADMOB_INTERSTITIAL_NEW_HOME_ID", defaultAdUnitId),
                adRequest,
                new InterstitialLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // Handle the error
                        Log.d("ADTAG", adError.getMessage());
                        // Cleared on failure, so interstitialAd is null whenever no ad is ready.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd2) {
                        // The parameter's distinct name makes this assignment target the
                        // activity's field.
                        interstitialAd = interstitialAd2;
                        interstitialAd.setFullScreenContentCallback(new HomeAdCallback(this));
                        Log.d("ADTAG", "onAdLoaded");
                    }
                });
    }

    // On Activity Create
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_new);

        ImageView setting = (ImageView) findViewById(R.id.imgSetting);
        setting.setOnClickListener(new DispatchingClickListener(this));

        // Assigned before the adapter and loadInterstitialAd use it.
        context = this;

        // Initializes the SDK before any ad request made later in this method.
        MobileAds.initialize(this);

        // For i = 1 this builds ("Different Notification Alert", "Edge Notification",
        // ic_edge_noti, ic_edge_noti); the same icon fills both icon arguments.
        for (int i = 0; i < featureTitles.length; i++) {
            HomeItem homeItem = new HomeItem(featureTitles[i], featureSubtitles[i], featureIcons[i], featureIcons[i]);
            rowItems.add(homeItem);
        }

        // List of Features
        RecyclerView features = (RecyclerView) findViewById(R.id.rvClock);
        features.setLayoutManager(new LinearLayoutManager(context));
        adapter = new HomeAdapter(context, rowItems, this);
        features.setAdapter(adapter);


        // Unlike the interstitial, this id comes straight from resources, not from the remote
        // config preferences.
        String adUnitId = getResources().getString(R.string.ADMOB_NATIVE_AD_HOME_ID);
        dl clientFactory = fl.f.b;
        vl adLoaderBuilder = (vl) new bl(clientFactory, this, adUnitId, new qw()).d(this, false);

        AdLoadedListener onNativeAdLoaded = new AdLoadedListener(this);
        // Each setup step has its own try, so a RemoteException is handed to h_2 and the following
        // steps still run.
        try {
            adLoaderBuilder.y0(new yy(onNativeAdLoaded));
        } catch (RemoteException e) {
            h_2.p("Failed to add google native ad listener", e);
        }

        HomeErrorListener adListener = new HomeErrorListener(this);
        try {
            adLoaderBuilder.r3(new hk(adListener));
        } catch (RemoteException e) {
            h_2.p("Failed to set AdListener.", e);
        }

        AdLoader loader;
        // If building throws, a fallback AdLoader is stored instead, so adLoader is never left
        // unset after this block.
        try {
            loader = new AdLoader(this, adLoaderBuilder.b(), pk.a);
        } catch (RemoteException e) {
            h_2.m("Failed to build AdLoader.", e);
            loader = new AdLoader(this, new wn(new xn()), pk.a);
        }
        adLoader = loader;

        nn adRequestBuilder = new nn();
        adRequestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        on adRequest = new on(adRequestBuilder);
        try {
            // Request a single native ad
            loader.c.B3(loader.a.a(loader.b, adRequest), 1);
        } catch (RemoteException e) {
            h_2.m("Failed to load ads.", e);
        }

        // ContextCompat returns 0 (PERMISSION_GRANTED) when READ_PHONE_STATE is held; the result
        // is only logged and nothing here depends on it.
        String phoneStateValue = androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == 0 ? "granted" : " not granted";
        Log.d("phoneState", phoneStateValue);

        // Interstitial ads
        loadInterstitialAd();
    }

    // Opens the screen of the selected feature
    public void openFeature(final String value) {

        Intent newIntent;
        switch (value) {
            case "Edge Notification":
                newIntent = new Intent(this, EdgeNotificationActivity.class);
                break;
            case "Edge Always on\nDisplay":
                newIntent = new Intent(this, EdgeAlwaysOnDisplayActivity.class);
                break;
            case "Edge Wallpaper":
                newIntent = new Intent(this, EdgeWallpaperActivity.class);
                break;
            default:
                return;
        }
        startActivity(newIntent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, finishAffinity also finishes the activities below this
        // one in the task that share its affinity.
        finishAffinity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
