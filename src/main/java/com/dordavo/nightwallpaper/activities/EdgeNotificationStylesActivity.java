/*
 * Previews an animated edge-lighting border for one of four saved notification themes, and lets
 * the user tune it with seek bars, a horizontal style list and colour swatches. onCreate reads the
 * chosen theme index and the cutout flags from PRESET_THEME, loads that theme's
 * EDGE_NOTIFICATION_THEMEn values into fields, writes several of them straight back, wires the
 * listeners, and starts interstitial and native ad loading. When the transparent SurfaceView
 * exists, surfaceCreated builds the gradient paint and border path and posts FrameRunnable.
 * FrameRunnable calls drawFrame, which re-posts it at its end, so the preview keeps redrawing on
 * the main thread. Geometry, colours and timing live in public fields, and each listener is given
 * the activity itself.
 */
package com.dordavo.nightwallpaper.activities;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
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
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.NotiStylesAdapter;
import app.callbacks.NotiStyleListener;
import app.listeners.AdLoadedListener;
import app.listeners.AppendLogHelper;
import app.listeners.BorderWidthClamp;
import app.listeners.ClickActionListener;
import app.listeners.CyclingSpeedSeekListener;
import app.listeners.DelayedHideRunnable;
import app.listeners.ExceptionLogger;
import app.listeners.LogMessageBuilder;
import app.listeners.MathHelper;
import app.listeners.NotificationColorClickListener;
import app.listeners.NotificationErrorLogger;
import app.listeners.NotificationStylesSeekBarListener;
import app.listeners.NotificationTimeSeekListener;
import app.listeners.EdgeStyleSeekListener;
import helpers.AdConfigStore;
import helpers.BitmapLoader;
import helpers.DashShapes;

import com.airbnb.lottie.LottieAnimationView;
import com.dordavo.nightwallpaper.R;
import com.google.android.gms.common.internal.Preconditions;
import com.warkiz.tickseekbar.TickSeekBar;

import e.h_2;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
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

