/*
 * Shows an animated, gradient-colored border around the screen edge on a transparent SurfaceView,
 * over a background taken from an image URI, a bundled drawable or a plain color. onCreate reads
 * the border shape, cutout flags, sizes, colors and wallpaper settings from two preference files
 * and sets the view background. When the surface appears, surfaceCreated measures the view, builds
 * borderPath once with buildBorderPath, attaches a gradient shader to borderPaint and starts the
 * frame loop. Each drawFrame clears the surface, rotates the shader by an angle that grows with
 * time, picks a stroke or stamp effect from borderType, draws the fixed path and posts
 * FrameRunnable again. The permission and activity-result callbacks let the user pick a gallery
 * image as the background.
 */
package com.dordavo.nightwallpaper.activities;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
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
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;

import com.dordavo.nightwallpaper.R;

import java.io.FileNotFoundException;
import java.io.InputStream;

import helpers.BitmapLoader;
import helpers.DashShapes;

import app.listeners.BorderWidthClamp;
import app.listeners.QuotientFormula;
import app.listeners.ClickActionListener;
import app.listeners.DispatchingClickListener;
import app.listeners.ScaledFormula;

/**
 * Acts as its own SurfaceHolder.Callback, so surface creation decides when the border is measured
 * and when the frame loop starts. State lives in public fields shared by the lifecycle callbacks
 * and drawFrame; the activity callbacks, surface callbacks and handler posts here all run on the
 * main thread, so no locking is used.
 */
public class HomeActivity extends AppCompatActivity implements SurfaceHolder.Callback {

