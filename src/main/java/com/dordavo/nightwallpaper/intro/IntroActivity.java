/*
 * Runs a three-slide onboarding flow with a zoom page transition and keeps the window in immersive
 * mode. It also preloads an interstitial ad that may be shown when the user presses done. The ad
 * unit id is read from the remote-config preferences, with the bundled string resource as
 * fallback. Skip and done both end in finishIntro, which records that the demo was shown and then
 * routes by the launching intent's extras: a splash launch goes to home or the notch picker
 * depending on a saved flag, and a help launch returns to settings.
 */
package com.dordavo.nightwallpaper.intro;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.Fragment;

import com.dordavo.nightwallpaper.R;
import com.dordavo.nightwallpaper.activities.HomeNewActivity;
import com.dordavo.nightwallpaper.activities.SelectNotchActivity;
import com.dordavo.nightwallpaper.activities.SettingsActivity;
import com.github.appintro.AppIntro;
import com.github.appintro.AppIntroPageTransformerType;

import java.util.Objects;

import helpers.AdConfigStore;

import slides.SlideFactory;

import introads.AdInitConfig;
import introads.InterstitialLoadCallback;

import com.google.android.gms.ads.MobileAds;

public final class IntroActivity extends AppIntro {
    /**
     * Cached in onCreate and checked in onWindowFocusChanged; before onCreate runs it is 0, so the
     * focus check does nothing.
     */
    public int sdkVersion;
    /**
     * Only read in this class; while it is null, pressing done finishes the intro without an ad.
     */
    public InterstitialAd adInterstitial;
    /**
     * Set true when done is pressed; it stays true only when an ad is shown, and is reset before
     * finishing directly.
     */
    public boolean donePending;
    /**
     * Read once in onCreate; it picks the destination after a splash launch.
     */
    public boolean notchSelected;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        addSlide(SlideFactory.create(R.layout.swipe_custom_layout, "one"));
        addSlide(SlideFactory.create(R.layout.swipe_custom_layout, "two"));
        addSlide(SlideFactory.create(R.layout.swipe_custom_layout, "three"));
        setTransformer(AppIntroPageTransformerType.Zoom.INSTANCE);
        // A missing key yields false, which sends a splash launch to SelectNotchActivity.
        notchSelected = getSharedPreferences("PREF_NAME", 0).getBoolean("NOTCH_SELECTED", false);
        MobileAds.initialize(this, AdInitConfig.DEFAULT);

        AdRequest.Builder ad = new AdRequest.Builder();
        // Built from an empty builder, so the request carries no extra targeting.
        AdRequest request = new AdRequest(ad);

        AdConfigStore instance = AdConfigStore.getInstance();
        String string = getResources().getString(R.string.ADMOB_INTERSTITIAL_APP_INTRO_ID);
        Objects.requireNonNull(instance);
        // A stored remote value overrides the resource id; the resource string is used only when
        // the key is absent.
        String str = getSharedPreferences("remote_config_preferences", 0).getString("ADMOB_INTERSTITIAL_APP_INTRO_ID", string);

        // Loading is asynchronous; the callback receives this activity when the load completes or
        // fails.
        InterstitialAd.load(this, str, request, new InterstitialLoadCallback(this));
        sdkVersion = Build.VERSION.SDK_INT;
        // 5894: immersive sticky mode with hidden status and navigation bars
        Window window = getWindow();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(window, "window");
        View decorView = window.getDecorView();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
        // Sets the first immersive state; the listener below and onWindowFocusChanged reapply it
        // after the system clears it.
        decorView.setSystemUiVisibility(5894);
        Window window2 = getWindow();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(window2, "window");
        View decorView2 = window2.getDecorView();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(decorView2, "window.decorView");
        decorView2.setOnSystemUiVisibilityChangeListener(new ImmersiveUiListener(decorView2, 5894));
    }

    @Override
    public void onBackPressed() {
        // A help launch sends back to settings instead of the previous screen.
        if (getIntent() == null || !getIntent().hasExtra("help")) {
            super.onBackPressed();
        } else {
            startActivity(new Intent(this, SettingsActivity.class));
            finish();
        }
    }

    @Override
    public void onSkipPressed(Fragment fragment) {
        super.onSkipPressed(fragment);
        // Skipping finishes at once, with no ad.
        finishIntro();
    }

    @Override
    public void onDonePressed(Fragment fragment) {
        super.onDonePressed(fragment);
        if (getIntent() != null) {
            donePending = true;
            if (adInterstitial != null) {
                kotlin.jvm.internal.Intrinsics.checkNotNull(adInterstitial);
                adInterstitial.show(this);
                return;
            }
            donePending = false;
            finishIntro();
        }
    }

    @Override
    @SuppressLint({"NewApi"})
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Restores immersive flags each time focus returns, for example after a dialog or the ad
        // closes.
        if (sdkVersion >= 19 && hasFocus) {
            Window window = getWindow();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(window, "window");
            View decorView = window.getDecorView();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
            decorView.setSystemUiVisibility(5894);
        }
    }

    public final void finishIntro() {

        AdConfigStore instance = AdConfigStore.getInstance();
        Objects.requireNonNull(instance);
        // The flag is written before any routing, so it is set on every path.
        getSharedPreferences("remote_config_preferences", 0).edit().putBoolean("is_demo_shown", true).apply();

        Intent toHome;

        // Routing: splash goes to home or notch selection; help goes to settings; with neither
        // extra, no activity is started and the finish below just closes the intro.
        if (getIntent() == null || !getIntent().hasExtra("splash")) {
            if (getIntent() != null && getIntent().hasExtra("help")) {
                Intent toSettings = new Intent(this, SettingsActivity.class);
                startActivity(toSettings);
                finish();
            }
        } else {
            if (notchSelected) {
                toHome = new Intent(this, HomeNewActivity.class);
            } else {
                Log.d("Ads", "Ads Failed");
                toHome = new Intent(this, SelectNotchActivity.class);
            }
            startActivity(toHome);
            finish();
        }
        finish();
    }
}
