/*
 * Lets the user edit an animated border that is drawn as a path on a transparent SurfaceView laid
 * over a solid wallpaper color. onCreate reads every border setting from the "PRESET_THEME"
 * preferences into fields, writes several of them straight back, sets seek-bar ranges and attaches
 * listener objects that receive this activity, and starts loading an interstitial and a native ad.
 * A one-shot layout listener records the view size, which buildBorderPath needs. When the surface
 * is created, surfaceCreated builds the path and the gradient shader chosen by animationStyle and
 * starts a loop in which drawFrame clears the surface, rotates the shader, sets a path effect for
 * borderType, draws, and posts itself again on the handler. Leaving runs through handleExit, which
 * acts on exitSource as set by the back button or the wallpaper-picker result.
 */
package com.dordavo.nightwallpaper.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.OvershootInterpolator;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.GradientColorAdapter;
import app.callbacks.AdDismissCallback;
import app.callbacks.GradientColorListener;
import helpers.AdConfigStore;
import helpers.BitmapLoader;
import helpers.DashShapes;
import app.helpers.GridSpacingDecoration;
import app.listeners.BorderColorSeekListener;
import app.listeners.BorderHeightSeekListener;
import app.listeners.NativeAdLoadedListener;
import app.listeners.BorderLeftSeekListener;
import app.listeners.BorderRadiusListener;
import app.listeners.BorderRadiusSeekListener;
import app.listeners.BorderSizeListener;
import app.listeners.BorderTopRadiusSeekListener;
import app.listeners.BorderTopSeekListener;
import app.listeners.BorderVerticalHeightSeekListener;
import app.listeners.BorderWidthClamp;
import app.listeners.BorderWidthSeekListener;
import app.listeners.BorderCheckListener;
import app.listeners.ThemeSwitchListener;
import app.listeners.EditBorderAdListener;
import app.listeners.ExceptionLogger;
import app.listeners.CircleHoleRadiusListener;
import app.listeners.InfinityWidthSeekListener;
import app.listeners.EditBorderAdLoadCallback;
import app.listeners.MathHelper;
import app.listeners.NotchHeightSeekListener;
import app.listeners.NotchWidthSeekListener;
import app.listeners.RoundHoleHeightListener;
import app.listeners.RoundHoleLeftListener;
import app.listeners.RoundHoleTopListener;
import app.listeners.RoundHoleWidthListener;
import math.FloatMath;

import com.dordavo.nightwallpaper.R;
import com.dordavo.nightwallpaper.utils.AppOpenManager;
import com.dordavo.nightwallpaper.utils.MyApp;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.warkiz.tickseekbar.TickSeekBar;

public class EditBorderActivity extends AppCompatActivity implements SurfaceHolder.Callback, AdDismissCallback, GradientColorListener {

    /**
     * Defaults below are written as offsets from this zero, so DEFAULT_VALUE + 2 is a top radius
     * of 2 and DEFAULT_VALUE + 120 a width of 120.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * surfaceCreated builds only the gradient that matches animationStyle, and drawFrame updates
     * only that one, so the other two fields can stay null.
     */
    public LinearGradient linearGradient;
    public RadialGradient radialGradient;
    public SweepGradient sweepGradient;
    /**
     * Taken from the "path" intent extra; the value "aoa" switches the screen to the color-grid
     * mode, which reads and shows the AOD_ color keys instead of the PREF_ ones.
     */
    public String launchPath;
    /**
     * When true, drawFrame negates the rotation angle so the gradient turns the other way.
     */
    public boolean reverseAnimation;
    /**
     * These flags and the hole and notch flags below pick the top-edge branch in buildBorderPath
     * and which adjustment panel onCreate shows; buildBorderPath tests noNotch first, while the
     * panel chooser tests verticalNotch first, so with several flags set the two can follow
     * different flags.
     */
    public boolean noNotch, verticalNotch, uNotch;

    public SurfaceView surfaceView;
    public Path borderPath;
    public Paint borderPaint;
    /**
     * Created while the activity is constructed, so it is bound to the main looper and every frame
     * is drawn on the main thread.
     */
    public Handler handler = new Handler();
    /**
     * drawFrame posts this same runnable again at its end, which is what keeps frames coming.
     */
    public Runnable frameRunnable = new DrawFrameRunnable();
    public int notchWidth, notchHeight;
    /**
     * Milliseconds since startTime minus a 300 ms lead-in, so it is negative during the first 300
     * ms after the surface appears.
     */
    public int elapsedTime;
    public int bottomRadius;
    /**
     * Inset for the "line" and "desh" path family; onCreate forces it to 0 on every launch
     * whatever was saved.
     */
    public int sizeOffset;
    /**
     * Stroke width for "line" and "desh" and the source of dashSize for the stamped shapes;
     * default 25, seek range 2 to 55.
     */
    public float borderSize;
    /**
     * Kept within 10 to 20 by its seek bar; higher values shrink the divisor in drawFrame and so
     * speed up the rotation.
     */
    public float cyclingSpeed;
    public int topRadius;
    public boolean displayHole;
    public boolean circleHole;
    public boolean roundHole;
    public boolean topLeftRound;
    public boolean wideHeightRound;
    public boolean displayNotch;
    public int circleHoleLeft, roundHoleLeft;
    public int circleHoleTop, roundHoleTop;
    public int circleHoleRadius;
    public int roundHoleWidth;
    public int roundHoleHeight;
    /**
     * Inset for the stamped-shape path family (every borderType other than "line" and "desh"); its
     * saved default is 4.
     */
    public int sizeOffsetHeart;
    /**
     * "line" and "desh" use the inset path family with a plain or dashed stroke; "circle",
     * "heart", "pine", "star", "bell" and "moon" use the shape family with stamped shapes or a
     * bitmap shader.
     */
    public String borderType;
    /**
     * One of "linear", "radial" or "sweep"; a value outside these leaves every gradient null and
     * every style radio unchecked.
     */
    public String animationStyle;
    /**
     * The three gradient color stops, from PREF_ keys in normal mode and from AOD_ keys in "aoa"
     * mode.
     */
    public int borderColor1, borderColor2, borderColor3;
    public int wallpaperColor;
    /**
     * Recomputed every frame from borderSize; sets the size and spacing of stamped shapes, and
     * nothing is drawn while it is at or below 0.001.
     */
    public float dashSize;

