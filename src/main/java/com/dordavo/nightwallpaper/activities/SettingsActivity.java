/*
 * Drives the settings screen. Three switches with matching labels reflect whether the wallpaper,
 * DisplayOverOthersService and ClockService are active, and each switch and text link is wired to
 * its action. It also requests an interstitial and a native ad. Two result launchers, registered
 * as fields, re-check state when a launched screen returns and update their switch; the overlay
 * one also starts DisplayOverOthersService. Back navigation shows the stored interstitial if there
 * is one, and otherwise returns to HomeNewActivity.
 */
package com.dordavo.nightwallpaper.activities;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdLoader;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.SwitchCompat;

import com.dordavo.nightwallpaper.R;
import com.dordavo.nightwallpaper.intro.IntroActivity;
import com.dordavo.nightwallpaper.service.ClockService;
import com.dordavo.nightwallpaper.service.DisplayOverOthersService;
import com.dordavo.nightwallpaper.utils.MyApp;

import androidx.appcompat.app.AppCompatActivity;

import helpers.AdConfigStore;
import helpers.BitmapLoader;

import app.listeners.ContentAdListener;
import app.listeners.InterstitialLoadCallback;
import app.listeners.NativeAdLoadedListener;
import app.listeners.SwitchListener;
import app.listeners.ToggleActionListener;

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
import app.touch.vl;
import app.touch.wn;
import app.touch.xn;
import app.touch.yy;

import com.google.android.gms.common.internal.Preconditions;

public class SettingsActivity extends AppCompatActivity {

    public TextView walletEnableText, serviceEnableText, myWorkText, privacyText, alwaysOnText, helpText;
    /**
     * Set to this activity in onCreate. The click handlers and both launcher callbacks read it, so
     * they rely on onCreate having run first.
     */
    public Context appContext;
    public SwitchCompat saveWallpaperSwitch, startServiceSwitch, alwaysOnSwitch;
    public FrameLayout adPlaceholder;
    /**
     * Never assigned inside this class. onBackPressed treats null as no ad ready and goes straight
     * home.
     */
    public InterstitialAd interstitialAd;