    /**
     * Fallback for the integer size preferences that have no other default.
     */
    public static final int ZERO = 0;
    /**
     * Created while the activity is constructed on the main thread, so its posts run on the main
     * looper; drawFrame reposts frameTask through it to keep the animation going.
     */
    public Handler handler = new Handler();
    /**
     * One reusable runnable for the whole frame loop: surfaceCreated posts it first and every
     * drawFrame that reaches its end posts it again.
     */
    public Runnable frameTask = new FrameRunnable();
    /**
     * Built once per surface creation by buildBorderPath and drawn unchanged every frame; only the
     * paint's shader rotation and path effect change over time.
     */
    public Path borderPath;
    /**
     * Read from surfaceView both in the post callback in onCreate and again in surfaceCreated;
     * buildBorderPath and the shader centres use them, so they must be set before either runs.
     */
    public int screenWidth, screenHeight;
    public Paint borderPaint;
    public SurfaceView surfaceView;
    /**
     * borderSize is the stroke width for line and desh borders and, squared, the stamp spacing for
     * shaped borders. colorCyclingSpeed sets the rotation rate in drawFrame and must stay below
     * 21.
     */
    public float borderSize, colorCyclingSpeed;
    /**
     * System.nanoTime taken in surfaceCreated; drawFrame measures elapsed time from here, less 300
     * ms.
     */
    public long startNanos=0;
    /**
     * Cutout selectors for buildBorderPath. circleHole, roundHole, topLeftRound and wiHiRound are
     * read only inside the displayHole branches, so they have no effect unless displayHole is
     * chosen.
     */
    public boolean noNotch, vNotch, uNotch, displayHole, displayNotch, circleHole, roundHole, topLeftRound, wiHiRound;
    /**
     * Pixel sizes for corners, offsets and cutouts, read from preferences in onCreate.
     * frameWidthPad and frameHeightPad are fixed and enlarge the round hole rectangle for line,
     * desh, star and moon borders only; the other border types use the bare size.
     */
    public int topRadius, bottomRadius, sizeOffset, sizeOffset1, frameWidthPad = 120, frameHeightPad = 60, infinityWidth, infinityHeight,
            infinityTopRadius, infinityVWidth, infinityVHeight, circleHoleLeft, circleHoleTop, circleHoleRadius, roundHoleLeft, roundHoleTop, roundHoleWidth,
            roundHoleHeight, notchWidth, notchHeight;
    /**
     * Compared with string literals: borderType with line, desh, pine, circle, heart, bell, star
     * and moon; animationStyle with sweep, linear and radial; presetBackground with one, two and
     * three. Any other value takes the fallback path in each comparison.
     */
    public String borderType, animationStyle, presetBackground;
    /**
     * The four gradient colors, passed in this order to whichever shader surfaceCreated builds.
     */
    public int color1, color2, color3, color4;
    /**
     * image shows wallpaperUri, drawable shows a bundled picture chosen by presetBackground, and
     * any other value shows backgroundColor.
     */
    public String wallpaperType;
    /**
     * Stays null unless a non-empty URI string is stored or an image is picked; the image branches
     * require it to be non-null.
     */
    public Uri wallpaperUri;
    public int backgroundColor;
    /**
     * Holds the background decoded in onResume or onActivityResult, or the star drawable when the
     * URI cannot be opened.
     */
    public Drawable pickedDrawable;
    /**
     * surfaceCreated creates only the shader whose style matches animationStyle; the other two
     * stay null, and drawFrame only touches the matching one.
     */
    public SweepGradient sweepShader;
    public LinearGradient linearShader;
    public RadialGradient radialShader;
    /**
     * Positions used by the sweep gradient only; the linear and radial shaders pass null, which
     * spreads the four colors evenly.
     */
    public float[] gradientStops = {0.0f, 0.33f, 0.66f, 1.0f};
    /**
     * borderSize squared, recomputed each frame: a borderSize of 10 gives 100. It sizes and spaces
     * the dash stamps and decides whether anything is drawn.
     */
    public float lineLength;
    /**
     * Whole milliseconds since startNanos minus 300, so it is negative during the first 300 ms
     * after surface creation.
     */
    public int elapsedMs;
    public Context appContext;
    public BitmapLoader bitmapLoader;
    public BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int level = intent.getIntExtra("level", -1);
            int scale = intent.getIntExtra("scale", -1);
        }
    };

    /**
     * Loads every setting before the surface exists, so animationStyle, borderType, the colors and
     * the sizes are ready when surfaceCreated builds the path and shader. Each block read from
     * PRESET_THEME comes after the matching block from PREF_NAME and replaces its values. The
     * background is chosen here from wallpaperType, wallpaperUri and presetBackground.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Kept as a field for the drawable lookups and BitmapLoader calls made later from other
        // callbacks.
        appContext=this;
        bitmapLoader=new BitmapLoader(this);

        Button button = (Button) findViewById(R.id.btnEdit);
        Button button1 = (Button) findViewById(R.id.btnSetting);
        // Each button's listener is constructed with this activity.
        button.setOnClickListener(new DispatchingClickListener(this));
        button1.setOnClickListener(new ClickActionListener(this));
        // Replaced on the next line by the PRESET_THEME value, or by one when that file has no
        // such key.
        presetBackground=this.getSharedPreferences("PREF_NAME", 0).getString("BACKGROUND_Drawable", "one");
        presetBackground=this.getSharedPreferences("PRESET_THEME", 0).getString("BACKGROUND_Drawable", "one");

        surfaceView = (SurfaceView) findViewById(R.id.surfaceView);
        // Places the surface above the window and makes it translucent, so pixels that drawFrame
        // clears show the view's background drawable or color beneath the border.
        surfaceView.setZOrderOnTop(true);
        surfaceView.getHolder().setFormat(PixelFormat.TRANSPARENT);
        // Registers this activity for the surface callbacks; surfaceCreated is what starts
        // drawing.
        surfaceView.getHolder().addCallback(this);

        // Post a Runnable task to ensure the view is laid out
        surfaceView.post(new Runnable() {
            @Override
            public void run() {
                // This code runs on the main thread, so it safely retrieves the measured width and height of the view
                screenHeight = surfaceView.getHeight();
                screenWidth = surfaceView.getWidth();
                // The measured size is stored under PREF_BORDER_WIDTH and PREF_BORDER_HEIGHT in
                // both preference files, so each file holds the current surface size; apply writes
                // in the background and returns at once.
                SharedPreferences set=HomeActivity.this.getSharedPreferences("PREF_NAME", 0);
                set.edit().putInt("PREF_BORDER_WIDTH", screenWidth).apply();
                SharedPreferences set1=HomeActivity.this.getSharedPreferences("PRESET_THEME", 0);
                set1.edit().putInt("PREF_BORDER_WIDTH", screenWidth).apply();
                SharedPreferences set2=HomeActivity.this.getSharedPreferences("PREF_NAME", 0);
                set2.edit().putInt("PREF_BORDER_HEIGHT", screenHeight).apply();
                SharedPreferences set4=HomeActivity.this.getSharedPreferences("PRESET_THEME", 0);
                set4.edit().putInt("PREF_BORDER_HEIGHT", screenHeight).apply();
                Log.d("wihi", "width = " + screenWidth + "  height = " + screenHeight);
            }
        });

        noNotch = this.getSharedPreferences("PREF_NAME", 0).getBoolean("PREF_BORDER_NO_NOTCH", false);
        vNotch = this.getSharedPreferences("PREF_NAME", 0).getBoolean("PREF_BORDER_V_NOTCH", false);
        uNotch = this.getSharedPreferences("PREF_NAME", 0).getBoolean("PREF_BORDER_U_NOTCH", false);
        displayHole = this.getSharedPreferences("PREF_NAME", 0).getBoolean("PREF_BORDER_DISPLAY_HOLE", false);
        displayNotch = this.getSharedPreferences("PREF_NAME", 0).getBoolean("PREF_BORDER_DISPLAY_NOTCH", false);
        circleHole = this.getSharedPreferences("PREF_NAME", 0).getBoolean("PREF_BORDER_CIRCLE_HOLE", false);
        roundHole = this.getSharedPreferences("PREF_NAME", 0).getBoolean("PREF_BORDER_ROUND_HOLE", false);
        topLeftRound = this.getSharedPreferences("PREF_NAME", 0).getBoolean("PREF_BORDER_TOP_LEFT_ROUND", false);
        wiHiRound = this.getSharedPreferences("PREF_NAME", 0).getBoolean("PREF_BORDER_WI_HI_ROUND", false);

        // These replace every flag read just above. Because the default is false, a key missing
        // from PRESET_THEME yields false even when PREF_NAME held true.
        noNotch = this.getSharedPreferences("PRESET_THEME", 0).getBoolean("PREF_BORDER_NO_NOTCH", false);
        vNotch = this.getSharedPreferences("PRESET_THEME", 0).getBoolean("PREF_BORDER_V_NOTCH", false);
        uNotch = this.getSharedPreferences("PRESET_THEME", 0).getBoolean("PREF_BORDER_U_NOTCH", false);
        displayHole = this.getSharedPreferences("PRESET_THEME", 0).getBoolean("PREF_BORDER_DISPLAY_HOLE", false);
        displayNotch = this.getSharedPreferences("PRESET_THEME", 0).getBoolean("PREF_BORDER_DISPLAY_NOTCH", false);
        circleHole = this.getSharedPreferences("PRESET_THEME", 0).getBoolean("PREF_BORDER_CIRCLE_HOLE", false);
        roundHole = this.getSharedPreferences("PRESET_THEME", 0).getBoolean("PREF_BORDER_ROUND_HOLE", false);
        topLeftRound = this.getSharedPreferences("PRESET_THEME", 0).getBoolean("PREF_BORDER_TOP_LEFT_ROUND", false);
        wiHiRound = this.getSharedPreferences("PRESET_THEME", 0).getBoolean("PREF_BORDER_WI_HI_ROUND", false);

        borderSize = this.getSharedPreferences("PREF_NAME", 0).getFloat("PREF_BORDER_SIZE", 10f);
        colorCyclingSpeed = this.getSharedPreferences("PREF_NAME", 0).getFloat("PREF_BORDER_COLOR_CYCLING_SPEED", 15f);
        topRadius = this.getSharedPreferences("PREF_NAME", 0).getInt("PREF_BORDER_TOP_RADIUS", ZERO);
        bottomRadius = this.getSharedPreferences("PREF_NAME", 0).getInt("PREF_BORDER_BOTTOM_RADIUS", ZERO);
        sizeOffset = this.getSharedPreferences("PREF_NAME", 0).getInt("PREF_BORDER_SIZE_OFFSET", ZERO);
        sizeOffset1 = this.getSharedPreferences("PREF_NAME", 0).getInt("PREF_BORDER_SIZE_OFFSET1", ZERO);
        infinityWidth = this.getSharedPreferences("PREF_NAME", 0).getInt("PREF_BORDER_INFINITY_WIDTH", 50);
        infinityHeight = this.getSharedPreferences("PREF_NAME", 0).getInt("PREF_BORDER_INFINITY_HEIGHT", ZERO);
        infinityTopRadius = this.getSharedPreferences("PREF_NAME", 0).getInt("PREF_BORDER_INFINITY_TOP_RADIUS", ZERO);
        infinityVWidth = this.getSharedPreferences("PREF_NAME", 0).getInt("PREF_BORDER_INFINITY_V_WIDTH", 40);
        infinityVHeight = this.getSharedPreferences("PREF_NAME", 0).getInt("PREF_BORDER_INFINITY_V_HEIGHT", 40);

        circleHoleLeft = this.getSharedPreferences("PREF_NAME", 0).getInt("PREF_BORDER_CIRCLE_HOLE_LEFT", 60);
        circleHoleTop = this.getSharedPreferences("PREF_NAME", 0).getInt("PREF_BORDER_CIRCLE_HOLE_TOP", 28);
        circleHoleRadius = this.getSharedPreferences("PREF_NAME", 0).getInt("PREF_BORDER_CIRCLE_HOLE_RADIUS", 28);
        roundHoleLeft = this.getSharedPreferences("PREF_NAME", 0).getInt("PREF_BORDER_ROUND_HOLE_LEFT", ZERO);
        roundHoleTop = this.getSharedPreferences("PREF_NAME", 0).getInt("PREF_BORDER_ROUND_HOLE_TOP", ZERO);
        roundHoleWidth = this.getSharedPreferences("PREF_NAME", 0).getInt("PREF_BORDER_ROUND_HOLE_WIDTH", 80);
        roundHoleHeight = this.getSharedPreferences("PREF_NAME", 0).getInt("PREF_BORDER_ROUND_HOLE_HEIGHT", 30);

        notchWidth = this.getSharedPreferences("PREF_NAME", 0).getInt("PREF_BORDER_NOTCH_WIDTH", 120);
        notchHeight = this.getSharedPreferences("PREF_NAME", 0).getInt("PREF_BORDER_NOTCH_HEIGHT", ZERO);

        borderType = this.getSharedPreferences("PREF_NAME", 0).getString("PREF_BORDER_TYPE", "line");
        animationStyle = this.getSharedPreferences("PREF_NAME", 0).getString("PREF_BORDER_ANIMATION_STYLE", "sweep");

        // Resource colors serve as the fallback for both preference files' color keys.
        int defaultColor1 = getResources().getColor(R.color.one);
        int defaultColor2 = getResources().getColor(R.color.two);
        int defaultColor3 = getResources().getColor(R.color.three);
        int defaultColor4 = getResources().getColor(R.color.four);

        color1 = this.getSharedPreferences("PREF_NAME", 0).getInt("PREF_BORDER_COLOR1", defaultColor1);
        color2 = this.getSharedPreferences("PREF_NAME", 0).getInt("PREF_BORDER_COLOR2", defaultColor2);
        color3 = this.getSharedPreferences("PREF_NAME", 0).getInt("PREF_BORDER_COLOR3", defaultColor3);
        color4 = this.getSharedPreferences("PREF_NAME", 0).getInt("PREF_BORDER_COLOR4", defaultColor4);


        wallpaperType = this.getSharedPreferences("PREF_NAME", 0).getString("PREF_WALLPAPER_TYPE", "color");
        String url = this.getSharedPreferences("PREF_NAME", 0).getString("PREF_WALLPAPER_URI", "");
        // An empty stored string means no URI, and wallpaperUri stays null.
        if (!url.isEmpty()) {
            wallpaperUri = Uri.parse(url);
        }

        // Setting wallpaper color
        int defaultColor = getResources().getColor(R.color.black);
        backgroundColor = this.getSharedPreferences("PREF_NAME", 0).getInt("PREF_WALLPAPER_COLOR", defaultColor);

        // Same replacement as the flags: if PRESET_THEME holds no PREF_BORDER_SIZE, borderSize
        // becomes 10 whatever PREF_NAME stored, and likewise for every size, string and color
        // below.
        borderSize = this.getSharedPreferences("PRESET_THEME", 0).getFloat("PREF_BORDER_SIZE", 10f);
        colorCyclingSpeed = this.getSharedPreferences("PRESET_THEME", 0).getFloat("PREF_BORDER_COLOR_CYCLING_SPEED", 15f);
        topRadius = this.getSharedPreferences("PRESET_THEME", 0).getInt("PREF_BORDER_TOP_RADIUS", ZERO);
        bottomRadius = this.getSharedPreferences("PRESET_THEME", 0).getInt("PREF_BORDER_BOTTOM_RADIUS", ZERO);
        sizeOffset = this.getSharedPreferences("PRESET_THEME", 0).getInt("PREF_BORDER_SIZE_OFFSET", ZERO);
        sizeOffset1 = this.getSharedPreferences("PRESET_THEME", 0).getInt("PREF_BORDER_SIZE_OFFSET1", ZERO);
        infinityWidth = this.getSharedPreferences("PRESET_THEME", 0).getInt("PREF_BORDER_INFINITY_WIDTH", 50);
        infinityHeight = this.getSharedPreferences("PRESET_THEME", 0).getInt("PREF_BORDER_INFINITY_HEIGHT", ZERO);
        infinityTopRadius = this.getSharedPreferences("PRESET_THEME", 0).getInt("PREF_BORDER_INFINITY_TOP_RADIUS", ZERO);
        infinityVWidth = this.getSharedPreferences("PRESET_THEME", 0).getInt("PREF_BORDER_INFINITY_V_WIDTH", 40);
        infinityVHeight = this.getSharedPreferences("PRESET_THEME", 0).getInt("PREF_BORDER_INFINITY_V_HEIGHT", 40);

        circleHoleLeft = this.getSharedPreferences("PRESET_THEME", 0).getInt("PREF_BORDER_CIRCLE_HOLE_LEFT", 60);
        circleHoleTop = this.getSharedPreferences("PRESET_THEME", 0).getInt("PREF_BORDER_CIRCLE_HOLE_TOP", 28);
        circleHoleRadius = this.getSharedPreferences("PRESET_THEME", 0).getInt("PREF_BORDER_CIRCLE_HOLE_RADIUS", 28);
        roundHoleLeft = this.getSharedPreferences("PRESET_THEME", 0).getInt("PREF_BORDER_ROUND_HOLE_LEFT", ZERO);
        roundHoleTop = this.getSharedPreferences("PRESET_THEME", 0).getInt("PREF_BORDER_ROUND_HOLE_TOP", ZERO);
        roundHoleWidth = this.getSharedPreferences("PRESET_THEME", 0).getInt("PREF_BORDER_ROUND_HOLE_WIDTH", 80);
        roundHoleHeight = this.getSharedPreferences("PRESET_THEME", 0).getInt("PREF_BORDER_ROUND_HOLE_HEIGHT", 30);

        notchWidth = this.getSharedPreferences("PRESET_THEME", 0).getInt("PREF_BORDER_NOTCH_WIDTH", 120);
        notchHeight = this.getSharedPreferences("PRESET_THEME", 0).getInt("PREF_BORDER_NOTCH_HEIGHT", ZERO);
        borderType = this.getSharedPreferences("PRESET_THEME", 0).getString("PREF_BORDER_TYPE", "line");
        animationStyle = this.getSharedPreferences("PRESET_THEME", 0).getString("PREF_BORDER_ANIMATION_STYLE", "sweep");

        color1 = this.getSharedPreferences("PRESET_THEME", 0).getInt("PREF_BORDER_COLOR1", defaultColor1);
        color2 = this.getSharedPreferences("PRESET_THEME", 0).getInt("PREF_BORDER_COLOR2", defaultColor2);
        color3 = this.getSharedPreferences("PRESET_THEME", 0).getInt("PREF_BORDER_COLOR3", defaultColor3);
        color4 = this.getSharedPreferences("PRESET_THEME", 0).getInt("PREF_BORDER_COLOR4", defaultColor4);


        wallpaperType = this.getSharedPreferences("PRESET_THEME", 0).getString("PREF_WALLPAPER_TYPE", "color");
        String url1 = this.getSharedPreferences("PRESET_THEME", 0).getString("PREF_WALLPAPER_URI", "");
        // Only a non-empty preset URI replaces the one parsed above, so, unlike the other
        // settings, a PREF_NAME URI is kept when PRESET_THEME has none.
        if (!url1.isEmpty()) {
            wallpaperUri = Uri.parse(url1);
        }

        // Setting wallpaper color
        backgroundColor = this.getSharedPreferences("PRESET_THEME", 0).getInt("PREF_WALLPAPER_COLOR", defaultColor);

        // An image background needs both the image type and a parsed URI. A drawable type whose
        // presetBackground is not one, two or three falls through to the plain color.
        if (wallpaperType.equals("image") && wallpaperUri != null) {
            // Load image from URI
            Drawable drawable;
            try {
                // If the URI no longer resolves, the FileNotFoundException branch uses the star
                // drawable, so the view still gets a background.
                InputStream inputStream = getContentResolver().openInputStream(wallpaperUri);
                drawable = Drawable.createFromStream(inputStream, wallpaperUri.toString());
            } catch (FileNotFoundException e) {
                drawable = AppCompatResources.getDrawable(appContext, R.drawable.ic_star_24);
            }
            surfaceView.setBackground(drawable);
        } else if (wallpaperType.equals("drawable") && presetBackground.equals("one")) {
            surfaceView.setBackground(AppCompatResources.getDrawable(appContext, R.drawable.wall1));
        } else if (wallpaperType.equals("drawable") && presetBackground.equals("two")) {
            surfaceView.setBackground(AppCompatResources.getDrawable(appContext, R.drawable.wall2));
        } else if (wallpaperType.equals("drawable") && presetBackground.equals("three")) {
            surfaceView.setBackground(AppCompatResources.getDrawable(appContext, R.drawable.wall3));
        } else {
            // Set background color
            surfaceView.setBackgroundColor(backgroundColor);
        }

        // Paired with unregisterReceiver in onDestroy, which must stay there so the receiver is
        // not left registered after the activity ends.
        registerReceiver(this.batteryReceiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
    }

    /**
     * Renders one frame and queues the next. It depends on surfaceCreated having made borderPaint,
     * borderPath and the shader it rotates. Time since surface creation becomes an angle on the
     * shader's local matrix, so the colors turn around the screen centre while the path stays
     * fixed.
     */
    public void drawFrame() {

        // If lockCanvas returns null, as it can once the surface is gone, the next call on canvas
        // throws and FrameRunnable ends the loop.
        Canvas canvas = surfaceView.getHolder().lockCanvas();

        // Example: 1.3 s after surfaceCreated, (1,300,000,000 - 300,000,000) / 1,000,000 gives
        // 1000 ms; elapsed holds the same whole-millisecond value as a double for the angle.
        double elapsed = elapsedMs = (int) ((System.nanoTime() - (startNanos + 300000000L)) / 1000000L);

        lineLength = (float) (borderSize * 1.0f * 1.0f * borderSize);

        // Clears every pixel to transparent so the previous frame's border does not linger and the
        // view background shows through.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        OvershootInterpolator interpolator = new OvershootInterpolator();

        float lerpVal = interpolator.getInterpolation(Math.max(Math.min(elapsedMs, 1000), 0) / 1000f);
        Log.d("lerpVal", "lerp = " + lerpVal);

        canvas.drawColor(0);

        float speed=colorCyclingSpeed;
        // Higher speeds shrink the divisor. Example: speed 15 gives 6^1.3, about 10.27, so the
        // angle grows about 97 degrees per second; speed 20 gives 1, or 1000 degrees per second.
        // At 21 the divisor is 0 and the angle becomes infinite; above 21 Math.pow of a negative
        // base with a fractional power returns NaN.
        double cycle = Math.pow(21.0f - speed, 1.3);

        // During the first 300 ms elapsed is negative, so the angle starts below zero; at speed 15
        // it begins near -29 degrees and reaches 0 at 300 ms.
        double degree = elapsed / cycle;
        Matrix rotateMatrix = new Matrix();
        // The pivot is the surface centre, computed with integer halves of the size.
        rotateMatrix.preRotate((float) degree, screenWidth / 2, screenHeight / 2);
        Log.d("angleRotate", "degree = " +(float) degree);

        // Only the shader built for the same style is rotated; with any other style nothing turns.
        if (animationStyle.equals("sweep")) {
            sweepShader.setLocalMatrix(rotateMatrix);
        } else if (animationStyle.equals("linear")) {
            linearShader.setLocalMatrix(rotateMatrix);
        } else if (animationStyle.equals("radial")) {
            radialShader.setLocalMatrix(rotateMatrix);
        }

        // Width 5 applies to every shaped border; only line and desh replace it with borderSize.
        borderPaint.setStrokeWidth(5);
        if (borderType.equals("line")) {
            borderPaint.setPathEffect(null);
            borderPaint.setStrokeWidth(borderSize);
        }
        else if (borderType.equals("pine")) {
            // The pine stamp is shifted left by a quarter of lineLength and down by that quarter
            // plus 10, sized to half of lineLength, and repeated every lineLength pixels, since
            // len / 2 * 2 equals len. Example: borderSize 10 gives offsets -25 and 35, size 50 and
            // a spacing of 100.
            float len = lineLength;
            float offsetX = -len / 4.0f;
            float offsetY = len / 4.0f + 10.0f;
            float size = len / 2.0f;
            borderPaint.setPathEffect(new PathDashPathEffect(DashShapes.pinePath(offsetX, offsetY, size), len / 2.0f * 2.0f, 0.0f,
                    PathDashPathEffect.Style.TRANSLATE));
        } else if (borderType.equals("circle")) {
            Path circle = new Path();
            // A circle of radius lineLength / 4, centred that far left and that far plus 10 down,
            // stamped every lineLength pixels; with TRANSLATE each stamp is moved along the path
            // without being rotated at corners.
            circle.addCircle(-lineLength / 4.0f, 10.0f + lineLength / 4.0f, lineLength / 4.0f, Path.Direction.CW);
            borderPaint.setPathEffect(new PathDashPathEffect(circle, lineLength, 0.0f, PathDashPathEffect.Style.TRANSLATE));
        } else if (borderType.equals("desh")) {
            // Ten pixels drawn, ten skipped, starting at phase 0, at the full borderSize width.
            borderPaint.setPathEffect(new DashPathEffect(new float[]{10f, 10f}, 0));
            borderPaint.setStrokeWidth(borderSize);
        } else if (borderType.equals("heart")) {
            // Same placement as pine, with a heart stamp repeated every size * 2, which equals
            // lineLength.
            float len = lineLength;
            float offsetX = -len / 4.0f;
            float offsetY = len / 4.0f + 10.0f;
            float size = len / 2.0f;
            // Create a path dash effect
            PathDashPathEffect heartEffect = new PathDashPathEffect(
                    DashShapes.heartPath(offsetX, offsetY, size), size * 2.0f, 0.0f, PathDashPathEffect.Style.TRANSLATE);
            borderPaint.setPathEffect(heartEffect);
        } else if (borderType.equals("bell")) {
            // Same placement as pine; the extra 10 px downward shift is applied in the call
            // instead of here.
            float len = lineLength;
            float offsetX = -len / 4.0f;
            float offsetY = len / 4.0f;
            float size = len / 2.0f;

            PathDashPathEffect bellEffect = new PathDashPathEffect(
                    DashShapes.bellPath(offsetX, offsetY + 10.0f, size), size * 2.0f, 0.0f, PathDashPathEffect.Style.TRANSLATE);
            borderPaint.setPathEffect(bellEffect);

        } else if (borderType.equals("star")) {
            float len = lineLength;
            // The star is built at lineLength truncated to an int in both dimensions and stamped
            // every lineLength pixels.
            int size = (int) len;
            PathDashPathEffect starEffect = new PathDashPathEffect(
                    DashShapes.starPath(size, size, getResources().getColor(R.color.black), true), len / 2.0f * 2.0f, 0.0f, PathDashPathEffect.Style.TRANSLATE);
            borderPaint.setPathEffect(starEffect);
        } else if (borderType.equals("moon")) {
            // Replaces the gradient shader with a bitmap tiled in both directions, so the rotation
            // set above no longer shows. No path effect is set here, so the stroke keeps width 5
            // and whatever effect the paint already had.
            borderPaint.setShader(new BitmapShader(bitmapLoader.loadBitmap(appContext, R.drawable.ic_star_24),
                    Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        }
        // Skips drawing when borderSize is tiny: lineLength 0.001 matches a borderSize of about
        // 0.03.
        if (lineLength > 0.001f) {
            canvas.drawPath(borderPath, borderPaint);
        }
        surfaceView.getHolder().unlockCanvasAndPost(canvas);
        // The next frame is queued straight away with no delay, and it runs only after this call
        // returns on the main thread.
        handler.post(frameTask);
    }

    /**
     * Wraps drawFrame so any Exception it throws is absorbed. Because the repost is the last step
     * of drawFrame, a throw ends the animation until surfaceCreated posts the task again.
     */
    public class FrameRunnable implements Runnable {
        @Override
        public void run() {
            try {
                drawFrame();
            } catch (Exception e) {
                // Do nothing.
            }
        }
    }

    /**
     * Builds the border outline from screenWidth, screenHeight and the size fields, so it must run
     * after those are set. borderType picks one of three families with different insets: line and
     * desh, star and moon, and every other type. Inside each, noNotch, uNotch, vNotch, displayHole
     * and displayNotch are tested in that order and the first true one picks the shape; with none
     * set the path holds only its starting point and nothing visible is drawn. Each outline goes
     * from the top edge down the left side, along the bottom, up the right side and back along the
     * top.
     */
    public void buildBorderPath() {
        Log.d("surfaceWidth1234", "here ");
        borderPath = new Path();

        if (borderType.equals("line") || borderType.equals("desh")) {
            Log.d("surfaceWidth1234", "here line width = " + screenWidth + "  height = " + screenHeight);
            // Starts on the top edge 5 px down and topRadius + 5 across, so the first corner curve
            // ends 5 px from the left edge.
            borderPath.moveTo(topRadius + 5, 5);
            // Inset 5 px on every side. Example with a 1080 x 2340 surface and both radii 40: the
            // left run is 2340 - 10 - 80 = 2250 and the bottom run 1080 - 10 - 80 = 990, with the
            // corner curves filling the rest.
            if (noNotch) {
                Log.d("surfaceWidth1234", "width = " + screenWidth + "  height = " + screenHeight);
                borderPath.rQuadTo(-topRadius, 0, -topRadius, topRadius);
                borderPath.rLineTo(0, (screenHeight - 10) - topRadius - bottomRadius);
                borderPath.rQuadTo(0, bottomRadius, bottomRadius, bottomRadius);
                borderPath.rLineTo(screenWidth - 10 - bottomRadius * 2, 0);
                borderPath.rQuadTo(bottomRadius, 0, bottomRadius, -bottomRadius);
                borderPath.rLineTo(0, -((screenHeight - 10) - topRadius - bottomRadius));
                borderPath.rQuadTo(0, -topRadius, -topRadius, -topRadius);
                borderPath.rLineTo(-(screenWidth - 5 - topRadius * 2), 0);
            } else if (uNotch) {
                Log.d("borderSizeOffset", "borderSizeOffset = " + sizeOffset);
                Log.d("wihi", "width = " + screenWidth + "  height = " + screenHeight);
                borderPath.rQuadTo(-topRadius, 0, -topRadius, topRadius);
                borderPath.rLineTo(0, (screenHeight - 20) - topRadius - bottomRadius);
                borderPath.rQuadTo(0, bottomRadius, bottomRadius, bottomRadius);
                borderPath.rLineTo(screenWidth - 20 - bottomRadius * 2, 0);
                borderPath.rQuadTo(bottomRadius, 0, bottomRadius, -bottomRadius);
                borderPath.rLineTo(0, -(screenHeight - 20 - topRadius - bottomRadius));
                borderPath.rQuadTo(0, -topRadius, -topRadius, -topRadius);
                // The top edge is split around the U cutout. The first run reaches the cutout's
                // left edge, less its corner radius, and the last run returns to the start. Both
                // lengths come from QuotientFormula and BorderWidthClamp applied to the width and the
                // U size.
                borderPath.rLineTo(-(QuotientFormula.computeQuotient(topRadius, 2, BorderWidthClamp.combine(screenWidth, infinityWidth, infinityWidth, -20), 2) - infinityTopRadius + 3), 0);
                // Curves of radius infinityTopRadius round the U's upper corners, and the two
                // curves with infinityWidth form its rounded bottom.
                borderPath.rQuadTo(-infinityTopRadius, 0, -infinityTopRadius, infinityTopRadius);
                borderPath.rLineTo(0, infinityHeight - infinityTopRadius);
                borderPath.rQuadTo(0, infinityWidth, -infinityWidth, infinityWidth);
                borderPath.rQuadTo(-infinityWidth, 0, -infinityWidth, -infinityWidth);
                borderPath.rLineTo(0, -infinityHeight + infinityTopRadius);
                borderPath.rQuadTo(0, -infinityTopRadius, -infinityTopRadius, -infinityTopRadius);
                borderPath.rLineTo(-(QuotientFormula.computeQuotient(topRadius, 2, BorderWidthClamp.combine(screenWidth, infinityWidth, infinityWidth, -15), 2) - infinityTopRadius), 0);
            } else if (vNotch) {
                borderPath.rQuadTo(-topRadius, 0, -topRadius, topRadius);
                borderPath.rLineTo(0, (screenHeight - 20) - topRadius - bottomRadius);
                borderPath.rQuadTo(0, bottomRadius, bottomRadius, bottomRadius);
                borderPath.rLineTo(screenWidth - 20 - bottomRadius * 2, 0);
                borderPath.rQuadTo(bottomRadius, 0, bottomRadius, -bottomRadius);
                borderPath.rLineTo(0, -(screenHeight - 20 - topRadius - bottomRadius));
                borderPath.rQuadTo(0, -topRadius, -topRadius, -topRadius);
                borderPath.rLineTo(-ScaledFormula.evaluateScaled(topRadius, 2, screenWidth - 30 - infinityVWidth - infinityVWidth, 10, 2, -65), 0);
                borderPath.rLineTo(-90 - infinityVWidth, infinityVHeight * 2);
                borderPath.rLineTo(-90 - infinityVWidth, -infinityVHeight * 2);
                // Integer division rounds this closing run. Example: width 1080, topRadius 0 and
                // infinityVWidth 40 give (1080 - 30 - 80 + 10) / 2 = 490, plus 65, so a 555 px run
                // to the left.
                borderPath.rLineTo(-((screenWidth - 30 - infinityVWidth - infinityVWidth - topRadius * 2 + 10) / 2) - 65, 0);
            } else if (displayHole) {
                borderPath.rQuadTo(-topRadius, 0, -topRadius, topRadius);
                borderPath.rLineTo(0, (screenHeight - 20) - topRadius - bottomRadius);
                borderPath.rQuadTo(0, bottomRadius, bottomRadius, bottomRadius);
                borderPath.rLineTo(screenWidth - 20 - bottomRadius * 2, 0);
                borderPath.rQuadTo(bottomRadius, 0, bottomRadius, -bottomRadius);
                borderPath.rLineTo(0, -(screenHeight - 20 - topRadius - bottomRadius));
                borderPath.rQuadTo(0, -topRadius, -topRadius, -topRadius);
                borderPath.rLineTo(-(screenWidth - 15 - topRadius * 2), 0);

                if (circleHole) {
                    borderPath.moveTo(60, 0);
                    // addCircle starts its own closed contour; with the defaults it is centred at
                    // (60, 28) with radius 28.
                    borderPath.addCircle(circleHoleLeft, circleHoleTop, circleHoleRadius, Path.Direction.CW);
                }
                if (roundHole && topLeftRound) {
                    // The padded rectangle runs from (roundHoleLeft, roundHoleTop) to width + 120
                    // and height + 60 beyond it, with 30 px corner radii; with the defaults that
                    // is (0, 0) to (200, 90).
                    borderPath.addRoundRect(roundHoleLeft, roundHoleTop, roundHoleLeft + roundHoleWidth + frameWidthPad, roundHoleTop + roundHoleHeight + frameHeightPad, 30, 30, Path.Direction.CW);
                    borderPath.close();
                }
                if (roundHole && wiHiRound) {
                    borderPath.addRoundRect(roundHoleLeft, roundHoleTop, roundHoleLeft + roundHoleWidth + frameWidthPad, roundHoleTop + roundHoleHeight + frameHeightPad, 30, 30, Path.Direction.CW);
                }
            } else if (displayNotch) {
                borderPath.rQuadTo(-topRadius, 0, -topRadius, topRadius);
                borderPath.rLineTo(0, (screenHeight - 20) - topRadius - bottomRadius);
                borderPath.rQuadTo(0, bottomRadius, bottomRadius, bottomRadius);
                borderPath.rLineTo(screenWidth - 20 - bottomRadius * 2, 0);
                borderPath.rQuadTo(bottomRadius, 0, bottomRadius, -bottomRadius);
                borderPath.rLineTo(0, -(screenHeight - 20 - topRadius - bottomRadius));
                borderPath.rQuadTo(0, -topRadius, -topRadius, -topRadius);
                // The run to the notch is half the width left after the notch, margin and corners,
                // less 75. Example: width 1080, notchWidth 120 and topRadius 0 give 940 / 2 - 75 =
                // 395 px.
                borderPath.rLineTo(-((screenWidth - notchWidth - 20 - topRadius * 2) / 2 - 50 + 5 - 30), 0);
                borderPath.rQuadTo(-35, 0, -35, 35);
                borderPath.rLineTo(0, notchHeight);
                borderPath.rQuadTo(0, 35, -35, 35);
                borderPath.rLineTo(-notchWidth, 0);
                borderPath.rQuadTo(-35, 0, -35, -35);
                borderPath.rLineTo(0, -notchHeight);
                borderPath.rQuadTo(0, -35, -35, -35);
                borderPath.rLineTo(-(QuotientFormula.computeQuotient(topRadius, 2, screenWidth - notchWidth - 15, 2) - 50 - 20), 0);
            }
        }
        else if (borderType.equals("star") || borderType.equals("moon")) {
            // Star and moon outlines start at x = topRadius with no horizontal inset, and some
            // runs are shortened by sizeOffset; the cutout shapes otherwise match the line family.
            borderPath.moveTo(topRadius, 5);
            if (noNotch) {
                Log.d("surfaceWidth", "width = " + screenWidth + "  height = " + screenHeight);
                borderPath.rQuadTo(-topRadius, 0, -topRadius, topRadius);
                // Besides a 5 px sideways step, the left run is shortened by sizeOffset twice and
                // sizeOffset1 once, and the right run below by sizeOffset once. Example: offsets
                // 10 and 5 shorten the left run by 25 and the right run by 10.
                borderPath.rLineTo(-5, (screenHeight - 20) - topRadius - bottomRadius - sizeOffset - sizeOffset - sizeOffset1);
                borderPath.rQuadTo(0, bottomRadius, bottomRadius, bottomRadius);
                borderPath.rLineTo(screenWidth - 20 - bottomRadius * 2 - sizeOffset, 0);
                borderPath.rQuadTo(bottomRadius, 0, bottomRadius, -bottomRadius);
                borderPath.rLineTo(0, -(screenHeight - 20 - topRadius - bottomRadius - sizeOffset));
                borderPath.rQuadTo(0, -topRadius, -topRadius, -topRadius);
                borderPath.rLineTo(-(screenWidth - 15 - topRadius * 2), 0);
            } else if (uNotch) {
                Log.d("borderSizeOffset", "borderSizeOffset = " + sizeOffset);
                Log.d("wihi", "width = " + screenWidth + "  height = " + screenHeight);
                borderPath.rQuadTo(-topRadius, 0, -topRadius, topRadius);
                borderPath.rLineTo(0, (screenHeight - 20) - topRadius - bottomRadius);
                borderPath.rQuadTo(0, bottomRadius, bottomRadius, bottomRadius);
                borderPath.rLineTo(screenWidth - 20 - bottomRadius * 2, 0);
                borderPath.rQuadTo(bottomRadius, 0, bottomRadius, -bottomRadius);
                borderPath.rLineTo(0, -(screenHeight - 20 - topRadius - bottomRadius - sizeOffset));
                borderPath.rQuadTo(0, -topRadius, -topRadius, -topRadius);
                borderPath.rLineTo(-(QuotientFormula.computeQuotient(topRadius, 2, BorderWidthClamp.combine(screenWidth, infinityWidth, infinityWidth, -20), 2) - infinityTopRadius + 3), 0);
                borderPath.rQuadTo(-infinityTopRadius, 0, -infinityTopRadius, infinityTopRadius);
                borderPath.rLineTo(0, infinityHeight - infinityTopRadius);
                borderPath.rQuadTo(0, infinityWidth, -infinityWidth, infinityWidth);
                borderPath.rQuadTo(-infinityWidth, 0, -infinityWidth, -infinityWidth);
                borderPath.rLineTo(0, -infinityHeight + infinityTopRadius);
                borderPath.rQuadTo(0, -infinityTopRadius, -infinityTopRadius, -infinityTopRadius);
                borderPath.rLineTo(-(QuotientFormula.computeQuotient(topRadius, 2, BorderWidthClamp.combine(screenWidth, infinityWidth, infinityWidth, -15), 2) - infinityTopRadius), 0);
            } else if (vNotch) {
                borderPath.rQuadTo(-topRadius, 0, -topRadius, topRadius);
                borderPath.rLineTo(0, (screenHeight - 20) - topRadius - bottomRadius);
                borderPath.rQuadTo(0, bottomRadius, bottomRadius, bottomRadius);
                borderPath.rLineTo(screenWidth - 20 - bottomRadius * 2, 0);
                borderPath.rQuadTo(bottomRadius, 0, bottomRadius, -bottomRadius);
                borderPath.rLineTo(0, -(screenHeight - 20 - topRadius - bottomRadius));
                borderPath.rQuadTo(0, -topRadius, -topRadius, -topRadius);
                borderPath.rLineTo(-ScaledFormula.evaluateScaled(topRadius, 2, screenWidth - 30 - infinityVWidth - infinityVWidth, 10, 2, -65), 0);
                borderPath.rLineTo(-90 - infinityVWidth, infinityVHeight * 2);
                borderPath.rLineTo(-90 - infinityVWidth, -infinityVHeight * 2);
                borderPath.rLineTo(-((screenWidth - 30 - infinityVWidth - infinityVWidth - topRadius * 2 + 10) / 2) - 65, 0);
            } else if (displayHole) {
                borderPath.rQuadTo(-topRadius, 0, -topRadius, topRadius);
                borderPath.rLineTo(0, (screenHeight - 20) - topRadius - bottomRadius);
                borderPath.rQuadTo(0, bottomRadius, bottomRadius, bottomRadius);
                borderPath.rLineTo(screenWidth - 20 - bottomRadius * 2, 0);
                borderPath.rQuadTo(bottomRadius, 0, bottomRadius, -bottomRadius);
                borderPath.rLineTo(0, -(screenHeight - 20 - topRadius - bottomRadius));
                borderPath.rQuadTo(0, -topRadius, -topRadius, -topRadius);
                borderPath.rLineTo(-(screenWidth - 15 - topRadius * 2), 0);

                if (circleHole) {
                    borderPath.moveTo(60, 0);
                    borderPath.addCircle(circleHoleLeft, circleHoleTop, circleHoleRadius, Path.Direction.CW);
                }
                if (roundHole && topLeftRound) {
                    borderPath.addRoundRect(roundHoleLeft, roundHoleTop, roundHoleLeft + roundHoleWidth + frameWidthPad, roundHoleTop + roundHoleHeight + frameHeightPad, 30, 30, Path.Direction.CW);
                    borderPath.close();
                }
                if (roundHole && wiHiRound) {
                    borderPath.addRoundRect(roundHoleLeft, roundHoleTop, roundHoleLeft + roundHoleWidth + frameWidthPad, roundHoleTop + roundHoleHeight + frameHeightPad, 30, 30, Path.Direction.CW);
                }
            } else if (displayNotch) {
                borderPath.rQuadTo(-topRadius, 0, -topRadius, topRadius);
                borderPath.rLineTo(0, (screenHeight - 20) - topRadius - bottomRadius);
                borderPath.rQuadTo(0, bottomRadius, bottomRadius, bottomRadius);
                borderPath.rLineTo(screenWidth - 20 - bottomRadius * 2, 0);
                borderPath.rQuadTo(bottomRadius, 0, bottomRadius, -bottomRadius);
                borderPath.rLineTo(0, -(screenHeight - 20 - topRadius - bottomRadius));
                borderPath.rQuadTo(0, -topRadius, -topRadius, -topRadius);
                borderPath.rLineTo(-((screenWidth - notchWidth - 20 - topRadius * 2) / 2 - 50 + 5 - 30), 0);
                borderPath.rQuadTo(-35, 0, -35, 35);
                borderPath.rLineTo(0, notchHeight);
                borderPath.rQuadTo(0, 35, -35, 35);
                borderPath.rLineTo(-notchWidth, 0);
                borderPath.rQuadTo(-35, 0, -35, -35);
                borderPath.rLineTo(0, -notchHeight);
                borderPath.rQuadTo(0, -35, -35, -35);
                borderPath.rLineTo(-(QuotientFormula.computeQuotient(topRadius, 2, screenWidth - notchWidth - 15, 2) - 50 - 20), 0);
            }
        }
        else {
            // Remaining dash shapes start offset by the border size offset
            borderPath.moveTo(sizeOffset + 15 + topRadius, 0);
            // Sides and bottom are shortened by sizeOffset, and the left run by 5 more through its
            // 25 px margin. Example: sizeOffset 10, both radii 0, a 1080 x 2340 surface: start at
            // (25, 0), left run 2305, bottom run 1050, right run 2310.
            if (noNotch) {
                Log.d("surfaceWidth", "width = " + screenWidth + "  height = " + screenHeight);
                Log.d("borderSizeOffset11", "borderSizeOffset = " + sizeOffset);
                borderPath.rQuadTo(-topRadius, 0, -topRadius, topRadius);
                borderPath.rLineTo(0, (screenHeight - 25) - topRadius - bottomRadius - sizeOffset);
                borderPath.rQuadTo(0, bottomRadius, bottomRadius, bottomRadius);
                borderPath.rLineTo(screenWidth - 20 - bottomRadius * 2 - sizeOffset, 0);
                borderPath.rQuadTo(bottomRadius, 0, bottomRadius, -bottomRadius);
                borderPath.rLineTo(0, -(screenHeight - 20 - topRadius - bottomRadius - sizeOffset));
                borderPath.rQuadTo(0, -topRadius, -topRadius, -topRadius);
                borderPath.rLineTo(-(screenWidth - 20 - topRadius * 2), 0);
            } else if (uNotch) {
                Log.d("borderSizeOffset", "borderSizeOffset = " + sizeOffset);
                Log.d("wihi", "width = " + screenWidth + "  height = " + screenHeight);
                borderPath.rQuadTo(-topRadius, 0, -topRadius, topRadius);
                borderPath.rLineTo(0, (screenHeight - 20) - topRadius - bottomRadius - sizeOffset);
                borderPath.rQuadTo(0, bottomRadius, bottomRadius, bottomRadius);
                borderPath.rLineTo(screenWidth - 20 - bottomRadius * 2 - sizeOffset, 0);
                borderPath.rQuadTo(bottomRadius, 0, bottomRadius, -bottomRadius);
                borderPath.rLineTo(0, -(screenHeight - 20 - topRadius - bottomRadius - sizeOffset));
                borderPath.rQuadTo(0, -topRadius, -topRadius, -topRadius);
                borderPath.rLineTo(-(QuotientFormula.computeQuotient(topRadius, 2, BorderWidthClamp.combine(screenWidth, infinityWidth, infinityWidth, -20), 2) - infinityTopRadius + 3), 0);
                borderPath.rQuadTo(-infinityTopRadius, 0, -infinityTopRadius, infinityTopRadius);
                borderPath.rLineTo(0, infinityHeight - infinityTopRadius);
                borderPath.rQuadTo(0, infinityWidth, -infinityWidth, infinityWidth);
                borderPath.rQuadTo(-infinityWidth, 0, -infinityWidth, -infinityWidth);
                borderPath.rLineTo(0, -infinityHeight + infinityTopRadius);
                borderPath.rQuadTo(0, -infinityTopRadius, -infinityTopRadius, -infinityTopRadius);
                // Unlike the other families, this closing run is also shortened by sizeOffset, and
                // it uses the same -20 adjustment as the first run.
                borderPath.rLineTo(-(QuotientFormula.computeQuotient(topRadius, 2, BorderWidthClamp.combine(screenWidth, infinityWidth, infinityWidth, -20), 2) - infinityTopRadius - sizeOffset), 0);
            } else if (vNotch) {
                borderPath.rQuadTo(-topRadius, 0, -topRadius, topRadius);
                borderPath.rLineTo(0, (screenHeight - 20) - topRadius - bottomRadius - sizeOffset);
                borderPath.rQuadTo(0, bottomRadius, bottomRadius, bottomRadius);
                borderPath.rLineTo(screenWidth - 20 - bottomRadius * 2 - sizeOffset, 0);
                borderPath.rQuadTo(bottomRadius, 0, bottomRadius, -bottomRadius);
                borderPath.rLineTo(0, -(screenHeight - 20 - topRadius - bottomRadius - sizeOffset));
                borderPath.rQuadTo(0, -topRadius, -topRadius, -topRadius);
                // Uses a 40 px margin instead of 30.
                borderPath.rLineTo(-ScaledFormula.evaluateScaled(topRadius, 2, screenWidth - 40 - infinityVWidth - infinityVWidth, 10, 2, -65), 0);
                borderPath.rLineTo(-90 - infinityVWidth, infinityVHeight * 2);
                borderPath.rLineTo(-90 - infinityVWidth, -infinityVHeight * 2);
                // The closing run is half the leftover width plus sizeOffset, less 90. Example:
                // width 1080, topRadius 0, infinityVWidth 40 and sizeOffset 0 give (1080 - 40 - 80
                // + 10) / 2 = 485, so a 395 px run.
                borderPath.rLineTo(-((screenWidth - 40 - infinityVWidth - infinityVWidth - topRadius * 2 + 10) / 2) - sizeOffset + 90, 0);
            } else if (displayHole) {
                borderPath.rQuadTo(-topRadius, 0, -topRadius, topRadius);
                borderPath.rLineTo(0, (screenHeight - 20) - topRadius - bottomRadius - sizeOffset);
                borderPath.rQuadTo(0, bottomRadius, bottomRadius, bottomRadius);
                borderPath.rLineTo(screenWidth - 20 - bottomRadius * 2 - sizeOffset, 0);
                borderPath.rQuadTo(bottomRadius, 0, bottomRadius, -bottomRadius);
                borderPath.rLineTo(0, -(screenHeight - 20 - topRadius - bottomRadius - sizeOffset));
                borderPath.rQuadTo(0, -topRadius, -topRadius, -topRadius);
                borderPath.rLineTo(-(screenWidth - 20 - topRadius * 2), 0);

                if (circleHole) {
                    borderPath.moveTo(60, 0);
                    borderPath.addCircle(circleHoleLeft, circleHoleTop, circleHoleRadius, Path.Direction.CW);
                }
                if (roundHole && topLeftRound) {
                    // Unlike the other two families, this rectangle is not padded: with the
                    // defaults it spans (0, 0) to (80, 30).
                    borderPath.addRoundRect(roundHoleLeft, roundHoleTop, roundHoleLeft + roundHoleWidth, roundHoleTop + roundHoleHeight, 30, 30, Path.Direction.CW);
                    borderPath.close();
                }
                if (roundHole && wiHiRound) {
                    borderPath.addRoundRect(roundHoleLeft, roundHoleTop, roundHoleLeft + roundHoleWidth, roundHoleTop + roundHoleHeight, 30, 30, Path.Direction.CW);
                }
            } else if (displayNotch) {
                borderPath.rQuadTo(-topRadius, 0, -topRadius, topRadius);
                borderPath.rLineTo(0, (screenHeight - 20) - topRadius - bottomRadius - sizeOffset);
                borderPath.rQuadTo(0, bottomRadius, bottomRadius, bottomRadius);
                borderPath.rLineTo(screenWidth - 20 - bottomRadius * 2 - sizeOffset, 0);
                borderPath.rQuadTo(bottomRadius, 0, bottomRadius, -bottomRadius);
                borderPath.rLineTo(0, -(screenHeight - 20 - topRadius - bottomRadius - sizeOffset));
                borderPath.rQuadTo(0, -topRadius, -topRadius, -topRadius);
                borderPath.rLineTo(-((screenWidth - notchWidth - 20 - topRadius * 2) / 2 - 50 + 5 - 30), 0);
                borderPath.rQuadTo(-35, 0, -35, 35);
                borderPath.rLineTo(0, notchHeight);
                borderPath.rQuadTo(0, 35, -35, 35);
                borderPath.rLineTo(-notchWidth, 0);
                borderPath.rQuadTo(-35, 0, -35, -35);
                borderPath.rLineTo(0, -notchHeight);
                borderPath.rQuadTo(0, -35, -35, -35);
                // Same notch as the other families, with the closing run shortened by sizeOffset.
                borderPath.rLineTo(-(QuotientFormula.computeQuotient(topRadius, 2, screenWidth - notchWidth - 20, 2) - sizeOffset - 50 - 20), 0);
            }
        }
    }

    /**
     * Runs once the surface exists. The frame task is posted first, but it cannot run until this
     * callback returns on the main thread, so borderPaint, borderPath and the shader are all in
     * place for the first drawFrame. The size is read again here so the path and shader use the
     * view's size at surface creation.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void surfaceCreated(SurfaceHolder holder) {
        // Start of the animation clock that drawFrame measures from.
        startNanos = System.nanoTime();
        handler.post(frameTask);

        // White only shows when animationStyle matches none of the three gradients, since then no
        // shader is set.
        borderPaint = new Paint();
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);

        Log.d("surfaceWidth1234", "surface created");

        screenHeight = surfaceView.getHeight();
        screenWidth = surfaceView.getWidth();
        // Depends on the sizes just read and on borderType and the flags loaded in onCreate.
        buildBorderPath();

        Path path = new Path(borderPath);
        path.setFillType(Path.FillType.INVERSE_EVEN_ODD);

        if (animationStyle.equals("sweep")) {
            // The sweep centre is passed as (width / 2, height / 2). The four colors are placed at
            // the 0, 0.33, 0.66 and 1 stops.
            sweepShader = new SweepGradient(screenWidth / 2, screenHeight / 2, new int[]{color1, color2, color3, color4}, gradientStops);
            borderPaint.setShader(sweepShader);
        } else if (animationStyle.equals("linear")) {
            // Runs from the bottom right corner to the top left and mirrors beyond both ends.
            linearShader = new LinearGradient(screenWidth, screenHeight, 0, 0, new int[]{color1, color2, color3, color4}, null, Shader.TileMode.MIRROR);
            borderPaint.setShader(linearShader);
        } else if (animationStyle.equals("radial")) {
            // Centred on the screen with a radius of half the width and repeating outward, so on a
            // screen taller than it is wide the color rings repeat toward the top and bottom.
            radialShader = new RadialGradient(screenWidth / 2, screenHeight / 2, screenWidth / 2, new int[]{color1, color2, color3, color4}, null, Shader.TileMode.REPEAT);
            borderPaint.setShader(radialShader);
        }


        // Draws the border once, unrotated, before the first posted frame clears and redraws it.
        Canvas canvas = surfaceView.getHolder().lockCanvas();
        canvas.drawPath(borderPath,borderPaint);
        surfaceView.getHolder().unlockCanvasAndPost(canvas);

    }

    /**
     * Left empty, so the path and shaders keep the size read in surfaceCreated.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    /**
     * Nothing is stopped here; the loop goes on until a drawFrame call throws, which FrameRunnable
     * absorbs without reposting.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs after onCreate. The image type with a URI shows the image, preset drawables
        // keep the background set in onCreate, and any other type shows the stored color.
        if (wallpaperType.equals("image") && wallpaperUri != null) {
            // Load image from URI
            try {
                // The image is decoded again from the URI on every resume, with the same star
                // fallback as onCreate.
                InputStream inputStream = getContentResolver().openInputStream(wallpaperUri);
                pickedDrawable = Drawable.createFromStream(inputStream, wallpaperUri.toString());
            } catch (FileNotFoundException e) {
                pickedDrawable = AppCompatResources.getDrawable(appContext, R.drawable.ic_star_24);
            }
            surfaceView.setBackground(pickedDrawable);
        } else if (!wallpaperType.equals("drawable")) {
            // Set background color
            surfaceView.setBackgroundColor(backgroundColor);
        }
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(this.batteryReceiver);
        super.onDestroy();
    }

    /**
     * Handles the result for request code 445, the code onRequestPermissionsResult uses when it
     * opens the chooser. On RESULT_OK with data, the chosen URI becomes the background at once and
     * wallpaperType becomes image, so onResume keeps showing it. Neither value is written to
     * preferences here, so a later onCreate reads the stored settings again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 445) {
            if (resultCode == RESULT_OK && data != null) {
                // Get the URI of the selected image
                Uri imageUri = data.getData();
                if (resultCode == RESULT_OK) {
                    wallpaperUri = imageUri;
                    wallpaperType = "image";
                    try {
                        InputStream inputStream = getContentResolver().openInputStream(wallpaperUri);
                        pickedDrawable = Drawable.createFromStream(inputStream, wallpaperUri.toString());
                    } catch (FileNotFoundException e) {
                        pickedDrawable = AppCompatResources.getDrawable(appContext, R.drawable.ic_star_24);
                    }
                    surfaceView.setBackground(pickedDrawable);

                } else if (wallpaperUri != null) {
                    // Load image from URI
                    try {
                        InputStream inputStream = getContentResolver().openInputStream(wallpaperUri);
                        pickedDrawable = Drawable.createFromStream(inputStream, wallpaperUri.toString());
                    } catch (FileNotFoundException e) {
                        pickedDrawable = getResources().getDrawable(R.drawable.ic_star_24);
                    }
                    surfaceView.setBackground(pickedDrawable);
                }
            }
        }
    }

    /**
     * For request code 345, a grant in the first result slot opens a chooser over ACTION_PICK for
     * any image type, whose result returns to onActivityResult under 445. A denial, or an empty
     * result array, only shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 345) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted, open gallery
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_PICK);
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), 445);
            } else {
                // Permission denied
                Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
