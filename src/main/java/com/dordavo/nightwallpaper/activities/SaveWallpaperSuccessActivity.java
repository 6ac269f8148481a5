/*
 * Screen shown after a wallpaper or always-on-display choice has been applied. onCreate reads the
 * "msg" extra to pick the heading and decide whether the overlay section shows. It then starts a
 * delayed loading animation and begins loading an interstitial ad and a native ad, each using an
 * ad unit id from the remote-config preferences. onActivityResult turns returned results into
 * navigation, switch state or starting DisplayOverOthersService. Back press shows the
 * interstitialAd field when it is non-null, otherwise it calls navigateHome.
 */
package com.dordavo.nightwallpaper.activities;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.provider.Settings;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordavo.nightwallpaper.R;
import com.dordavo.nightwallpaper.service.DisplayOverOthersService;
import com.dordavo.nightwallpaper.utils.MyApp;

import com.google.android.gms.common.internal.Preconditions;

import e.h_2;

import base.BaseActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Objects;

import helpers.AdConfigStore;
import helpers.BitmapLoader;

import app.listeners.SaveWallpaperAdLoadCallback;
import app.listeners.AdErrorLogger;
import app.listeners.NativeAdLoadedListener;
import app.listeners.ToggleActionListener;
import app.listeners.ClickActionListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoOptions;

import app.touch.dl;
import app.touch.qw;
import app.touch.on;
import app.touch.nn;
import app.touch.pk;
import app.touch.fl;
import app.touch.bl;
import app.touch.hk;
import app.touch.io;
import app.touch.qq;
import app.touch.vl;
import app.touch.wn;
import app.touch.xn;
import app.touch.yy;

public class SaveWallpaperSuccessActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Read only by onBackPressed; while it is null, back goes straight to HomeNewActivity.
     */
    public InterstitialAd interstitialAd;
    public ConstraintLayout drawOverOtherLayout;
    public Context context;
    /**
     * Holds the "msg" extra, or null when the intent lacks it; only "preset" and "aod" change the
     * heading and layout.
     */
    public String message;
    public FrameLayout adPlaceholder;

    public SwitchCompat wallpaperSwitch;

    public TextView statusText;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_save_wallpaper_success);
        this.context = this;
        Intent intent = getIntent();
        // The message is read only when an intent exists and carries "msg", so getExtras() is not
        // reached for an intent without extras.
        if (!(intent == null || !intent.hasExtra("msg"))) {
            this.message = intent.getExtras().getString("msg");
        }
        TextView textView = (TextView) findViewById(R.id.tv_loading);
        this.adPlaceholder = (FrameLayout) findViewById(R.id.fl_adplaceholder);
        this.drawOverOtherLayout = (ConstraintLayout) findViewById(R.id.clDrawOverOther);
        ImageView imageView = (ImageView) findViewById(R.id.imgBack);
        this.wallpaperSwitch = (SwitchCompat) findViewById(R.id.switchSaveWallpaper);
        this.statusText = (TextView) findViewById(R.id.txtEnableWallpaper);
        String str = this.message;
        if (str != null) {
            // For "preset" the overlay section is VISIBLE (0); for "aod" it is GONE (8); any other
            // value leaves the layout's default text and visibility.
            if (str.equals("preset")) {
                textView.setText("Wallpaper Applied Successful");
                this.drawOverOtherLayout.setVisibility(0);
            } else if (this.message.equals("aod")) {
                textView.setText("Always on Display Applied Successful");
                this.drawOverOtherLayout.setVisibility(8);
            }
        }
        final ImageView imageView2 = (ImageView) findViewById(R.id.img_loading);
        final ImageView imageView3 = (ImageView) findViewById(R.id.img_loading1);
        // On API 26 and later the first image shows at once and the second is INVISIBLE (4); on
        // older releases the first is hidden and the second appears after 1000 ms.
        if (Build.VERSION.SDK_INT >= 26) {
            imageView2.setVisibility(0);
            imageView3.setVisibility(4);
        } else {
            imageView2.setVisibility(4);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    imageView3.setVisibility(0);
                }
            }, 1000);
        }
        // This runs after 1000 ms on every API level, so on older releases both images end up
        // visible. The drawable is started only when it is an AnimatedVectorDrawable.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                imageView2.setVisibility(0);
                ImageView imageView = imageView2;
                Drawable drawable = imageView != null ? imageView.getDrawable() : null;
                if (drawable instanceof AnimatedVectorDrawable) {
                    final AnimatedVectorDrawable animatedVectorDrawable = (AnimatedVectorDrawable) drawable;
                    animatedVectorDrawable.start();
                    // Animatable2 callbacks exist only from API 23; this callback does nothing
                    // beyond calling super.
                    if (Build.VERSION.SDK_INT >= 23) {
                        animatedVectorDrawable.registerAnimationCallback(new Animatable2.AnimationCallback() {
                            @Override
                            public void onAnimationEnd(Drawable drawable) {
                                super.onAnimationEnd(drawable);
                            }
                        });
                    }
                }
            }
        }, 1000);
        // Check changes on the wallpaper switch are handled by ToggleActionListener, which holds
        // this activity.
        this.wallpaperSwitch.setOnCheckedChangeListener(new ToggleActionListener(this));
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        AdConfigStore.getInstance();
        // The ad unit id is looked up under a key in the "remote_config_preferences" file (mode 0,
        // private). If the key is absent, the string resource of the same name is used.
        InterstitialAd.load(this.context, this.context.getSharedPreferences("remote_config_preferences", 0).getString("ADMOB_INTERSTITIAL_SAVE_WALLPAPER_SUCCESS_ID", this.context.getResources().getString(R.string.ADMOB_INTERSTITIAL_SAVE_WALLPAPER_SUCCESS_ID)), new AdRequest(requestBuilder), new SaveWallpaperAdLoadCallback(this));
        AdConfigStore.getInstance();
        // The native ad unit id uses the same lookup: stored preference first, resource string as
        // fallback.
        String string = getSharedPreferences("remote_config_preferences", 0).getString("ADMOB_NATIVE_AD_SAVE_WALLPAPER_SUCCESS_ID", getResources().getString(R.string.ADMOB_NATIVE_AD_SAVE_WALLPAPER_SUCCESS_ID));
        Preconditions.checkNotNull(this, "context cannot be null");
        dl adFactory = fl.f.b;
        qw adListenerHolder = new qw();
        Objects.requireNonNull(adFactory);
        bl builderTask = new bl(adFactory, this, string, adListenerHolder);
        vl adLoaderBuilder = (vl) builderTask.d(this, false);
        NativeAdLoadedListener borderHelper = new NativeAdLoadedListener(this);
        // Each setup call below has its own try block, so a RemoteException in one step is only
        // logged and the later steps still run.
        try {
            adLoaderBuilder.y0(new yy(borderHelper));
        } catch (RemoteException e) {
            h_2.p("Failed to add google native ad listener", e);
        }
        // Video options come from an unmodified builder, so they hold the library defaults.
        VideoOptions.Builder videoSettingsBuilder = new VideoOptions.Builder();
        VideoOptions videoSettings = new VideoOptions(videoSettingsBuilder);
        try {
            adLoaderBuilder.i3(new qq(4, false, -1, false, 1, new io(videoSettings), false, 0));
        } catch (RemoteException e) {
            h_2.p("Failed to specify native ad options", e);
        }
        AdErrorLogger adErrorLogger = new AdErrorLogger(this);
        try {
            adLoaderBuilder.r3(new hk(adErrorLogger));
        } catch (RemoteException e) {
            h_2.p("Failed to set AdListener.", e);
        }
        AdLoader adLoader = null;
        // If building fails, a fallback AdLoader is constructed, so adLoader is never null when
        // the load call below runs.
        try {
            adLoader = new AdLoader(this, adLoaderBuilder.b(), pk.a);
        } catch (RemoteException e) {
            h_2.m("Failed to build AdLoader.", e);
            adLoader = new AdLoader(this, new wn(new xn()), pk.a);
        }
        nn adRequestConfig = new nn();
        adRequestConfig.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        on adRequest = new on(adRequestConfig);
        try {
            // The load request is sent last, after the listener, options and error logger are
            // attached, so those are in place before any result arrives.
            adLoader.c.h0(adLoader.a.a(adLoader.b, adRequest));
        } catch (RemoteException e) {
            h_2.m("Failed to load ad.", e);
        }
        // Sets the shared app-open flag when the manager exists; onDestroy sets it again.
        if (MyApp.appOpenManager != null) {
            MyApp.appOpenManager.shouldShowAdOnStart = true;
        }
        imageView.setOnClickListener(new ClickActionListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (MyApp.appOpenManager != null) {
            StringBuilder logMessage = new StringBuilder("not null");
            logMessage.append(MyApp.appOpenManager.shouldShowAdOnStart);
            Log.d("appOpenAd", logMessage.toString());
            MyApp.appOpenManager.shouldShowAdOnStart = true;
            return;
        }
        Log.d("appOpenAd", "null");
    }

    /**
     * Compares the fully qualified name of each running service with cls.getName(). It returns
     * false when the list is empty or nothing matches.
     */
    public final boolean isServiceRunning(Class<?> cls) {
        for (ActivityManager.RunningServiceInfo runningServiceInfo : ((ActivityManager) getSystemService("activity")).getRunningServices(Integer.MAX_VALUE)) {
            if (cls.getName().equals(runningServiceInfo.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Finishing after the start removes this screen from the back stack, so back from home does
     * not return here.
     */
    public final void navigateHome() {
        Intent intent = new Intent(this, HomeNewActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 100 && resultCode == -1) {
            Intent intent2 = new Intent(this, EdgeWallpaperActivity.class);
            intent2.putExtra("msg", "preset");
            startActivity(intent2);
            finish();
        } else if (requestCode != 11) {
            if (BitmapLoader.isWallpaperActive(this)) {
                this.wallpaperSwitch.setChecked(true);
                this.statusText.setText("Disable Wallpaper");
                return;
            }
            this.wallpaperSwitch.setChecked(false);
            this.statusText.setText("Enable Wallpaper");
        } else if (Settings.canDrawOverlays(this)) {
            // The theme to draw follows the message, as the switch path saves it.
            getSharedPreferences("PREF_NAME", 0).edit().putString("THEME_TO_DISPLAY_OVER", this.message.equals("preset") ? "preset" : "custom").apply();
            Intent intent3 = new Intent(this, DisplayOverOthersService.class);
            // From API 26 the service must be started as a foreground service; older releases use
            // startService.
            if (Build.VERSION.SDK_INT >= 26) {
                startForegroundService(intent3);
            } else {
                startService(intent3);
            }
        } else {
            // When overlay permission is missing, only a short toast (length 0) is shown.
            Toast.makeText(this, "Draw over other app permission not available. Closing the application", 0).show();
        }
    }

    @Override
    public void onBackPressed() {
        // Once the interstitial has loaded, back shows it and does not navigate here; with no ad
        // loaded, back goes home and this activity is finished.
        InterstitialAd activityResultHandler = this.interstitialAd;
        if (activityResultHandler != null) {
            activityResultHandler.show(this);
        } else {
            navigateHome();
        }
    }
}
