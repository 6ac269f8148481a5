/*
 * Handles the first-run notch choice. The six option views are split between two listener classes,
 * each given an index from 0 to 2. A native ad is loaded using an id from AdConfigStore, with the
 * string resource as the fallback. selectNotch turns a type from 1 to 6 into the notch flags of
 * the PRESET_THEME border and then sets NOTCH_SELECTED in PREF_NAME.
 */
package com.dordavo.nightwallpaper.activities;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.dordavo.nightwallpaper.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import app.listeners.AdErrorListener;
import app.listeners.AdLoadedListener;
import app.listeners.NotchNavListener;
import app.listeners.NotchSelectClickListener;
import app.listeners.PreferenceWriter;
import helpers.AdConfigStore;

/**
 * First-run notch picker: six choices. The chosen shape is stored as the notch flags of the
 * preset border (PRESET_THEME), NOTCH_SELECTED is set, and the listeners then open Home.
 */
public class SelectNotchActivity extends AppCompatActivity {

    public Context context;
    public FrameLayout adContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_notch);
        context = this;
        adContainer = findViewById(R.id.fl_adplaceholder);

        // Choices 1, 3, 5 and 2, 4, 6 are split over the two listeners.
        findViewById(R.id.tvNotch1).setOnClickListener(new NotchSelectClickListener(this, 0));
        findViewById(R.id.tvNotch2).setOnClickListener(new NotchNavListener(this, 0));
        findViewById(R.id.tvNotch3).setOnClickListener(new NotchSelectClickListener(this, 1));
        findViewById(R.id.tvNotch4).setOnClickListener(new NotchNavListener(this, 1));
        findViewById(R.id.tvNotch5).setOnClickListener(new NotchSelectClickListener(this, 2));
        findViewById(R.id.tvNotch6).setOnClickListener(new NotchNavListener(this, 2));

        // A remote-config copy of the ad unit id wins over the bundled resource id.
        String adUnitId = AdConfigStore.getInstance().getString(this, "ADMOB_NATIVE_AD_FRAGMENT_NOTCH_ID",
                getResources().getString(R.string.ADMOB_NATIVE_AD_FRAGMENT_NOTCH_ID));
        AdLoader adLoader = new AdLoader.Builder(this, adUnitId)
                .forNativeAd(new AdLoadedListener(this))
                .withAdListener(new AdErrorListener(this))
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Stores notch type 1 to 6 (no notch, display notch, circle hole, round hole, U, V) with the
     * same flags the notch page of the border wizard writes, then marks the notch as chosen.
     */
    public void selectNotch(int notchType) {
        PreferenceWriter.saveBoolean(this, "PRESET_THEME", MODE_PRIVATE, "PREF_BORDER_NO_NOTCH", notchType == 1);
        PreferenceWriter.saveBoolean(this, "PRESET_THEME", MODE_PRIVATE, "PREF_BORDER_DISPLAY_NOTCH", notchType == 2);
        // Both hole shapes also set the shared display-hole flag, which is then refined by
        // CIRCLE_HOLE or ROUND_HOLE.
        PreferenceWriter.saveBoolean(this, "PRESET_THEME", MODE_PRIVATE, "PREF_BORDER_DISPLAY_HOLE", notchType == 3 || notchType == 4);
        PreferenceWriter.saveBoolean(this, "PRESET_THEME", MODE_PRIVATE, "PREF_BORDER_CIRCLE_HOLE", notchType == 3);
        PreferenceWriter.saveBoolean(this, "PRESET_THEME", MODE_PRIVATE, "PREF_BORDER_ROUND_HOLE", notchType == 4);
        PreferenceWriter.saveBoolean(this, "PRESET_THEME", MODE_PRIVATE, "PREF_BORDER_U_NOTCH", notchType == 5);
        PreferenceWriter.saveBoolean(this, "PRESET_THEME", MODE_PRIVATE, "PREF_BORDER_V_NOTCH", notchType == 6);
        // Written last and to a different preference file, PREF_NAME rather than PRESET_THEME.
        PreferenceWriter.saveBoolean(this, "PREF_NAME", MODE_PRIVATE, "NOTCH_SELECTED", true);
    }
}
