/*
 * Builds the border-editing screen: three tick seek bars and six shape icons whose changes go to
 * the host activity, plus a native ad request. onCreateView binds the views and casts the host
 * activity to BorderListener and PageNavigator. It wires each seek bar so every seeking event
 * calls straight into the BorderListener, and it attaches click listeners to the icons. The border
 * size bar also keeps offsets and a scale in fields between events, so what it sends depends on
 * the events before it. selectShape redraws the icon highlights and the visible preview image for
 * a position, and onResume reapplies it from shapePos.
 */
package app.border;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dordavo.nightwallpaper.R;
import com.google.android.gms.common.internal.Preconditions;
import com.warkiz.tickseekbar.OnSeekChangeListener;
import com.warkiz.tickseekbar.SeekParams;
import com.warkiz.tickseekbar.TickSeekBar;

import java.util.Objects;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoOptions;
import callbacks.BorderListener;
import callbacks.PageNavigator;
import helpers.AdConfigStore;
import app.listeners.ExceptionLogger;
import app.listeners.NativeAdLoadedListener;
import e.h_2;
import app.touch.dl;
import app.touch.fl;
import app.touch.hk;
import app.touch.bl;
import app.touch.vl;
import app.touch.pk;
import app.touch.nn;
import app.touch.on;
import app.touch.qw;
import app.touch.xn;
import app.touch.wn;
import app.touch.yy;
import app.touch.qq;
import app.touch.io;

public class BorderFragment extends Fragment {
    /**
     * Zero value used to reset borderSizeOffset each time the view is built.
     */
    public static final int NONE = 0;


    public TickSeekBar topRadiusBar;
    public TickSeekBar bottomRadiusBar;
    public TickSeekBar borderSizeBar;

    /**
     * Position reapplied by onResume through selectShape; only 1 to 6 change anything, and the
     * default 0 matches no branch, so nothing is redrawn.
     */
    public int shapePos;
    /**
     * Last float progress of the border size bar, passed to applyPreviewScale.
     */
    public float currentProgress;
    public BorderListener borderListener;
    public PageNavigator shapeHost;

    /**
     * Each border-size event steps these by at most one. By the guards in onSeeking, radiusOffset
     * stays in 0..19, cornerOffset in 0..10 and borderSizeOffset in 0..15.
     */
    public int radiusOffset;
    public int cornerOffset;
    public int borderSizeOffset;
    /**
     * Preview scale: it starts at 1 in the constructor and moves by 0.002 per border-size event,
     * between just under 0.9 and just over 1.
     */
    public float scale;

    public ImageView lineView;
    public ImageView dotView;
    public ImageView pineView;
    public ImageView deshView;
    public ImageView heartView;
    public ImageView bellView;

    public ImageView shapeImage1;
    public ImageView shapeImage2;
    public ImageView shapeImage3;
    public ImageView shapeImage4;
    public ImageView shapeImage5;
    public ImageView shapeImage6;

    /**
     * Progress of the previous border-size event. It starts at 10 to match the bar's initial
     * setProgress(10), so the first drag is judged against that value.
     */
    public int lastProgress = 10;

    public FrameLayout adPlaceholder;

    /**
     * Sets the starting preview scale; Android needs a public no-argument constructor to recreate
     * fragments.
     */
    public BorderFragment() {

        this.scale = 1;
    }

    @SuppressLint("ClickableViewAccessibility")
    @SuppressWarnings({"unused", "deprecation"})
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View fragmentView = inflater.inflate(R.layout.fragment_border, container, false);

        ConstraintLayout clCircle = fragmentView.findViewById(R.id.clCircleRound);
        ConstraintLayout clHoleCircle = fragmentView.findViewById(R.id.clCircleHole);
        ConstraintLayout clUShape = fragmentView.findViewById(R.id.clUShape);
        ConstraintLayout clVShape = fragmentView.findViewById(R.id.clVShape);
        ConstraintLayout clNotchShape = fragmentView.findViewById(R.id.clDisplayNotch);

        topRadiusBar = fragmentView.findViewById(R.id.seekbarTopRadius);
        bottomRadiusBar = fragmentView.findViewById(R.id.seekbarBottomRadius);
        borderSizeBar = fragmentView.findViewById(R.id.seekbarBorderSize);
        lineView = (ImageView) fragmentView.findViewById(R.id.ivLine);
        dotView = (ImageView) fragmentView.findViewById(R.id.ivCircle);
        pineView = (ImageView) fragmentView.findViewById(R.id.ivPine);
        deshView = (ImageView) fragmentView.findViewById(R.id.ivDesh);
        heartView = (ImageView) fragmentView.findViewById(R.id.ivHeart);
        bellView = (ImageView) fragmentView.findViewById(R.id.ivBell);

