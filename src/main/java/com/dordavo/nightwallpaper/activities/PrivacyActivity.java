/*
 * Consent screen that wires a checkbox and an accept button to listeners, styles the consent text
 * with spans, and requests a native ad. The native ad uses the same builder steps as the other
 * screens. The window is kept in immersive full-screen: the flags are set in onCreate and
 * reapplied by a listener whenever the status bar reappears. They are also reapplied when the
 * window regains focus on API 19 and up, using sdkVersion captured in onCreate.
 */
package com.dordavo.nightwallpaper.activities;

import com.google.android.gms.ads.AdLoader;
import static android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dordavo.nightwallpaper.R;

import e.h_2;

import androidx.appcompat.app.AppCompatActivity;

import helpers.AdConfigStore;

import app.listeners.AdLoadedListener;
import app.listeners.ClickActionListener;
import app.listeners.DispatchingClickListener;
import app.listeners.PrivacyAdListener;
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

public class PrivacyActivity extends AppCompatActivity {

    public Button acceptButton;
    public boolean privacyAccepted = false;
    public FrameLayout adPlaceholder;
    /**
     * Captured in onCreate and read only by onWindowFocusChanged.
     */
    public int sdkVersion;
    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);

        context = this;

        adPlaceholder = (FrameLayout) findViewById(R.id.fl_adplaceholder);
        acceptButton = (Button) findViewById(R.id.btnAcceptPrivacy);

        CheckBox checkBox = (CheckBox) findViewById(R.id.cbPrivacy);
        checkBox.setOnCheckedChangeListener(new ToggleActionListener(this));
        acceptButton.setOnClickListener(new ClickActionListener(this));

        TextView privacyLinks = (TextView)findViewById(R.id.txtPrivacy);
        privacyLinks.setOnClickListener(new DispatchingClickListener(this));

        SpannableString spanString = new SpannableString("I agreed to terms and condition and privacy policy");
        spanString.setSpan(new ForegroundColorSpan(Color.BLACK), 0, 11, SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new UnderlineSpan(), 12, 50, 0);
        // A spannable copy is set with BufferType.SPANNABLE so the TextView keeps the spans.
        privacyLinks.setText(new SpannableString(spanString), TextView.BufferType.SPANNABLE);

        // Ad unit ids come from the remote config preferences, with the resource value as fallback
        AdConfigStore.getInstance();
        String defaultAdUnitId = context.getResources().getString(R.string.ADMOB_NATIVE_AD_PRIVACY_ID);
        // A preference under the resource's own name overrides the resource id; a missing key
        // falls back to defaultAdUnitId.
        String adUnitId2 = context.getSharedPreferences("remote_config_preferences", Context.MODE_PRIVATE)
                .getString("ADMOB_NATIVE_AD_PRIVACY_ID", defaultAdUnitId);

        dl clientFactory = fl.f.b;
        vl adLoaderBuilder = (vl) new bl(clientFactory, this, adUnitId2, new qw()).d(this, false);

        AdLoadedListener onNativeAdLoaded = new AdLoadedListener(this);
        // Each builder step has its own try, so a RemoteException in one is handed to h_2 and the
        // rest still run.
        try {
            adLoaderBuilder.y0(new yy(onNativeAdLoaded));
        } catch (RemoteException e) {
            h_2.p("Failed to add google native ad listener", e);
        }

        VideoOptions videoOptions = new VideoOptions(new VideoOptions.Builder());
        try {
            adLoaderBuilder.i3(new qq(4, false, -1, false, 1, new io(videoOptions), false, 0));
        } catch (RemoteException e) {
            h_2.p("Failed to specify native ad options", e);
        }

        PrivacyAdListener adListener = new PrivacyAdListener(this);
        try {
            adLoaderBuilder.r3(new hk(adListener));
        } catch (RemoteException e) {
            h_2.p("Failed to set AdListener.", e);
        }

        AdLoader adLoader;
        // If building throws, a fallback AdLoader is made so the load call below still has an
        // object to act on.
        try {
            adLoader = new AdLoader(this, adLoaderBuilder.b(), pk.a);
        } catch (RemoteException e) {
            h_2.m("Failed to build AdLoader.", e);
            adLoader = new AdLoader(this, new wn(new xn()), pk.a);
        }

        nn adRequestBuilder = new nn();
        adRequestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        on adRequest = new on(adRequestBuilder);
        try {
            adLoader.c.h0(adLoader.a.a(adLoader.b, adRequest));
        } catch (RemoteException e) {
            h_2.m("Failed to load ad.", e);
        }


        // Kept for onWindowFocusChanged, which reapplies the flags only on API 19 or higher, where
        // SYSTEM_UI_FLAG_IMMERSIVE_STICKY exists.
        sdkVersion = Build.VERSION.SDK_INT;
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        // Set the content to appear under the system bars so that the
                        // content doesn't resize when the system bars hide and show.
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        // Hide the nav bar and status bar
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        // This listener keeps full-screen in place: whenever the system bars come back, it sets
        // the hiding flags again.
        final View decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(
                new View.OnSystemUiVisibilityChangeListener() {
                    @Override
                    public void onSystemUiVisibilityChange(int visibility) {
                        // A cleared FULLSCREEN bit means the status bar is visible; for example,
                        // visibility 0 yields 0 here and the flags go back on, while a value still
                        // holding FULLSCREEN is left alone.
                        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                            decorView.setSystemUiVisibility(
                                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                        }
                    }
                }
        );
    }

    /**
     * NewApi lint is silenced because the sdkVersion check below guards the immersive flag.
     */
    @SuppressLint("NewApi")
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Acts only on focus gain, for example after a dialog closes; a focus loss leaves the
        // flags as they are.
        if (sdkVersion >= 19 && hasFocus) {
            View decorView = getWindow().getDecorView();
            //hide the navigation bars.
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

}
