/*
 * Builds the notch-shape editor panel. It inflates the layout and restores the selected notch type
 * and every shape dimension from the theme's SharedPreferences file, named by
 * EditCustomBorderActivity.themeKey. It then wires seek bars that pass each change straight to the
 * host activity through BorderListener. The notch type is an int from 1 to 6 that updateIcons,
 * updateShapeVisibility and savePreferences each switch on; onCreateView and onResume call them in
 * that order so the icons, the visible adjustment panel and the stored flags agree. After the
 * editor is set up, onCreateView also configures and starts a native ad load through the Google
 * Mobile Ads library.
 */
package app.border;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dordavo.nightwallpaper.R;
import com.dordavo.nightwallpaper.activities.EditCustomBorderActivity;
import com.google.android.gms.common.internal.Preconditions;
import com.warkiz.tickseekbar.OnSeekChangeListener;
import com.warkiz.tickseekbar.SeekParams;
import com.warkiz.tickseekbar.TickSeekBar;

import app.listeners.NativeAdLoadedListener;
import callbacks.BorderListener;
import e.h_2;
import helpers.AdConfigStore;
import com.google.android.gms.ads.AdLoader;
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

public class NotchFragment extends Fragment {

    /**
     * Lower bound shared by the seek bars whose range starts at zero; bars with a larger floor,
     * such as hole left at 60, pass their own literal instead.
     */
    public static final int DEFAULT_VALUE = 0;


    /**
     * Host activity cast to BorderListener in onCreateView; every seek bar reports through it, so
     * a host that does not implement the interface fails there with a ClassCastException.
     */
    public BorderListener settingsCallback;

    /**
     * Seek bars kept as fields so they stay reachable after onCreateView; the top radius, bottom
     * radius and border size bars are only local there and get no listener in this class.
     */
    public TickSeekBar holeTopSeekBar, holeLeftSeekBar, holeRadiusSeekBar, notchWidthSeekBar,
            notchHeightSeekBar, infinityRadiusSeekBar, infinityWidthSeekBar, infinityHeightSeekBar,
            holeWidthRoundSeekBar, holeHeightRoundSeekBar, roundHoleLeftSeekBar, roundHoleTopSeekBar,
            infinityVHeightSeekBar, infinityVWidthSeekBar;

    /**
     * Selected shape, where 1 is no notch, 2 display notch, 3 circle hole, 4 round hole, 5 U notch
     * and 6 V notch, matching the flags savePreferences writes. It stays 0 when no stored flag is
     * set, and every method that switches on it then does nothing.
     */
    public int notchType;

    /**
     * Display width in pixels, used as the upper bound of both left-offset bars and in the round
     * hole clamp, so a hole can be moved up to the right edge.
     */
    public int screenWidth;
    /**
     * Shape dimensions loaded from preferences in onCreateView. Only roundHoleLeftValue,
     * roundHoleWidthValue, infinityRadiusValue and infinityHeightValue are updated while dragging,
     * because the clamps in their listeners compare against them; the rest keep their loaded
     * values.
     */
    public int circleHoleTopValue, circleHoleLeftValue, circleHoleRadiusValue, notchWidthValue, notchHeightValue,
            infinityRadiusValue, infinityHeightValue, infinityWidthValue,
            roundHoleLeftValue, roundHoleTopValue, roundHoleWidthValue, roundHoleHeightValue,
            infinityVWidthValue, infinityVHeightValue;

    /**
     * Adds nothing beyond the superclass; all setup happens in onCreateView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Adjustment panels, one per shape type from 2 to 6; updateShapeVisibility shows at most one
     * of them at a time.
     */
    public ConstraintLayout displayNotchLayout, circleHoleLayout, uShapeLayout, vShapeLayout, circleRoundLayout;
    /**
     * Six clickable type tiles plus the adjustment heading, which is shown only when a type from 2
     * to 6 has a panel open.
     */
    public TextView noNotchText, displayNotchText, circleHoleText, uNotchText, vNotchText, adjustmentText, roundHoleText;

    /**
     * Indicator images matched to types by number (adapter1Image for type 1 and so on);
     * updateIcons makes exactly one visible for a valid type.
     */
    public ImageView adapter1Image, adapter2Image, adapter3Image, adapter4Image, adapter5Image, adapter6Image;
    /**
     * Two arrows that swap with each other and jump the tile strip to either end.
     */
    public ImageView scrollForwardButton, scrollBackwardButton;
    public HorizontalScrollView scrollView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View mView = inflater.inflate(R.layout.fragment_notch, container, false);
        noNotchText = mView.findViewById(R.id.imgNoNotch);
        displayNotchText = mView.findViewById(R.id.imgDisplayNotch);
        circleHoleText = mView.findViewById(R.id.imgHoleNotch);
        roundHoleText = mView.findViewById(R.id.imgRoundHoleNotch);
        uNotchText = mView.findViewById(R.id.imgUNotch);
        vNotchText = mView.findViewById(R.id.imgVNotch);
        adjustmentText = mView.findViewById(R.id.txtAdjustment);

        adapter1Image = mView.findViewById(R.id.imageAdapter1);
        adapter2Image = mView.findViewById(R.id.imageAdapter2);
        adapter3Image = mView.findViewById(R.id.imageAdapter3);
        adapter4Image = mView.findViewById(R.id.imageAdapter4);
        adapter5Image = mView.findViewById(R.id.imageAdapter5);
        adapter6Image = mView.findViewById(R.id.imageAdapter6);

        scrollForwardButton = mView.findViewById(R.id.imageScrollForward);
        scrollBackwardButton = mView.findViewById(R.id.imageScrollBackward);
        scrollView = mView.findViewById(R.id.hsv);

        circleRoundLayout = mView.findViewById(R.id.clCircleRound);
        circleHoleLayout = mView.findViewById(R.id.clCircleHole);
        uShapeLayout = mView.findViewById(R.id.clUShape);
        vShapeLayout = mView.findViewById(R.id.clVShape);
        displayNotchLayout = mView.findViewById(R.id.clDisplayNotch);