        shapeImage1 = (ImageView) fragmentView.findViewById(R.id.imageAdapter1);
        shapeImage2 = (ImageView) fragmentView.findViewById(R.id.imageAdapter2);
        shapeImage3 = (ImageView) fragmentView.findViewById(R.id.imageAdapter3);
        shapeImage4 = (ImageView) fragmentView.findViewById(R.id.imageAdapter4);
        shapeImage5 = (ImageView) fragmentView.findViewById(R.id.imageAdapter5);
        shapeImage6 = (ImageView) fragmentView.findViewById(R.id.imageAdapter6);

        this.adPlaceholder = fragmentView.findViewById(R.id.fl_adplaceholder);

        IntentFilter filter = new IntentFilter();
        filter.addAction("NOTCH");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // Both casts throw ClassCastException unless the host activity implements BorderListener
        // and PageNavigator. Every seek bar callback and onResume use these references.
        borderListener = (BorderListener) getActivity();

        shapeHost = (PageNavigator) getActivity();
        // Sets the host's dot indicator to 2; onResume repeats the call on each resume.
        shapeHost.setDot(2);
        Log.d("shapePos", "shape pos = " + "Create View");


        DisplayMetrics displayMetrics = new DisplayMetrics();
        Objects.requireNonNull(getActivity()).getWindowManager()
                .getDefaultDisplay().getMetrics(displayMetrics);


        // Top radius runs 2 to 140 and is sent unchanged as an int on every seeking event; the
        // bottom bar below allows 0 to 140.
        topRadiusBar.setMin(2);
        topRadiusBar.setMax(140);


        topRadiusBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekBarEvent) {
                borderListener.setTopRadius(seekBarEvent.progress);
            }

            @Override
            public void onStopTrackingTouch(TickSeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(TickSeekBar seekBar) {

            }
        });

        bottomRadiusBar.setMin(0);
        bottomRadiusBar.setMax(140);


        bottomRadiusBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekBarEvent) {
                borderListener.setBottomRadius(seekBarEvent.progress);
            }

            @Override
            public void onStopTrackingTouch(TickSeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(TickSeekBar seekBar) {

            }
        });

        // Border size runs 2 to 60 and starts at 10.
        borderSizeBar.setMin(2);
        borderSizeBar.setProgress(10);
        borderSizeBar.setMax(60);

        borderSizeOffset = NONE;
        borderSizeBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekBarEvent) {
                // The float progress goes to the preview, while the int progress decides the
                // direction.
                currentProgress = seekBarEvent.progressFloat;

                // Direction is judged against the previous event, and a change of zero counts as
                // moving down. Each event moves every value by at most one step, however far the
                // progress jumped. Dragging from 30 to 31 raises borderSizeOffset and radiusOffset
                // by one each, raises cornerOffset too since 31 is above 27, and lowers scale by
                // 0.002.
                if (seekBarEvent.progress - lastProgress > 0) {
                    // Clamps a negative radius offset to 0 before stepping up.
                    if (radiusOffset < 0) radiusOffset = 0;
                    if (borderSizeOffset < 15 && seekBarEvent.progressFloat > 25) borderSizeOffset++;
                    if (radiusOffset < 19 && seekBarEvent.progressFloat > 25.0) radiusOffset++;
                    // Scale shrinks only while it is at least 0.9. Starting from 1, it settles
                    // just below 0.9 after about fifty rising events.
                    if (scale >= 0.9) scale = scale - 0.002f;
                    if (cornerOffset < 10 && seekBarEvent.progressFloat > 27.0) cornerOffset++;
                } else {
                    // On the way down, scale grows while it is at most 1, so it can end slightly
                    // above 1.
                    if (scale <= 1) scale = scale + 0.002f;
                    if (borderSizeOffset > 0) borderSizeOffset--;
                    // Radius offset only shrinks below 40, and corner offset only shrinks above
                    // 27. Dragging back therefore does not simply undo the rising steps.
                    if (radiusOffset > 0 && seekBarEvent.progressFloat < 40.0) radiusOffset--;
                    if (cornerOffset > 0 && seekBarEvent.progressFloat > 27.0) cornerOffset--;
                }

                Log.d("borderSizeOffset", "offset = " + borderSizeOffset);
                // Stored before the callback so the next event compares against this one.
                lastProgress = seekBarEvent.progress;
                // Sends the float progress, the three offsets and the scale to the host.
                borderListener.applyPreviewScale(currentProgress, borderSizeOffset, radiusOffset, scale, cornerOffset);
            }


            @Override
            public void onStopTrackingTouch(TickSeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(TickSeekBar seekBar) {

            }
        });

        // Three icons use ShapeClickListener and three use StyleClickListener, each built with
        // this fragment and an index of 0, 1 or 2.
        dotView.setOnClickListener(new ShapeClickListener(this, 0));

        pineView.setOnClickListener(new StyleClickListener(this, 0));

        lineView.setOnClickListener(new ShapeClickListener(this, 1));

        deshView.setOnClickListener(new StyleClickListener(this, 1));

        bellView.setOnClickListener(new ShapeClickListener(this, 2));

        heartView.setOnClickListener(new StyleClickListener(this, 2));

        // All ad setup runs inside one catch-all. Any failure, including the null checks below, is
        // logged and the view is still returned.
        try {
            FragmentActivity activity = getActivity();
            // Throws if the config store has no instance, which skips the rest of the ad setup.
            Objects.requireNonNull(AdConfigStore.getInstance());
            Context context = getActivity();
            String defaultAdUnitId = getActivity().getResources().getString(R.string.ADMOB_NATIVE_AD_FRAGMENT_BORDERS_ID);
            // The remotely configured ad unit id wins over the bundled one
            String adUnitId = context.getSharedPreferences("remote_config_preferences", 0)
                    .getString("ADMOB_NATIVE_AD_FRAGMENT_BORDERS_ID", defaultAdUnitId);
            // Fails with this message when the fragment has no activity.
            Preconditions.checkNotNull(activity, "context cannot be null");
            dl clientApi = fl.f.b;
            qw adapterCreator = new qw();
            Objects.requireNonNull(clientApi);
            vl builderDelegate = (vl) new bl(
                    clientApi, activity, adUnitId, adapterCreator).d(activity, false);
            NativeAdLoadedListener nativeAdHandler = new NativeAdLoadedListener(this);
            // Each registration step has its own RemoteException catch, so a failed step is logged
            // and the next step still runs.
            try {
                builderDelegate.y0(new yy(nativeAdHandler));
            } catch (RemoteException e) {
                h_2.p("Failed to add google native ad listener", e);
            }
            VideoOptions.Builder videoSettingsBuilder = new VideoOptions.Builder();
            // Built from an untouched builder, so it holds the builder's default video settings.
            VideoOptions videoSettings = new VideoOptions(videoSettingsBuilder);
            try {
                // Native ad options carrying the video settings above
                builderDelegate.i3(new qq(4, false, -1, false, 1,
                        new io(videoSettings), false, 0));
            } catch (RemoteException e) {
                h_2.p("Failed to specify native ad options", e);
            }
            // Load failures go to BorderAdFailureListener, which only logs them.
            BorderAdFailureListener failureListener = new BorderAdFailureListener(this);
            try {
                builderDelegate.r3(new hk(failureListener));
            } catch (RemoteException e) {
                h_2.p("Failed to set AdListener.", e);
            }
            AdLoader adLoader;
            // If building fails, the loader is made from a fallback object instead, so the load
            // call below still has a loader.
            try {
                adLoader = new AdLoader(activity, builderDelegate.b(), pk.a);
            } catch (RemoteException e) {
                h_2.m("Failed to build AdLoader.", e);
                xn fallbackLoader = new xn();
                adLoader = new AdLoader(activity, new wn(fallbackLoader), pk.a);
            }
            nn requestData = new nn();
            requestData.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            on request = new on(requestData);
            try {
                // Issues the load request; a RemoteException here is logged and not retried.
                adLoader.c.h0(adLoader.a.a(adLoader.b, request));
            } catch (RemoteException e) {
                h_2.m("Failed to load ad.", e);
            }

        } catch (Exception e) {
            ExceptionLogger.logError(e, "Error");
        }

        return fragmentView;
    }

    /**
     * Highlights the icon for a position from 1 to 6, shows the matching preview image and hides
     * the rest: 1 is line, 2 dot, 3 pine, 4 bell, 5 heart, 6 desh. For example, 4 gives the bell
     * its selected background and leaves only shapeImage4 visible. Any other value returns without
     * touching the views.
     */
    public final void selectShape(int position) {
        if (position == 1) {
            lineView.setBackgroundResource(R.drawable.iv_line_selected);
            dotView.setBackgroundResource(R.drawable.iv_dot);
            pineView.setBackgroundResource(R.drawable.iv_pine);
            bellView.setBackgroundResource(R.drawable.iv_bell);
            heartView.setBackgroundResource(R.drawable.iv_heart);
            deshView.setBackgroundResource(R.drawable.iv_desh);
            shapeImage1.setVisibility(View.VISIBLE);
            shapeImage2.setVisibility(View.GONE);
            shapeImage3.setVisibility(View.GONE);
            shapeImage4.setVisibility(View.GONE);
            shapeImage5.setVisibility(View.GONE);

        } else if (position == 2) {
            lineView.setBackgroundResource(R.drawable.iv_line);
            dotView.setBackgroundResource(R.drawable.iv_dot_selected);
            pineView.setBackgroundResource(R.drawable.iv_pine);
            bellView.setBackgroundResource(R.drawable.iv_bell);
            heartView.setBackgroundResource(R.drawable.iv_heart);
            deshView.setBackgroundResource(R.drawable.iv_desh);
            shapeImage1.setVisibility(View.GONE);
            shapeImage2.setVisibility(View.VISIBLE);
            shapeImage3.setVisibility(View.GONE);
            shapeImage4.setVisibility(View.GONE);
            shapeImage5.setVisibility(View.GONE);
        } else if (position == 3) {
            lineView.setBackgroundResource(R.drawable.iv_line);
            dotView.setBackgroundResource(R.drawable.iv_dot);
            pineView.setBackgroundResource(R.drawable.iv_pine_selected);
            bellView.setBackgroundResource(R.drawable.iv_bell);
            heartView.setBackgroundResource(R.drawable.iv_heart);
            deshView.setBackgroundResource(R.drawable.iv_desh);
            shapeImage1.setVisibility(View.GONE);
            shapeImage2.setVisibility(View.GONE);
            shapeImage3.setVisibility(View.VISIBLE);
            shapeImage4.setVisibility(View.GONE);
            shapeImage5.setVisibility(View.GONE);

        } else if (position == 4) {
            lineView.setBackgroundResource(R.drawable.iv_line);
            dotView.setBackgroundResource(R.drawable.iv_dot);
            pineView.setBackgroundResource(R.drawable.iv_pine);
            bellView.setBackgroundResource(R.drawable.iv_bell_selected);
            heartView.setBackgroundResource(R.drawable.iv_heart);
            deshView.setBackgroundResource(R.drawable.iv_desh);
            shapeImage1.setVisibility(View.GONE);
            shapeImage2.setVisibility(View.GONE);
            shapeImage3.setVisibility(View.GONE);
            shapeImage4.setVisibility(View.VISIBLE);
            shapeImage5.setVisibility(View.GONE);
        } else if (position == 5) {
            lineView.setBackgroundResource(R.drawable.iv_line);
            dotView.setBackgroundResource(R.drawable.iv_dot);
            pineView.setBackgroundResource(R.drawable.iv_pine);
            bellView.setBackgroundResource(R.drawable.iv_bell);
            heartView.setBackgroundResource(R.drawable.iv_heart_selected);
            deshView.setBackgroundResource(R.drawable.iv_desh);
            shapeImage1.setVisibility(View.GONE);
            shapeImage2.setVisibility(View.GONE);
            shapeImage3.setVisibility(View.GONE);
            shapeImage4.setVisibility(View.GONE);
            shapeImage5.setVisibility(View.VISIBLE);

        } else if (position == 6) {
            lineView.setBackgroundResource(R.drawable.iv_line);
            dotView.setBackgroundResource(R.drawable.iv_dot);
            pineView.setBackgroundResource(R.drawable.iv_pine);
            bellView.setBackgroundResource(R.drawable.iv_bell);
            heartView.setBackgroundResource(R.drawable.iv_heart);
            deshView.setBackgroundResource(R.drawable.iv_desh_selected);
            shapeImage1.setVisibility(View.GONE);
            shapeImage2.setVisibility(View.GONE);
            shapeImage3.setVisibility(View.GONE);
            shapeImage4.setVisibility(View.GONE);
            shapeImage5.setVisibility(View.GONE);
            // Position 6 shows the sixth image and returns early, skipping the shared hide below.
            shapeImage6.setVisibility(View.VISIBLE);
            return;
        } else {
            return;
        }
        // Only positions 1 to 5 reach this line, and each hides the sixth image here.
        shapeImage6.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onResume() {
        super.onResume();
        // shapeHost is set in onCreateView, which the fragment lifecycle runs before onResume for
        // a fragment with a view.
        shapeHost.setDot(2);
        Log.d("shapePos", "shape pos = " + shapePos);
        // Reapplies shapePos so the highlights match it on every resume.
        selectShape(shapePos);
    }

}