    public TickSeekBar topRadiusSeek, bottomRadiusSeek, borderSizeSeek, animationSpeedSeek,
            holeLeftSeek, holeTopSeek, holeRadiusSeek, roundHoleTopSeek, roundHoleLeftSeek, roundHoleWidthSeek, roundHoleHeightSeek,
            notchWidthSeek, notchHeightSeek, infinityWidthSeek, infinityHeightSeek, infinityVWidthSeek, infinityVHeightSeek, infinityRadiusSeek;
    /**
     * Set from System.nanoTime() in surfaceCreated; elapsedTime and so the rotation angle are
     * measured from it.
     */
    public long startTime = 0;
    public Context context;
    public int sizeOffsetUNotch;
    /**
     * The first three shape the U notch (its bottom curve, its straight depth, its corner
     * rounding); the two V values set the width and depth of the V notch.
     */
    public int infinityWidth, infinityHeight, infinityTopRadius, infinityVWidth, infinityVHeight;
    /**
     * Only the sweep gradient uses these stops; color1 sits at 0, color2 at 0.33 and color3 at
     * 0.66, and color3 continues to the end of the sweep.
     */
    public float[] gradientPositions = {0.0f, 0.33f, 0.66f};
    public SwitchCompat saveWallpaperSwitch;
    public TextView enableWallpaperText, resetAllText;
    public CheckBox checkBoxReverse;
    public RadioButton sweepStyleRadio, radioLinearStyle, radioRadialStyle;
    /**
     * Loads the bitmap that the "moon" border type tiles as its shader.
     */
    public BitmapLoader wallpaperHelper;
    public ConstraintLayout circleRoundLayout, circleHoleLayout, uShapeLayout, vShapeLayout, notchLayout, editCustomLayout;
    public ConstraintLayout displayNotchLayout;
    public TextView chooseColorsText, notchAdjustmentText;
    public RecyclerView colorGradientList;
    public FrameLayout adPlaceholder;
    /**
     * Registered as a field initializer so it exists before the activity starts, which the
     * Activity Result API requires; when the picker returns, an active wallpaper saves "preset" as
     * the theme to display and leaves through handleExit, otherwise the switch is turned back off.
     */
    public ActivityResultLauncher<Intent> wallpaperLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Set before handleExit so it takes the "wall" branch.
                    exitSource = "wall";
                    AppOpenManager appOpenManager = MyApp.appOpenManager;
                    if (appOpenManager != null) {
                        // Cleared here and in handleExit; onDestroy sets it back to true.
                        appOpenManager.shouldShowAdOnStart = false;
                    }
                    if (BitmapLoader.isWallpaperActive(context)) {
                        getSharedPreferences("PREF_NAME", MODE_PRIVATE).edit()
                                .putString("THEME_TO_DISPLAY_OVER", "preset").apply();
                        handleExit();
                        Log.d("checkService", "result = fail");
                        saveWallpaperSwitch.setChecked(true);
                        enableWallpaperText.setText("Disable Wallpaper");
                    } else {
                        saveWallpaperSwitch.setChecked(false);
                        enableWallpaperText.setText("Enable Wallpaper");
                    }
                }
            });
    public int selectedPosition = DEFAULT_VALUE;
    public InterstitialAd interstitialAd;
    public GradientColorAdapter colorAdapter;
    public Float speedScale = 1.0f;
    /**
     * Extra width and height added only to the round-hole rectangle of the "line"/"desh" family;
     * with left 0, top 0, width 120 and height 60 the rectangle spans (0,0) to (240,120).
     */
    public int offsetWidth = 120;
    public int offsetHeight = 60;
    /**
     * Both stay 0 until the global layout listener in onCreate measures the surface, and
     * buildBorderPath and the gradients read them.
     */
    public int viewHeight;
    public int viewWidth;
    /**
     * In degrees and unbounded; the rotation matrix accepts any angle, so there is no wrap-around.
     */
    public float rotationAngle;
    /**
     * "back" from onBackPressed or "wall" from the picker result; handleExit matches by substring.
     */
    public String exitSource;

    /**
     * Wraps drawFrame so it can be posted to the handler; the reposting happens inside drawFrame,
     * not here.
     */
    public class DrawFrameRunnable implements Runnable {
        @Override
        public void run() {
            try {
                drawFrame();
            } catch (Exception e) {
                // An exception ends the frame loop, since no further frame gets posted.
            }
        }
    }

    /**
     * exitSource must be set before the call, as both callers do; a value containing neither word
     * does nothing.
     */
    public final void handleExit() {
        if (exitSource.contains("back")) {
            finish();
        } else if (exitSource.contains("wall")) {
            // Suppresses the app-open ad for the jump to the success screen.
            AppOpenManager appOpenManager = MyApp.appOpenManager;
            if (appOpenManager != null) {
                appOpenManager.shouldShowAdOnStart = false;
            }
            // The success screen is opened with msg "preset", matching the theme written in the
            // picker callback.
            Intent intent = new Intent(EditBorderActivity.this, SaveWallpaperSuccessActivity.class);
            intent.putExtra("msg", "preset");
            startActivity(intent);
            finish();
        }
    }

    /**
     * The order matters: preferences are read into fields first, then views are found, ranges and
     * saved values are put on the controls, and listeners are attached after the initial values so
     * setting them does not fire the listeners.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_border);
        context = this;

        wallpaperHelper = new BitmapLoader(this);
        editCustomLayout = findViewById(R.id.clEditCustom);
        adPlaceholder = findViewById(R.id.fl_adplaceholder);

        chooseColorsText = findViewById(R.id.txtChooseColors);
        colorGradientList = findViewById(R.id.rvColorGrad1);
        getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getString("BACKGROUND_Drawable", "one");
        reverseAnimation = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getBoolean("BORDER_COLOR_REVERSE_ANIMATION", false);
        noNotch = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getBoolean("PREF_BORDER_NO_NOTCH", false);
        verticalNotch = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getBoolean("PREF_BORDER_V_NOTCH", false);
        uNotch = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getBoolean("PREF_BORDER_U_NOTCH", false);
        displayHole = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getBoolean("PREF_BORDER_DISPLAY_HOLE", false);
        displayNotch = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getBoolean("PREF_BORDER_DISPLAY_NOTCH", false);
        circleHole = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getBoolean("PREF_BORDER_CIRCLE_HOLE", false);
        roundHole = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getBoolean("PREF_BORDER_ROUND_HOLE", false);
        topLeftRound = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getBoolean("PREF_BORDER_TOP_LEFT_ROUND", false);
        wideHeightRound = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getBoolean("PREF_BORDER_WI_HI_ROUND", false);
        // Default border values here must match the ones the reset button restores further down.
        borderSize = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getFloat("PREF_BORDER_SIZE", 25);
        cyclingSpeed = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getFloat("PREF_BORDER_COLOR_CYCLING_SPEED", 15);
        topRadius = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getInt("PREF_BORDER_TOP_RADIUS", DEFAULT_VALUE + 2);
        bottomRadius = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getInt("PREF_BORDER_BOTTOM_RADIUS", DEFAULT_VALUE);
        sizeOffset = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getInt("PREF_BORDER_SIZE_OFFSET", DEFAULT_VALUE);
        sizeOffsetHeart = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getInt("PREF_BORDER_SIZE_OFFSET_HEART", DEFAULT_VALUE + 4);
        sizeOffsetUNotch = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getInt("PREF_BORDER_SIZE_OFFSET_UNOTCH", DEFAULT_VALUE);
        getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getInt("PREF_BORDER_SIZE_OFFSET1", DEFAULT_VALUE);
        infinityWidth = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getInt("PREF_BORDER_INFINITY_WIDTH", DEFAULT_VALUE + 50);
        infinityHeight = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getInt("PREF_BORDER_INFINITY_HEIGHT", DEFAULT_VALUE);
        infinityTopRadius = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getInt("PREF_BORDER_INFINITY_TOP_RADIUS", DEFAULT_VALUE);
        infinityVWidth = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getInt("PREF_BORDER_INFINITY_V_WIDTH", DEFAULT_VALUE + 40);
        infinityVHeight = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getInt("PREF_BORDER_INFINITY_V_HEIGHT", DEFAULT_VALUE + 40);
        circleHoleLeft = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getInt("PREF_BORDER_CIRCLE_HOLE_LEFT", DEFAULT_VALUE + 60);
        circleHoleTop = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getInt("PREF_BORDER_CIRCLE_HOLE_TOP", DEFAULT_VALUE + 28);
        circleHoleRadius = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getInt("PREF_BORDER_CIRCLE_HOLE_RADIUS", DEFAULT_VALUE + 28);
        roundHoleLeft = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getInt("PREF_BORDER_ROUND_HOLE_LEFT", DEFAULT_VALUE);
        roundHoleTop = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getInt("PREF_BORDER_ROUND_HOLE_TOP", DEFAULT_VALUE);
        roundHoleWidth = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getInt("PREF_BORDER_ROUND_HOLE_WIDTH", DEFAULT_VALUE + 120);
        roundHoleHeight = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getInt("PREF_BORDER_ROUND_HOLE_HEIGHT", DEFAULT_VALUE + 60);

        notchWidth = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getInt("PREF_BORDER_NOTCH_WIDTH", DEFAULT_VALUE + 120);
        notchHeight = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getInt("PREF_BORDER_NOTCH_HEIGHT", DEFAULT_VALUE);

        borderType = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getString("PREF_BORDER_TYPE", "line");
        animationStyle = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getString("PREF_BORDER_ANIMATION_STYLE", "sweep");
        // These colors are replaced in the launchPath branch below by either the AOD_ or the PREF_
        // keys.
        borderColor1 = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getInt("PREF_BORDER_COLOR1", getResources().getColor(R.color.one));
        borderColor2 = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getInt("PREF_BORDER_COLOR2", getResources().getColor(R.color.two));
        borderColor3 = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getInt("PREF_BORDER_COLOR3", getResources().getColor(R.color.three));
        String wallpaperType = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getString("PREF_WALLPAPER_TYPE", "color");
        String wallpaperUriString = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getString("PREF_WALLPAPER_URI", "");
        Uri wallpaperUri = wallpaperUriString.isEmpty() ? null : Uri.parse(wallpaperUriString);
        // Applied as the surface view's background after the seek bars are set up.
        wallpaperColor = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getInt("PREF_WALLPAPER_COLOR", getResources().getColor(R.color.black));

        circleRoundLayout = findViewById(R.id.clCircleRound);
        circleHoleLayout = findViewById(R.id.clCircleHole);
        uShapeLayout = findViewById(R.id.clUShape);
        vShapeLayout = findViewById(R.id.clVShape);
        displayNotchLayout = findViewById(R.id.clDisplayNotch);

        notchAdjustmentText = findViewById(R.id.txtNotchAdjustment);
        notchLayout = findViewById(R.id.clNotchLayout);

        resetAllText = findViewById(R.id.txtResetAll);

        circleRoundLayout = findViewById(R.id.clCircleRound);
        circleHoleLayout = findViewById(R.id.clCircleHole);
        uShapeLayout = findViewById(R.id.clUShape);
        vShapeLayout = findViewById(R.id.clVShape);
        displayNotchLayout = findViewById(R.id.clDisplayNotch);

        topRadiusSeek = findViewById(R.id.seekbarTopRadius);
        bottomRadiusSeek = findViewById(R.id.seekbarBottomRadius);
        borderSizeSeek = findViewById(R.id.seekbarBorderSize);
        holeTopSeek = findViewById(R.id.seekbarHoleTop);
        holeLeftSeek = findViewById(R.id.seekbarHoleLeft);
        holeRadiusSeek = findViewById(R.id.seekbarHoleRadius);
        roundHoleWidthSeek = findViewById(R.id.seekbarHoleWidthRound);
        roundHoleHeightSeek = findViewById(R.id.seekbarHoleHeightRound);
        roundHoleLeftSeek = findViewById(R.id.seekbarHoleLeftRound);
        roundHoleTopSeek = findViewById(R.id.seekbarHoleTopRound);
        notchWidthSeek = findViewById(R.id.seekbarNothcWidth);
        notchHeightSeek = findViewById(R.id.seekbarNotchHeight);
        infinityRadiusSeek = findViewById(R.id.seekbarInfinityRadius);
        infinityWidthSeek = findViewById(R.id.seekbarInfinityWidth);
        infinityHeightSeek = findViewById(R.id.seekbarInfinityHeight);
        infinityVWidthSeek = findViewById(R.id.seekbarInfinityVWidth);
        infinityVHeightSeek = findViewById(R.id.seekbarInfinityVHeight);
        animationSpeedSeek = findViewById(R.id.seekbarAnimationSpeed);
        saveWallpaperSwitch = findViewById(R.id.switchSaveWallpaper);
        enableWallpaperText = findViewById(R.id.txtEnableWallpaper);
        sweepStyleRadio = findViewById(R.id.rbSweepStyle);
        radioLinearStyle = findViewById(R.id.rbLinearStyle);
        radioRadialStyle = findViewById(R.id.rbRadialStyle);
        checkBoxReverse = findViewById(R.id.cbReverse);

        // Speed slider runs 10 to 20; the value is written back at once, so the default 15 is
        // stored on the first launch.
        animationSpeedSeek.setMin(10);
        animationSpeedSeek.setMax(20);
        animationSpeedSeek.setProgress(cyclingSpeed);
        getSharedPreferences("PRESET_THEME", MODE_PRIVATE).edit().putFloat("PREF_BORDER_COLOR_CYCLING_SPEED", cyclingSpeed).apply();
        animationSpeedSeek.setOnSeekChangeListener(new BorderColorSeekListener(this));


        Intent intent = getIntent();
        if (intent != null) {
            // Only the "path" extra is read; without it launchPath stays null and the normal
            // wallpaper mode is used.
            if (intent.hasExtra("path")) {
                launchPath = intent.getExtras().getString("path");
            }
        }

        // "aoa" mode hides the wallpaper switch and shows a four-column color grid whose adapter
        // reports picks back to this activity as GradientColorListener.
        if (launchPath != null && launchPath.equals("aoa")) {
            saveWallpaperSwitch.setVisibility(View.GONE);
            enableWallpaperText.setVisibility(View.GONE);

            chooseColorsText.setVisibility(View.VISIBLE);
            colorGradientList.setVisibility(View.VISIBLE);
            colorGradientList.setNestedScrollingEnabled(false);
            colorAdapter = new GradientColorAdapter(context, this);
            colorAdapter.notifyDataSetChanged();
            GridLayoutManager layoutManager1 = new GridLayoutManager(context, 4);
            colorGradientList.setLayoutManager(layoutManager1);
            colorGradientList.setAdapter(colorAdapter);
            int spanCount = 4;
            int spacing = 30;
            boolean includeEdge = false;
            // Four spans with 30 px spacing and no outer edge spacing are passed to the
            // decoration.
            colorGradientList.addItemDecoration(new GridSpacingDecoration(spanCount, spacing, includeEdge));

            borderColor1 = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getInt(
                    "AOD_BORDER_COLOR1", getResources().getColor(R.color.one));
            borderColor2 = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getInt(
                    "AOD_BORDER_COLOR2", getResources().getColor(R.color.two));
            borderColor3 = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getInt(
                    "AOD_BORDER_COLOR3", getResources().getColor(R.color.three));

            // surfaceCreated creates a new Paint regardless, so this one is only in place until
            // the surface exists.
            borderPaint = new Paint();
            borderPaint.setColor(Color.WHITE);
            borderPaint.setStyle(Paint.Style.STROKE);
        } else {
            saveWallpaperSwitch.setVisibility(View.VISIBLE);
            enableWallpaperText.setVisibility(View.VISIBLE);

            chooseColorsText.setVisibility(View.GONE);
            colorGradientList.setVisibility(View.GONE);
            borderColor1 = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getInt(
                    "PREF_BORDER_COLOR1", getResources().getColor(R.color.one));
            borderColor2 = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getInt(
                    "PREF_BORDER_COLOR2", getResources().getColor(R.color.two));
            borderColor3 = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getInt(
                    "PREF_BORDER_COLOR3", getResources().getColor(R.color.three));
        }

        // Syncs the three style radios with the saved style before their listeners are attached.
        switch (animationStyle) {
            case "linear":
                sweepStyleRadio.setChecked(false);
                radioLinearStyle.setChecked(true);
                radioRadialStyle.setChecked(false);
                break;
            case "radial":
                sweepStyleRadio.setChecked(false);
                radioLinearStyle.setChecked(false);
                radioRadialStyle.setChecked(true);
                break;
            case "sweep":
                sweepStyleRadio.setChecked(true);
                radioLinearStyle.setChecked(false);
                radioRadialStyle.setChecked(false);
                break;

        }
        checkBoxReverse.setChecked(reverseAnimation);
        try {
            // The same listener classes serve several controls, told apart by the integer:
            // ThemeSwitchListener gets 1 for sweep, 2 for radial and 0 for the wallpaper switch,
            // BorderCheckListener gets 0 for linear and 1 for reverse.
            sweepStyleRadio.setOnCheckedChangeListener(new ThemeSwitchListener(this, 1));
            radioLinearStyle.setOnCheckedChangeListener(new BorderCheckListener(this, 0));
            radioRadialStyle.setOnCheckedChangeListener(new ThemeSwitchListener(this, 2));
        } catch (Exception e) {
            e.printStackTrace();
        }
        checkBoxReverse.setOnCheckedChangeListener(new BorderCheckListener(this, 1));

        // With no notch there is nothing to adjust, so the notch controls and their heading are
        // hidden.
        if (noNotch) {
            notchLayout.setVisibility(View.GONE);
            notchAdjustmentText.setVisibility(View.GONE);
        }

        // Only the first matching flag shows its panel; a hole needs displayHole together with
        // circleHole or roundHole.
        if (verticalNotch) {
            vShapeLayout.setVisibility(View.VISIBLE);
        } else if (uNotch) {
            uShapeLayout.setVisibility(View.VISIBLE);
        } else if (displayHole && circleHole) {
            circleHoleLayout.setVisibility(View.VISIBLE);
        } else if (displayHole && roundHole) {
            circleRoundLayout.setVisibility(View.VISIBLE);
        } else if (displayNotch) {
            displayNotchLayout.setVisibility(View.VISIBLE);
        } else if (noNotch) {
            vShapeLayout.setVisibility(View.GONE);
            uShapeLayout.setVisibility(View.GONE);
            circleHoleLayout.setVisibility(View.GONE);
            circleRoundLayout.setVisibility(View.GONE);
            displayNotchLayout.setVisibility(View.GONE);
        }

        surfaceView = findViewById(R.id.surfaceView);
        // An on-top surface with a transparent format lets the pixels each frame clears show the
        // view's background color beneath.
        surfaceView.setZOrderOnTop(true);
        surfaceView.getHolder().setFormat(PixelFormat.TRANSPARENT);
        surfaceView.getHolder().addCallback(this);
        // Runs once, since it removes itself on first call, after the surface has a real size; it
        // caps the hole-left sliders at the view width and saves the size as PREF_BORDER_WIDTH and
        // PREF_BORDER_HEIGHT.
        surfaceView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                surfaceView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                viewHeight = surfaceView.getHeight();
                viewWidth = surfaceView.getWidth();

                holeLeftSeek.setMax((int) viewWidth);
                holeTopSeek.setMax(200);
                roundHoleLeftSeek.setMax((int) viewWidth);
                roundHoleTopSeek.setMax(200);

                getSharedPreferences("PRESET_THEME", MODE_PRIVATE).edit().putInt("PREF_BORDER_WIDTH", (int) viewWidth).apply();
                getSharedPreferences("PRESET_THEME", MODE_PRIVATE).edit().putInt("PREF_BORDER_HEIGHT", (int) viewHeight).apply();
                Log.d("wihi", "width = " + viewWidth + "  height = " + viewHeight);
            }
        });

        // Top corner radius 2 to 120, bottom corner radius 0 to 120.
        topRadiusSeek.setMin(2);
        topRadiusSeek.setMax(120);
        topRadiusSeek.setProgress(topRadius);
        topRadiusSeek.setOnSeekChangeListener(new BorderRadiusSeekListener(this));
        bottomRadiusSeek.setMin(0);
        bottomRadiusSeek.setMax(120);
        bottomRadiusSeek.setProgress(bottomRadius);
        bottomRadiusSeek.setOnSeekChangeListener(new BorderRadiusListener(this));

        borderSizeSeek.setMin(2);
        borderSizeSeek.setMax(55);
        borderSizeSeek.setProgress(borderSize);
        // Both insets are zeroed on every launch and sizeOffset is saved as 0 along with the
        // current border size.
        sizeOffset = 0;
        sizeOffsetUNotch = 0;
        getSharedPreferences("PRESET_THEME", MODE_PRIVATE).edit().putInt("PREF_BORDER_SIZE_OFFSET", sizeOffset).apply();
        getSharedPreferences("PRESET_THEME", MODE_PRIVATE).edit().putFloat("PREF_BORDER_SIZE", borderSize).apply();
        borderSizeSeek.setOnSeekChangeListener(new BorderSizeListener(this));

        // Circle-hole left starts at 60, its maximum comes from the view width in the layout
        // listener, and the top range is capped at 200 there.
        holeLeftSeek.setMin(60);
        holeLeftSeek.setProgress(circleHoleLeft);
        holeLeftSeek.setOnSeekChangeListener(new BorderLeftSeekListener(this));
        holeTopSeek.setMin(0);
        holeTopSeek.setProgress(circleHoleTop);
        holeTopSeek.setOnSeekChangeListener(new BorderTopSeekListener(this));

        // Circle-hole radius 28 to 100, the same 28 as the saved default.
        holeRadiusSeek.setMin(28);
        holeRadiusSeek.setMax(100);
        holeRadiusSeek.setProgress(circleHoleRadius);
        getSharedPreferences("PRESET_THEME", MODE_PRIVATE).edit().putInt("PREF_BORDER_CIRCLE_HOLE_RADIUS", circleHoleRadius).apply();
        holeRadiusSeek.setOnSeekChangeListener(new CircleHoleRadiusListener(this));

        roundHoleLeftSeek.setMin(0);
        roundHoleLeftSeek.setProgress(roundHoleLeft);
        roundHoleLeftSeek.setOnSeekChangeListener(new RoundHoleLeftListener(this));
        roundHoleTopSeek.setMin(0);
        roundHoleTopSeek.setProgress(roundHoleTop);
        roundHoleTopSeek.setOnSeekChangeListener(new RoundHoleTopListener(this));

        // Round-hole width 0 to 400, height 0 to 90.
        roundHoleWidthSeek.setMin(0);
        roundHoleWidthSeek.setMax(400);
        roundHoleWidthSeek.setProgress(roundHoleWidth);
        getSharedPreferences("PRESET_THEME", MODE_PRIVATE).edit().putInt("PREF_BORDER_ROUND_HOLE_WIDTH", roundHoleWidth).apply();
        roundHoleWidthSeek.setOnSeekChangeListener(new RoundHoleWidthListener(this));
        roundHoleHeightSeek.setMin(0);
        roundHoleHeightSeek.setMax(90);
        roundHoleHeightSeek.setProgress(roundHoleHeight);
        getSharedPreferences("PRESET_THEME", MODE_PRIVATE).edit().putInt("PREF_BORDER_ROUND_HOLE_HEIGHT", roundHoleHeight).apply();
        roundHoleHeightSeek.setOnSeekChangeListener(new RoundHoleHeightListener(this));

        // The U and V notch sizes and the display notch size are restored from the values read
        // above; all but the notch height are also saved back on each launch.
        infinityRadiusSeek.setMin(0);
        infinityRadiusSeek.setMax(60);
        infinityRadiusSeek.setProgress(infinityTopRadius);
        getSharedPreferences("PRESET_THEME", MODE_PRIVATE).edit().putInt("PREF_BORDER_INFINITY_TOP_RADIUS", infinityTopRadius).apply();
        infinityRadiusSeek.setOnSeekChangeListener(new BorderTopRadiusSeekListener(this));
        infinityHeightSeek.setMin(0);
        infinityHeightSeek.setMax(60);
        infinityHeightSeek.setProgress(infinityHeight);
        getSharedPreferences("PRESET_THEME", MODE_PRIVATE).edit().putInt("PREF_BORDER_INFINITY_HEIGHT", infinityHeight).apply();
        infinityHeightSeek.setOnSeekChangeListener(new BorderHeightSeekListener(this));
        // U notch width starts at 1 while its height and radius may be 0.
        infinityWidthSeek.setMin(1);
        infinityWidthSeek.setMax(60);
        infinityWidthSeek.setProgress(infinityWidth);
        getSharedPreferences("PRESET_THEME", MODE_PRIVATE).edit().putInt("PREF_BORDER_INFINITY_WIDTH", infinityWidth).apply();
        infinityWidthSeek.setOnSeekChangeListener(new BorderWidthSeekListener(this));

        infinityVHeightSeek.setMin(0);
        infinityVHeightSeek.setMax(100);
        infinityVHeightSeek.setProgress(infinityVHeight);
        getSharedPreferences("PRESET_THEME", MODE_PRIVATE).edit().putInt("PREF_BORDER_INFINITY_V_HEIGHT", infinityVHeight).apply();
        infinityVHeightSeek.setOnSeekChangeListener(new BorderVerticalHeightSeekListener(this));
        infinityVWidthSeek.setMin(1);
        infinityVWidthSeek.setMax(100);
        infinityVWidthSeek.setProgress(infinityVWidth);
        getSharedPreferences("PRESET_THEME", MODE_PRIVATE).edit().putInt("PREF_BORDER_INFINITY_V_WIDTH", infinityVWidth).apply();
        infinityVWidthSeek.setOnSeekChangeListener(new InfinityWidthSeekListener(this));

        notchWidthSeek.setMin(0);
        notchWidthSeek.setMax(220);
        notchWidthSeek.setProgress(notchWidth);
        getSharedPreferences("PRESET_THEME", MODE_PRIVATE).edit().putInt("PREF_BORDER_NOTCH_WIDTH", notchWidth).apply();
        notchWidthSeek.setOnSeekChangeListener(new NotchWidthSeekListener(this));
        notchHeightSeek.setMin(0);
        notchHeightSeek.setMax(60);
        notchHeightSeek.setProgress(notchHeight);
        notchHeightSeek.setOnSeekChangeListener(new NotchHeightSeekListener(this));


        // The saved wallpaper color fills the view behind the transparent border surface.
        surfaceView.setBackgroundColor(wallpaperColor);

        saveWallpaperSwitch.setOnCheckedChangeListener(new ThemeSwitchListener(this, 0));

        // Restores the defaults used when reading preferences, with two differences:
        // sizeOffsetHeart goes to 0 instead of 4, and animationStyle is re-read from preferences
        // with "linear" as the fallback; the radios are then set to linear and the path is
        // rebuilt.
        resetAllText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                borderSize = 25;
                cyclingSpeed = 15;
                topRadius = DEFAULT_VALUE + 2;
                bottomRadius = DEFAULT_VALUE;
                sizeOffset = DEFAULT_VALUE;
                sizeOffsetHeart = DEFAULT_VALUE;
                sizeOffsetUNotch = DEFAULT_VALUE;
                infinityWidth = DEFAULT_VALUE + 50;
                infinityHeight = DEFAULT_VALUE;
                infinityTopRadius = DEFAULT_VALUE;
                infinityVWidth = DEFAULT_VALUE + 40;
                infinityVHeight = DEFAULT_VALUE + 40;
                circleHoleLeft = DEFAULT_VALUE + 60;
                circleHoleTop = DEFAULT_VALUE + 28;
                circleHoleRadius = DEFAULT_VALUE + 28;
                roundHoleLeft = DEFAULT_VALUE;
                roundHoleTop = DEFAULT_VALUE;
                roundHoleWidth = DEFAULT_VALUE + 120;
                roundHoleHeight = DEFAULT_VALUE + 60;
                notchWidth = DEFAULT_VALUE + 120;
                notchHeight = DEFAULT_VALUE;
                // Reads the saved style rather than setting one, so an existing saved style is
                // kept in the field.
                animationStyle = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getString("PREF_BORDER_ANIMATION_STYLE", "linear");

                borderSizeSeek.setProgress(borderSize);
                animationSpeedSeek.setProgress(cyclingSpeed);
                topRadiusSeek.setProgress(topRadius);
                bottomRadiusSeek.setProgress(bottomRadius);
                infinityWidthSeek.setProgress(infinityWidth);
                infinityHeightSeek.setProgress(infinityHeight);
                infinityRadiusSeek.setProgress(infinityTopRadius);
                infinityVWidthSeek.setProgress(infinityVWidth);
                infinityVHeightSeek.setProgress(infinityVHeight);

                holeLeftSeek.setProgress(circleHoleLeft);
                holeTopSeek.setProgress(circleHoleTop);
                holeRadiusSeek.setProgress(circleHoleRadius);
                roundHoleLeftSeek.setProgress(roundHoleLeft);
                roundHoleTopSeek.setProgress(roundHoleTop);
                roundHoleWidthSeek.setProgress(roundHoleWidth);
                roundHoleHeightSeek.setProgress(roundHoleHeight);

                notchWidthSeek.setProgress(notchWidth);
                notchHeightSeek.setProgress(notchHeight);

                radioLinearStyle.setChecked(true);
                sweepStyleRadio.setChecked(false);
                radioRadialStyle.setChecked(false);
                checkBoxReverse.setChecked(false);
                reverseAnimation = false;
                // drawFrame reads the borderPath field on every frame, so the rebuilt path shows
                // from the next frame on.
                buildBorderPath();
            }
        });
        // The interstitial is loaded with the callback holding this activity; onBackPressed shows
        // interstitialAd only when it is non-null.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Ad unit ids from remote config override the bundled ones.
        AdConfigStore.getInstance();
        String interstitialDefaultId = context.getResources().getString(R.string.ADMOB_INTERSTITIAL_EDIT_BORDER_ID);
        InterstitialAd.load(context, context.getSharedPreferences("remote_config_preferences", MODE_PRIVATE)
                .getString("ADMOB_INTERSTITIAL_EDIT_BORDER_ID", interstitialDefaultId), adRequest, new EditBorderAdLoadCallback(this));

        // Native ad setup sits in a try block so a failure while building the loader is logged
        // through ExceptionLogger instead of ending onCreate.
        try {
            AdConfigStore.getInstance();
            String nativeDefaultId = context.getResources().getString(R.string.ADMOB_NATIVE_AD_EDIT_BORDER_ID);
            String nativeAdId = context.getSharedPreferences("remote_config_preferences", MODE_PRIVATE)
                    .getString("ADMOB_NATIVE_AD_EDIT_BORDER_ID", nativeDefaultId);
            AdLoader.Builder builder = new AdLoader.Builder(context, nativeAdId);
            builder.forNativeAd(new NativeAdLoadedListener(this));
            VideoOptions videoOptions = new VideoOptions.Builder().build();
            builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());
            builder.withAdListener(new EditBorderAdListener(this));
            builder.build().loadAd(new AdRequest.Builder().addTestDevice("TEST_DEVICE_ID_PLACEHOLDER").build());
        } catch (Exception e) {
            ExceptionLogger.logError(e, "Error");
        }
    }

    /**
     * Re-enables the app-open ad that the picker result and handleExit turned off.
     */
    @Override
    public void onDestroy() {
        AppOpenManager appOpenManager = MyApp.appOpenManager;
        if (appOpenManager != null) {
            appOpenManager.shouldShowAdOnStart = true;
        }
        super.onDestroy();
    }

    /**
     * Sets the start time, queues the first frame, builds a fresh paint and path, creates the
     * gradient for animationStyle and draws one static frame; the queued frame runs only after
     * this method returns, since the handler shares the main thread, so the gradient exists by
     * then.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        startTime = System.nanoTime();

        handler.post(frameRunnable);
        borderPaint = new Paint();
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        Log.d("surfaceWidth1234", "surface created");
        buildBorderPath();
        Path fill = new Path(borderPath);
        fill.setFillType(Path.FillType.INVERSE_EVEN_ODD);
        switch (animationStyle) {
            case "linear":
                // Runs from the bottom-right corner to the top-left and mirrors beyond them; on a
                // 1080 x 2340 view that is (1080,2340) to (0,0).
                linearGradient = new LinearGradient(viewWidth, viewHeight, 0, 0,
                        new int[]{borderColor1, borderColor2, borderColor3}, null, Shader.TileMode.MIRROR);
                borderPaint.setShader(linearGradient);
                break;
            case "radial":
                // Centred on the view with a radius of half its width, repeating outward; on 1080
                // x 2340 the centre is (540,1170) and the radius 540.
                radialGradient = new RadialGradient((float) viewWidth / 2, (float) viewHeight / 2, (float) viewWidth / 2,
                        new int[]{borderColor1, borderColor2, borderColor3}, null, Shader.TileMode.REPEAT);
                borderPaint.setShader(radialGradient);
                break;
            case "sweep":
                // Integer division places the centre; a width of 1081 gives x = 540.
                sweepGradient = new SweepGradient(viewWidth / 2, viewHeight / 2,
                        new int[]{borderColor1, borderColor2, borderColor3}, gradientPositions);
                borderPaint.setShader(sweepGradient);
                break;
        }
        // Draws the path once so the border is visible before the first animated frame.
        Canvas canvas = surfaceView.getHolder().lockCanvas();
        canvas.drawPath(borderPath, borderPaint);
        surfaceView.getHolder().unlockCanvasAndPost(canvas);
    }

    /**
     * One animation step: clear the surface, turn the active gradient by an angle that grows with
     * time, pick a stroke and path effect for borderType, draw borderPath and queue the next step.
     */
    public void drawFrame() {
        Canvas canvas = surfaceView.getHolder().lockCanvas();
        // 300 ms after startTime this is 0; 1.3 s after it is 1000.
        elapsedTime = (int) ((System.nanoTime() - (startTime + 300000000)) / 1000000);

        // Derived from borderSize through FloatMath.interpolate.
        dashSize = (float) (1.0 * FloatMath.interpolate(borderSize, borderSize, 1.0f, borderSize));
        // CLEAR mode resets every pixel to transparent, so no earlier frame remains under the new
        // one.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);

        OvershootInterpolator interpolator = new OvershootInterpolator();
        // elapsedTime is clamped to 0 to 1000 ms and scaled to 0 to 1: -200 gives 0, 500 gives 0.5
        // and 4000 gives 1.0.
        float linearProgress = Math.max(Math.min(elapsedTime, 1000), 0) / 1000.0f;
        float lerp = interpolator.getInterpolation(linearProgress);
        Log.d("lerpVal", "lerp = " + lerp);
        canvas.drawColor(Color.TRANSPARENT);

        // With cyclingSpeed 15 the divisor is 6^1.3, about 10.27, so 1000 ms gives about 97
        // degrees; at 20 it is 1 degree per ms and at 10 about 44 degrees per second; the seek
        // bar's maximum of 20 keeps the divisor above 0.
        rotationAngle = (float) (elapsedTime / Math.pow(21 - cyclingSpeed, 1.30));
        Matrix matrix = new Matrix();
        // Rotates about the view centre (integer halves), negated when reverseAnimation is on.
        matrix.preRotate(reverseAnimation ? -rotationAngle : rotationAngle, viewWidth / 2, viewHeight / 2);

        Log.d("angleRotate", "degree = " + rotationAngle);

        // The paint holds the same shader object, so changing its local matrix takes effect at the
        // draw below.
        switch (animationStyle) {
            case "linear":
                linearGradient.setLocalMatrix(matrix);
                break;
            case "radial":
                radialGradient.setLocalMatrix(matrix);
                break;
            case "sweep":
                sweepGradient.setLocalMatrix(matrix);
                break;
        }

        // Stamped shapes keep this 5 px stroke, while "line" and "desh" replace it with
        // borderSize.
        borderPaint.setStrokeWidth(5);
        switch (borderType) {
            // Each circle has radius dashSize / 4 and sits left of and below its point on the
            // path; TRANSLATE keeps the shapes upright instead of turning them with the path, and
            // they repeat every dashSize.
            case "circle":
                Path circlePath = new Path();
                float radius = dashSize / 4;
                circlePath.addCircle(-radius, radius + 10, radius, Path.Direction.CW);
                borderPaint.setPathEffect(new PathDashPathEffect(circlePath, dashSize, 0, PathDashPathEffect.Style.TRANSLATE));
                break;

            case "desh":
                // Fixed 10 px dashes with 10 px gaps, independent of border size.
                DashPathEffect dashPathEffect = new DashPathEffect(new float[]{10, 10}, 0);
                borderPaint.setPathEffect(dashPathEffect);
                borderPaint.setStrokeWidth(borderSize);
                break;

            case "line":
                // The effect is cleared explicitly because the paint carries effects over from
                // earlier frames.
                borderPaint.setPathEffect(null);
                borderPaint.setStrokeWidth(borderSize);
                break;

            // Heart, pine and bell use the same placement as the circle: size from half of
            // dashSize, offset by a quarter, and spacing 2 × half = dashSize.
            case "heart":
                float dashSize1 = dashSize;
                float heartRadius = dashSize1 / 4;
                float halfDashSize1 = dashSize1 / 2;
                Path smallHeartPath = DashShapes.heartPath(-heartRadius, heartRadius + 10, halfDashSize1);
                borderPaint.setPathEffect(new PathDashPathEffect(smallHeartPath, halfDashSize1 * 2, 0, PathDashPathEffect.Style.TRANSLATE));
                break;

            case "pine":
                float pineRadius = dashSize / 4;
                float halfDashSize = dashSize / 2;
                Path pinePath = DashShapes.pinePath(-pineRadius, pineRadius + 10, halfDashSize);
                borderPaint.setPathEffect(new PathDashPathEffect(pinePath, halfDashSize * 2, 0, PathDashPathEffect.Style.TRANSLATE));
                break;

            case "star":
                Path starPath = DashShapes.starPath((int) dashSize, (int) dashSize,
                        getResources().getColor(R.color.black), true);
                // dashSize / 2 * 2 equals dashSize, so stars repeat every dashSize.
                borderPaint.setPathEffect(new PathDashPathEffect(starPath, dashSize / 2 * 2, 0, PathDashPathEffect.Style.TRANSLATE));
                break;

            case "bell":
                float bellRadius = dashSize / 4;
                float bellHalfDashSize = dashSize / 2;
                Path bellPath = DashShapes.bellPath(-bellRadius, bellRadius + 10, bellHalfDashSize);
                borderPaint.setPathEffect(new PathDashPathEffect(bellPath, bellHalfDashSize * 2, 0, PathDashPathEffect.Style.TRANSLATE));
                break;

            // Swaps the gradient for a tiled bitmap shader each frame and sets no path effect, so
            // the paint keeps whatever effect it had.
            case "moon":
                Bitmap bitmaps = wallpaperHelper.loadBitmap(context, R.drawable.ic_star_24);
                borderPaint.setShader(new BitmapShader(bitmaps, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                break;

        }

        // Skips drawing while dashSize is near zero, yet the frame is still posted so the cleared
        // surface shows.
        if (dashSize > 0.001f) {
            canvas.drawPath(borderPath, borderPaint);
        }
        surfaceView.getHolder().unlockCanvasAndPost(canvas);

        // Reposting at the end keeps the loop going; nothing here limits how fast frames follow
        // one another.
        handler.post(frameRunnable);
    }

    /**
     * Rebuilds borderPath from the current fields and the measured view size; the "line"/"desh"
     * family starts inside the view at (sizeOffset + topRadius + 5, sizeOffset + 6), the shape
     * family at (sizeOffsetHeart + 10 + topRadius, -8), and each branch runs down the left edge,
     * across the bottom, up the right edge and then left along the top, where it adds its notch
     * shape.
     */
    public void buildBorderPath() {
        Log.d("surfaceWidth1234", "here ");
        borderPath = new Path();
        if (borderType.equals("line") || borderType.equals("desh")) {
            Log.d("surfaceWidth1234", "here line width = " + viewWidth + "  height = " + (viewHeight));
            // Example, 1080 x 2340 view, topRadius 2, bottomRadius 0, sizeOffset 0: start (7,6),
            // corner to (5,8), down 2327 to (5,2335), right 1070 to (1075,2335), up 2328 to
            // (1075,7), corner to (1073,5), left 1066 to (7,5).
            borderPath.moveTo(sizeOffset + topRadius + 5, sizeOffset + 6);
            if (noNotch) {
                Log.d("surfaceWidth123456", "width no notch, line = " + viewWidth + "  height = " + viewHeight);
                borderPath.rQuadTo(-topRadius, 0, -topRadius, topRadius);
                borderPath.rLineTo(0, (viewHeight - 11 - topRadius - bottomRadius - sizeOffset - sizeOffset));
                borderPath.rQuadTo(0, bottomRadius, bottomRadius, bottomRadius);
                borderPath.rLineTo((viewWidth - 10 - bottomRadius * 2 - sizeOffset - sizeOffset), 0);
                borderPath.rQuadTo(bottomRadius, 0, bottomRadius, -bottomRadius);
                borderPath.rLineTo(0, -(viewHeight - 10 - topRadius - bottomRadius - sizeOffset - sizeOffset));
                borderPath.rQuadTo(0, -topRadius, -topRadius, -topRadius);
                borderPath.rLineTo(-((viewWidth - 10 - topRadius * 2)), 0);
            } else if (uNotch) {
                Log.d("borderSizeOffset", "borderSizeOffset = " + sizeOffset);
                Log.d("wihi", "width = " + viewWidth + "  height = " + viewHeight);
                borderPath.rQuadTo(-topRadius, 0, -topRadius, topRadius);
                borderPath.rLineTo(0, (viewHeight - 11 - topRadius - bottomRadius - sizeOffset - sizeOffset));
                borderPath.rQuadTo(0, bottomRadius, bottomRadius, bottomRadius);
                borderPath.rLineTo((viewWidth - 10 - bottomRadius * 2 - sizeOffset - sizeOffset), 0);
                borderPath.rQuadTo(bottomRadius, 0, bottomRadius, -bottomRadius);
                borderPath.rLineTo(0, -(viewHeight - 10 - topRadius - bottomRadius - sizeOffset - sizeOffset));
                borderPath.rQuadTo(0, -topRadius, -topRadius, -topRadius);

                // The top edge is split around the notch into two runs sized through
                // BorderWidthClamp.combine, each adjusted by the notch's corner radius and
                // sizeOffsetUNotch.
                float verticalSpace = (BorderWidthClamp.combine(viewWidth, infinityWidth, infinityWidth, -10) - topRadius * 2) / 2.0f;
                borderPath.rLineTo(-(verticalSpace - infinityTopRadius + 3 - sizeOffsetUNotch), 0);
                // The U notch: a corner of infinityTopRadius turns downward, a straight drop
                // brings the depth to infinityHeight, and two quads of size infinityWidth form the
                // bottom; with width 50, height 0 and radius 0 the notch is 100 px wide and 50 px
                // deep.
                borderPath.rQuadTo(-infinityTopRadius, 0, -infinityTopRadius, infinityTopRadius);
                borderPath.rLineTo(0, infinityHeight - infinityTopRadius);
                borderPath.rQuadTo(0, infinityWidth, -infinityWidth, infinityWidth);
                borderPath.rQuadTo(-infinityWidth, 0, -infinityWidth, -infinityWidth);
                borderPath.rLineTo(0, -infinityHeight + infinityTopRadius);
                borderPath.rQuadTo(0, -infinityTopRadius, -infinityTopRadius, -infinityTopRadius);
                borderPath.rLineTo(-((BorderWidthClamp.combine(viewWidth, infinityWidth, infinityWidth, -10) - topRadius * 2) / 2.0f - infinityTopRadius - sizeOffsetUNotch), 0);
            } else if (verticalNotch) {
                borderPath.rQuadTo(-topRadius, 0, -topRadius, topRadius);
                borderPath.rLineTo(0, (viewHeight - 11 - topRadius - bottomRadius - sizeOffset - sizeOffset));
                borderPath.rQuadTo(0, bottomRadius, bottomRadius, bottomRadius);
                borderPath.rLineTo((viewWidth - 10 - bottomRadius * 2 - sizeOffset - sizeOffset), 0);
                borderPath.rQuadTo(bottomRadius, 0, bottomRadius, -bottomRadius);
                borderPath.rLineTo(0, -(viewHeight - 10 - topRadius - bottomRadius - sizeOffset - sizeOffset));
                borderPath.rQuadTo(0, -topRadius, -topRadius, -topRadius);
                // The V notch is two straight legs, each 90 + infinityVWidth wide and 2 ×
                // infinityVHeight deep; with both at 40 that is 260 px wide and 80 px deep, and
                // the side runs are sized through MathHelper.evaluate.
                borderPath.rLineTo(-(MathHelper.evaluate(topRadius, 2, viewWidth - 30 - infinityVWidth - infinityVWidth, 10) / 2.0f + 20), 0);
                borderPath.rLineTo(-90 - infinityVWidth, infinityVHeight * 2);
                borderPath.rLineTo(-90 - infinityVWidth, -infinityVHeight * 2);
                borderPath.rLineTo(-(MathHelper.evaluate(topRadius, 2, viewWidth - 30 - infinityVWidth - infinityVWidth, 10) / 2.0f) + 20, 0);
            } else if (displayHole) {
                Log.d("borderSizeOffsetasdsd", "borderSizeOffset = " + sizeOffset);
                borderPath.rQuadTo(-topRadius, 0, -topRadius, topRadius);
                borderPath.rLineTo(0, (viewHeight - 11 - topRadius - bottomRadius - sizeOffset - sizeOffset));
                borderPath.rQuadTo(0, bottomRadius, bottomRadius, bottomRadius);
                borderPath.rLineTo((viewWidth - 10 - bottomRadius * 2 - sizeOffset - sizeOffset), 0);
                borderPath.rQuadTo(bottomRadius, 0, bottomRadius, -bottomRadius);
                borderPath.rLineTo(0, -(viewHeight - 10 - topRadius - bottomRadius - sizeOffset - sizeOffset));
                borderPath.rQuadTo(0, -topRadius, -topRadius, -topRadius);
                borderPath.rLineTo(-((viewWidth - 10 - topRadius * 2)), 0);
                // The circle is added as its own closed contour at (circleHoleLeft,
                // circleHoleTop), by default (60,28) with radius 28, so it is stroked as a
                // separate ring.
                if (circleHole) {
                    borderPath.moveTo(60, 0);
                    borderPath.addCircle(circleHoleLeft, circleHoleTop, circleHoleRadius, Path.Direction.CW);
                }
                // Each set flag adds its own rounded rectangle with 30 px corners, so with both
                // flags on two identical rectangles are added.
                if (roundHole && topLeftRound) {
                    borderPath.addRoundRect(roundHoleLeft, roundHoleTop, offsetWidth + roundHoleLeft + roundHoleWidth, offsetHeight + roundHoleTop + roundHoleHeight, 30, 30, Path.Direction.CW);
                    borderPath.close();
                }
                if (roundHole && wideHeightRound) {
                    borderPath.addRoundRect(roundHoleLeft, roundHoleTop, offsetWidth + roundHoleLeft + roundHoleWidth, offsetHeight + roundHoleTop + roundHoleHeight, 30, 30, Path.Direction.CW);
                }
            } else if (displayNotch) {
                borderPath.rQuadTo(-topRadius, 0, -topRadius, topRadius);
                borderPath.rLineTo(0, (viewHeight - 11 - topRadius - bottomRadius - sizeOffset - sizeOffset));
                borderPath.rQuadTo(0, bottomRadius, bottomRadius, bottomRadius);
                borderPath.rLineTo((viewWidth - 10 - bottomRadius * 2 - sizeOffset - sizeOffset), 0);
                borderPath.rQuadTo(bottomRadius, 0, bottomRadius, -bottomRadius);
                borderPath.rLineTo(0, -(viewHeight - 10 - topRadius - bottomRadius - sizeOffset - sizeOffset));
                borderPath.rQuadTo(0, -topRadius, -topRadius, -topRadius);

                // Example, width 1080, notchWidth 120, topRadius 2: the first top run is (1080 −
                // 120 − 20 − 4) / 2 − 55 = 413 px.
                borderPath.rLineTo(-((viewWidth - notchWidth - 20 - topRadius * 2) / 2.0f - 50 + 5 - 10), 0);
                // Fixed 35 px corners around a straight part, so the notch is notchWidth + 140
                // wide and notchHeight + 70 deep; with defaults 120 and 0 that is 260 by 70.
                borderPath.rQuadTo(-35, 0, -35, 35);
                borderPath.rLineTo(0, notchHeight);
                borderPath.rQuadTo(0, 35, -35, 35);
                borderPath.rLineTo(-notchWidth, 0);
                borderPath.rQuadTo(-35, 0, -35, -35);
                borderPath.rLineTo(0, -notchHeight);
                borderPath.rQuadTo(0, -35, -35, -35);
                // With the same numbers and sizeOffset 0 the closing run is 468 − 70 = 398 px.
                borderPath.rLineTo(-((viewWidth - notchWidth - 20 - topRadius * 2) / 2.0f - sizeOffset - 50 - 20), 0);
            }
        } else {
            // Starts 8 px above the view so that shapes stamped with their downward offset sit
            // along the top edge; example with 1080 x 2340, topRadius 2, bottomRadius 0,
            // sizeOffsetHeart 4: start (16,-8), down 2321, right 1066 to x 1080, back up to -6,
            // corner to (1078,-8), left 1068 to (10,-8).
            borderPath.moveTo(sizeOffsetHeart + 10 + topRadius, -8);
            if (noNotch) {
                Log.d("surfaceWidth", "width = " + viewWidth + "  height = " + viewHeight);
                Log.d("borderSizeOffset112233", "borderSizeOffset = " + sizeOffsetHeart + "  border size = " + borderSize);
                borderPath.rQuadTo(-topRadius, 0, -topRadius, topRadius);
                borderPath.rLineTo(0, (viewHeight - 13 - topRadius - bottomRadius - sizeOffsetHeart));
                borderPath.rQuadTo(0, bottomRadius, bottomRadius, bottomRadius);
                borderPath.rLineTo((viewWidth - 10 - bottomRadius * 2 - sizeOffsetHeart), 0);
                borderPath.rQuadTo(bottomRadius, 0, bottomRadius, -bottomRadius);
                borderPath.rLineTo(0, -(viewHeight - 13 - topRadius - bottomRadius - sizeOffsetHeart));
                borderPath.rQuadTo(0, -topRadius, -topRadius, -topRadius);
                borderPath.rLineTo(-(viewWidth - 8 - topRadius * 2), 0);
            } else if (uNotch) {
                Log.d("borderSizeOffset", "borderSizeOffset = " + sizeOffset);
                Log.d("wihi", "width = " + viewWidth + "  height = " + viewHeight);
                Log.d("borderSizeOffset112233", "borderSizeOffset = " + sizeOffsetHeart + "  border size = " + borderSize);
                borderPath.rQuadTo(-topRadius, 0, -topRadius, topRadius);
                borderPath.rLineTo(0, (viewHeight - 13 - topRadius - bottomRadius - sizeOffsetHeart));
                borderPath.rQuadTo(0, bottomRadius, bottomRadius, bottomRadius);
                borderPath.rLineTo((viewWidth - 10 - bottomRadius * 2 - sizeOffsetHeart), 0);
                borderPath.rQuadTo(bottomRadius, 0, bottomRadius, -bottomRadius);
                borderPath.rLineTo(0, -(viewHeight - 13 - topRadius - bottomRadius - sizeOffsetHeart));
                borderPath.rQuadTo(0, -topRadius, -topRadius, -topRadius);

                // Same U notch as the line family, but the runs are sized with -8 instead of -10
                // and the closing run also subtracts sizeOffset.
                float verticalSpace = (BorderWidthClamp.combine(viewWidth, infinityWidth, infinityWidth, -8) - topRadius * 2) / 2.0f;
                borderPath.rLineTo(-(verticalSpace - infinityTopRadius + 3 - sizeOffsetUNotch), 0);
                borderPath.rQuadTo(-infinityTopRadius, 0, -infinityTopRadius, infinityTopRadius);
                borderPath.rLineTo(0, infinityHeight - infinityTopRadius);
                borderPath.rQuadTo(0, infinityWidth, -infinityWidth, infinityWidth);
                borderPath.rQuadTo(-infinityWidth, 0, -infinityWidth, -infinityWidth);
                borderPath.rLineTo(0, -infinityHeight + infinityTopRadius);
                borderPath.rQuadTo(0, -infinityTopRadius, -infinityTopRadius, -infinityTopRadius);
                borderPath.rLineTo(-((BorderWidthClamp.combine(viewWidth, infinityWidth, infinityWidth, -8) - topRadius * 2) / 2.0f - infinityTopRadius - sizeOffset - sizeOffsetUNotch), 0);

            } else if (verticalNotch) {
                borderPath.rQuadTo(-topRadius, 0, -topRadius, topRadius);
                borderPath.rLineTo(0, (viewHeight - 13 - topRadius - bottomRadius - sizeOffsetHeart));
                borderPath.rQuadTo(0, bottomRadius, bottomRadius, bottomRadius);
                borderPath.rLineTo((viewWidth - 10 - bottomRadius * 2 - sizeOffsetHeart), 0);
                borderPath.rQuadTo(bottomRadius, 0, bottomRadius, -bottomRadius);
                borderPath.rLineTo(0, -(viewHeight - 13 - topRadius - bottomRadius - sizeOffsetHeart));
                borderPath.rQuadTo(0, -topRadius, -topRadius, -topRadius);
                // Same V notch, with side runs built from viewWidth − 40 instead of − 30.
                borderPath.rLineTo(-(MathHelper.evaluate(topRadius, 2, viewWidth - 40 - infinityVWidth - infinityVWidth, 10) / 2.0f + 20), 0);
                borderPath.rLineTo(-90 - infinityVWidth, infinityVHeight * 2);
                borderPath.rLineTo(-90 - infinityVWidth, -infinityVHeight * 2);
                borderPath.rLineTo(-(MathHelper.evaluate(topRadius, 2, viewWidth - 40 - infinityVWidth - infinityVWidth, 10) / 2.0f + 110) - sizeOffset + 90, 0);

            } else if (displayHole) {
                borderPath.rQuadTo(-topRadius, 0, -topRadius, topRadius);
                borderPath.rLineTo(0, (viewHeight - 13 - topRadius - bottomRadius - sizeOffsetHeart));
                borderPath.rQuadTo(0, bottomRadius, bottomRadius, bottomRadius);
                borderPath.rLineTo((viewWidth - 10 - bottomRadius * 2 - sizeOffsetHeart), 0);
                borderPath.rQuadTo(bottomRadius, 0, bottomRadius, -bottomRadius);
                borderPath.rLineTo(0, -(viewHeight - 13 - topRadius - bottomRadius - sizeOffsetHeart));
                borderPath.rQuadTo(0, -topRadius, -topRadius, -topRadius);
                borderPath.rLineTo(-((viewWidth - 8 - topRadius * 2)), 0);
                if (circleHole) {
                    // In this family the hole rectangles get no extra offsetWidth and
                    // offsetHeight, so a 120 x 60 hole at (0,0) spans (0,0) to (120,60).
                    borderPath.moveTo(0, 0);
                    borderPath.addCircle(circleHoleLeft, circleHoleTop, circleHoleRadius, Path.Direction.CW);
                }
                if (roundHole && topLeftRound) {
                    borderPath.addRoundRect(roundHoleLeft, roundHoleTop, roundHoleLeft + roundHoleWidth, roundHoleTop + roundHoleHeight, 30, 30, Path.Direction.CW);
                    borderPath.close();
                }
                if (roundHole && wideHeightRound) {
                    borderPath.addRoundRect(roundHoleLeft, roundHoleTop, roundHoleLeft + roundHoleWidth, roundHoleTop + roundHoleHeight, 30, 30, Path.Direction.CW);
                }
            } else if (displayNotch) {
                borderPath.rQuadTo(-topRadius, 0, -topRadius, topRadius);
                borderPath.rLineTo(0, (viewHeight - 13 - topRadius - bottomRadius - sizeOffsetHeart));
                borderPath.rQuadTo(0, bottomRadius, bottomRadius, bottomRadius);
                borderPath.rLineTo((viewWidth - 10 - bottomRadius * 2 - sizeOffsetHeart), 0);
                borderPath.rQuadTo(bottomRadius, 0, bottomRadius, -bottomRadius);
                borderPath.rLineTo(0, -(viewHeight - 13 - topRadius - bottomRadius - sizeOffsetHeart));
                borderPath.rQuadTo(0, -topRadius, -topRadius, -topRadius);

                // Same notch geometry as the line family; only the starting point and the edge
                // runs differ.
                borderPath.rLineTo(-((viewWidth - notchWidth - 20 - topRadius * 2) / 2.0f - 50 + 5 - 10), 0);
                borderPath.rQuadTo(-35, 0, -35, 35);
                borderPath.rLineTo(0, notchHeight);
                borderPath.rQuadTo(0, 35, -35, 35);
                borderPath.rLineTo(-notchWidth, 0);
                borderPath.rQuadTo(-35, 0, -35, -35);
                borderPath.rLineTo(0, -notchHeight);
                borderPath.rQuadTo(0, -35, -35, -35);
                borderPath.rLineTo(-((viewWidth - notchWidth - 20 - topRadius * 2) / 2.0f - sizeOffset - 50 - 20), 0);
            }
        }
    }

    /**
     * Size changes do not rebuild the path; viewWidth and viewHeight come only from the one-shot
     * layout listener.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    /**
     * The frame loop is not stopped here; once the surface is gone lockCanvas returns null,
     * drawFrame throws, and DrawFrameRunnable ends the loop by not reposting.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
    }

    /**
     * Marks the exit as "back" first; when an interstitial has been stored it is shown instead of
     * leaving here, otherwise handleExit finishes the activity.
     */
    @Override
    public void onBackPressed() {
        exitSource = "back";
        if (interstitialAd != null) {
            interstitialAd.show(EditBorderActivity.this);
        } else {
            handleExit();
        }
    }
}