        TickSeekBar topRadiusSeekBar = mView.findViewById(R.id.seekbarTopRadius);
        TickSeekBar bottomRadiusSeekBar = mView.findViewById(R.id.seekbarBottomRadius);
        TickSeekBar borderSizeSeekBar = mView.findViewById(R.id.seekbarBorderSize);
        holeTopSeekBar = mView.findViewById(R.id.seekbarHoleTop);
        holeLeftSeekBar = mView.findViewById(R.id.seekbarHoleLeft);
        holeRadiusSeekBar = mView.findViewById(R.id.seekbarHoleRadius);
        holeWidthRoundSeekBar = mView.findViewById(R.id.seekbarHoleWidthRound);
        holeHeightRoundSeekBar = mView.findViewById(R.id.seekbarHoleHeightRound);
        roundHoleLeftSeekBar = mView.findViewById(R.id.seekbarHoleLeftRound);
        roundHoleTopSeekBar = mView.findViewById(R.id.seekbarHoleTopRound);
        notchWidthSeekBar = mView.findViewById(R.id.seekbarNothcWidth);
        notchHeightSeekBar = mView.findViewById(R.id.seekbarNotchHeight);
        infinityRadiusSeekBar = mView.findViewById(R.id.seekbarInfinityRadius);
        infinityWidthSeekBar = mView.findViewById(R.id.seekbarInfinityWidth);
        infinityHeightSeekBar = mView.findViewById(R.id.seekbarInfinityHeight);
        infinityVWidthSeekBar = mView.findViewById(R.id.seekbarInfinityVWidth);
        infinityVHeightSeekBar = mView.findViewById(R.id.seekbarInfinityVHeight);

        adContainer = mView.findViewById(R.id.fl_adplaceholder);

        settingsCallback = (BorderListener) getActivity();

        // Measures the display once, when the view is created, so the left-offset ranges keep this
        // width even if the window later changes size.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;

        // Forward arrow hides itself and shows the backward arrow before scrolling, so only the
        // arrow pointing to the unseen end is ever visible.
        scrollForwardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                scrollForwardButton.setVisibility(View.GONE);
                scrollBackwardButton.setVisibility(View.VISIBLE);