    @Override
    public void onBackPressed() {
        // When an ad is shown, this method neither starts HomeNewActivity nor finishes; what
        // happens next is left to the ad's callbacks.
        InterstitialAd mInterstitialAd = interstitialAd;
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
        } else {
            startActivity(new Intent(this, HomeNewActivity.class));
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        appContext = this;


        myWorkText = (TextView) findViewById(R.id.txtMyWork);
        privacyText = (TextView) findViewById(R.id.txtPricay);
        walletEnableText = (TextView) findViewById(R.id.txtEnableWallpaper);
        serviceEnableText = (TextView) findViewById(R.id.txtEnableService);
        saveWallpaperSwitch = (SwitchCompat) findViewById(R.id.switchSaveWallpaper);
        startServiceSwitch = (SwitchCompat) findViewById(R.id.switchStartService);
        alwaysOnSwitch = (SwitchCompat) findViewById(R.id.switchStartAlwaysOn);
        alwaysOnText = (TextView) findViewById(R.id.txtEnableAlwaysOn);
        adPlaceholder = (FrameLayout) findViewById(R.id.fl_adplaceholder);
        helpText = (TextView) findViewById(R.id.txtHelp);

        myWorkText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Links that move to another screen also finish this one, so going back from there
                // does not land here. The privacy link below is the exception and keeps settings
                // on the stack.
                startActivity(new Intent(SettingsActivity.this, MyWorkActivity.class));
                finish();
            }
        });

        helpText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(appContext , IntroActivity.class);
                // Passes a "help" extra to IntroActivity, distinct from the "splash" extra that
                // SplashActivity sends to the same activity.
                intent.putExtra("help" , "help");
                startActivity(intent);
                finish();
            }
        });

        privacyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The URI goes out via ACTION_VIEW to whichever app handles it, and settings stays
                // open beneath.
                Uri uri = Uri.parse("https://policy.example/2021/02/fancy-text-style.html");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        // The wallpaper state comes from BitmapLoader.isWallpaperActive.
        // wallpaperPermissionLauncher repeats the same check after its screen returns.
        if (BitmapLoader.isWallpaperActive(this)) {
            saveWallpaperSwitch.setChecked(true);
            walletEnableText.setText("Disable Wallpaper");
        } else {
            saveWallpaperSwitch.setChecked(false);
            walletEnableText.setText("Enable Wallpaper");
        }

        if (isServiceRunning(DisplayOverOthersService.class)) {
            startServiceSwitch.setChecked(true);
            serviceEnableText.setText("Disable Display Over Other Apps");
        } else {
            startServiceSwitch.setChecked(false);
            serviceEnableText.setText("Enable Display Over Other Apps");
        }

        // Both SDK branches apply the same rule. The always-on row is visible and checked only
        // while ClockService runs; otherwise it is hidden, unchecked and labelled for enabling.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            if (isServiceRunning(ClockService.class)) {
                alwaysOnSwitch.setVisibility(View.VISIBLE);
                alwaysOnText.setVisibility(View.VISIBLE);
                alwaysOnSwitch.setChecked(true);
                alwaysOnText.setText("Disable Always On Display");
            } else {
                alwaysOnSwitch.setVisibility(View.GONE);
                alwaysOnText.setVisibility(View.GONE);
                alwaysOnSwitch.setChecked(false);
                alwaysOnText.setText("Enable Always On Display");
            }
        } else {
            if (isServiceRunning(ClockService.class)) {
                alwaysOnSwitch.setVisibility(View.VISIBLE);
                alwaysOnText.setVisibility(View.VISIBLE);
                alwaysOnSwitch.setChecked(true);
                alwaysOnText.setText("Disable Always On Display");
            } else {
                alwaysOnSwitch.setVisibility(View.GONE);
                alwaysOnText.setVisibility(View.GONE);
                alwaysOnSwitch.setChecked(false);
                alwaysOnText.setText("Enable Always On Display");
            }
        }

        if (isServiceRunning(DisplayOverOthersService.class)) {
            startServiceSwitch.setChecked(true);
            serviceEnableText.setText("Disable Display Over Other Apps");
        } else {
            startServiceSwitch.setChecked(false);
            serviceEnableText.setText("Enable Display Over Other Apps");
        }

        // Listeners are attached only after every switch has its initial state. If they were
        // attached earlier, the setChecked calls above would fire these actions.
        // ToggleActionListener and SwitchListener each receive this activity.
        saveWallpaperSwitch.setOnCheckedChangeListener(new ToggleActionListener(this));

        startServiceSwitch.setOnCheckedChangeListener(new SwitchListener(this));

        // Fires on any change. The switch is visible only while ClockService runs and is then
        // checked, so the only change a user can make is turning it off. The handler therefore
        // just stops the service and hides the row.
        alwaysOnSwitch.setOnCheckedChangeListener((compoundButton, b) -> {
          Intent intent;
            // Both branches build the same intent; stopService has no foreground variant, so no
            // version split is needed to stop the service.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(SettingsActivity.this, ClockService.class);
        } else {
            intent = new Intent(SettingsActivity.this, ClockService.class);
        }
            stopService(intent);
            alwaysOnSwitch.setVisibility(View.GONE);
            alwaysOnText.setVisibility(View.GONE);
        });



        // The interstitial unit id is the value stored under ADMOB_INTERSTITIAL_SETTINGS_ID in
        // remote_config_preferences, or the string resource when that key is absent. The load
        // result goes to an InterstitialLoadCallback built with this activity.
        AdRequest interstitialRequest = new AdRequest(new AdRequest.Builder());
        AdConfigStore.getInstance();
        String defaultInterstitialId = appContext.getResources().getString(R.string.ADMOB_INTERSTITIAL_SETTINGS_ID);
        InterstitialAd.load(
                appContext,
                appContext.getSharedPreferences("remote_config_preferences", 0)
                        .getString("ADMOB_INTERSTITIAL_SETTINGS_ID", defaultInterstitialId),
                interstitialRequest,
                new InterstitialLoadCallback(this));

        // Native ad: build the loader with its listeners and options, then load it
        AdConfigStore.getInstance();
        String defaultNativeId = appContext.getResources().getString(R.string.ADMOB_NATIVE_AD_SETTINGS_ID);
        // Same lookup rule for the native unit id: the stored preference first, then the resource
        // default.
        String nativeAdId = appContext.getSharedPreferences("remote_config_preferences", 0)
                .getString("ADMOB_NATIVE_AD_SETTINGS_ID", defaultNativeId);
        Preconditions.checkNotNull(this, "context cannot be null");
        dl clientFactory = fl.f.b;
        qw adapterCreator = new qw();
        vl adLoaderBuilder = (vl) new bl(clientFactory, this, nativeAdId, adapterCreator).d(this, false);
        NativeAdLoadedListener nativeAdListener = new NativeAdLoadedListener(this);
        // Each builder step sits in its own try block. A RemoteException while adding the listener
        // or the options is logged, and the remaining steps still run.
        try {
            adLoaderBuilder.y0(new yy(nativeAdListener));
        } catch (RemoteException ex) {
            e.h_2.p("Failed to add google native ad listener", ex);
        }
        VideoOptions videoOptions = new VideoOptions(new VideoOptions.Builder());
        try {
            adLoaderBuilder.i3(new qq(4, false, -1, false, 1, new io(videoOptions), false, 0));
        } catch (RemoteException ex) {
            e.h_2.p("Failed to specify native ad options", ex);
        }
        ContentAdListener adListener = new ContentAdListener(this);
        try {
            adLoaderBuilder.r3(new hk(adListener));
        } catch (RemoteException ex) {
            e.h_2.p("Failed to set AdListener.", ex);
        }
        AdLoader adLoader;
        // If building fails, the catch assigns a fallback AdLoader. adLoader is therefore always
        // assigned before the load call below.
        try {
            adLoader = new AdLoader(this, adLoaderBuilder.b(), pk.a);
        } catch (RemoteException ex) {
            e.h_2.m("Failed to build AdLoader.", ex);
            adLoader = new AdLoader(this, new wn(new xn()), pk.a);
        }

        nn requestBuilder = new nn();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        on adRequest = new on(requestBuilder);
        // A RemoteException from the load call is only logged, so onCreate still completes, just
        // without a native ad.
        try {
            adLoader.c.h0(adLoader.a.a(adLoader.b, adRequest));
        } catch (RemoteException ex) {
            e.h_2.m("Failed to load ad.", ex);
        }
    }

    /**
     * Walks every running service the ActivityManager reports, with Integer.MAX_VALUE lifting the
     * count limit, and matches by fully qualified class name. It returns true at the first match
     * and false if none matches. From API 26 this call reports only the caller's own services,
     * which covers both services checked here.
     */
    public final boolean isServiceRunning(Class<?> serviceClass) {
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : activityManager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public static final int defaultFlag = 0;

    /**
     * Registered in a field initializer, so registration happens during construction and before
     * the activity starts, as registerForActivityResult requires.
     */
    public ActivityResultLauncher<Intent> overlayPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // The ActivityResult itself is not read. The outcome is decided by asking
                    // again whether overlay drawing is now allowed.
                    if (Settings.canDrawOverlays(appContext)) {
                        startServiceSwitch.setChecked(true);
                        serviceEnableText.setText("Disable Display Over Other Apps");
                        // Stores "preset" under THEME_TO_DISPLAY_OVER before the service starts.
                        // apply() writes to disk asynchronously, but the in-memory value is
                        // visible at once to other readers of PREF_NAME in this process.
                        getSharedPreferences("PREF_NAME", 0)
                                .edit()
                                .putString("THEME_TO_DISPLAY_OVER", "preset")
                                .apply();

                        Intent serviceIntent;
                        // On API 26 and later, the service starts through startForegroundService,
                        // which obliges it to call startForeground soon after or the system stops
                        // the app. Older versions use plain startService.
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            serviceIntent = new Intent(SettingsActivity.this,
                                    DisplayOverOthersService.class);
                            startForegroundService(serviceIntent);
                        } else {
                            serviceIntent = new Intent(SettingsActivity.this,
                                    DisplayOverOthersService.class);
                            startService(serviceIntent);
                        }
                    } else {
                        // The permission is still missing, so the switch and its label go back to
                        // the off state.
                        startServiceSwitch.setChecked(false);
                        serviceEnableText.setText("Enable Display Over Other Apps");
                    }
                }
            });

    public ActivityResultLauncher<Intent> wallpaperPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Clears the app-open manager's shouldShowAdOnStart flag, when the manager
                    // exists, before checking the result. SplashAdCallback and
                    // EditBorderAdCallback are the places that set it back to true.
                    if (MyApp.appOpenManager != null) {
                        MyApp.appOpenManager.shouldShowAdOnStart = false;
                    }
                    // On success it leaves for SaveWallpaperSuccessActivity with msg "preset" and
                    // finishes. The return keeps the off-state lines below from running.
                    if (BitmapLoader.isWallpaperActive(appContext)) {
                        saveWallpaperSwitch.setChecked(true);
                        walletEnableText.setText("Disable Wallpaper");
                        Intent intent = new Intent(SettingsActivity.this, SaveWallpaperSuccessActivity.class);
                        intent.putExtra("msg", "preset");
                        startActivity(intent);
                        finish();

                        return;
                    }
                    saveWallpaperSwitch.setChecked(false);
                    walletEnableText.setText("Enable Wallpaper");
                }
            });
}