public class EdgeNotificationStylesActivity extends AppCompatActivity implements NotiStyleListener, SurfaceHolder.Callback {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }


    /**
     * Ad placeholder frame. onCreate sets its bottom margin to the soft navigation bar's size, or
     * to zero when the device reports no such bar.
     */
    public FrameLayout adPlaceholderLayout;
    /**
     * One preview icon per theme, handed to NotiStylesAdapter. The adapter's selectedPosition is
     * set to themeIndex, so entry n stands beside loadTheme(n+1)Settings and the
     * EDGE_NOTIFICATION_THEME(n+1) preferences file.
     */
    public final int[] styleDrawables = {R.drawable.ic_ripple, R.drawable.ic_firework, R.drawable.edge_noti_style3, R.drawable.edge_noti_style4};
    /**
     * Selected theme, read from PRESET_THEME. Values 0 to 3 pick one of the four load methods and
     * the file used for write-backs in onCreate. Any other value loads nothing and writes nothing.
     */
    public int themeIndex = 0;
    /**
     * Read from BORDER_COLOR_REVERSE_ANIMATION in the theme 1 file. When true, drawFrame negates
     * rotationDegree so the gradient turns the other way.
     */
    public boolean borderColorReverse;
    public int pendingCount = 0;
    public SurfaceView surfaceView;
    /**
     * Built with the no-argument Handler constructor while the activity is created, so it posts to
     * the main thread's looper. surfaceCreated posts the first frame through it, and each
     * drawFrame posts the next.
     */
    public Handler frameHandler = new Handler();
    public Runnable frameRunnable = new FrameRunnable();
    /**
     * Created in surfaceCreated. drawFrame changes its stroke width and path effect on every
     * frame, and its shader for the "moon" type, so nothing may use it before the surface exists.
     */
    public Paint borderPaint;
    /**
     * Surface size in pixels, filled by the post in onCreate once layout has measured the view.
     * Every coordinate in buildBorderPath and the centres of the shaders and the rotation come
     * from these two values.
     */
    public int surfaceWidth;
    public int surfaceHeight;
    /**
     * Stroke thickness, or the base size for stamped shapes, read from PREF_BORDER_SIZE with a
     * default of 25. The thickness seek bar runs from 2 to 55.
     */
    public float borderSize;
    /**
     * Recomputed from borderSize at the start of every drawFrame. It sets the size and spacing of
     * the stamped shapes, and it must exceed 0.001 for the path to be drawn at all.
     */
    public float scaledBorderSize;
    /**
     * Set from 10 to 20 on its seek bar, default 15. drawFrame divides elapsed time by (21 -
     * speed) raised to 1.3, so a larger value gives a smaller divisor and a faster turn.
     */
    public float colorCyclingSpeed;
    /**
     * Gradient angle in degrees for the current frame. It is not wrapped, so it keeps growing for
     * as long as the loop runs.
     */
    public float rotationDegree;
    /**
     * Notification display time in milliseconds, default 5000. It is shown on a seek bar from 2000
     * to 10000 and written back to the selected theme's file in onCreate.
     */
    public int notificationTimeMs = 5000;
    public Path borderPath;
    /**
     * activityContext, appContext and context are all set to this activity in onCreate. They only
     * differ in which of them each call site reads.
     */
    public Context activityContext;
    /**
     * auxHandler and auxRunnable are created together in onCreate. The runnable is a
     * DelayedHideRunnable bound to this activity.
     */
    public Handler auxHandler;
    public Runnable auxRunnable;

    /**
     * Colour swatches. updateAnimationStyleViews tints them with color1 to color3 and hides the
     * third one for every theme except index 1.
     */
    public ImageView colorView1;
    public ImageView colorView2;
    public ImageView colorView3;
    public LottieAnimationView lottieNotification;
    public LottieAnimationView lottieNotification1;
    /**
     * surfaceCreated builds only the shader that matches animationStyle. drawFrame then rotates
     * that same object through setLocalMatrix, so the two switches on animationStyle must list the
     * same cases.
     */
    public LinearGradient linearShader;
    public RadialGradient radialShader;
    public SweepGradient sweepShader;
    /**
     * Milliseconds since surfaceCreated, less a fixed 300 ms delay. It is negative for the first
     * 300 ms, which makes the first rotation angles slightly negative.
     */
    public int elapsedMillis;
    public Float defaultScale = 1f;
    /**
     * Corner radii of the border path. topRadius comes from PREF_BORDER_TOP_RADIUS (default 2) and
     * is the corner seek bar's value. bottomRadius defaults to 0, which gives square bottom
     * corners unless a theme stores otherwise.
     */
    public int topRadius;
    public int bottomRadius;
    /**
     * Inset for the line and dash paths. buildBorderPath takes it off both ends of each long edge
     * and adds it to the start point. onCreate forces it to 0 after loading.
     */
    public int sizeOffset;
    /**
     * Inset for the stamped-shape paths, default 4. Unlike sizeOffset it is subtracted only once
     * from each long edge.
     */
    public int heartSizeOffset;
    /**
     * Extra inset for the U-notch top edges. onCreate resets it to 0 after loading, as it does
     * sizeOffset.
     */
    public int unotchSizeOffset;
    /**
     * U-notch shape. infinityWidth is the control distance of the two quads that form the U's
     * bottom (default 50). infinityHeight is its straight depth (default 0), and infinityTopRadius
     * rounds the entry from the top edge (default 0).
     */
    public int infinityWidth;
    public int infinityHeight;
    public int infinityTopRadius;
    /**
     * V-notch shape. Each diagonal leg moves 90 + infinityVWidth across and 2 * infinityVHeight
     * down or up. The defaults of 40 and 40 make a V 260 px wide and 80 px deep.
     */
    public int infinityVWidth;
    public int infinityVHeight;
    /**
     * Circle cutout: centre x, centre y and radius for the display-hole case. The defaults are 60,
     * 28 and 28, and the line variant adds 10 to the centre y.
     */
    public int circleHoleLeft;
    public int circleHoleTop;
    public int circleHoleRadius;
    /**
     * Rounded-rectangle cutout origin and size, defaults 0, 0, 120 and 60. The line and dash
     * variant also adds roundHoleExtraWidth and roundHoleExtraHeight.
     */
    public int roundHoleLeft;
    public int roundHoleTop;
    public int roundHoleWidth;
    public int roundHoleHeight;
    /**
     * Display-notch size, defaults 120 and 0. The notch adds fixed 35 px corner quads around them,
     * so the defaults give a cutout 260 wide and 70 deep.
     */
    public int notchWidth;
    public int notchHeight;
    /**
     * Chooses the path family in buildBorderPath ("line" and "desh" versus any other value) and
     * the paint effect in drawFrame. The default is "line".
     */
    public String borderType;
    /**
     * "linear", "radial" or "sweep", default "linear". Any other value leaves borderPaint without
     * a gradient and leaves drawFrame's matrix unapplied.
     */
    public String animationStyle;
    /**
     * Gradient colours, evenly spaced because every shader here is given null positions. Their
     * defaults differ per theme.
     */
    public int color1;
    public int color2;
    public int color3;
    /**
     * Set by surfaceCreated. drawFrame measures all animation time from it.
     */
    public long startTimeNanos = 0L;
    /**
     * drawFrame rebuilds and strokes the path only while this is true. It starts false, and while
     * it stays false each frame just clears the surface to transparent.
     */
    public boolean isDrawing = false;
    /**
     * Adapter for the horizontal theme list. Its selectedPosition mirrors themeIndex at startup.
     */
    public NotiStylesAdapter stylesAdapter;
    /**
     * Padding added to the rounded-rectangle cutout, only in the line and dash display-hole case.
     */
    public int roundHoleExtraWidth = 120;
    public int roundHoleExtraHeight = 60;
    /**
     * Cutout flags from PRESET_THEME. buildBorderPath tests noNotch, uNotch, vNotch, displayHole
     * and displayNotch in that order and follows only the first that is true. circleHole,
     * roundHole, topLeftRound and wiHiRound matter only inside the displayHole case. If none of
     * the first five is set, the path holds just its starting moveTo and nothing visible is
     * stroked.
     */
    public boolean noNotchEnabled = false;
    public boolean vNotchEnabled = false;
    public boolean uNotchEnabled = false;
    public boolean displayHoleEnabled = false;
    public boolean displayNotchEnabled = false;
    public boolean circleHoleEnabled = false;
    public boolean roundHoleEnabled = false;
    public boolean topLeftRoundEnabled = false;
    public boolean wiHiRoundEnabled = false;
    public Context appContext;
    public Context context;

    /**
     * Starts an interstitial load whose result lands in the interstitialAd field. A remote value
     * in remote_config_preferences overrides the ad unit id from resources.
     */
    public final void loadInterstitialAd() {
        // A request built from a fresh builder with no extras.
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        AdConfigStore.getInstance();
        // Resource default, used only when the preference key is absent.
        String defaultAdUnitId = activityContext.getResources().getString(R.string.ADMOB_INTERSTITIAL_EDGE_NOTIFICATION_STYLE_ID);

        // The anonymous callback extends InterstitialLoadCallback, so its activity field points at
        // this screen.
        InterstitialAd.load(activityContext, activityContext.getSharedPreferences("remote_config_preferences", Context.MODE_PRIVATE).getString("ADMOB_INTERSTITIAL_EDGE_NOTIFICATION_STYLE_ID", defaultAdUnitId), adRequest, new InterstitialLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // On failure the message is logged and the field cleared, so onBackPressed falls
                // through to finish().
                Log.d("ADTAG", loadAdError.getMessage());
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd1) {
                // The field of the enclosing activity is replaced with the loaded ad. The ad then
                // gets a StylesAdCallback built from this load callback, which can reach the
                // screen through its activity field.
                interstitialAd = interstitialAd1;
                StylesAdCallback stylesAdCallback = new StylesAdCallback(this);
                interstitialAd.setFullScreenContentCallback(stylesAdCallback);
                Log.d("ADTAG", "onAdLoaded");
            }
        });

    }

    /**
     * Non-null only after a successful load. While it is set, onBackPressed shows the ad instead
     * of finishing.
     */
    public InterstitialAd interstitialAd;

    /** This screen's interstitial load callback; the full-screen callback reaches the screen through it. */
    public abstract class InterstitialLoadCallback extends com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback {
        /**
         * Bound to the enclosing instance when the anonymous subclass in loadInterstitialAd is
         * created.
         */
        public final EdgeNotificationStylesActivity activity = EdgeNotificationStylesActivity.this;
    }

    /**
     * Sets up views, theme values, seek bars, the drawing surface, immersive mode and both ad
     * loads. Theme fields must be loaded before the seek bars and swatches, because those read the
     * fields right after.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edge_notification_styles);
        appContext = this;
        activityContext = this;
        context = this;
        // Used only by the "moon" border type in drawFrame to load its star bitmap.
        bitmapHelper = new BitmapLoader(this);
        stylesList = findViewById(R.id.rvNotificationStyles);
        speedSeekBar = findViewById(R.id.seekbarNotificationStyleSpeed);
        timeSeekBar = findViewById(R.id.seekbarNotificationStyleTime);
        thicknessSeekBar = findViewById(R.id.seekbarNotificationStyleThickness);
        cornerSeekBar = findViewById(R.id.seekbarNotificationStyleCorner);
        colorView1 = findViewById(R.id.imgColor1);
        colorView2 = findViewById(R.id.imgColor2);
        colorView3 = findViewById(R.id.imgColor3);
        lottieNotification = findViewById(R.id.lottieNotification);
        lottieNotification1 = findViewById(R.id.lottieNotification1);
        ImageView imgR1 = findViewById(R.id.imgRight1);
        ImageView imgR2 = findViewById(R.id.imgRight2);
        ImageView imgR3 = findViewById(R.id.imgRight3);
        adPlaceholderLayout = (FrameLayout) findViewById(R.id.fl_adplaceholder);
        // With nested scrolling off, the horizontal list does not hand scroll deltas to an
        // enclosing scrolling parent.
        stylesList.setNestedScrollingEnabled(false);
        // The adapter receives the drawable array and this activity in both remaining arguments.
        // The activity is both a Context and the NotiStyleListener.
        stylesAdapter = new NotiStylesAdapter(styleDrawables, this, this);
        stylesAdapter.notifyDataSetChanged();
        // Horizontal, not reversed, so the styles sit in a single row in array order.
        stylesList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        stylesList.setAdapter(stylesAdapter);
        // Navigation bar size, only on devices without hardware menu and back keys
        boolean hasPermanentMenuKey = ViewConfiguration.get(this.appContext).hasPermanentMenuKey();
        // With both a permanent menu key and a back key absent, the device is assumed to show a
        // soft navigation bar whose size is then looked up.
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        int navbarBarHeight = 0;
        if (!hasPermanentMenuKey && !hasBackKey) {
            Resources resources = this.appContext.getResources();
            // Portrait reads the bar's height dimen and other orientations read its width dimen.
            // Both come from the platform "android" package.
            int resourceId = resources.getIdentifier(resources.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT
                    ? "navigation_bar_height" : "navigation_bar_width", "dimen", "android");
            // getIdentifier returns 0 when the name does not exist, so navbarBarHeight then stays
            // 0 and the margin is reset.
            if (resourceId > 0) {
                navbarBarHeight = resources.getDimensionPixelSize(resourceId);
            }
        }
        app.logging.LogHelper.log("height = ", navbarBarHeight, "navBarHeight");
        // For example, a 126 px bar gives the placeholder a 126 px bottom margin so it sits above
        // the bar. The instanceof check skips parents whose layout params have no margins.
        if (navbarBarHeight > 0) {
            if (adPlaceholderLayout.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) adPlaceholderLayout.getLayoutParams()).setMargins(0, 0, 0, navbarBarHeight);
                adPlaceholderLayout.requestLayout();
            }
        } else {
            if (adPlaceholderLayout.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) adPlaceholderLayout.getLayoutParams()).setMargins(0, 0, 0, 0);
                adPlaceholderLayout.requestLayout();
            }
        }
        String themeAnimationStyle = this.getSharedPreferences("EDGE_NOTIFICATION_THEME1", Context.MODE_PRIVATE).getString("BACKGROUND_Drawable", "one");
        // This flag always comes from the theme 1 file, whichever theme is selected.
        borderColorReverse = this.getSharedPreferences("EDGE_NOTIFICATION_THEME1", Context.MODE_PRIVATE).getBoolean("BORDER_COLOR_REVERSE_ANIMATION", false);
        noNotchEnabled = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getBoolean("PREF_BORDER_NO_NOTCH", false);
        vNotchEnabled = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getBoolean("PREF_BORDER_V_NOTCH", false);
        uNotchEnabled = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getBoolean("PREF_BORDER_U_NOTCH", false);
        displayHoleEnabled = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getBoolean("PREF_BORDER_DISPLAY_HOLE", false);
        displayNotchEnabled = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getBoolean("PREF_BORDER_DISPLAY_NOTCH", false);
        circleHoleEnabled = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getBoolean("PREF_BORDER_CIRCLE_HOLE", false);
        roundHoleEnabled = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getBoolean("PREF_BORDER_ROUND_HOLE", false);
        topLeftRoundEnabled = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getBoolean("PREF_BORDER_TOP_LEFT_ROUND", false);
        wiHiRoundEnabled = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getBoolean("PREF_BORDER_WI_HI_ROUND", false);
        // The screen opens on the theme saved by the style list (PRESET_THEME).
        themeIndex = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getInt("EDGE_NOTIFICATION_CURRENT_THEME", 0);
        // Highlights the saved theme in the list before the first bind.
        stylesAdapter.selectedPosition = themeIndex;
        // Loads borderSize, speeds, radii, cutout sizes, type, style and colours into fields. Only
        // indexes 0 to 3 are handled.
        if (themeIndex == 0) loadTheme1Settings();
        else if (themeIndex == 1) loadTheme2Settings();
        else if (themeIndex == 2) loadTheme3Settings();
        else if (themeIndex == 3) loadTheme4Settings();

        // Shows the loaded speed, then limits the bar to 10–20.
        speedSeekBar.setProgress(colorCyclingSpeed);
        speedSeekBar.setMin(10);
        speedSeekBar.setMax(20);
        // Writes the loaded speed back to the selected theme's file. A value that came from the
        // default 15 is then stored explicitly.
        if (themeIndex == 0)
            this.getSharedPreferences("EDGE_NOTIFICATION_THEME1", Context.MODE_PRIVATE).edit().putFloat("PREF_BORDER_COLOR_CYCLING_SPEED", colorCyclingSpeed).apply();
        else if (themeIndex == 1)
            this.getSharedPreferences("EDGE_NOTIFICATION_THEME2", Context.MODE_PRIVATE).edit().putFloat("PREF_BORDER_COLOR_CYCLING_SPEED", colorCyclingSpeed).apply();
        else if (themeIndex == 2)
            this.getSharedPreferences("EDGE_NOTIFICATION_THEME3", Context.MODE_PRIVATE).edit().putFloat("PREF_BORDER_COLOR_CYCLING_SPEED", colorCyclingSpeed).apply();
        else if (themeIndex == 3)
            this.getSharedPreferences("EDGE_NOTIFICATION_THEME4", Context.MODE_PRIVATE).edit().putFloat("PREF_BORDER_COLOR_CYCLING_SPEED", colorCyclingSpeed).apply();
        speedSeekBar.setOnSeekChangeListener(new CyclingSpeedSeekListener(this));

        // Range is 2000 to 10000 ms. The loaded time is written back below in the same per-theme
        // way.
        timeSeekBar.setMax(10000);
        timeSeekBar.setMin(2000);
        timeSeekBar.setProgress(notificationTimeMs);
        if (themeIndex == 0)
            this.getSharedPreferences("EDGE_NOTIFICATION_THEME1", Context.MODE_PRIVATE).edit().putInt("EDGE_NOTIFICATION_TIME", notificationTimeMs).apply();
        else if (themeIndex == 1)
            this.getSharedPreferences("EDGE_NOTIFICATION_THEME2", Context.MODE_PRIVATE).edit().putInt("EDGE_NOTIFICATION_TIME", notificationTimeMs).apply();
        else if (themeIndex == 2)
            this.getSharedPreferences("EDGE_NOTIFICATION_THEME3", Context.MODE_PRIVATE).edit().putInt("EDGE_NOTIFICATION_TIME", notificationTimeMs).apply();
        else if (themeIndex == 3)
            this.getSharedPreferences("EDGE_NOTIFICATION_THEME4", Context.MODE_PRIVATE).edit().putInt("EDGE_NOTIFICATION_TIME", notificationTimeMs).apply();
        timeSeekBar.setOnSeekChangeListener(new NotificationTimeSeekListener(this));

        // Thickness bar runs 2 to 55 and starts at the loaded borderSize.
        thicknessSeekBar.setMin(2);
        thicknessSeekBar.setMax(55);
        thicknessSeekBar.setProgress(borderSize);
        // Both offsets are forced to 0, overriding what the load method just read. Only sizeOffset
        // and borderSize are written back to the theme file.
        sizeOffset = 0;
        unotchSizeOffset = 0;
        if (themeIndex == 0) {
            this.getSharedPreferences("EDGE_NOTIFICATION_THEME1", Context.MODE_PRIVATE).edit().putInt("PREF_BORDER_SIZE_OFFSET", sizeOffset).apply();
            this.getSharedPreferences("EDGE_NOTIFICATION_THEME1", Context.MODE_PRIVATE).edit().putFloat("PREF_BORDER_SIZE", borderSize).apply();
        } else if (themeIndex == 1) {
            this.getSharedPreferences("EDGE_NOTIFICATION_THEME2", Context.MODE_PRIVATE).edit().putInt("PREF_BORDER_SIZE_OFFSET", sizeOffset).apply();
            this.getSharedPreferences("EDGE_NOTIFICATION_THEME2", Context.MODE_PRIVATE).edit().putFloat("PREF_BORDER_SIZE", borderSize).apply();
        } else if (themeIndex == 2) {
            this.getSharedPreferences("EDGE_NOTIFICATION_THEME3", Context.MODE_PRIVATE).edit().putInt("PREF_BORDER_SIZE_OFFSET", sizeOffset).apply();
            this.getSharedPreferences("EDGE_NOTIFICATION_THEME3", Context.MODE_PRIVATE).edit().putFloat("PREF_BORDER_SIZE", borderSize).apply();
        } else if (themeIndex == 3) {
            this.getSharedPreferences("EDGE_NOTIFICATION_THEME4", Context.MODE_PRIVATE).edit().putInt("PREF_BORDER_SIZE_OFFSET", sizeOffset).apply();
            this.getSharedPreferences("EDGE_NOTIFICATION_THEME4", Context.MODE_PRIVATE).edit().putFloat("PREF_BORDER_SIZE", borderSize).apply();
        }
        thicknessSeekBar.setOnSeekChangeListener(new EdgeStyleSeekListener(this));

        // Corner bar runs 2 to 120 and shows topRadius. Unlike the bars above, its value is not
        // written back here.
        cornerSeekBar.setMin(2);
        cornerSeekBar.setMax(120);
        cornerSeekBar.setProgress(topRadius);
        cornerSeekBar.setOnSeekChangeListener(new NotificationStylesSeekBarListener(this));

        // The first and third swatches share NotificationColorClickListener, told apart by 0 and
        // 1. The middle swatch uses ClickActionListener.
        colorView1.setOnClickListener(new NotificationColorClickListener(this, 0));
        colorView2.setOnClickListener(new ClickActionListener(this));
        colorView3.setOnClickListener(new NotificationColorClickListener(this, 1));
        // Run after the theme load so the swatch tints use the loaded colours.
        updateAnimationStyleViews(themeIndex);
        auxHandler = new Handler();
        // Bound to this activity, paired with auxHandler.
        auxRunnable = new DelayedHideRunnable(this);
        surfaceView = findViewById(R.id.surfaceView);
        // Puts the surface above the window, and the TRANSPARENT format lets the cleared pixels
        // show the layout underneath.
        surfaceView.setZOrderOnTop(true);
        surfaceView.getHolder().setFormat(PixelFormat.TRANSPARENT);

        // surfaceCreated, and through it the frame loop, starts only after this callback is
        // registered.
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        // Add a callback to capture the surface creation event
        surfaceHolder.addCallback(this);

        // Runs after layout, so getWidth and getHeight return measured sizes rather than 0.
        surfaceView.post(new Runnable() {
            @Override
            public void run() {
                surfaceHeight = surfaceView.getHeight();
                surfaceWidth = surfaceView.getWidth();
                // The size is saved to the theme 1 file whichever theme is selected.
                getSharedPreferences("EDGE_NOTIFICATION_THEME1", Context.MODE_PRIVATE).edit().putInt("PREF_BORDER_WIDTH", surfaceWidth).apply();
                getSharedPreferences("EDGE_NOTIFICATION_THEME1", Context.MODE_PRIVATE).edit().putInt("PREF_BORDER_HEIGHT", surfaceHeight).apply();
                Log.d("wihi", new StringBuilder().append("width = ").append(surfaceWidth).append("  height = ").append(surfaceHeight).toString());
            }
        });

        // Colours the view itself with slider_bg_color.
        surfaceView.setBackgroundColor(getResources().getColor(R.color.slider_bg_color));
        // Read once here and checked in onWindowFocusChanged.
        sdkVersion = Build.VERSION.SDK_INT;
        // Enters full-screen, hidden-navigation layout mode as soon as the screen is created.
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN | 4096 | 2 | 4);
        final View decorView = this.getWindow().getDecorView();
        // Whenever the system clears the FULLSCREEN bit, for example when bars are revealed, the
        // listener reapplies the full immersive-sticky set.
        decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility2) {
                if ((visibility2 & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    decorView.setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    );

                }
            }
        });
        // The interstitial load starts before, and outside, the native ad block's try.
        loadInterstitialAd();
        // Native ad setup. Any exception in this block is caught at its end, so onCreate still
        // completes.
        try {
            AdConfigStore.getInstance();
            // Resource default, replaced by the remote_config_preferences value when that key
            // exists.
            String defaultNativeAdUnitId = this.appContext.getResources().getString(R.string.ADMOB_NATIVE_EDGE_NOTIFICATION_EFFECT_ID);
            String nativeAdUnitId = this.appContext.getSharedPreferences("remote_config_preferences", Context.MODE_PRIVATE)
                    .getString("ADMOB_NATIVE_EDGE_NOTIFICATION_EFFECT_ID", defaultNativeAdUnitId);
            // Throws NullPointerException with this message if appContext is null, which the outer
            // catch then logs.
            Preconditions.checkNotNull(appContext, "context cannot be null");
            dl adManagerFactory = fl.f.b;
            qw adapterCreator = new qw();
            vl adLoaderBuilder = (vl) new bl(adManagerFactory, appContext, nativeAdUnitId, adapterCreator).d(appContext, false);
            // Bound to this activity and passed to the builder on the next call.
            AdLoadedListener adLoadedListener = new AdLoadedListener(this);
            // Each builder step has its own try, so a RemoteException in one step is passed to h_2
            // with a message and the following steps still run.
            try {
                adLoaderBuilder.y0(new yy(adLoadedListener));
            } catch (RemoteException e) {
                h_2.p("Failed to add google native ad listener", e);
            }
            // Video options built from a default builder, then passed into the native-ad options
            // call.
            VideoOptions videoOptions = new VideoOptions(new VideoOptions.Builder());
            try {
                adLoaderBuilder.i3(new qq(4, false, -1, false, 1, new io(videoOptions), false, 0));
            } catch (RemoteException e) {
                h_2.p("Failed to specify native ad options", e);
            }
            // Bound to this activity and passed to the builder in the next call.
            NotificationErrorLogger adListener = new NotificationErrorLogger(this);
            try {
                adLoaderBuilder.r3(new hk(adListener));
            } catch (RemoteException e) {
                h_2.p("Failed to set AdListener.", e);
            }
            AdLoader adLoader;
            try {
                // Built from the configured builder. The catch below supplies a replacement, so
                // adLoader is non-null in every path that reaches the request.
                adLoader = new AdLoader(appContext, adLoaderBuilder.b(), pk.a);
            } catch (RemoteException e) {
                h_2.m("Failed to build AdLoader.", e);
                // Fallback loader used when building from the configured builder throws.
                adLoader = new AdLoader(appContext, new wn(new xn()), pk.a);
            }
            // Request builder; one fixed string is added to its d list before the request object
            // is created from it.
            nn requestBuilder = new nn();
            requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            on adRequest2 = new on(requestBuilder);
            try {
                // Sends the request through the loader's own fields. A RemoteException is passed
                // to h_2.m and setup ends without rethrowing.
                adLoader.c.h0(adLoader.a.a(adLoader.b, adRequest2));
            } catch (RemoteException e) {
                h_2.m("Failed to load ad.", e);
            }
        } catch (Exception e) {
            // Catches anything thrown in the native block, from preferences, resources or the
            // builder chain, and hands it to ExceptionLogger.
            ExceptionLogger.logError(e, "Error");
        }
    }

    /**
     * Prepares the paint, the shader and the border path, and draws the border once. The frame
     * loop is posted first, but it runs on the same main looper only after this method returns, so
     * borderPaint and the shader exist before the first drawFrame.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void surfaceCreated(SurfaceHolder holder) {
        // Time zero for drawFrame's elapsed-time and rotation maths.
        startTimeNanos = System.nanoTime();
        frameHandler.post(frameRunnable);
        // White stroke paint. The shader set below replaces the white for every listed
        // animationStyle.
        borderPaint = new Paint();
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        Log.d("surfaceWidth1234", "surface created");
        // Builds borderPath from the current fields; it uses surfaceWidth and surfaceHeight from
        // the post in onCreate.
        buildBorderPath();
        Path inverseBorderPath = new Path(borderPath);
        inverseBorderPath.setFillType(Path.FillType.INVERSE_EVEN_ODD);
        // Builds the shader that drawFrame later rotates; the same three colours feed each style.
        switch (animationStyle) {
            case "linear":
                // Gradient runs from the bottom-right corner to the top-left one, with MIRROR
                // reflecting it past either end when the rotation moves those points.
                linearShader = new LinearGradient(surfaceWidth, //x0
                        surfaceHeight,   //y0
                        0,   //x1
                        0,   //y1
                        new int[]{color1, color2, color3},
                        null, Shader.TileMode.MIRROR);
                borderPaint.setShader(linearShader);
                break;
            case "radial":
                // Three colours over a radius of half the width, repeating outward. For a
                // 1080-wide surface the rings repeat every 540 px, round the surface's middle.
                radialShader = new RadialGradient(surfaceWidth / 2f,
                        surfaceHeight / 2f,
                        surfaceWidth / 2f,
                        new int[]{color1, color2, color3},
                        null,
                        Shader.TileMode.REPEAT
                );
                borderPaint.setShader(radialShader);
                break;
            case "sweep":
                // Integer division, so a 1080 x 2340 surface centres the sweep at (540, 1170).
                sweepShader = new SweepGradient(surfaceWidth / 2,
                        surfaceHeight / 2,
                        new int[]{color1, color2, color3},
                        null);
                borderPaint.setShader(sweepShader);
                break;
        }

        // Single initial draw. If isDrawing is false, the next frame clears it.
        Canvas canvas = surfaceView.getHolder().lockCanvas();
        canvas.drawPath(borderPath, borderPaint);
        surfaceView.getHolder().unlockCanvasAndPost(canvas);
    }

    /**
     * Draws one animation frame: it clears the surface, rotates the shader, picks the stroke
     * effect for borderType and, when allowed, strokes a freshly built path. It ends by posting
     * frameRunnable again, so an exception before that post stops the loop.
     */
    public void drawFrame() {
        Canvas canvas = surfaceView.getHolder().lockCanvas();
        long DELAY_MS = 300L;
        // Subtracts a 300 ms delay. For example, 1.3 s after surfaceCreated, elapsedMillis is
        // 1000.
        long masterTimeNanos = System.nanoTime() - (startTimeNanos + (DELAY_MS * 1000000L));
        elapsedMillis = (int) (masterTimeNanos / 1000000L);
        Interpolator interpolator = new OvershootInterpolator();
        // Clamps elapsed time to 0–1000 ms and maps it to 0–1 through an overshoot curve that
        // rises past 1 before settling at 1. The result is only written to the log.
        float lerpFlt = interpolator.getInterpolation(Math.max(Math.min(elapsedMillis, 1000), 0) / 1000f);
        // Derived from borderSize through FloatMath.interpolate on every frame.
        scaledBorderSize = (float) (math.FloatMath.interpolate(borderSize, borderSize, 1.0F, borderSize) * 1.0);
        // CLEAR mode wipes every pixel to transparent, so no trace of the previous frame stays.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        Log.d("lerpVal", "lerp = " + lerpFlt);
        canvas.drawColor(Color.TRANSPARENT);
        // For example, at speed 15 the divisor is 6^1.3, about 10.27, so 1000 ms gives about 97.4
        // degrees. Speed 20 gives 1 degree per ms, and speed 10 about 44 degrees per second.
        rotationDegree = (float) (elapsedMillis / Math.pow(21 - colorCyclingSpeed, 1.3));
        Matrix matrix = new Matrix();
        // Rotates about the surface centre, with integer division as in the sweep shader. The
        // reverse flag flips the direction.
        matrix.preRotate(borderColorReverse ? -rotationDegree : rotationDegree, surfaceWidth / 2, surfaceHeight / 2);
        AppendLogHelper.appendFloatAndLog(new StringBuilder().append("degree = "), rotationDegree, "angleRotate");
        // Applies the rotation to the shader that surfaceCreated built for the same style.
        switch (animationStyle) {
            case "linear":
                linearShader.setLocalMatrix(matrix);
                break;
            case "radial":
                radialShader.setLocalMatrix(matrix);
                break;
            case "sweep":
                sweepShader.setLocalMatrix(matrix);
                break;
        }
        // Base width for the stamped shape types. "line" and "desh" override it with borderSize
        // below.
        borderPaint.setStrokeWidth(5);
        // For stamped types, PathDashPathEffect repeats a small shape every scaledBorderSize px
        // along the border, and TRANSLATE keeps each copy unrotated.
        switch (borderType) {
            case "circle":
                Path petalPath1 = new Path();
                // For example, a size of 25 gives circles of radius 6.25 centred at (-6.25, 16.25)
                // from each stamp point, repeating every 25 px.
                petalPath1.addCircle(-scaledBorderSize / 4, scaledBorderSize / 4 + 10, scaledBorderSize / 4, Path.Direction.CW);
                borderPaint.setPathEffect(new PathDashPathEffect(petalPath1, scaledBorderSize, 0, PathDashPathEffect.Style.TRANSLATE));
                break;
            case "heart":
                // Same anchor as the circle, with a shape size of half scaledBorderSize.
                Path petalPath2 = DashShapes.heartPath(-scaledBorderSize / 4, scaledBorderSize / 4 + 10, scaledBorderSize / 2);
                borderPaint.setPathEffect(new PathDashPathEffect(petalPath2, scaledBorderSize, 0, PathDashPathEffect.Style.TRANSLATE));
                break;
            case "line":
                // Solid stroke: it clears any effect left from an earlier type and uses the full
                // borderSize as width.
                borderPaint.setPathEffect(null);
                borderPaint.setStrokeWidth(borderSize);
                break;
            case "bell":
                Path petalPath3 = DashShapes.bellPath(-scaledBorderSize / 4, scaledBorderSize / 4 + 10, scaledBorderSize / 2);
                borderPaint.setPathEffect(new PathDashPathEffect(petalPath3, scaledBorderSize, 0, PathDashPathEffect.Style.TRANSLATE));
                break;
            case "moon":
                // Replaces the gradient on the paint with a tiled star bitmap. The rotation set
                // earlier in this frame then applies to a shader that the paint no longer uses,
                // and the path effect is left as it was.
                borderPaint.setShader(new BitmapShader(bitmapHelper.loadBitmap(this.appContext, R.drawable.ic_star_24), BitmapShader.TileMode.REPEAT, BitmapShader.TileMode.REPEAT));
                break;
            case "pine":
                Path petalPath4 = DashShapes.pinePath(-scaledBorderSize / 4, scaledBorderSize / 4 + 10, scaledBorderSize / 2);
                // The advance, scaledBorderSize / 2 * 2, equals scaledBorderSize.
                borderPaint.setPathEffect(new PathDashPathEffect(petalPath4, scaledBorderSize / 2 * 2, 0, PathDashPathEffect.Style.TRANSLATE));
                break;
            case "star":
                // The shape is built at scaledBorderSize, truncated to whole pixels, in both
                // dimensions.
                Path petalPath5 = DashShapes.starPath((int) scaledBorderSize, (int) scaledBorderSize, getResources().getColor(R.color.black), true);
                borderPaint.setPathEffect(new PathDashPathEffect(petalPath5, scaledBorderSize / 2 * 2, 0, PathDashPathEffect.Style.TRANSLATE));
                break;
            case "desh":
                // Dashes and gaps of 10 px each, starting at phase 0, drawn at full borderSize
                // width.
                borderPaint.setPathEffect(new DashPathEffect(new float[]{10, 10}, 0));
                borderPaint.setStrokeWidth(borderSize);
                break;
        }
        // Both conditions must hold. Otherwise the frame stays cleared.
        if (scaledBorderSize > 0.001f) {
            if (isDrawing) {
                // The path is rebuilt on every frame so changes made by the listeners to sizes or
                // cutout flags show at once.
                buildBorderPath();
                canvas.drawPath(borderPath, borderPaint);
            }
        }
        surfaceView.getHolder().unlockCanvasAndPost(canvas);
        // Queues the next frame on the same handler, giving a continuous loop while the activity
        // lives.
        frameHandler.post(frameRunnable);
    }

    /**
     * Rebuilds borderPath as one open contour that runs around the surface edges,
     * counter-clockwise on screen. It starts right of the top-left corner and goes down the left
     * edge, across the bottom and up the right edge, then back along the top, where the chosen
     * cutout is cut in. "line" and "desh" use a sizeOffset-inset outline starting inside the
     * canvas, and every other type uses a heartSizeOffset outline starting 8 px above it.
     */
    public void buildBorderPath() {
        Log.d("surfaceWidth1234", "here ");
        // A new Path on each call, so earlier contours never pile up.
        borderPath = new Path();


        if (borderType.equals("line") || borderType.equals("desh")) {
            Log.d("surfaceWidth1234", new StringBuilder("here line width = ").append(surfaceWidth).append("  height = ").append(surfaceHeight).toString());
            // For example, with topRadius 2 and sizeOffset 0 the start is (7, 6).
            borderPath.moveTo(topRadius + 5 + sizeOffset, (6 + sizeOffset));
            // Plain rounded rectangle. On a 1080 x 2340 surface with radii 2 and 0 it goes (7,6)
            // to (5,8), down to (5,2335), right to (1075,2335), up to (1075,7), around to (1073,5)
            // and left to (7,5), stopping 1 px above the start.
            if (noNotchEnabled) {
                Log.d("surfaceWidth123456", new StringBuilder("width no notch, line = ").append(surfaceWidth).append("  height = ").append(surfaceHeight).toString());
                borderPath.rQuadTo(-topRadius, 0, -topRadius, topRadius);
                borderPath.rLineTo(0, surfaceHeight - 11 - topRadius - bottomRadius - sizeOffset - sizeOffset);
                borderPath.rQuadTo(0, bottomRadius, bottomRadius, bottomRadius);
                borderPath.rLineTo(surfaceWidth - 10 - bottomRadius * 2 - sizeOffset - sizeOffset, 0);
                borderPath.rQuadTo(bottomRadius, 0, bottomRadius, -bottomRadius);
                borderPath.rLineTo(0, -(surfaceHeight - 10 - topRadius - bottomRadius - sizeOffset - sizeOffset));
                borderPath.rQuadTo(0, -topRadius, -topRadius, -topRadius);
                borderPath.rLineTo(-(surfaceWidth - 10 - (topRadius * 2)), 0);
            } else if (uNotchEnabled) {
                Log.d("wihi", LogMessageBuilder.appendAndLog(new StringBuilder("borderSizeOffset = "), sizeOffset, "borderSizeOffset", "width = ").append(surfaceWidth).append("  height = ").append(surfaceHeight).toString());
                borderPath.rQuadTo(-topRadius, 0, -topRadius, topRadius);
                borderPath.rLineTo(0, surfaceHeight - 11 - topRadius - bottomRadius - sizeOffset - sizeOffset);
                borderPath.rQuadTo(0, bottomRadius, bottomRadius, bottomRadius);
                borderPath.rLineTo(surfaceWidth - 10 - bottomRadius * 2 - sizeOffset - sizeOffset, 0);
                borderPath.rQuadTo(bottomRadius, 0, bottomRadius, -bottomRadius);
                borderPath.rLineTo(0, -(surfaceHeight - 10 - topRadius - bottomRadius - sizeOffset - sizeOffset));
                borderPath.rQuadTo(0, -topRadius, -topRadius, -topRadius);
                // Left run from the top-right corner to the U. Its length comes from
                // BorderWidthClamp.combine, less the top radii, halved, and adjusted by
                // infinityTopRadius, 3 and unotchSizeOffset.
                borderPath.rLineTo(-((BorderWidthClamp.combine(surfaceWidth, infinityWidth, infinityWidth, -10) - topRadius * 2) / 2f - (infinityTopRadius) + 3 - unotchSizeOffset), 0);
                // With defaults 50, 0 and 0, the entry quad and straight drop add nothing. The two
                // bottom quads go 50 down and left, then 50 up and left, so the U is 100 wide and
                // 50 deep and ends back on the top edge.
                borderPath.rQuadTo(-infinityTopRadius, 0, -infinityTopRadius, infinityTopRadius);
                borderPath.rLineTo(0, infinityHeight - infinityTopRadius);
                borderPath.rQuadTo(0, infinityWidth, -infinityWidth, infinityWidth);
                borderPath.rQuadTo(-infinityWidth, 0, -infinityWidth, -infinityWidth);
                borderPath.rLineTo(0, -infinityHeight + infinityTopRadius);
                borderPath.rQuadTo(0, -infinityTopRadius, -infinityTopRadius, -infinityTopRadius);
                // Right-hand remainder of the top edge, using the same formula without the extra
                // 3.
                borderPath.rLineTo(-((BorderWidthClamp.combine(surfaceWidth, infinityWidth, infinityWidth, -10) - topRadius * 2) / 2f - (infinityTopRadius) - unotchSizeOffset), 0);
            } else if (vNotchEnabled) {
                borderPath.rQuadTo(-topRadius, 0, -topRadius, topRadius);
                borderPath.rLineTo(0, surfaceHeight - 11 - topRadius - bottomRadius - sizeOffset - sizeOffset);
                borderPath.rQuadTo(0, bottomRadius, bottomRadius, bottomRadius);
                borderPath.rLineTo(surfaceWidth - 10 - bottomRadius * 2 - sizeOffset - sizeOffset, 0);
                borderPath.rQuadTo(bottomRadius, 0, bottomRadius, -bottomRadius);
                borderPath.rLineTo(0, -(surfaceHeight - 10 - topRadius - bottomRadius - sizeOffset - sizeOffset));
                borderPath.rQuadTo(0, -topRadius, -topRadius, -topRadius);
                // Run to the V. Its length comes from MathHelper.evaluate with the top radius, the
                // width less 30 and both V widths, halved, plus 20.
                borderPath.rLineTo(-((MathHelper.evaluate(topRadius, 2, surfaceWidth - 30 - infinityVWidth - infinityVWidth, 10) / 2f) + 20), 0);
                // With default V sizes of 40, each leg moves 130 px left while dropping and then
                // regaining 80 px.
                borderPath.rLineTo(-90 - infinityVWidth, infinityVHeight * 2);
                borderPath.rLineTo(-90 - infinityVWidth, -infinityVHeight * 2);
                borderPath.rLineTo(-(MathHelper.evaluate(topRadius, 2, surfaceWidth - 30 - infinityVWidth - infinityVWidth, 10) / 2f) + 20, 0);

            } else if (displayHoleEnabled) {
                Log.d("borderSizeOffsetasdsd", new StringBuilder("borderSizeOffset = ").append(sizeOffset).toString());
                borderPath.rQuadTo(-topRadius, 0, -topRadius, topRadius);
                borderPath.rLineTo(0, surfaceHeight - 11 - topRadius - bottomRadius - sizeOffset - sizeOffset);
                borderPath.rQuadTo(0, bottomRadius, bottomRadius, bottomRadius);
                borderPath.rLineTo(surfaceWidth - 10 - bottomRadius * 2 - sizeOffset - sizeOffset, 0);
                borderPath.rQuadTo(bottomRadius, 0, bottomRadius, -bottomRadius);
                borderPath.rLineTo(0, -(surfaceHeight - 10 - topRadius - bottomRadius - sizeOffset - sizeOffset));
                borderPath.rQuadTo(0, -topRadius, -topRadius, -topRadius);
                borderPath.rLineTo(-(surfaceWidth - 10 - (topRadius * 2)), 0);
                // The moveTo opens a new contour, so the circle is not joined to the outline. With
                // defaults the centre is (60, 38) and the radius 28.
                if (circleHoleEnabled) {
                    borderPath.moveTo(60, 0);
                    borderPath.addCircle(circleHoleLeft, circleHoleTop + 10, circleHoleRadius, Path.Direction.CW);
                }

                // With default sizes the rectangle spans (0,0) to (240,120) once the extra width
                // and height are added, with 30 px corners.
                if (roundHoleEnabled && topLeftRoundEnabled) {
                    borderPath.addRoundRect(roundHoleLeft,
                            roundHoleTop,
                            roundHoleLeft + roundHoleWidth + roundHoleExtraWidth,
                            roundHoleTop + roundHoleHeight + roundHoleExtraHeight,
                            30f,
                            30f,
                            Path.Direction.CW);
                    borderPath.close();
                }
                // Adds a rectangle of the same size. With both flags set, both rectangles are
                // present.
                if (roundHoleEnabled && wiHiRoundEnabled) {
                    borderPath.addRoundRect(roundHoleLeft,
                            roundHoleTop,
                            roundHoleLeft + roundHoleWidth + roundHoleExtraWidth,
                            roundHoleTop + roundHoleHeight + roundHoleExtraHeight,
                            30f,
                            30f,
                            Path.Direction.CW);
                }
            } else if (displayNotchEnabled) {
                borderPath.rQuadTo(-topRadius, 0, -topRadius, topRadius);
                borderPath.rLineTo(0, surfaceHeight - 11 - topRadius - bottomRadius - sizeOffset - sizeOffset);
                borderPath.rQuadTo(0, bottomRadius, bottomRadius, bottomRadius);
                borderPath.rLineTo(surfaceWidth - 10 - bottomRadius * 2 - sizeOffset - sizeOffset, 0);
                borderPath.rQuadTo(bottomRadius, 0, bottomRadius, -bottomRadius);
                borderPath.rLineTo(0, -(surfaceHeight - 10 - topRadius - bottomRadius - sizeOffset - sizeOffset));
                borderPath.rQuadTo(0, -topRadius, -topRadius, -topRadius);
                // For example, width 1080, notchWidth 120 and topRadius 2 give (1080 - 120 - 20 -
                // 4) / 2 = 468, and 468 - 50 + 5 - 10 = 413 px to the notch.
                borderPath.rLineTo(-(((surfaceWidth - notchWidth - 20 - (topRadius * 2)) / 2f) - 50 + 5 - 10), 0);
                // The notch goes down 35 + notchHeight + 35 and across notchWidth + 140. The
                // defaults give a notch 70 deep and 260 wide, returning to the top edge.
                borderPath.rQuadTo(-35, 0, -35, 35);
                borderPath.rLineTo(0, notchHeight);
                borderPath.rQuadTo(0, 35, -35, 35);
                borderPath.rLineTo(-notchWidth, 0);
                borderPath.rQuadTo(-35, 0, -35, -35);
                borderPath.rLineTo(0, -notchHeight);
                borderPath.rQuadTo(0, -35, -35, -35);
                // Remaining run. In the same example 468 - 0 - 50 - 20 gives 398 px.
                borderPath.rLineTo(-(((surfaceWidth - notchWidth - 20 - (topRadius * 2)) / 2f) - sizeOffset - 50 - 20), 0);
            }
        } else {
            // Shaped-border outline. With heartSizeOffset 4 and topRadius 2 it starts at (16, -8),
            // above the visible canvas.
            borderPath.moveTo(heartSizeOffset + 10 + topRadius, (-8));
            // On 1080 x 2340 with radii 2 and 0 it goes to (14,-6), down to (14,2315), right to
            // (1080,2315), up to (1080,-6), around to (1078,-8) and left to (10,-8).
            if (noNotchEnabled) {
                borderPath.rQuadTo(-topRadius, 0, -topRadius, topRadius);
                AppendLogHelper.appendFloatAndLog(LogMessageBuilder.appendAndLog(new StringBuilder("width = ").append(surfaceWidth).append("  height = "), surfaceHeight, "surfaceWidth", "borderSizeOffset = ").append(heartSizeOffset).append("  border size = "), borderSize, "borderSizeOffset112233");
                borderPath.rLineTo(0, surfaceHeight - 13 - topRadius - bottomRadius - heartSizeOffset);
                borderPath.rQuadTo(0, bottomRadius, bottomRadius, bottomRadius);
                borderPath.rLineTo(surfaceWidth - 10 - bottomRadius * 2 - heartSizeOffset, 0);
                borderPath.rQuadTo(bottomRadius, 0, bottomRadius, -bottomRadius);
                borderPath.rLineTo(0, -(surfaceHeight - 13 - topRadius - bottomRadius - heartSizeOffset));
                borderPath.rQuadTo(0, -topRadius, -topRadius, -topRadius);
                borderPath.rLineTo(-(surfaceWidth - 8 - (topRadius * 2)), 0);
            } else if (uNotchEnabled) {
                AppendLogHelper.appendFloatAndLog(LogMessageBuilder.appendAndLog(LogMessageBuilder.appendAndLog(new StringBuilder("borderSizeOffset = "), sizeOffset, "borderSizeOffset", "width = ").append(surfaceWidth).append("  height = "), surfaceHeight, "wihi", "borderSizeOffset = ").append(heartSizeOffset).append("  border size = "), borderSize, "borderSizeOffset112233");
                borderPath.rQuadTo(-topRadius, 0, -topRadius, topRadius);
                borderPath.rLineTo(0, surfaceHeight - 13 - topRadius - bottomRadius - heartSizeOffset);
                borderPath.rQuadTo(0, bottomRadius, bottomRadius, bottomRadius);
                borderPath.rLineTo(surfaceWidth - 10 - bottomRadius * 2 - heartSizeOffset, 0);
                borderPath.rQuadTo(bottomRadius, 0, bottomRadius, -bottomRadius);
                borderPath.rLineTo(0, -(surfaceHeight - 13 - topRadius - bottomRadius - heartSizeOffset));
                borderPath.rQuadTo(0, -topRadius, -topRadius, -topRadius);
                borderPath.rLineTo(-((BorderWidthClamp.combine(surfaceWidth, infinityWidth, infinityWidth, -8) - topRadius * 2) / 2f - (infinityTopRadius) + 3 - unotchSizeOffset), 0);
                borderPath.rQuadTo(-infinityTopRadius, 0, -infinityTopRadius, infinityTopRadius);
                borderPath.rLineTo(0, infinityHeight - infinityTopRadius);
                borderPath.rQuadTo(0, infinityWidth, -infinityWidth, infinityWidth);
                borderPath.rQuadTo(-infinityWidth, 0, -infinityWidth, -infinityWidth);
                borderPath.rLineTo(0, -infinityHeight + infinityTopRadius);
                borderPath.rQuadTo(0, -infinityTopRadius, -infinityTopRadius, -infinityTopRadius);
                // Unlike the line variant, this remaining run also subtracts sizeOffset.
                borderPath.rLineTo(-((BorderWidthClamp.combine(surfaceWidth, infinityWidth, infinityWidth, -8) - topRadius * 2) / 2f - (infinityTopRadius) - sizeOffset - unotchSizeOffset), 0);
            } else if (vNotchEnabled) {
                borderPath.rQuadTo(-topRadius, 0, -topRadius, topRadius);
                borderPath.rLineTo(0, surfaceHeight - 13 - topRadius - bottomRadius - heartSizeOffset);
                borderPath.rQuadTo(0, bottomRadius, bottomRadius, bottomRadius);
                borderPath.rLineTo(surfaceWidth - 10 - bottomRadius * 2 - heartSizeOffset, 0);
                borderPath.rQuadTo(bottomRadius, 0, bottomRadius, -bottomRadius);
                borderPath.rLineTo(0, -(surfaceHeight - 13 - topRadius - bottomRadius - heartSizeOffset));
                borderPath.rQuadTo(0, -topRadius, -topRadius, -topRadius);
                borderPath.rLineTo(-((MathHelper.evaluate(topRadius, 2, surfaceWidth - 40 - infinityVWidth - infinityVWidth, 10) / 2f) + 20), 0);
                borderPath.rLineTo(-90 - infinityVWidth, infinityVHeight * 2);
                borderPath.rLineTo(-90 - infinityVWidth, -infinityVHeight * 2);
                // The +90 and -90 cancel, leaving the negated half-run plus 20, less sizeOffset.
                borderPath.rLineTo(-((MathHelper.evaluate(topRadius, 2, surfaceWidth - 40 - infinityVWidth - infinityVWidth, 10) / 2f) + 20 + 90) - sizeOffset + 90, 0);

            } else if (displayHoleEnabled) {
                borderPath.rQuadTo(-topRadius, 0, -topRadius, topRadius);
                borderPath.rLineTo(0, surfaceHeight - 13 - topRadius - bottomRadius - heartSizeOffset);
                borderPath.rQuadTo(0, bottomRadius, bottomRadius, bottomRadius);
                borderPath.rLineTo(surfaceWidth - 10 - bottomRadius * 2 - heartSizeOffset, 0);
                borderPath.rQuadTo(bottomRadius, 0, bottomRadius, -bottomRadius);
                borderPath.rLineTo(0, -(surfaceHeight - 13 - topRadius - bottomRadius - heartSizeOffset));
                borderPath.rQuadTo(0, -topRadius, -topRadius, -topRadius);
                borderPath.rLineTo(-(surfaceWidth - 8 - (topRadius * 2)), 0);
                if (circleHoleEnabled) {
                    // Opens a new contour at the origin before the circle. With defaults the
                    // circle is centred at (60, 28) with radius 28.
                    borderPath.moveTo(0, 0);
                    borderPath.addCircle(circleHoleLeft, circleHoleTop, circleHoleRadius, Path.Direction.CW);
                }

                if (roundHoleEnabled && topLeftRoundEnabled) {
                    // With defaults this spans (0,0) to (120,60) with 30 px corners.
                    borderPath.addRoundRect(roundHoleLeft,
                            roundHoleTop,
                            roundHoleLeft + roundHoleWidth,
                            roundHoleTop + roundHoleHeight,
                            30f,
                            30f,
                            Path.Direction.CW);
                    borderPath.close();
                }
                if (roundHoleEnabled && wiHiRoundEnabled) {
                    borderPath.addRoundRect(roundHoleLeft,
                            roundHoleTop,
                            roundHoleLeft + roundHoleWidth,
                            roundHoleTop + roundHoleHeight,
                            30f,
                            30f,
                            Path.Direction.CW);
                }
            } else if (displayNotchEnabled) {
                borderPath.rQuadTo(-topRadius, 0, -topRadius, topRadius);
                borderPath.rLineTo(0, surfaceHeight - 13 - topRadius - bottomRadius - heartSizeOffset);
                borderPath.rQuadTo(0, bottomRadius, bottomRadius, bottomRadius);
                borderPath.rLineTo(surfaceWidth - 10 - bottomRadius * 2 - heartSizeOffset, 0);
                borderPath.rQuadTo(bottomRadius, 0, bottomRadius, -bottomRadius);
                borderPath.rLineTo(0, -(surfaceHeight - 13 - topRadius - bottomRadius - heartSizeOffset));
                borderPath.rQuadTo(0, -topRadius, -topRadius, -topRadius);
                borderPath.rLineTo(-(((surfaceWidth - notchWidth - 20 - (topRadius * 2)) / 2f) - 50 + 5 - 10), 0);
                borderPath.rQuadTo(-35, 0, -35, 35);
                borderPath.rLineTo(0, notchHeight);
                borderPath.rQuadTo(0, 35, -35, 35);
                borderPath.rLineTo(-notchWidth, 0);
                borderPath.rQuadTo(-35, 0, -35, -35);
                borderPath.rLineTo(0, -notchHeight);
                borderPath.rQuadTo(0, -35, -35, -35);
                borderPath.rLineTo(-(((surfaceWidth - notchWidth - 20 - (topRadius * 2)) / 2f) - sizeOffset - 50 - 20), 0);
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // You can handle changes in surface properties here, if needed.
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // This method is called when the surface is destroyed.
    }

    /**
     * Build.VERSION.SDK_INT, saved in onCreate for the check in onWindowFocusChanged.
     */
    public int sdkVersion;

    /**
     * Copies every stored value of theme 1 into the drawing fields, with a default for each key
     * that is absent. The other three load methods read the same keys from their own files.
     */
    public final void loadTheme1Settings() {
        // The default of 25 sits inside the thickness bar's range of 2 to 55.
        borderSize = getSharedPreferences("EDGE_NOTIFICATION_THEME1", Context.MODE_PRIVATE).getFloat("PREF_BORDER_SIZE", 25);
        colorCyclingSpeed = getSharedPreferences("EDGE_NOTIFICATION_THEME1", Context.MODE_PRIVATE).getFloat("PREF_BORDER_COLOR_CYCLING_SPEED", 15);
        notificationTimeMs = getSharedPreferences("EDGE_NOTIFICATION_THEME1", Context.MODE_PRIVATE).getInt("EDGE_NOTIFICATION_TIME", 5000);
        // The default of 2 matches the corner seek bar's minimum.
        topRadius = getSharedPreferences("EDGE_NOTIFICATION_THEME1", Context.MODE_PRIVATE).getInt("PREF_BORDER_TOP_RADIUS", 2);
        bottomRadius = getSharedPreferences("EDGE_NOTIFICATION_THEME1", Context.MODE_PRIVATE).getInt("PREF_BORDER_BOTTOM_RADIUS", 0);
        sizeOffset = getSharedPreferences("EDGE_NOTIFICATION_THEME1", Context.MODE_PRIVATE).getInt("PREF_BORDER_SIZE_OFFSET", 0);
        // The default of 4 is the inset used by the shaped-border outline.
        heartSizeOffset = getSharedPreferences("EDGE_NOTIFICATION_THEME1", Context.MODE_PRIVATE).getInt("PREF_BORDER_SIZE_OFFSET_HEART", 4);
        unotchSizeOffset = getSharedPreferences("EDGE_NOTIFICATION_THEME1", Context.MODE_PRIVATE).getInt("PREF_BORDER_SIZE_OFFSET_UNOTCH", 0);
        int borderSizeOffset1 = getSharedPreferences("EDGE_NOTIFICATION_THEME1", Context.MODE_PRIVATE).getInt("PREF_BORDER_SIZE_OFFSET1", 0);
        infinityWidth = getSharedPreferences("EDGE_NOTIFICATION_THEME1", Context.MODE_PRIVATE).getInt("PREF_BORDER_INFINITY_WIDTH", 50);
        infinityHeight = getSharedPreferences("EDGE_NOTIFICATION_THEME1", Context.MODE_PRIVATE).getInt("PREF_BORDER_INFINITY_HEIGHT", 0);
        infinityTopRadius = getSharedPreferences("EDGE_NOTIFICATION_THEME1", Context.MODE_PRIVATE).getInt("PREF_BORDER_INFINITY_TOP_RADIUS", 0);
        infinityVWidth = getSharedPreferences("EDGE_NOTIFICATION_THEME1", Context.MODE_PRIVATE).getInt("PREF_BORDER_INFINITY_V_WIDTH", 40);
        infinityVHeight = getSharedPreferences("EDGE_NOTIFICATION_THEME1", Context.MODE_PRIVATE).getInt("PREF_BORDER_INFINITY_V_HEIGHT", 40);
        circleHoleLeft = getSharedPreferences("EDGE_NOTIFICATION_THEME1", Context.MODE_PRIVATE).getInt("PREF_BORDER_CIRCLE_HOLE_LEFT", 60);
        circleHoleTop = getSharedPreferences("EDGE_NOTIFICATION_THEME1", Context.MODE_PRIVATE).getInt("PREF_BORDER_CIRCLE_HOLE_TOP", 28);
        circleHoleRadius = getSharedPreferences("EDGE_NOTIFICATION_THEME1", Context.MODE_PRIVATE).getInt("PREF_BORDER_CIRCLE_HOLE_RADIUS", 28);
        roundHoleLeft = getSharedPreferences("EDGE_NOTIFICATION_THEME1", Context.MODE_PRIVATE).getInt("PREF_BORDER_ROUND_HOLE_LEFT", 0);
        roundHoleTop = getSharedPreferences("EDGE_NOTIFICATION_THEME1", Context.MODE_PRIVATE).getInt("PREF_BORDER_ROUND_HOLE_TOP", 0);
        roundHoleWidth = getSharedPreferences("EDGE_NOTIFICATION_THEME1", Context.MODE_PRIVATE).getInt("PREF_BORDER_ROUND_HOLE_WIDTH", 120);
        roundHoleHeight = getSharedPreferences("EDGE_NOTIFICATION_THEME1", Context.MODE_PRIVATE).getInt("PREF_BORDER_ROUND_HOLE_HEIGHT", 60);
        notchWidth = getSharedPreferences("EDGE_NOTIFICATION_THEME1", Context.MODE_PRIVATE).getInt("PREF_BORDER_NOTCH_WIDTH", 120);
        notchHeight = getSharedPreferences("EDGE_NOTIFICATION_THEME1", Context.MODE_PRIVATE).getInt("PREF_BORDER_NOTCH_HEIGHT", 0);
        // The default "line" selects the inset outline and the solid stroke.
        borderType = getSharedPreferences("EDGE_NOTIFICATION_THEME1", Context.MODE_PRIVATE).getString("PREF_BORDER_TYPE", "line");
        animationStyle = getSharedPreferences("EDGE_NOTIFICATION_THEME1", Context.MODE_PRIVATE).getString("PREF_BORDER_ANIMATION_STYLE", "linear");
        // Theme 1 defaults to the colour resources one, two and three.
        color1 = getSharedPreferences("EDGE_NOTIFICATION_THEME1", Context.MODE_PRIVATE).getInt("PREF_BORDER_COLOR1", getResources().getColor(R.color.one));
        color2 = getSharedPreferences("EDGE_NOTIFICATION_THEME1", Context.MODE_PRIVATE).getInt("PREF_BORDER_COLOR2", getResources().getColor(R.color.two));
        color3 = getSharedPreferences("EDGE_NOTIFICATION_THEME1", Context.MODE_PRIVATE).getInt("PREF_BORDER_COLOR3", getResources().getColor(R.color.three));
        String wallPaperSource = getSharedPreferences("EDGE_NOTIFICATION_THEME1", Context.MODE_PRIVATE).getString("PREF_WALLPAPER_TYPE", "color");
        String wallPaperURI = getSharedPreferences("EDGE_NOTIFICATION_THEME1", Context.MODE_PRIVATE).getString("PREF_WALLPAPER_URI", "");
        if (!wallPaperURI.isEmpty()) Uri.parse(wallPaperURI);
        int wallPaperColor = getSharedPreferences("EDGE_NOTIFICATION_THEME1", Context.MODE_PRIVATE).getInt("PREF_WALLPAPER_COLOR", getResources().getColor(R.color.black));
    }

    /**
     * Same keys and defaults as theme 1, read from EDGE_NOTIFICATION_THEME2.
     */
    public final void loadTheme2Settings() {
        borderSize = getSharedPreferences("EDGE_NOTIFICATION_THEME2", Context.MODE_PRIVATE).getFloat("PREF_BORDER_SIZE", 25);
        colorCyclingSpeed = getSharedPreferences("EDGE_NOTIFICATION_THEME2", Context.MODE_PRIVATE).getFloat("PREF_BORDER_COLOR_CYCLING_SPEED", 15);
        notificationTimeMs = getSharedPreferences("EDGE_NOTIFICATION_THEME2", Context.MODE_PRIVATE).getInt("EDGE_NOTIFICATION_TIME", 5000);
        topRadius = getSharedPreferences("EDGE_NOTIFICATION_THEME2", Context.MODE_PRIVATE).getInt("PREF_BORDER_TOP_RADIUS", 2);
        bottomRadius = getSharedPreferences("EDGE_NOTIFICATION_THEME2", Context.MODE_PRIVATE).getInt("PREF_BORDER_BOTTOM_RADIUS", 0);
        sizeOffset = getSharedPreferences("EDGE_NOTIFICATION_THEME2", Context.MODE_PRIVATE).getInt("PREF_BORDER_SIZE_OFFSET", 0);
        heartSizeOffset = getSharedPreferences("EDGE_NOTIFICATION_THEME2", Context.MODE_PRIVATE).getInt("PREF_BORDER_SIZE_OFFSET_HEART", 4);
        unotchSizeOffset = getSharedPreferences("EDGE_NOTIFICATION_THEME2", Context.MODE_PRIVATE).getInt("PREF_BORDER_SIZE_OFFSET_UNOTCH", 0);
        int borderSizeOffset1 = getSharedPreferences("EDGE_NOTIFICATION_THEME2", Context.MODE_PRIVATE).getInt("PREF_BORDER_SIZE_OFFSET1", 0);
        infinityWidth = getSharedPreferences("EDGE_NOTIFICATION_THEME2", Context.MODE_PRIVATE).getInt("PREF_BORDER_INFINITY_WIDTH", 50);
        infinityHeight = getSharedPreferences("EDGE_NOTIFICATION_THEME2", Context.MODE_PRIVATE).getInt("PREF_BORDER_INFINITY_HEIGHT", 0);
        infinityTopRadius = getSharedPreferences("EDGE_NOTIFICATION_THEME2", Context.MODE_PRIVATE).getInt("PREF_BORDER_INFINITY_TOP_RADIUS", 0);
        infinityVWidth = getSharedPreferences("EDGE_NOTIFICATION_THEME2", Context.MODE_PRIVATE).getInt("PREF_BORDER_INFINITY_V_WIDTH", 40);
        infinityVHeight = getSharedPreferences("EDGE_NOTIFICATION_THEME2", Context.MODE_PRIVATE).getInt("PREF_BORDER_INFINITY_V_HEIGHT", 40);
        circleHoleLeft = getSharedPreferences("EDGE_NOTIFICATION_THEME2", Context.MODE_PRIVATE).getInt("PREF_BORDER_CIRCLE_HOLE_LEFT", 60);
        circleHoleTop = getSharedPreferences("EDGE_NOTIFICATION_THEME2", Context.MODE_PRIVATE).getInt("PREF_BORDER_CIRCLE_HOLE_TOP", 28);
        circleHoleRadius = getSharedPreferences("EDGE_NOTIFICATION_THEME2", Context.MODE_PRIVATE).getInt("PREF_BORDER_CIRCLE_HOLE_RADIUS", 28);
        roundHoleLeft = getSharedPreferences("EDGE_NOTIFICATION_THEME2", Context.MODE_PRIVATE).getInt("PREF_BORDER_ROUND_HOLE_LEFT", 0);
        roundHoleTop = getSharedPreferences("EDGE_NOTIFICATION_THEME2", Context.MODE_PRIVATE).getInt("PREF_BORDER_ROUND_HOLE_TOP", 0);
        roundHoleWidth = getSharedPreferences("EDGE_NOTIFICATION_THEME2", Context.MODE_PRIVATE).getInt("PREF_BORDER_ROUND_HOLE_WIDTH", 120);
        roundHoleHeight = getSharedPreferences("EDGE_NOTIFICATION_THEME2", Context.MODE_PRIVATE).getInt("PREF_BORDER_ROUND_HOLE_HEIGHT", 60);
        notchWidth = getSharedPreferences("EDGE_NOTIFICATION_THEME2", Context.MODE_PRIVATE).getInt("PREF_BORDER_NOTCH_WIDTH", 120);
        notchHeight = getSharedPreferences("EDGE_NOTIFICATION_THEME2", Context.MODE_PRIVATE).getInt("PREF_BORDER_NOTCH_HEIGHT", 0);
        borderType = getSharedPreferences("EDGE_NOTIFICATION_THEME2", Context.MODE_PRIVATE).getString("PREF_BORDER_TYPE", "line");
        animationStyle = getSharedPreferences("EDGE_NOTIFICATION_THEME2", Context.MODE_PRIVATE).getString("PREF_BORDER_ANIMATION_STYLE", "linear");
        color1 = getSharedPreferences("EDGE_NOTIFICATION_THEME2", Context.MODE_PRIVATE).getInt("PREF_BORDER_COLOR1", getResources().getColor(R.color.one));
        color2 = getSharedPreferences("EDGE_NOTIFICATION_THEME2", Context.MODE_PRIVATE).getInt("PREF_BORDER_COLOR2", getResources().getColor(R.color.two));
        color3 = getSharedPreferences("EDGE_NOTIFICATION_THEME2", Context.MODE_PRIVATE).getInt("PREF_BORDER_COLOR3", getResources().getColor(R.color.three));
        String wallPaperSource = getSharedPreferences("EDGE_NOTIFICATION_THEME2", Context.MODE_PRIVATE).getString("PREF_WALLPAPER_TYPE", "color");
        String wallPaperURI = getSharedPreferences("EDGE_NOTIFICATION_THEME2", Context.MODE_PRIVATE).getString("PREF_WALLPAPER_URI", "");
        if (!wallPaperURI.isEmpty()) Uri.parse(wallPaperURI);
        int wallPaperColor = getSharedPreferences("EDGE_NOTIFICATION_THEME2", Context.MODE_PRIVATE).getInt("PREF_WALLPAPER_COLOR", getResources().getColor(R.color.black));
    }

    /**
     * Same keys as theme 1 from EDGE_NOTIFICATION_THEME3. Only the colour defaults differ:
     * theme_left_right, black, theme_left_right.
     */
    public final void loadTheme3Settings() {
        borderSize = getSharedPreferences("EDGE_NOTIFICATION_THEME3", Context.MODE_PRIVATE).getFloat("PREF_BORDER_SIZE", 25);
        colorCyclingSpeed = getSharedPreferences("EDGE_NOTIFICATION_THEME3", Context.MODE_PRIVATE).getFloat("PREF_BORDER_COLOR_CYCLING_SPEED", 15);
        notificationTimeMs = getSharedPreferences("EDGE_NOTIFICATION_THEME3", Context.MODE_PRIVATE).getInt("EDGE_NOTIFICATION_TIME", 5000);
        topRadius = getSharedPreferences("EDGE_NOTIFICATION_THEME3", Context.MODE_PRIVATE).getInt("PREF_BORDER_TOP_RADIUS", 2);
        bottomRadius = getSharedPreferences("EDGE_NOTIFICATION_THEME3", Context.MODE_PRIVATE).getInt("PREF_BORDER_BOTTOM_RADIUS", 0);
        sizeOffset = getSharedPreferences("EDGE_NOTIFICATION_THEME3", Context.MODE_PRIVATE).getInt("PREF_BORDER_SIZE_OFFSET", 0);
        heartSizeOffset = getSharedPreferences("EDGE_NOTIFICATION_THEME3", Context.MODE_PRIVATE).getInt("PREF_BORDER_SIZE_OFFSET_HEART", 4);
        unotchSizeOffset = getSharedPreferences("EDGE_NOTIFICATION_THEME3", Context.MODE_PRIVATE).getInt("PREF_BORDER_SIZE_OFFSET_UNOTCH", 0);
        int borderSizeOffset1 = getSharedPreferences("EDGE_NOTIFICATION_THEME3", Context.MODE_PRIVATE).getInt("PREF_BORDER_SIZE_OFFSET1", 0);
        infinityWidth = getSharedPreferences("EDGE_NOTIFICATION_THEME3", Context.MODE_PRIVATE).getInt("PREF_BORDER_INFINITY_WIDTH", 50);
        infinityHeight = getSharedPreferences("EDGE_NOTIFICATION_THEME3", Context.MODE_PRIVATE).getInt("PREF_BORDER_INFINITY_HEIGHT", 0);
        infinityTopRadius = getSharedPreferences("EDGE_NOTIFICATION_THEME3", Context.MODE_PRIVATE).getInt("PREF_BORDER_INFINITY_TOP_RADIUS", 0);
        infinityVWidth = getSharedPreferences("EDGE_NOTIFICATION_THEME3", Context.MODE_PRIVATE).getInt("PREF_BORDER_INFINITY_V_WIDTH", 40);
        infinityVHeight = getSharedPreferences("EDGE_NOTIFICATION_THEME3", Context.MODE_PRIVATE).getInt("PREF_BORDER_INFINITY_V_HEIGHT", 40);
        circleHoleLeft = getSharedPreferences("EDGE_NOTIFICATION_THEME3", Context.MODE_PRIVATE).getInt("PREF_BORDER_CIRCLE_HOLE_LEFT", 60);
        circleHoleTop = getSharedPreferences("EDGE_NOTIFICATION_THEME3", Context.MODE_PRIVATE).getInt("PREF_BORDER_CIRCLE_HOLE_TOP", 28);
        circleHoleRadius = getSharedPreferences("EDGE_NOTIFICATION_THEME3", Context.MODE_PRIVATE).getInt("PREF_BORDER_CIRCLE_HOLE_RADIUS", 28);
        roundHoleLeft = getSharedPreferences("EDGE_NOTIFICATION_THEME3", Context.MODE_PRIVATE).getInt("PREF_BORDER_ROUND_HOLE_LEFT", 0);
        roundHoleTop = getSharedPreferences("EDGE_NOTIFICATION_THEME3", Context.MODE_PRIVATE).getInt("PREF_BORDER_ROUND_HOLE_TOP", 0);
        roundHoleWidth = getSharedPreferences("EDGE_NOTIFICATION_THEME3", Context.MODE_PRIVATE).getInt("PREF_BORDER_ROUND_HOLE_WIDTH", 120);
        roundHoleHeight = getSharedPreferences("EDGE_NOTIFICATION_THEME3", Context.MODE_PRIVATE).getInt("PREF_BORDER_ROUND_HOLE_HEIGHT", 60);
        notchWidth = getSharedPreferences("EDGE_NOTIFICATION_THEME3", Context.MODE_PRIVATE).getInt("PREF_BORDER_NOTCH_WIDTH", 120);
        notchHeight = getSharedPreferences("EDGE_NOTIFICATION_THEME3", Context.MODE_PRIVATE).getInt("PREF_BORDER_NOTCH_HEIGHT", 0);
        borderType = getSharedPreferences("EDGE_NOTIFICATION_THEME3", Context.MODE_PRIVATE).getString("PREF_BORDER_TYPE", "line");
        animationStyle = getSharedPreferences("EDGE_NOTIFICATION_THEME3", Context.MODE_PRIVATE).getString("PREF_BORDER_ANIMATION_STYLE", "linear");
        // Outer colours share one resource, so by default the gradient runs theme_left_right,
        // black, theme_left_right.
        color1 = getSharedPreferences("EDGE_NOTIFICATION_THEME3", Context.MODE_PRIVATE).getInt("PREF_BORDER_COLOR1", getResources().getColor(R.color.theme_left_right));
        color2 = getSharedPreferences("EDGE_NOTIFICATION_THEME3", Context.MODE_PRIVATE).getInt("PREF_BORDER_COLOR2", getResources().getColor(R.color.black));
        color3 = getSharedPreferences("EDGE_NOTIFICATION_THEME3", Context.MODE_PRIVATE).getInt("PREF_BORDER_COLOR3", getResources().getColor(R.color.theme_left_right));
        String wallPaperSource = getSharedPreferences("EDGE_NOTIFICATION_THEME3", Context.MODE_PRIVATE).getString("PREF_WALLPAPER_TYPE", "color");
        String wallPaperURI = getSharedPreferences("EDGE_NOTIFICATION_THEME3", Context.MODE_PRIVATE).getString("PREF_WALLPAPER_URI", "");
        if (!wallPaperURI.isEmpty()) Uri.parse(wallPaperURI);
        int wallPaperColor = getSharedPreferences("EDGE_NOTIFICATION_THEME3", Context.MODE_PRIVATE).getInt("PREF_WALLPAPER_COLOR", getResources().getColor(R.color.black));
    }

    /**
     * Same keys as theme 1 from EDGE_NOTIFICATION_THEME4, with blue1, black and blue1 as colour
     * defaults.
     */
    public final void loadTheme4Settings() {
        borderSize = getSharedPreferences("EDGE_NOTIFICATION_THEME4", Context.MODE_PRIVATE).getFloat("PREF_BORDER_SIZE", 25);
        colorCyclingSpeed = getSharedPreferences("EDGE_NOTIFICATION_THEME4", Context.MODE_PRIVATE).getFloat("PREF_BORDER_COLOR_CYCLING_SPEED", 15);
        notificationTimeMs = getSharedPreferences("EDGE_NOTIFICATION_THEME4", Context.MODE_PRIVATE).getInt("EDGE_NOTIFICATION_TIME", 5000);
        topRadius = getSharedPreferences("EDGE_NOTIFICATION_THEME4", Context.MODE_PRIVATE).getInt("PREF_BORDER_TOP_RADIUS", 2);
        bottomRadius = getSharedPreferences("EDGE_NOTIFICATION_THEME4", Context.MODE_PRIVATE).getInt("PREF_BORDER_BOTTOM_RADIUS", 0);
        sizeOffset = getSharedPreferences("EDGE_NOTIFICATION_THEME4", Context.MODE_PRIVATE).getInt("PREF_BORDER_SIZE_OFFSET", 0);
        heartSizeOffset = getSharedPreferences("EDGE_NOTIFICATION_THEME4", Context.MODE_PRIVATE).getInt("PREF_BORDER_SIZE_OFFSET_HEART", 4);
        unotchSizeOffset = getSharedPreferences("EDGE_NOTIFICATION_THEME4", Context.MODE_PRIVATE).getInt("PREF_BORDER_SIZE_OFFSET_UNOTCH", 0);
        int borderSizeOffset1 = getSharedPreferences("EDGE_NOTIFICATION_THEME4", Context.MODE_PRIVATE).getInt("PREF_BORDER_SIZE_OFFSET1", 0);
        infinityWidth = getSharedPreferences("EDGE_NOTIFICATION_THEME4", Context.MODE_PRIVATE).getInt("PREF_BORDER_INFINITY_WIDTH", 50);
        infinityHeight = getSharedPreferences("EDGE_NOTIFICATION_THEME4", Context.MODE_PRIVATE).getInt("PREF_BORDER_INFINITY_HEIGHT", 0);
        infinityTopRadius = getSharedPreferences("EDGE_NOTIFICATION_THEME4", Context.MODE_PRIVATE).getInt("PREF_BORDER_INFINITY_TOP_RADIUS", 0);
        infinityVWidth = getSharedPreferences("EDGE_NOTIFICATION_THEME4", Context.MODE_PRIVATE).getInt("PREF_BORDER_INFINITY_V_WIDTH", 40);
        infinityVHeight = getSharedPreferences("EDGE_NOTIFICATION_THEME4", Context.MODE_PRIVATE).getInt("PREF_BORDER_INFINITY_V_HEIGHT", 40);
        circleHoleLeft = getSharedPreferences("EDGE_NOTIFICATION_THEME4", Context.MODE_PRIVATE).getInt("PREF_BORDER_CIRCLE_HOLE_LEFT", 60);
        circleHoleTop = getSharedPreferences("EDGE_NOTIFICATION_THEME4", Context.MODE_PRIVATE).getInt("PREF_BORDER_CIRCLE_HOLE_TOP", 28);
        circleHoleRadius = getSharedPreferences("EDGE_NOTIFICATION_THEME4", Context.MODE_PRIVATE).getInt("PREF_BORDER_CIRCLE_HOLE_RADIUS", 28);
        roundHoleLeft = getSharedPreferences("EDGE_NOTIFICATION_THEME4", Context.MODE_PRIVATE).getInt("PREF_BORDER_ROUND_HOLE_LEFT", 0);
        roundHoleTop = getSharedPreferences("EDGE_NOTIFICATION_THEME4", Context.MODE_PRIVATE).getInt("PREF_BORDER_ROUND_HOLE_TOP", 0);
        roundHoleWidth = getSharedPreferences("EDGE_NOTIFICATION_THEME4", Context.MODE_PRIVATE).getInt("PREF_BORDER_ROUND_HOLE_WIDTH", 120);
        roundHoleHeight = getSharedPreferences("EDGE_NOTIFICATION_THEME4", Context.MODE_PRIVATE).getInt("PREF_BORDER_ROUND_HOLE_HEIGHT", 60);
        notchWidth = getSharedPreferences("EDGE_NOTIFICATION_THEME4", Context.MODE_PRIVATE).getInt("PREF_BORDER_NOTCH_WIDTH", 120);
        notchHeight = getSharedPreferences("EDGE_NOTIFICATION_THEME4", Context.MODE_PRIVATE).getInt("PREF_BORDER_NOTCH_HEIGHT", 0);
        borderType = getSharedPreferences("EDGE_NOTIFICATION_THEME4", Context.MODE_PRIVATE).getString("PREF_BORDER_TYPE", "line");
        animationStyle = getSharedPreferences("EDGE_NOTIFICATION_THEME4", Context.MODE_PRIVATE).getString("PREF_BORDER_ANIMATION_STYLE", "linear");
        color1 = getSharedPreferences("EDGE_NOTIFICATION_THEME4", Context.MODE_PRIVATE).getInt("PREF_BORDER_COLOR1", getResources().getColor(R.color.blue1));
        color2 = getSharedPreferences("EDGE_NOTIFICATION_THEME4", Context.MODE_PRIVATE).getInt("PREF_BORDER_COLOR2", getResources().getColor(R.color.black));
        color3 = getSharedPreferences("EDGE_NOTIFICATION_THEME4", Context.MODE_PRIVATE).getInt("PREF_BORDER_COLOR3", getResources().getColor(R.color.blue1));
        String wallPaperSource = getSharedPreferences("EDGE_NOTIFICATION_THEME4", Context.MODE_PRIVATE).getString("PREF_WALLPAPER_TYPE", "color");
        String wallPaperURI = getSharedPreferences("EDGE_NOTIFICATION_THEME4", Context.MODE_PRIVATE).getString("PREF_WALLPAPER_URI", "");
        if (!wallPaperURI.isEmpty()) Uri.parse(wallPaperURI);
        int wallPaperColor = getSharedPreferences("EDGE_NOTIFICATION_THEME4", Context.MODE_PRIVATE).getInt("PREF_WALLPAPER_COLOR", getResources().getColor(R.color.black));
    }

    /**
     * Seek bars found in onCreate: speed 10–20, time 2000–10000, thickness 2–55 and corner 2–120.
     */
    public TickSeekBar speedSeekBar;
    public TickSeekBar timeSeekBar;
    public TickSeekBar thicknessSeekBar;
    public TickSeekBar cornerSeekBar;
    /**
     * Horizontal list of the four theme previews.
     */
    public RecyclerView stylesList;

    /**
     * Sets the swatches for a theme and stores that theme's gradient style. Index 1 shows three
     * swatches and is stored as "radial". Indexes 0, 2 and 3 show two and are stored as "linear".
     * This does not change the animationStyle field already loaded, and other indexes change
     * nothing.
     */
    public final void updateAnimationStyleViews(int position) {
        switch (position) {
            case 1:
                colorView1.setVisibility(View.VISIBLE);
                colorView2.setVisibility(View.VISIBLE);
                colorView3.setVisibility(View.VISIBLE);
                // The alpha animation joins the visibility change, fading the third swatch in here
                // and out in the shared branch.
                colorView3.animate().alpha(1);
                colorView1.setBackgroundTintList(ColorStateList.valueOf(color1));
                colorView2.setBackgroundTintList(ColorStateList.valueOf(color2));
                colorView3.setBackgroundTintList(ColorStateList.valueOf(color3));
                // Only the theme 2 file is updated in this case.
                getSharedPreferences("EDGE_NOTIFICATION_THEME2", Context.MODE_PRIVATE).edit().putString("PREF_BORDER_ANIMATION_STYLE", "radial").apply();
                break;
            // One shared branch for three indexes, so it writes "linear" to the theme 1, 3 and 4
            // files whichever of them is selected.
            case 0:
            case 2:
            case 3:
                colorView1.setVisibility(View.VISIBLE);
                colorView2.setVisibility(View.VISIBLE);
                // GONE also frees the third swatch's space in the layout.
                colorView3.setVisibility(View.GONE);
                colorView3.animate().alpha(0);
                colorView1.setBackgroundTintList(ColorStateList.valueOf(color1));
                colorView2.setBackgroundTintList(ColorStateList.valueOf(color2));
                getSharedPreferences("EDGE_NOTIFICATION_THEME1", Context.MODE_PRIVATE).edit().putString("PREF_BORDER_ANIMATION_STYLE", "linear").apply();
                getSharedPreferences("EDGE_NOTIFICATION_THEME3", Context.MODE_PRIVATE).edit().putString("PREF_BORDER_ANIMATION_STYLE", "linear").apply();
                getSharedPreferences("EDGE_NOTIFICATION_THEME4", Context.MODE_PRIVATE).edit().putString("PREF_BORDER_ANIMATION_STYLE", "linear").apply();


                break;

        }
    }

    /**
     * With a loaded interstitial, back shows the ad and returns without finishing here. With none,
     * the screen finishes at once.
     */
    @Override
    public void onBackPressed() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
            return;
        }
        finish();
    }


    /**
     * Reapplies immersive-sticky full screen whenever the window regains focus, for example after
     * a dialog or the ad closes.
     */
    @SuppressLint("NewApi")
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // API level 19 is where the immersive-sticky flag became available, so older versions are
        // left unchanged.
        if (sdkVersion >= 19 && hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    /**
     * The frame task posted by surfaceCreated and by drawFrame itself.
     */
    public class FrameRunnable implements Runnable {
        @Override
        public void run() {
            // Any exception from drawFrame is swallowed. Because the next post comes at the end of
            // drawFrame, an exception also ends the loop.
            try {
                drawFrame();
            } catch (Exception ignore) {
            }
        }
    }


    /**
     * Created in onCreate with this activity, and used by drawFrame for the "moon" star bitmap.
     */
    public BitmapLoader bitmapHelper;


}