                scrollView.fullScroll(ScrollView.FOCUS_RIGHT);
            }
        });
        scrollBackwardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                scrollForwardButton.setVisibility(View.VISIBLE);
                scrollBackwardButton.setVisibility(View.GONE);

                scrollView.fullScroll(ScrollView.FOCUS_LEFT);
            }
        });

        Log.d("shapePos", "Notch pos = onCreate View");

        // Each dimension is read from the theme file with its own default, used the first time a
        // theme is edited. For example, a new theme starts with a round hole 120 wide and 60 high
        // at offset 0,0, and a circle hole of radius 28 at left 60.
        infinityWidthValue = getActivity().getSharedPreferences(EditCustomBorderActivity.themeKey, Context.MODE_PRIVATE).getInt("PREF_BORDER_INFINITY_WIDTH", 50);
        infinityHeightValue = getActivity().getSharedPreferences(EditCustomBorderActivity.themeKey, Context.MODE_PRIVATE).getInt("PREF_BORDER_INFINITY_HEIGHT", 0);
        infinityRadiusValue = getActivity().getSharedPreferences(EditCustomBorderActivity.themeKey, Context.MODE_PRIVATE).getInt("PREF_BORDER_INFINITY_TOP_RADIUS", 0);
        infinityVWidthValue = getActivity().getSharedPreferences(EditCustomBorderActivity.themeKey, Context.MODE_PRIVATE).getInt("PREF_BORDER_INFINITY_V_WIDTH", 40);
        infinityVHeightValue = getActivity().getSharedPreferences(EditCustomBorderActivity.themeKey, Context.MODE_PRIVATE).getInt("PREF_BORDER_INFINITY_V_HEIGHT", 40);

        circleHoleLeftValue = getActivity().getSharedPreferences(EditCustomBorderActivity.themeKey, Context.MODE_PRIVATE).getInt("PREF_BORDER_CIRCLE_HOLE_LEFT", 60);
        circleHoleTopValue = getActivity().getSharedPreferences(EditCustomBorderActivity.themeKey, Context.MODE_PRIVATE).getInt("PREF_BORDER_CIRCLE_HOLE_TOP", 28);
        circleHoleRadiusValue = getActivity().getSharedPreferences(EditCustomBorderActivity.themeKey, Context.MODE_PRIVATE).getInt("PREF_BORDER_CIRCLE_HOLE_RADIUS", 28);

        roundHoleLeftValue = getActivity().getSharedPreferences(EditCustomBorderActivity.themeKey, Context.MODE_PRIVATE).getInt("PREF_BORDER_ROUND_HOLE_LEFT", 0);
        roundHoleTopValue = getActivity().getSharedPreferences(EditCustomBorderActivity.themeKey, Context.MODE_PRIVATE).getInt("PREF_BORDER_ROUND_HOLE_TOP", 0);
        roundHoleWidthValue = getActivity().getSharedPreferences(EditCustomBorderActivity.themeKey, Context.MODE_PRIVATE).getInt("PREF_BORDER_ROUND_HOLE_WIDTH", 120);
        roundHoleHeightValue = getActivity().getSharedPreferences(EditCustomBorderActivity.themeKey, Context.MODE_PRIVATE).getInt("PREF_BORDER_ROUND_HOLE_HEIGHT", 60);

        notchWidthValue = getActivity().getSharedPreferences(EditCustomBorderActivity.themeKey, Context.MODE_PRIVATE).getInt("PREF_BORDER_NOTCH_WIDTH", 120);
        notchHeightValue = getActivity().getSharedPreferences(EditCustomBorderActivity.themeKey, Context.MODE_PRIVATE).getInt("PREF_BORDER_NOTCH_HEIGHT", 0);

        // Range runs from 60 up to the full screen width; the stored default of 60 puts a new
        // circle hole at the lowest allowed offset.
        holeLeftSeekBar.setMin(60);
        holeLeftSeekBar.setMax(screenWidth);
        holeLeftSeekBar.setProgress(circleHoleLeftValue);
        // Only onSeeking does any work, so the host gets every intermediate value while the user
        // drags, not just the final one. The value is passed straight through and not kept in
        // circleHoleLeftValue.
        holeLeftSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onStartTrackingTouch(TickSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(TickSeekBar seekBar) {

            }

            @Override
            public void onSeeking(SeekParams seekBarEvent) {
                settingsCallback.setCircleHoleLeft(seekBarEvent.progress);
            }
        });
        holeTopSeekBar.setMin(DEFAULT_VALUE);
        holeTopSeekBar.setMax(200);
        holeTopSeekBar.setProgress(circleHoleTopValue);
        holeTopSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onStartTrackingTouch(TickSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(TickSeekBar seekBar) {

            }

            @Override
            public void onSeeking(SeekParams seekBarEvent) {
                settingsCallback.setCircleHoleTop(seekBarEvent.progress);
            }
        });
        // Minimum and default are both 28, so the circle radius cannot be dragged below its
        // starting size.
        holeRadiusSeekBar.setMin(28);
        holeRadiusSeekBar.setMax(100);
        holeRadiusSeekBar.setProgress(circleHoleRadiusValue);
        holeRadiusSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onStartTrackingTouch(TickSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(TickSeekBar seekBar) {

            }

            @Override
            public void onSeeking(SeekParams seekBarEvent) {
                settingsCallback.setCircleHoleRadius(seekBarEvent.progress);
            }
        });


        // Unlike the circle hole, the round hole can start at the very left edge, with a range of
        // 0 to the screen width.
        roundHoleLeftSeekBar.setMin(0);
        roundHoleLeftSeekBar.setMax(screenWidth);
        roundHoleLeftSeekBar.setProgress(roundHoleLeftValue);
        roundHoleLeftSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onStartTrackingTouch(TickSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(TickSeekBar seekBar) {

            }

            @Override
            public void onSeeking(SeekParams seekBarEvent) {
                // Keeps the hole's right edge inside the screen by using the current width. With
                // screenWidth 1080 and width 120, dragging to 900 gives 1020 < 1080 and is
                // accepted, but 980 gives 1100 and is rejected. The previous left value is then
                // sent again, so the bar's thumb can sit past the point the host actually uses.
                if (seekBarEvent.progress + roundHoleWidthValue < screenWidth) {
                    roundHoleLeftValue = seekBarEvent.progress;
                }
                settingsCallback.setRoundHoleLeft(roundHoleLeftValue);
            }
        });


        roundHoleTopSeekBar.setMin(DEFAULT_VALUE);
        roundHoleTopSeekBar.setMax(200);
        roundHoleTopSeekBar.setProgress(roundHoleTopValue);
        roundHoleTopSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onStartTrackingTouch(TickSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(TickSeekBar seekBar) {

            }

            @Override
            public void onSeeking(SeekParams seekBarEvent) {
                settingsCallback.setRoundHoleTop(seekBarEvent.progress);
            }
        });
        holeWidthRoundSeekBar.setMin(DEFAULT_VALUE);
        holeWidthRoundSeekBar.setMax(400);
        holeWidthRoundSeekBar.setProgress(roundHoleWidthValue);
        holeWidthRoundSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onStartTrackingTouch(TickSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(TickSeekBar seekBar) {

            }

            @Override
            public void onSeeking(SeekParams seekBarEvent) {
                // The width is stored as well as sent, so the left clamp above always checks
                // against the latest width rather than the one loaded from preferences.
                settingsCallback.setRoundHoleWidth(roundHoleWidthValue = seekBarEvent.progress);
            }
        });
        holeHeightRoundSeekBar.setMin(DEFAULT_VALUE);
        // Height is capped at 90 while width goes up to 400.
        holeHeightRoundSeekBar.setMax(90);
        holeHeightRoundSeekBar.setProgress(roundHoleHeightValue);
        holeHeightRoundSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onStartTrackingTouch(TickSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(TickSeekBar seekBar) {

            }

            @Override
            public void onSeeking(SeekParams seekBarEvent) {
                settingsCallback.setRoundHoleHeight(seekBarEvent.progress);
            }
        });

        infinityRadiusSeekBar.setMin(0);
        infinityRadiusSeekBar.setMax(60);
        infinityRadiusSeekBar.setProgress(infinityRadiusValue);
        infinityRadiusSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onStartTrackingTouch(TickSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(TickSeekBar seekBar) {

            }

            @Override
            public void onSeeking(SeekParams seekBarEvent) {
                // Keeps radius ≤ height for the U shape. With height 20, dragging the radius to 25
                // is ignored and the last accepted radius is resent; a new theme starts with both
                // at 0, so the radius cannot grow until the height is raised.
                if (seekBarEvent.progress <= infinityHeightValue)
                    infinityRadiusValue = seekBarEvent.progress;

                settingsCallback.setInfinityTopRadius(infinityRadiusValue);
            }
        });
        infinityHeightSeekBar.setMin(0);
        infinityHeightSeekBar.setMax(60);
        infinityHeightSeekBar.setProgress(infinityHeightValue);
        infinityHeightSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onStartTrackingTouch(TickSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(TickSeekBar seekBar) {

            }

            @Override
            public void onSeeking(SeekParams seekBarEvent) {
                // Mirror of the radius rule: the height cannot drop below the current radius. With
                // radius 15, dragging height to 10 keeps the old height and resends it.
                if (seekBarEvent.progress >= infinityRadiusValue)
                    infinityHeightValue = seekBarEvent.progress;

                settingsCallback.setInfinityHeight(infinityHeightValue);
            }
        });
        // Minimum of 1 keeps this width from reaching zero, while the stored default of 50 sits
        // inside the 1 to 60 range.
        infinityWidthSeekBar.setMin(1);
        infinityWidthSeekBar.setMax(60);
        infinityWidthSeekBar.setProgress(infinityWidthValue);
        infinityWidthSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onStartTrackingTouch(TickSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(TickSeekBar seekBar) {

            }

            @Override
            public void onSeeking(SeekParams seekBarEvent) {
                settingsCallback.setInfinityWidth(seekBarEvent.progress);
            }
        });
        infinityVHeightSeekBar.setMin(0);
        infinityVHeightSeekBar.setMax(100);
        infinityVHeightSeekBar.setProgress(infinityVHeightValue);
        infinityVHeightSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onStartTrackingTouch(TickSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(TickSeekBar seekBar) {

            }

            @Override
            public void onSeeking(SeekParams seekBarEvent) {
                settingsCallback.setInfinityVHeight(seekBarEvent.progress);
            }
        });
        // The V shape's width has a floor of 18 and goes up to 150, and starts at 40 like its
        // height.
        infinityVWidthSeekBar.setMin(18);
        infinityVWidthSeekBar.setMax(150);
        infinityVWidthSeekBar.setProgress(infinityVWidthValue);
        infinityVWidthSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onStartTrackingTouch(TickSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(TickSeekBar seekBar) {

            }

            @Override
            public void onSeeking(SeekParams seekBarEvent) {
                settingsCallback.setInfinityVWidth(seekBarEvent.progress);
            }
        });
        // The display notch width runs from 0 to 220 with a default of 120; its height (next bar)
        // runs from 0 to 60 with a default of 0.
        notchWidthSeekBar.setMin(DEFAULT_VALUE);
        notchWidthSeekBar.setMax(220);
        notchWidthSeekBar.setProgress(notchWidthValue);
        notchWidthSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onStartTrackingTouch(TickSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(TickSeekBar seekBar) {

            }

            @Override
            public void onSeeking(SeekParams seekBarEvent) {
                settingsCallback.setNotchWidth(seekBarEvent.progress);
            }
        });
        notchHeightSeekBar.setMin(DEFAULT_VALUE);
        notchHeightSeekBar.setMax(60);
        notchHeightSeekBar.setProgress(notchHeightValue);
        notchHeightSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onStartTrackingTouch(TickSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(TickSeekBar seekBar) {

            }

            @Override
            public void onSeeking(SeekParams seekBarEvent) {
                settingsCallback.setNotchHeight(seekBarEvent.progress);
            }
        });

        // The selection flags are read from the theme's file, where savePreferences writes them
        // and the host reads them.
        noNotch = getActivity().getSharedPreferences(EditCustomBorderActivity.themeKey, Context.MODE_PRIVATE)
                .getBoolean("PREF_BORDER_NO_NOTCH", false);
        vNotch = getActivity().getSharedPreferences(EditCustomBorderActivity.themeKey, Context.MODE_PRIVATE)
                .getBoolean("PREF_BORDER_V_NOTCH", false);
        uNotch = getActivity().getSharedPreferences(EditCustomBorderActivity.themeKey, Context.MODE_PRIVATE)
                .getBoolean("PREF_BORDER_U_NOTCH", false);
        displayHole = getActivity().getSharedPreferences(EditCustomBorderActivity.themeKey, Context.MODE_PRIVATE)
                .getBoolean("PREF_BORDER_DISPLAY_HOLE", false);
        displayNotch = getActivity().getSharedPreferences(EditCustomBorderActivity.themeKey, Context.MODE_PRIVATE)
                .getBoolean("PREF_BORDER_DISPLAY_NOTCH", false);
        circleHole = getActivity().getSharedPreferences(EditCustomBorderActivity.themeKey, Context.MODE_PRIVATE)
                .getBoolean("PREF_BORDER_CIRCLE_HOLE", false);
        roundHole = getActivity().getSharedPreferences(EditCustomBorderActivity.themeKey, Context.MODE_PRIVATE)
                .getBoolean("PREF_BORDER_ROUND_HOLE", false);
        getActivity().getSharedPreferences(EditCustomBorderActivity.themeKey, Context.MODE_PRIVATE)
                .getBoolean("PREF_BORDER_TOP_LEFT_ROUND", false);
        getActivity().getSharedPreferences(EditCustomBorderActivity.themeKey, Context.MODE_PRIVATE)
                .getBoolean("PREF_BORDER_WI_HI_ROUND", false);

        // The six tiles share two listener classes, each built with this fragment and an index of
        // 0, 1 or 2, so each tile is identified by its class and index together.
        noNotchText.setOnClickListener(new NotchClickListener(this, 0));

        displayNotchText.setOnClickListener(new NotchAltClickListener(this, 0));

        circleHoleText.setOnClickListener(new NotchClickListener(this, 1));

        roundHoleText.setOnClickListener(new NotchAltClickListener(this, 1));

        uNotchText.setOnClickListener(new NotchClickListener(this, 2));

        vNotchText.setOnClickListener(new NotchAltClickListener(this, 2));

        // Restores the selection, checked in a fixed order: V, U, circle hole, round hole, display
        // notch, then none. If stale flags mark both V and none, V wins, and savePreferences then
        // rewrites all seven flags so only the winner stays true. When no flag is set, nothing
        // runs and notchType stays 0.
        if (vNotch) {
            notchType = 6;
            // Broadcasting before the UI updates means listeners get the restored type as soon as
            // the view is built, not only after a tap.
            broadcastNotch(notchType);
            updateIcons(notchType);
            updateShapeVisibility(notchType);
            savePreferences(notchType);
            Log.d("notchClick", "true");
        } else if (uNotch) {
            notchType = 5;
            broadcastNotch(notchType);
            updateIcons(notchType);
            updateShapeVisibility(notchType);
            savePreferences(notchType);
            Log.d("notchClick", "true");
        } else if (displayHole && circleHole) {
            notchType = 3;
            broadcastNotch(notchType);
            updateIcons(notchType);
            updateShapeVisibility(notchType);
            savePreferences(notchType);
            Log.d("notchClick", "true");
        } else if (displayHole && roundHole) {
            notchType = 4;
            broadcastNotch(notchType);
            updateIcons(notchType);
            updateShapeVisibility(notchType);
            savePreferences(notchType);
            Log.d("notchClick", "true");
        } else if (displayNotch) {
            notchType = 2;
            broadcastNotch(notchType);
            updateIcons(notchType);
            updateShapeVisibility(notchType);
            savePreferences(notchType);
            Log.d("notchClick", "true");
        } else if (noNotch) {
            notchType = 1;
            broadcastNotch(notchType);
            updateIcons(notchType);
            updateShapeVisibility(notchType);
            savePreferences(notchType);
            Log.d("notchClick", "true");
        }

        // Resolve the native ad unit id, preferring the remotely configured one
        FragmentActivity activity = getActivity();
        AdConfigStore.getInstance();
        Context context = getActivity();
        // The ad unit id comes from the "remote_config_preferences" file when that key is present;
        // otherwise the string resource is used.
        String defaultAdUnitId = getActivity().getResources().getString(R.string.ADMOB_NATIVE_AD_FRAGMENT_NOTCH_ID);
        String adUnitId = context.getSharedPreferences("remote_config_preferences", Context.MODE_PRIVATE)
                .getString("ADMOB_NATIVE_AD_FRAGMENT_NOTCH_ID", defaultAdUnitId);

        // Create the nativeBuilder
        Preconditions.checkNotNull(activity, "context cannot be null");
        dl adClientFactory = fl.f.b;
        qw adapterCreator = new qw();
        vl nativeBuilder = (vl) new bl(adClientFactory, activity, adUnitId, adapterCreator).d(activity, false);

        // Create the listener to show the Ad
        NativeAdLoadedListener nativeAdListener = new NativeAdLoadedListener(this);

        // Bind the listener to the builder
        try {
            // Each configuration call below can throw RemoteException and has its own catch that
            // only logs. A failed step leaves the builder without that one setting, and the
            // remaining steps and the load still run.
            nativeBuilder.y0(new yy(nativeAdListener));
        } catch (RemoteException ex) {
            h_2.p("Failed to add google native ad listener", ex);
        }

        // Built from an untouched builder, so the native ad request carries default video
        // settings.
        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        VideoOptions videoOptions = new VideoOptions(videoOptionsBuilder);
        try {
            nativeBuilder.i3(new qq(4, false, -1, false, 2, new io(videoOptions), false, 0));
        } catch (RemoteException ex) {
            h_2.p("Failed to specify native ad options", ex);
        }

        // The load listener gets this fragment, as the native ad listener above does.
        AdmobLoadListener loadListener = new AdmobLoadListener(this);
        try {
            nativeBuilder.r3(new hk(loadListener));
        } catch (RemoteException ex) {
            h_2.p("Failed to set AdListener.", ex);
        }

        AdLoader adLoader;
        try {
            // If building the loader fails, a fallback loader is made from an empty object, so
            // adLoader is always assigned before the load call below.
            adLoader = new AdLoader(activity, nativeBuilder.b(), pk.a);
        } catch (RemoteException ex) {
            h_2.m("Failed to build AdLoader.", ex);
            xn emptyLoader = new xn();
            adLoader = new AdLoader(activity, new wn(emptyLoader), pk.a);
        }

        // Load the ad with a registered test device
        nn requestBuilder = new nn();
        requestBuilder.d.add("YOUR_TEST_DEVICE_ID");
        on adRequest = new on(requestBuilder);
        try {
            // A load failure is only logged, and the view is still returned, so the notch editor
            // works with or without an ad.
            adLoader.c.h0(adLoader.a.a(adLoader.b, adRequest));
        } catch (RemoteException ex) {
            h_2.m("Failed to load ad.", ex);
        }

        return mView;
    }

    /**
     * Gives each of the six tiles its drawable, the "selected" variant only on the tile matching
     * notchType, and shows the indicator image with the same number. For a value outside 1 to 6,
     * nothing changes.
     */
    public final void updateIcons(int notchType) {
        if (notchType == 1) {
            DrawableBackgroundHelper.setDrawableBackground(this, R.drawable.ic_notch_no_selected, noNotchText);
            DrawableBackgroundHelper.setDrawableBackground(this, R.drawable.ic_notch_display, displayNotchText);
            DrawableBackgroundHelper.setDrawableBackground(this, R.drawable.ic_notch_circle, circleHoleText);
            DrawableBackgroundHelper.setDrawableBackground(this, R.drawable.ic_notch_round, roundHoleText);
            DrawableBackgroundHelper.setDrawableBackground(this, R.drawable.ic_notch_u, uNotchText);
            DrawableBackgroundHelper.setDrawableBackground(this, R.drawable.ic_notch_v, vNotchText);

            adapter1Image.setVisibility(View.VISIBLE);
            adapter2Image.setVisibility(View.GONE);
            adapter3Image.setVisibility(View.GONE);
            adapter4Image.setVisibility(View.GONE);
            adapter5Image.setVisibility(View.GONE);
            adapter6Image.setVisibility(View.GONE);
        } else if (notchType == 2) {

            DrawableBackgroundHelper.setDrawableBackground(this, R.drawable.ic_notch_no, noNotchText);
            DrawableBackgroundHelper.setDrawableBackground(this, R.drawable.ic_notch_display_selected, displayNotchText);
            DrawableBackgroundHelper.setDrawableBackground(this, R.drawable.ic_notch_circle, circleHoleText);
            DrawableBackgroundHelper.setDrawableBackground(this, R.drawable.ic_notch_round, roundHoleText);
            DrawableBackgroundHelper.setDrawableBackground(this, R.drawable.ic_notch_u, uNotchText);
            DrawableBackgroundHelper.setDrawableBackground(this, R.drawable.ic_notch_v, vNotchText);

            adapter1Image.setVisibility(View.GONE);
            adapter2Image.setVisibility(View.VISIBLE);
            adapter3Image.setVisibility(View.GONE);
            adapter4Image.setVisibility(View.GONE);
            adapter5Image.setVisibility(View.GONE);
            adapter6Image.setVisibility(View.GONE);
        } else if (notchType == 3) {
            DrawableBackgroundHelper.setDrawableBackground(this, R.drawable.ic_notch_no, noNotchText);
            DrawableBackgroundHelper.setDrawableBackground(this, R.drawable.ic_notch_display, displayNotchText);
            DrawableBackgroundHelper.setDrawableBackground(this, R.drawable.ic_notch_circle_selected, circleHoleText);
            DrawableBackgroundHelper.setDrawableBackground(this, R.drawable.ic_notch_round, roundHoleText);
            DrawableBackgroundHelper.setDrawableBackground(this, R.drawable.ic_notch_u, uNotchText);
            DrawableBackgroundHelper.setDrawableBackground(this, R.drawable.ic_notch_v, vNotchText);

            adapter1Image.setVisibility(View.GONE);
            adapter2Image.setVisibility(View.GONE);
            adapter3Image.setVisibility(View.VISIBLE);
            adapter4Image.setVisibility(View.GONE);
            adapter5Image.setVisibility(View.GONE);
            adapter6Image.setVisibility(View.GONE);
        } else if (notchType == 4) {
            DrawableBackgroundHelper.setDrawableBackground(this, R.drawable.ic_notch_no, noNotchText);
            DrawableBackgroundHelper.setDrawableBackground(this, R.drawable.ic_notch_display, displayNotchText);
            DrawableBackgroundHelper.setDrawableBackground(this, R.drawable.ic_notch_circle, circleHoleText);
            DrawableBackgroundHelper.setDrawableBackground(this, R.drawable.ic_notch_round_selected, roundHoleText);
            DrawableBackgroundHelper.setDrawableBackground(this, R.drawable.ic_notch_u, uNotchText);
            DrawableBackgroundHelper.setDrawableBackground(this, R.drawable.ic_notch_v, vNotchText);

            adapter1Image.setVisibility(View.GONE);
            adapter2Image.setVisibility(View.GONE);
            adapter3Image.setVisibility(View.GONE);
            adapter4Image.setVisibility(View.VISIBLE);
            adapter5Image.setVisibility(View.GONE);
            adapter6Image.setVisibility(View.GONE);
        } else if (notchType == 5) {
            DrawableBackgroundHelper.setDrawableBackground(this, R.drawable.ic_notch_no, noNotchText);
            DrawableBackgroundHelper.setDrawableBackground(this, R.drawable.ic_notch_display, displayNotchText);
            DrawableBackgroundHelper.setDrawableBackground(this, R.drawable.ic_notch_circle, circleHoleText);
            DrawableBackgroundHelper.setDrawableBackground(this, R.drawable.ic_notch_round, roundHoleText);
            DrawableBackgroundHelper.setDrawableBackground(this, R.drawable.ic_notch_u_selected, uNotchText);
            DrawableBackgroundHelper.setDrawableBackground(this, R.drawable.ic_notch_v, vNotchText);

            adapter1Image.setVisibility(View.GONE);
            adapter2Image.setVisibility(View.GONE);
            adapter3Image.setVisibility(View.GONE);
            adapter4Image.setVisibility(View.GONE);
            adapter5Image.setVisibility(View.VISIBLE);
            adapter6Image.setVisibility(View.GONE);
        } else if (notchType == 6) {
            DrawableBackgroundHelper.setDrawableBackground(this, R.drawable.ic_notch_no, noNotchText);
            DrawableBackgroundHelper.setDrawableBackground(this, R.drawable.ic_notch_display, displayNotchText);
            DrawableBackgroundHelper.setDrawableBackground(this, R.drawable.ic_notch_circle, circleHoleText);
            DrawableBackgroundHelper.setDrawableBackground(this, R.drawable.ic_notch_round, roundHoleText);
            DrawableBackgroundHelper.setDrawableBackground(this, R.drawable.ic_notch_u, uNotchText);
            DrawableBackgroundHelper.setDrawableBackground(this, R.drawable.ic_notch_v_selected, vNotchText);

            adapter1Image.setVisibility(View.GONE);
            adapter2Image.setVisibility(View.GONE);
            adapter3Image.setVisibility(View.GONE);
            adapter4Image.setVisibility(View.GONE);
            adapter5Image.setVisibility(View.GONE);
            adapter6Image.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends an implicit broadcast with action "NOTCH", the default category and the type in the
     * int extra "notch", so any receiver registered for that action learns of the selection.
     */
    public final void broadcastNotch(int notchType) {
        Intent intent = new Intent();
        intent.setAction("NOTCH");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("notch", notchType);
        // getActivity() is used directly, so this must be called while the fragment is attached.
        getActivity().sendBroadcast(intent);
    }

    /**
     * Rewrites all seven selection flags so that only those of the given type are true. Types 3
     * and 4 set two flags each: DISPLAY_HOLE plus CIRCLE_HOLE, or DISPLAY_HOLE plus ROUND_HOLE.
     * Each flag uses its own editor and apply(), which updates the in-memory values at once and
     * writes to disk in the background. A type outside 1 to 6 writes nothing, so a notchType of 0
     * leaves stored flags untouched.
     */
    public final void savePreferences(int notchType) {
        if (notchType == 1) {
            getActivity().getSharedPreferences(EditCustomBorderActivity.themeKey, Context.MODE_PRIVATE).edit().putBoolean("PREF_BORDER_NO_NOTCH", true).apply();

            getActivity().getSharedPreferences(EditCustomBorderActivity.themeKey, Context.MODE_PRIVATE).edit().putBoolean("PREF_BORDER_DISPLAY_NOTCH", false).apply();

            getActivity().getSharedPreferences(EditCustomBorderActivity.themeKey, Context.MODE_PRIVATE).edit().putBoolean("PREF_BORDER_U_NOTCH", false).apply();

            getActivity().getSharedPreferences(EditCustomBorderActivity.themeKey, Context.MODE_PRIVATE).edit().putBoolean("PREF_BORDER_V_NOTCH", false).apply();

            getActivity().getSharedPreferences(EditCustomBorderActivity.themeKey, Context.MODE_PRIVATE).edit().putBoolean("PREF_BORDER_DISPLAY_HOLE", false).apply();

            getActivity().getSharedPreferences(EditCustomBorderActivity.themeKey, Context.MODE_PRIVATE).edit().putBoolean("PREF_BORDER_ROUND_HOLE", false).apply();

            getActivity().getSharedPreferences(EditCustomBorderActivity.themeKey, Context.MODE_PRIVATE).edit().putBoolean("PREF_BORDER_CIRCLE_HOLE", false).apply();
        } else if (notchType == 2) {
            getActivity().getSharedPreferences(EditCustomBorderActivity.themeKey, Context.MODE_PRIVATE).edit().putBoolean("PREF_BORDER_NO_NOTCH", false).apply();

            getActivity().getSharedPreferences(EditCustomBorderActivity.themeKey, Context.MODE_PRIVATE).edit().putBoolean("PREF_BORDER_DISPLAY_NOTCH", true).apply();

            getActivity().getSharedPreferences(EditCustomBorderActivity.themeKey, Context.MODE_PRIVATE).edit().putBoolean("PREF_BORDER_U_NOTCH", false).apply();

            getActivity().getSharedPreferences(EditCustomBorderActivity.themeKey, Context.MODE_PRIVATE).edit().putBoolean("PREF_BORDER_V_NOTCH", false).apply();

            getActivity().getSharedPreferences(EditCustomBorderActivity.themeKey, Context.MODE_PRIVATE).edit().putBoolean("PREF_BORDER_DISPLAY_HOLE", false).apply();

            getActivity().getSharedPreferences(EditCustomBorderActivity.themeKey, Context.MODE_PRIVATE).edit().putBoolean("PREF_BORDER_ROUND_HOLE", false).apply();

            getActivity().getSharedPreferences(EditCustomBorderActivity.themeKey, Context.MODE_PRIVATE).edit().putBoolean("PREF_BORDER_CIRCLE_HOLE", false).apply();
        } else if (notchType == 3) {
            getActivity().getSharedPreferences(EditCustomBorderActivity.themeKey, Context.MODE_PRIVATE).edit().putBoolean("PREF_BORDER_NO_NOTCH", false).apply();

            getActivity().getSharedPreferences(EditCustomBorderActivity.themeKey, Context.MODE_PRIVATE).edit().putBoolean("PREF_BORDER_DISPLAY_NOTCH", false).apply();

            getActivity().getSharedPreferences(EditCustomBorderActivity.themeKey, Context.MODE_PRIVATE).edit().putBoolean("PREF_BORDER_U_NOTCH", false).apply();

            getActivity().getSharedPreferences(EditCustomBorderActivity.themeKey, Context.MODE_PRIVATE).edit().putBoolean("PREF_BORDER_V_NOTCH", false).apply();

            getActivity().getSharedPreferences(EditCustomBorderActivity.themeKey, Context.MODE_PRIVATE).edit().putBoolean("PREF_BORDER_DISPLAY_HOLE", true).apply();

            getActivity().getSharedPreferences(EditCustomBorderActivity.themeKey, Context.MODE_PRIVATE).edit().putBoolean("PREF_BORDER_ROUND_HOLE", false).apply();

            getActivity().getSharedPreferences(EditCustomBorderActivity.themeKey, Context.MODE_PRIVATE).edit().putBoolean("PREF_BORDER_CIRCLE_HOLE", true).apply();
        } else if (notchType == 4) {
            getActivity().getSharedPreferences(EditCustomBorderActivity.themeKey, Context.MODE_PRIVATE).edit().putBoolean("PREF_BORDER_NO_NOTCH", false).apply();

            getActivity().getSharedPreferences(EditCustomBorderActivity.themeKey, Context.MODE_PRIVATE).edit().putBoolean("PREF_BORDER_DISPLAY_NOTCH", false).apply();

            getActivity().getSharedPreferences(EditCustomBorderActivity.themeKey, Context.MODE_PRIVATE).edit().putBoolean("PREF_BORDER_U_NOTCH", false).apply();

            getActivity().getSharedPreferences(EditCustomBorderActivity.themeKey, Context.MODE_PRIVATE).edit().putBoolean("PREF_BORDER_V_NOTCH", false).apply();

            getActivity().getSharedPreferences(EditCustomBorderActivity.themeKey, Context.MODE_PRIVATE).edit().putBoolean("PREF_BORDER_DISPLAY_HOLE", true).apply();

            getActivity().getSharedPreferences(EditCustomBorderActivity.themeKey, Context.MODE_PRIVATE).edit().putBoolean("PREF_BORDER_ROUND_HOLE", true).apply();

            getActivity().getSharedPreferences(EditCustomBorderActivity.themeKey, Context.MODE_PRIVATE).edit().putBoolean("PREF_BORDER_CIRCLE_HOLE", false).apply();
        } else if (notchType == 5) {
            getActivity().getSharedPreferences(EditCustomBorderActivity.themeKey, Context.MODE_PRIVATE).edit().putBoolean("PREF_BORDER_NO_NOTCH", false).apply();

            getActivity().getSharedPreferences(EditCustomBorderActivity.themeKey, Context.MODE_PRIVATE).edit().putBoolean("PREF_BORDER_DISPLAY_NOTCH", false).apply();

            getActivity().getSharedPreferences(EditCustomBorderActivity.themeKey, Context.MODE_PRIVATE).edit().putBoolean("PREF_BORDER_U_NOTCH", true).apply();

            getActivity().getSharedPreferences(EditCustomBorderActivity.themeKey, Context.MODE_PRIVATE).edit().putBoolean("PREF_BORDER_V_NOTCH", false).apply();

            getActivity().getSharedPreferences(EditCustomBorderActivity.themeKey, Context.MODE_PRIVATE).edit().putBoolean("PREF_BORDER_DISPLAY_HOLE", false).apply();

            getActivity().getSharedPreferences(EditCustomBorderActivity.themeKey, Context.MODE_PRIVATE).edit().putBoolean("PREF_BORDER_ROUND_HOLE", false).apply();

            getActivity().getSharedPreferences(EditCustomBorderActivity.themeKey, Context.MODE_PRIVATE).edit().putBoolean("PREF_BORDER_CIRCLE_HOLE", false).apply();
        } else if (notchType == 6) {
            getActivity().getSharedPreferences(EditCustomBorderActivity.themeKey, Context.MODE_PRIVATE).edit().putBoolean("PREF_BORDER_NO_NOTCH", false).apply();

            getActivity().getSharedPreferences(EditCustomBorderActivity.themeKey, Context.MODE_PRIVATE).edit().putBoolean("PREF_BORDER_DISPLAY_NOTCH", false).apply();

            getActivity().getSharedPreferences(EditCustomBorderActivity.themeKey, Context.MODE_PRIVATE).edit().putBoolean("PREF_BORDER_U_NOTCH", false).apply();

            getActivity().getSharedPreferences(EditCustomBorderActivity.themeKey, Context.MODE_PRIVATE).edit().putBoolean("PREF_BORDER_V_NOTCH", true).apply();

            getActivity().getSharedPreferences(EditCustomBorderActivity.themeKey, Context.MODE_PRIVATE).edit().putBoolean("PREF_BORDER_DISPLAY_HOLE", false).apply();

            getActivity().getSharedPreferences(EditCustomBorderActivity.themeKey, Context.MODE_PRIVATE).edit().putBoolean("PREF_BORDER_ROUND_HOLE", false).apply();

            getActivity().getSharedPreferences(EditCustomBorderActivity.themeKey, Context.MODE_PRIVATE).edit().putBoolean("PREF_BORDER_CIRCLE_HOLE", false).apply();
        }
    }

    /**
     * Type 1 hides every panel and the adjustment heading, because no notch has nothing to adjust.
     * Types 2 to 6 show only their own panel, then the heading. Any other value returns before the
     * heading is touched, leaving all views as they were.
     */
    public final void updateShapeVisibility(int notchType) {
        if (notchType == 1) {
            displayNotchLayout.setVisibility(View.GONE);
            circleRoundLayout.setVisibility(View.GONE);
            circleHoleLayout.setVisibility(View.GONE);
            uShapeLayout.setVisibility(View.GONE);
            vShapeLayout.setVisibility(View.GONE);

            adjustmentText.setVisibility(View.GONE);
        } else {
            if (notchType == 2) {
                displayNotchLayout.setVisibility(View.VISIBLE);
                circleRoundLayout.setVisibility(View.GONE);
                circleHoleLayout.setVisibility(View.GONE);
                uShapeLayout.setVisibility(View.GONE);
                vShapeLayout.setVisibility(View.GONE);

            } else if (notchType == 3) {
                displayNotchLayout.setVisibility(View.GONE);
                circleRoundLayout.setVisibility(View.GONE);
                circleHoleLayout.setVisibility(View.VISIBLE);
                uShapeLayout.setVisibility(View.GONE);
                vShapeLayout.setVisibility(View.GONE);

            } else if (notchType == 4) {
                displayNotchLayout.setVisibility(View.GONE);
                circleRoundLayout.setVisibility(View.VISIBLE);
                circleHoleLayout.setVisibility(View.GONE);
                uShapeLayout.setVisibility(View.GONE);
                vShapeLayout.setVisibility(View.GONE);
            } else if (notchType == 5) {
                displayNotchLayout.setVisibility(View.GONE);
                circleRoundLayout.setVisibility(View.GONE);
                circleHoleLayout.setVisibility(View.GONE);
                uShapeLayout.setVisibility(View.VISIBLE);
                vShapeLayout.setVisibility(View.GONE);
            } else if (notchType == 6) {
                displayNotchLayout.setVisibility(View.GONE);
                circleRoundLayout.setVisibility(View.GONE);
                circleHoleLayout.setVisibility(View.GONE);
                uShapeLayout.setVisibility(View.GONE);
                vShapeLayout.setVisibility(View.VISIBLE);
            } else {
                return;
            }

            adjustmentText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reapplies icons, panels and stored flags from whatever notchType holds when the fragment
     * resumes. It does not broadcast again, and a notchType of 0 makes all three calls do nothing.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.d("EditFrag", "here");
        Log.d("shapePos", "Notch pos = " + notchType);
        updateIcons(notchType);
        updateShapeVisibility(notchType);
        savePreferences(notchType);
    }

    /**
     * Only logs; all view setup has already happened in onCreateView.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d("EditFrag", "here2");
    }

    /**
     * Frame placeholder found in onCreateView by its id and kept as a public field; nothing else
     * in this class reads it.
     */
    public FrameLayout adContainer;

    /**
     * Snapshot of the stored selection flags, filled in onCreateView only to choose the type to
     * restore. savePreferences writes the preferences but does not update these fields, so they
     * can fall out of step with notchType after a change.
     */
    public boolean noNotch, vNotch, uNotch, displayHole, displayNotch, circleHole, roundHole;

}
