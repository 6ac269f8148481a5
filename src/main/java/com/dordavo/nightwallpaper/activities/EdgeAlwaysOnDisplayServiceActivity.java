/*
 * Shows a full-screen activity that can appear over the lock screen and draws an animated, colored
 * border around the display on a SurfaceView. onCreate reads the border settings from shared
 * preferences once, sets window flags, adds a clock fragment and records the view size at the
 * first layout. surfaceCreated then builds the Paint, the border Path and one gradient shader, and
 * posts DrawRunnable. From there drawFrame rotates the shader by elapsed time, picks a solid
 * stroke or a stamped-shape effect from the border type, rebuilds the path through buildBorderPath
 * and posts itself again, which gives a continuous frame loop on the main handler. A proximity
 * listener registered in onResume swaps wake locks to turn the screen off while the sensor is
 * covered and back on when it is clear.
 */
package com.dordavo.nightwallpaper.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;

import app.border.ClockFragment;
import com.dordavo.nightwallpaper.R;
import app.display.PreferenceStore;
import app.listeners.MathHelper;
import app.listeners.BorderWidthClamp;
import app.listeners.SystemUiVisibilityListener;

import java.util.Objects;

import helpers.BitmapLoader;
import helpers.DashShapes;

import math.FloatMath;

/**
 * Acts as its own sensor listener and surface callback, so proximity and surface events arrive in
 * the methods below, and all of them share the public fields.
 */
public class EdgeAlwaysOnDisplayServiceActivity extends Activity implements SensorEventListener, SurfaceHolder.Callback {
    /**
     * Set to the current instance in onCreate.
     */
    public static EdgeAlwaysOnDisplayServiceActivity activityInstance;
    /**
     * Replaced on every proximity event; whichever lock is stored here is the one that
     * onSensorChanged and onDestroy release.
     */
    public PowerManager.WakeLock wakeLock;
    public Sensor proximitySensor;
    public SensorManager sensorManager;
    /**
     * Created by the no-argument constructor, so it posts to the looper of the thread that
     * constructs the activity; surfaceCreated and drawFrame post DrawRunnable to it.
     */
    public Handler handler = new Handler();
    public Runnable drawRunnable;
    public Paint borderPaint;
    public Path borderPath;
    public BitmapLoader bitmapLoader;
    /**
     * Spacing and size basis for the stamped-shape effects, recomputed from borderSize on every
     * frame; nothing is drawn while it is at or below 0.001.
     */
    public float dashSize;
    public int viewWidth;
    public int viewHeight;
    /**
     * Corner radii for the top and bottom corners in buildBorderPath; a radius of 0 collapses each
     * quadratic corner to a point.
     */
    public int topRadius;
    public int bottomRadius;
    /**
     * Inset for the line and desh paths; the shape paths use sizeOffsetHeart instead, and
     * sizeOffsetUNotch shortens the two top runs beside the U notch.
     */
    public int sizeOffset;
    public int sizeOffsetHeart;
    public int sizeOffsetUNotch;
    public int infinityWidth;
    public int infinityHeight;
    public int infinityTopRadius;
    public int infinityVWidth;
    public int infinityVHeight;
    public int circleHoleLeft;
    public int circleHoleTop;
    public int circleHoleRadius;
    public int roundHoleLeft;
    public int roundHoleTop;
    public int roundHoleWidth;
    public int roundHoleHeight;
    public int roundHoleBaseWidth;
    public int roundHoleBaseHeight;
    public int notchWidth;
    public int notchHeight;
    public String borderType;
    public String animationStyle;
    public int borderColor1;
    public int borderColor2;
    public int borderColor3;
    /**
     * Milliseconds since a point 300 ms after startTimeNanos, so the value is negative during the
     * first 300 ms of each surface.
     */
    public int elapsedMillis;
    public long startTimeNanos;
    public float[] gradientPositions;
    public RadialGradient radialShader;
    public LinearGradient linearShader;
    public SweepGradient sweepShader;
    /**
     * Shader rotation angle for the current frame, before the reverse flag is applied.
     */
    public float rotationDegrees;
    public SurfaceView surfaceView;
    public PreferenceStore overlayController;
    public boolean showBorder;
    /**
     * buildBorderPath checks the notch flags in the order noNotch, uNotch, vNotch, displayHole,
     * displayNotch, and the first true one wins; if none is true, the path holds only its starting
     * moveTo.
     */
    public boolean reverseAnimation;
    public boolean noNotch;
    public boolean vNotch;
    public boolean uNotch;
    public boolean displayHole;
    public boolean displayNotch;
    public boolean circleHole;
    public boolean roundHole;
    public boolean topLeftRound;
    public boolean wiHiRound;
    /**
     * Stroke width for the line and desh types, and the input from which dashSize is computed.
     */
    public float borderSize;
    /**
     * Higher values rotate faster; drawFrame divides elapsed time by (21 - speed)^1.3.
     */
    public float colorCyclingSpeed;
    public int wallpaperColor;
    public int sdkVersion;

    /**
     * The base round-hole size of 120 by 60 is added to the stored width and height only in the
     * line/desh hole path. The gradient positions place the three border colors at the start, one
     * third and two thirds of the sweep, and the sweep holds the last color from 0.66 to the end.
     */
    public EdgeAlwaysOnDisplayServiceActivity() {
        // A single Runnable instance is created here, and drawFrame re-posts this same field.
        this.drawRunnable = new DrawRunnable();
        this.roundHoleBaseWidth = 120;
        this.roundHoleBaseHeight = 60;
        this.startTimeNanos = 0L;
        this.gradientPositions = new float[] { 0.0f, 0.33f, 0.66f };
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_edge_always_on_display_service);
        // Lets the window show over the keyguard, turn the screen on and keep it on while the
        // activity is visible.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
        final PowerManager powerManager = (PowerManager)this.getApplicationContext().getSystemService(Context.POWER_SERVICE);
        (this.wakeLock = powerManager.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "myApp:wakelogtag")).setReferenceCounted(false);
        // Acquiring a lock with ACQUIRE_CAUSES_WAKEUP wakes the screen at that moment. The 600000
        // ms timeout is only a ceiling, because the lock is released on the next line. Since the
        // lock is not reference counted, that single release frees it fully.
        this.wakeLock.acquire(600000L);
        this.wakeLock.release();
        this.sdkVersion = Build.VERSION.SDK_INT;
        // API 27 and later use setTurnScreenOn; older versions rely on the window flag, which the
        // calls above and below also set.
        if (Build.VERSION.SDK_INT >= 27) {
            this.setTurnScreenOn(true);
        }
        else {
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        }
        // dismiss uses this store to report the screen state.
        this.overlayController = new PreferenceStore(this);
        EdgeAlwaysOnDisplayServiceActivity.activityInstance = this;
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        Fragment fragment;
        // Reusing a fragment already tagged "overlay" after the activity is recreated keeps a
        // single clock instead of adding a second one.
        if ((fragment = this.getFragmentManager().findFragmentByTag("overlay")) == null) {
            fragment = new ClockFragment();
        }
        final FragmentTransaction beginTransaction = this.getFragmentManager().beginTransaction();
        beginTransaction.replace(android.R.id.content, fragment, "overlay");
        beginTransaction.commit();
        // Hides the status and navigation bars; with IMMERSIVE_STICKY, a swipe shows the bars
        // briefly without clearing these flags.
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        this.sensorManager = (SensorManager)this.getSystemService(Context.SENSOR_SERVICE);
        // getDefaultSensor returns null when the device has no proximity sensor; the listener is
        // registered in onResume.
        this.proximitySensor = this.sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        this.bitmapLoader = new BitmapLoader(this);
        this.getSharedPreferences("PRESET_THEME", 0).getString("BACKGROUND_Drawable", "one");
        // Each setting is read only once, here, so a later change in the store takes effect only
        // when the activity is created again; the second argument of each read is the default used
        // when the key is missing.
        this.reverseAnimation = this.getSharedPreferences("PRESET_THEME", 0).getBoolean("BORDER_COLOR_REVERSE_ANIMATION", false);
        this.noNotch = this.getSharedPreferences("PRESET_THEME", 0).getBoolean("PREF_BORDER_NO_NOTCH", false);
        this.vNotch = this.getSharedPreferences("PRESET_THEME", 0).getBoolean("PREF_BORDER_V_NOTCH", false);
        this.uNotch = this.getSharedPreferences("PRESET_THEME", 0).getBoolean("PREF_BORDER_U_NOTCH", false);
        this.displayHole = this.getSharedPreferences("PRESET_THEME", 0).getBoolean("PREF_BORDER_DISPLAY_HOLE", false);
        this.displayNotch = this.getSharedPreferences("PRESET_THEME", 0).getBoolean("PREF_BORDER_DISPLAY_NOTCH", false);
        this.circleHole = this.getSharedPreferences("PRESET_THEME", 0).getBoolean("PREF_BORDER_CIRCLE_HOLE", false);
        this.roundHole = this.getSharedPreferences("PRESET_THEME", 0).getBoolean("PREF_BORDER_ROUND_HOLE", false);
        this.topLeftRound = this.getSharedPreferences("PRESET_THEME", 0).getBoolean("PREF_BORDER_TOP_LEFT_ROUND", false);
        this.wiHiRound = this.getSharedPreferences("PRESET_THEME", 0).getBoolean("PREF_BORDER_WI_HI_ROUND", false);
        // With the defaults, the border is 25 px and the cycling speed is 15, which makes the
        // rotation divisor 6^1.3, about 10.27.
        this.borderSize = this.getSharedPreferences("PRESET_THEME", 0).getFloat("PREF_BORDER_SIZE", 25.0f);
        this.colorCyclingSpeed = this.getSharedPreferences("PRESET_THEME", 0).getFloat("PREF_BORDER_COLOR_CYCLING_SPEED", 15.0f);
        this.topRadius = this.getSharedPreferences("PRESET_THEME", 0).getInt("PREF_BORDER_TOP_RADIUS", 2);
        this.bottomRadius = this.getSharedPreferences("PRESET_THEME", 0).getInt("PREF_BORDER_BOTTOM_RADIUS", 0);
        this.sizeOffset = this.getSharedPreferences("PRESET_THEME", 0).getInt("PREF_BORDER_SIZE_OFFSET", 0);
        this.sizeOffsetHeart = this.getSharedPreferences("PRESET_THEME", 0).getInt("PREF_BORDER_SIZE_OFFSET_HEART", 4);
        this.sizeOffsetUNotch = this.getSharedPreferences("PRESET_THEME", 0).getInt("PREF_BORDER_SIZE_OFFSET_UNOTCH", 0);
        this.getSharedPreferences("PRESET_THEME", 0).getInt("PREF_BORDER_SIZE_OFFSET1", 0);
        // U-notch geometry: infinityWidth is the radius of the rounded bottom, infinityHeight the
        // extra straight depth, and infinityTopRadius the corner where the notch meets the top
        // edge; the V-notch values are read next.
        this.infinityWidth = this.getSharedPreferences("PRESET_THEME", 0).getInt("PREF_BORDER_INFINITY_WIDTH", 50);
        this.infinityHeight = this.getSharedPreferences("PRESET_THEME", 0).getInt("PREF_BORDER_INFINITY_HEIGHT", 0);
        this.infinityTopRadius = this.getSharedPreferences("PRESET_THEME", 0).getInt("PREF_BORDER_INFINITY_TOP_RADIUS", 0);
        this.infinityVWidth = this.getSharedPreferences("PRESET_THEME", 0).getInt("PREF_BORDER_INFINITY_V_WIDTH", 40);
        this.infinityVHeight = this.getSharedPreferences("PRESET_THEME", 0).getInt("PREF_BORDER_INFINITY_V_HEIGHT", 40);
        this.circleHoleLeft = this.getSharedPreferences("PRESET_THEME", 0).getInt("PREF_BORDER_CIRCLE_HOLE_LEFT", 60);
        this.circleHoleTop = this.getSharedPreferences("PRESET_THEME", 0).getInt("PREF_BORDER_CIRCLE_HOLE_TOP", 28);
        this.circleHoleRadius = this.getSharedPreferences("PRESET_THEME", 0).getInt("PREF_BORDER_CIRCLE_HOLE_RADIUS", 28);
        this.roundHoleLeft = this.getSharedPreferences("PRESET_THEME", 0).getInt("PREF_BORDER_ROUND_HOLE_LEFT", 0);
        this.roundHoleTop = this.getSharedPreferences("PRESET_THEME", 0).getInt("PREF_BORDER_ROUND_HOLE_TOP", 0);
        this.roundHoleWidth = this.getSharedPreferences("PRESET_THEME", 0).getInt("PREF_BORDER_ROUND_HOLE_WIDTH", 120);
        this.roundHoleHeight = this.getSharedPreferences("PRESET_THEME", 0).getInt("PREF_BORDER_ROUND_HOLE_HEIGHT", 60);
        this.notchWidth = this.getSharedPreferences("PRESET_THEME", 0).getInt("PREF_BORDER_NOTCH_WIDTH", 120);
        this.notchHeight = this.getSharedPreferences("PRESET_THEME", 0).getInt("PREF_BORDER_NOTCH_HEIGHT", 0);
        // The border type picks the path family in buildBorderPath (line and desh versus every
        // other value) and the paint effect in drawFrame; the animation style picks which gradient
        // shader is created and rotated.
        this.borderType = this.getSharedPreferences("PRESET_THEME", 0).getString("PREF_BORDER_TYPE", "line");
        this.animationStyle = this.getSharedPreferences("PRESET_THEME", 0).getString("PREF_BORDER_ANIMATION_STYLE", "sweep");
        // The border colors fall back to theme color resources when no color has been saved.
        this.borderColor1 = this.getSharedPreferences("PRESET_THEME", 0).getInt("AOD_BORDER_COLOR1", this.getResources().getColor(R.color.t1c13));
        this.borderColor2 = this.getSharedPreferences("PRESET_THEME", 0).getInt("AOD_BORDER_COLOR2", this.getResources().getColor(R.color.t1c23));
        this.borderColor3 = this.getSharedPreferences("PRESET_THEME", 0).getInt("AOD_BORDER_COLOR3", this.getResources().getColor(R.color.t1c33));
        this.getSharedPreferences("PRESET_THEME", 0).getString("PREF_WALLPAPER_TYPE", "color");
        final String wallpaperUri = this.getSharedPreferences("PRESET_THEME", 0).getString("PREF_WALLPAPER_URI", "");
        if (!wallpaperUri.isEmpty()) {
            Uri.parse(wallpaperUri);
        }
        this.wallpaperColor = this.getSharedPreferences("PRESET_THEME", 0).getInt("PREF_WALLPAPER_COLOR", this.getResources().getColor(R.color.black));
        // This setting comes from a separate preference file and defaults to showing the border.
        this.showBorder = this.getSharedPreferences("APP_ALWAYS_ON_SHARED_PREFS", 0).getBoolean("CLOCK_SHOW_BORDER", true);
        (this.surfaceView = (SurfaceView)this.findViewById(R.id.surfaceView)).setZOrderOnTop(true);
        // Because the surface view is Z-ordered on top, what is drawn on its surface appears above
        // the activity window.
        this.surfaceView.getHolder().setFormat(-2);
        // Registering this activity as the callback is what makes surfaceCreated start the frame
        // loop.
        this.surfaceView.getHolder().addCallback((SurfaceHolder.Callback)this);
        // viewWidth and viewHeight stay 0 until this first layout pass, and all path and shader
        // geometry depends on them.
        this.surfaceView.getViewTreeObserver().addOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener)new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself right away, so the size is captured only at the
                // first layout.
                EdgeAlwaysOnDisplayServiceActivity.this.surfaceView.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener)this);
                EdgeAlwaysOnDisplayServiceActivity.this.viewHeight = EdgeAlwaysOnDisplayServiceActivity.this.surfaceView.getHeight();
                EdgeAlwaysOnDisplayServiceActivity.this.viewWidth = EdgeAlwaysOnDisplayServiceActivity.this.surfaceView.getWidth();
                Log.d("wihi", "width = " + EdgeAlwaysOnDisplayServiceActivity.this.viewWidth + "  height = " + EdgeAlwaysOnDisplayServiceActivity.this.viewHeight);
            }
        });
        // The stored wallpaper color is the view background behind the border.
        this.surfaceView.setBackgroundColor(this.wallpaperColor);
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        final View decorView = this.getWindow().getDecorView();
        // The visibility listener is attached to the same decor view whose flags are set above.
        decorView.setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(decorView));
    }

    @Override
    public void onSensorChanged(final SensorEvent sensorEvent) {
        if (this.wakeLock != null && this.wakeLock.isHeld()) {
            this.wakeLock.release();
        }
        // A reading under 2 is treated as near, and any other reading as far. Each event releases
        // the last wake lock, then creates a new one and stores it in wakeLock.
        if (sensorEvent.values[0] < 2.0f) {
            // Something is near the proximity sensor: turn the screen off
            try {
                final PowerManager powerManager;
                // If the power service or the new lock is null, the method returns with no lock
                // acquired.
                if ((powerManager = (PowerManager)this.getSystemService(Context.POWER_SERVICE)) == null || (this.wakeLock = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "myApp:wakelogtag")) == null) {
                    return;
                }
                Log.v("ProximityActivity", "OFF!");
                (this.wakeLock = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "myApp:wakelogtag")).acquire();
                return;
            }
            catch (Exception ex) {
                ex.printStackTrace();
                return;
            }
        }
        // Far reading: a bright lock with ACQUIRE_CAUSES_WAKEUP turns the screen back on, and
        // since it has no timeout it stays held until the next event or onDestroy releases it.
        final PowerManager powerManager2;
        if ((powerManager2 = (PowerManager)this.getSystemService(Context.POWER_SERVICE)) != null) {
            (this.wakeLock = powerManager2.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "myApp:wakelogtag")).acquire();
        }
    }

    /**
     * Renders one frame: it locks the canvas, clears it, rotates the active shader by elapsed
     * time, sets up the paint for the border type, rebuilds and strokes the path, posts the canvas
     * and then re-posts DrawRunnable. This gives back-to-back frames on the handler's thread.
     */
    public void drawFrame() {
        final Canvas lockCanvas = this.surfaceView.getHolder().lockCanvas();
        // Example: 1.3 s after surfaceCreated, (1300000000 - 300000000) / 1000000 gives 1000 ms.
        this.elapsedMillis = (int)((System.nanoTime() - (this.startTimeNanos + 300000000L)) / 1000000L);
        // dashSize is the result of FloatMath.interpolate called with borderSize in all four
        // argument positions.
        this.dashSize = (float)(FloatMath.interpolate(this.borderSize, this.borderSize, 1.0f, this.borderSize) * 1.0);
        // CLEAR wipes the previous frame, since a locked canvas may still hold earlier pixels.
        lockCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
        // Logs an OvershootInterpolator value for elapsed time clamped to 0..1000 ms; that value
        // is not used in drawing.
        Log.d("lerpVal", "lerp = " + new OvershootInterpolator().getInterpolation(Math.max(Math.min(this.elapsedMillis, 1000), 0) / 1000.0f));
        lockCanvas.drawColor(0);
        final double elapsed = this.elapsedMillis;
        // Divisor (21 - speed)^1.3: a speed of 15 gives about 10.27, so after 1000 ms the angle is
        // about 97 degrees. A speed of 21 makes the divisor 0 and the angle infinite (NaN at 0
        // ms), and speeds above 21 give NaN.
        final double pow = Math.pow(21.0f - this.colorCyclingSpeed, 1.3);
        Double.isNaN(elapsed);
        Double.isNaN(elapsed);
        this.rotationDegrees = (float)(elapsed / pow);
        final Matrix matrix = new Matrix();
        final float angle;
        // Reverse mode negates the angle, so the colors turn the other way at the same rate.
        if (this.reverseAnimation) {
            angle = -this.rotationDegrees;
        }
        else {
            angle = this.rotationDegrees;
        }
        // The rotation pivot is the view centre computed with integer division; a 1080 by 2340
        // view gives (540, 1170).
        matrix.preRotate(angle, this.viewWidth / 2, this.viewHeight / 2);
        Log.d("angleRotate", "degree = " + this.rotationDegrees);
        String key = this.animationStyle;
        Objects.requireNonNull(key);
        // Only the shader that surfaceCreated built for this same style is set, so it is the one
        // rotated; any other style rotates nothing.
        switch (key) {
            case "sweep": {
                this.sweepShader.setLocalMatrix(matrix);
                break;
            }
            case "radial": {
                this.radialShader.setLocalMatrix(matrix);
                break;
            }
            case "linear": {
                this.linearShader.setLocalMatrix(matrix);
                break;
            }
        }
        // Default width for the stamped-shape types, set on every frame because the line and desh
        // branches replace it with borderSize.
        this.borderPaint.setStrokeWidth(5.0f);
        key = this.borderType;
        Objects.requireNonNull(key);
        // Maps the type string to a branch number. An unknown type keeps -1, matches no case
        // below, and the paint keeps whatever effect and shader earlier frames left on it.
        int typeIndex = -1;
        typeLookup: {
            switch (key) {
                case "star": {
                    typeIndex = 6;
                    break typeLookup;
                }
                case "pine": {
                    typeIndex = 5;
                    break typeLookup;
                }
                case "moon": {
                    typeIndex = 4;
                    break typeLookup;
                }
                case "line": {
                    typeIndex = 3;
                    break typeLookup;
                }
                case "heart": {
                    typeIndex = 7;
                    break typeLookup;
                }
                case "desh": {
                    typeIndex = 2;
                    break typeLookup;
                }
                case "bell": {
                    typeIndex = 1;
                    break typeLookup;
                }
                case "circle": {
                    typeIndex = 0;
                    break typeLookup;
                }
            }
        }
        switch (typeIndex) {
            case 7: {
                // Stamps the DashShapes heart along the path every dashSize pixels, translated
                // without rotation (dashSize / 2 * 2 equals dashSize). With a dashSize of 24, the
                // shape arguments are -6, 16 and 12.
                this.borderPaint.setPathEffect(new PathDashPathEffect(DashShapes.heartPath(0.0f - this.dashSize / 4.0f, this.dashSize / 4.0f + 10.0f, this.dashSize / 2.0f), this.dashSize / 2.0f * 2.0f, 0.0f, PathDashPathEffect.Style.TRANSLATE));
                break;
            }
            case 6: {
                final int starSize = (int)this.dashSize;
                // The star takes the integer part of dashSize for both size arguments (24.7 gives
                // 24), while the spacing keeps the fractional value.
                this.borderPaint.setPathEffect(new PathDashPathEffect(DashShapes.starPath(starSize, starSize, this.getResources().getColor(R.color.black), true), this.dashSize / 2.0f * 2.0f, 0.0f, PathDashPathEffect.Style.TRANSLATE));
                break;
            }
            case 5: {
                // Pine uses the same arguments and spacing as the heart and bell.
                this.borderPaint.setPathEffect(new PathDashPathEffect(DashShapes.pinePath(0.0f - this.dashSize / 4.0f, this.dashSize / 4.0f + 10.0f, this.dashSize / 2.0f), this.dashSize / 2.0f * 2.0f, 0.0f, PathDashPathEffect.Style.TRANSLATE));
                break;
            }
            case 4: {
                // Replaces the paint's shader with the bitmap tiled in both directions, so the
                // gradient rotated above is no longer on the paint; the bitmap is loaded again on
                // every frame.
                this.borderPaint.setShader(new BitmapShader(this.bitmapLoader.loadBitmap(this, R.drawable.ic_star_24), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                break;
            }
            case 3: {
                // The path effect is cleared because the paint is reused across frames and may
                // still carry a stamp effect.
                this.borderPaint.setPathEffect(null);
                this.borderPaint.setStrokeWidth(this.borderSize);
                break;
            }
            case 2: {
                // Alternating 10 px drawn and 10 px gap segments, at borderSize width.
                this.borderPaint.setPathEffect(new DashPathEffect(new float[] { 10.0f, 10.0f }, 0.0f));
                this.borderPaint.setStrokeWidth(this.borderSize);
                break;
            }
            case 1: {
                // Bell uses the same arguments and spacing as the heart and pine.
                this.borderPaint.setPathEffect(new PathDashPathEffect(DashShapes.bellPath(0.0f - this.dashSize / 4.0f, this.dashSize / 4.0f + 10.0f, this.dashSize / 2.0f), this.dashSize / 2.0f * 2.0f, 0.0f, PathDashPathEffect.Style.TRANSLATE));
                break;
            }
            case 0: {
                final Path path = new Path();
                // Stamps a circle of radius dashSize/4 centred at (-dashSize/4, dashSize/4 + 10)
                // every dashSize px; with a dashSize of 24, that is radius 6 at (-6, 16), spaced
                // 24 apart.
                path.addCircle(0.0f - this.dashSize / 4.0f, this.dashSize / 4.0f + 10.0f, this.dashSize / 4.0f, Path.Direction.CW);
                this.borderPaint.setPathEffect(new PathDashPathEffect(path, this.dashSize, 0.0f, PathDashPathEffect.Style.TRANSLATE));
                break;
            }
        }
        // When showBorder is false, the cleared frame only gets a transparentColor fill, and the
        // stored path is emptied.
        if (this.dashSize > 0.001f) {
            if (this.showBorder) {
                // The path is rebuilt on every frame from the fields, so it picks up viewWidth and
                // viewHeight once the first layout has set them.
                this.buildBorderPath();
                lockCanvas.drawPath(this.borderPath, this.borderPaint);
            }
            else {
                lockCanvas.drawColor(this.getResources().getColor(R.color.transparentColor));
                this.borderPath.reset();
            }
        }
        // The canvas has to be posted before lockCanvas can be called again on this surface.
        this.surfaceView.getHolder().unlockCanvasAndPost(lockCanvas);
        this.handler.post(this.drawRunnable);
    }

    /**
     * Reports a false screen status through overlayController, then finishes the activity.
     */
    public void dismiss() {
        this.overlayController.setScreenStatus(false);
        this.finish();
    }

    /**
     * Creates a new Path on each call and traces the border counter-clockwise: from a point on the
     * top edge, down the left side, across the bottom, up the right side and back along the top,
     * with quadratic corners of topRadius and bottomRadius. Line and desh use one set of insets,
     * and every other type uses another. A U, V or rounded notch replaces the middle of the top
     * run when its flag is set, and displayHole adds separate circle or rounded-rectangle
     * contours.
     */
    public void buildBorderPath() {
        Log.d("surfaceWidth1234", "here ");
        this.borderPath = new Path();
        if (this.borderType.equals("line") || this.borderType.equals("desh")) {
            Log.d("surfaceWidth1234", "here line width = " + this.viewWidth + "  height = " + this.viewHeight);
            // Example with a 1080 by 2340 view, topRadius 2, bottomRadius 0 and sizeOffset 0: the
            // start point is (7, 6).
            this.borderPath.moveTo((float)(this.topRadius + 5 + this.sizeOffset), (float)(this.sizeOffset + 6));
            if (this.noNotch) {
                Log.d("surfaceWidth123456", "width no notch, line = " + this.viewWidth + "  height = " + this.viewHeight);
                // Continuing the example: the corner ends at (5, 8), the left side runs 2327 down
                // to (5, 2335), the bottom 1070 right to (1075, 2335), the right side 2328 up to
                // (1075, 7), the corner to (1073, 5), and the top 1066 left to (7, 5). The path is
                // not closed.
                this.borderPath.rQuadTo((float)(-this.topRadius), 0.0f, (float)(-this.topRadius), (float)this.topRadius);
                this.borderPath.rLineTo(0.0f, this.viewHeight - 11 - this.topRadius - this.bottomRadius - this.sizeOffset - this.sizeOffset);
                this.borderPath.rQuadTo(0.0f, (float)this.bottomRadius, (float)this.bottomRadius, (float)this.bottomRadius);
                this.borderPath.rLineTo(this.viewWidth - 10 - this.bottomRadius * 2 - this.sizeOffset - this.sizeOffset, 0.0f);
                this.borderPath.rQuadTo((float)this.bottomRadius, 0.0f, (float)this.bottomRadius, (float)(-this.bottomRadius));
                this.borderPath.rLineTo(0.0f, -(this.viewHeight - 10 - this.topRadius - this.bottomRadius - this.sizeOffset - this.sizeOffset));
                this.borderPath.rQuadTo(0.0f, (float)(-this.topRadius), (float)(-this.topRadius), (float)(-this.topRadius));
                this.borderPath.rLineTo(-(this.viewWidth - 10 - this.topRadius * 2), 0.0f);
            }
            else if (this.uNotch) {
                Log.d("borderSizeOffset", "borderSizeOffset = " + this.sizeOffset);
                Log.d("wihi", "width = " + this.viewWidth + "  height = " + this.viewHeight);
                this.borderPath.rQuadTo((float)(-this.topRadius), 0.0f, (float)(-this.topRadius), (float)this.topRadius);
                this.borderPath.rLineTo(0.0f, this.viewHeight - 11 - this.topRadius - this.bottomRadius - this.sizeOffset - this.sizeOffset);
                this.borderPath.rQuadTo(0.0f, (float)this.bottomRadius, (float)this.bottomRadius, (float)this.bottomRadius);
                this.borderPath.rLineTo(this.viewWidth - 10 - this.bottomRadius * 2 - this.sizeOffset - this.sizeOffset, 0.0f);
                this.borderPath.rQuadTo((float)this.bottomRadius, 0.0f, (float)this.bottomRadius, (float)(-this.bottomRadius));
                this.borderPath.rLineTo(0.0f, -(this.viewHeight - 10 - this.topRadius - this.bottomRadius - this.sizeOffset - this.sizeOffset));
                this.borderPath.rQuadTo(0.0f, (float)(-this.topRadius), (float)(-this.topRadius), (float)(-this.topRadius));
                // The top run is split in two around a U. Each half comes from
                // BorderWidthClamp.combine on the view width and infinityWidth, less the two top
                // corners halved, infinityTopRadius and sizeOffsetUNotch; the right half is 3 px
                // longer.
                this.borderPath.rLineTo(-((BorderWidthClamp.combine(this.viewWidth, this.infinityWidth, this.infinityWidth, -10) - this.topRadius * 2) / 2.0f - this.infinityTopRadius + 3.0f - this.sizeOffsetUNotch), 0.0f);
                // U shape: a corner of infinityTopRadius turns down, a side drops infinityHeight -
                // infinityTopRadius, and two quarter curves of infinityWidth form a bottom 2 *
                // infinityWidth wide before the path climbs back. The defaults of 50, 0 and 0 give
                // a straight side of 0 and a bottom 100 wide and 50 deep.
                this.borderPath.rQuadTo((float)(-this.infinityTopRadius), 0.0f, (float)(-this.infinityTopRadius), (float)this.infinityTopRadius);
                this.borderPath.rLineTo(0.0f, this.infinityHeight - this.infinityTopRadius);
                this.borderPath.rQuadTo(0.0f, (float)this.infinityWidth, (float)(-this.infinityWidth), (float)this.infinityWidth);
                this.borderPath.rQuadTo((float)(-this.infinityWidth), 0.0f, (float)(-this.infinityWidth), (float)(-this.infinityWidth));
                this.borderPath.rLineTo(0.0f, -this.infinityHeight + this.infinityTopRadius);
                this.borderPath.rQuadTo(0.0f, (float)(-this.infinityTopRadius), (float)(-this.infinityTopRadius), (float)(-this.infinityTopRadius));
                this.borderPath.rLineTo(-((BorderWidthClamp.combine(this.viewWidth, this.infinityWidth, this.infinityWidth, -10) - this.topRadius * 2) / 2.0f - this.infinityTopRadius - this.sizeOffsetUNotch), 0.0f);
            }
            else if (this.vNotch) {
                this.borderPath.rQuadTo((float)(-this.topRadius), 0.0f, (float)(-this.topRadius), (float)this.topRadius);
                this.borderPath.rLineTo(0.0f, this.viewHeight - 11 - this.topRadius - this.bottomRadius - this.sizeOffset - this.sizeOffset);
                this.borderPath.rQuadTo(0.0f, (float)this.bottomRadius, (float)this.bottomRadius, (float)this.bottomRadius);
                this.borderPath.rLineTo(this.viewWidth - 10 - this.bottomRadius * 2 - this.sizeOffset - this.sizeOffset, 0.0f);
                this.borderPath.rQuadTo((float)this.bottomRadius, 0.0f, (float)this.bottomRadius, (float)(-this.bottomRadius));
                this.borderPath.rLineTo(0.0f, -(this.viewHeight - 10 - this.topRadius - this.bottomRadius - this.sizeOffset - this.sizeOffset));
                this.borderPath.rQuadTo(0.0f, (float)(-this.topRadius), (float)(-this.topRadius), (float)(-this.topRadius));
                // The straight top runs come from MathHelper.evaluate on topRadius and the width
                // left after 30 px and two infinityVWidth; the right run is 20 px longer than half
                // that value, and the left run 20 px shorter.
                this.borderPath.rLineTo(-(MathHelper.evaluate(this.topRadius, 2, this.viewWidth - 30 - this.infinityVWidth - this.infinityVWidth, 10) / 2.0f + 20.0f), 0.0f);
                // Two straight strokes form the V, each spanning 90 + infinityVWidth across and 2
                // * infinityVHeight down, then up; the defaults of 40 give a notch 260 px wide and
                // 80 px deep.
                this.borderPath.rLineTo(-90 - this.infinityVWidth, this.infinityVHeight * 2);
                this.borderPath.rLineTo(-90 - this.infinityVWidth, -this.infinityVHeight * 2);
                this.borderPath.rLineTo(-(MathHelper.evaluate(this.topRadius, 2, this.viewWidth - 30 - this.infinityVWidth - this.infinityVWidth, 10) / 2.0f) + 20.0f, 0.0f);
            }
            else if (this.displayHole) {
                Log.d("borderSizeOffsetasdsd", "borderSizeOffset = " + this.sizeOffset);
                this.borderPath.rQuadTo((float)(-this.topRadius), 0.0f, (float)(-this.topRadius), (float)this.topRadius);
                this.borderPath.rLineTo(0.0f, this.viewHeight - 11 - this.topRadius - this.bottomRadius - this.sizeOffset - this.sizeOffset);
                this.borderPath.rQuadTo(0.0f, (float)this.bottomRadius, (float)this.bottomRadius, (float)this.bottomRadius);
                this.borderPath.rLineTo(this.viewWidth - 10 - this.bottomRadius * 2 - this.sizeOffset - this.sizeOffset, 0.0f);
                this.borderPath.rQuadTo((float)this.bottomRadius, 0.0f, (float)this.bottomRadius, (float)(-this.bottomRadius));
                this.borderPath.rLineTo(0.0f, -(this.viewHeight - 10 - this.topRadius - this.bottomRadius - this.sizeOffset - this.sizeOffset));
                this.borderPath.rQuadTo(0.0f, (float)(-this.topRadius), (float)(-this.topRadius), (float)(-this.topRadius));
                this.borderPath.rLineTo(-(this.viewWidth - 10 - this.topRadius * 2), 0.0f);
                // Hole outlines are separate contours added after the rectangle; with the
                // defaults, the circle is centred at (60, 28) with radius 28, spanning x 32 to 88
                // and y 0 to 56.
                if (this.circleHole) {
                    this.borderPath.moveTo(60.0f, 0.0f);
                    this.borderPath.addCircle((float)this.circleHoleLeft, (float)this.circleHoleTop, (float)this.circleHoleRadius, Path.Direction.CW);
                }
                // When both round-hole variants are enabled, the same rectangle is added twice.
                if (this.roundHole && this.topLeftRound) {
                    // This branch adds the base size from the constructor, so the defaults (left
                    // 0, top 0, width 120, height 60) give a rectangle from (0, 0) to (240, 120)
                    // with 30 px corner radii.
                    this.borderPath.addRoundRect((float)this.roundHoleLeft, (float)this.roundHoleTop, (float)(this.roundHoleBaseWidth + this.roundHoleLeft + this.roundHoleWidth), (float)(this.roundHoleBaseHeight + this.roundHoleTop + this.roundHoleHeight), 30.0f, 30.0f, Path.Direction.CW);
                    this.borderPath.close();
                }
                if (this.roundHole && this.wiHiRound) {
                    this.borderPath.addRoundRect((float)this.roundHoleLeft, (float)this.roundHoleTop, (float)(this.roundHoleBaseWidth + this.roundHoleWidth + this.roundHoleLeft), (float)(this.roundHoleBaseHeight + this.roundHoleHeight + this.roundHoleTop), 30.0f, 30.0f, Path.Direction.CW);
                }
            }
            else if (this.displayNotch) {
                this.borderPath.rQuadTo((float)(-this.topRadius), 0.0f, (float)(-this.topRadius), (float)this.topRadius);
                this.borderPath.rLineTo(0.0f, this.viewHeight - 11 - this.topRadius - this.bottomRadius - this.sizeOffset - this.sizeOffset);
                this.borderPath.rQuadTo(0.0f, (float)this.bottomRadius, (float)this.bottomRadius, (float)this.bottomRadius);
                this.borderPath.rLineTo(this.viewWidth - 10 - this.bottomRadius * 2 - this.sizeOffset - this.sizeOffset, 0.0f);
                this.borderPath.rQuadTo((float)this.bottomRadius, 0.0f, (float)this.bottomRadius, (float)(-this.bottomRadius));
                this.borderPath.rLineTo(0.0f, -(this.viewHeight - 10 - this.topRadius - this.bottomRadius - this.sizeOffset - this.sizeOffset));
                this.borderPath.rQuadTo(0.0f, (float)(-this.topRadius), (float)(-this.topRadius), (float)(-this.topRadius));
                // Example with a 1080 view, notchWidth 120 and topRadius 2: the first top run is
                // (1080 - 120 - 20 - 4) / 2 - 55 = 413 px, and the last is 468 - sizeOffset - 70,
                // or 398 with no offset.
                this.borderPath.rLineTo(-((this.viewWidth - this.notchWidth - 20 - this.topRadius * 2) / 2.0f - 50.0f + 5.0f - 10.0f), 0.0f);
                // The notch uses fixed 35 px corners: it turns in, drops notchHeight, crosses
                // notchWidth and climbs back, so it is notchWidth + 140 wide and notchHeight + 70
                // deep; the defaults give 260 by 70.
                this.borderPath.rQuadTo(-35.0f, 0.0f, -35.0f, 35.0f);
                this.borderPath.rLineTo(0.0f, (float)this.notchHeight);
                this.borderPath.rQuadTo(0.0f, 35.0f, -35.0f, 35.0f);
                this.borderPath.rLineTo((float)(-this.notchWidth), 0.0f);
                this.borderPath.rQuadTo(-35.0f, 0.0f, -35.0f, -35.0f);
                this.borderPath.rLineTo(0.0f, (float)(-this.notchHeight));
                this.borderPath.rQuadTo(0.0f, -35.0f, -35.0f, -35.0f);
                this.borderPath.rLineTo(-((this.viewWidth - this.notchWidth - 20 - this.topRadius * 2) / 2.0f - this.sizeOffset - 50.0f - 20.0f), 0.0f);
            }
        }
        else {
            // Shape-based border types start just above the top edge
            this.borderPath.moveTo((float)(this.sizeOffsetHeart + 10 + this.topRadius), -8.0f);
            // The heart, pine, bell and circle stamps sit dashSize/4 + 10 px below each path
            // point. With sizeOffsetHeart 4 and topRadius 2, the start is (16, -8).
            if (this.noNotch) {
                Log.d("surfaceWidth", "width = " + this.viewWidth + "  height = " + this.viewHeight);
                Log.d("borderSizeOffset112233", "borderSizeOffset = " + this.sizeOffsetHeart + "  border size = " + this.borderSize);
                this.borderPath.rQuadTo((float)(-this.topRadius), 0.0f, (float)(-this.topRadius), (float)this.topRadius);
                // Vertical runs here use 13 and subtract sizeOffsetHeart once, while the line
                // branch subtracts sizeOffset twice; a 2340 view with topRadius 2, bottomRadius 0
                // and sizeOffsetHeart 4 gives a 2321 px left side.
                this.borderPath.rLineTo(0.0f, this.viewHeight - 13 - this.topRadius - this.bottomRadius - this.sizeOffsetHeart);
                this.borderPath.rQuadTo(0.0f, (float)this.bottomRadius, (float)this.bottomRadius, (float)this.bottomRadius);
                this.borderPath.rLineTo(this.viewWidth - 10 - this.bottomRadius * 2 - this.sizeOffsetHeart, 0.0f);
                this.borderPath.rQuadTo((float)this.bottomRadius, 0.0f, (float)this.bottomRadius, (float)(-this.bottomRadius));
                this.borderPath.rLineTo(0.0f, -(this.viewHeight - 13 - this.topRadius - this.bottomRadius - this.sizeOffsetHeart));
                this.borderPath.rQuadTo(0.0f, (float)(-this.topRadius), (float)(-this.topRadius), (float)(-this.topRadius));
                // The closing top run is viewWidth - 8 - 2 * topRadius, which is 1068 for a 1080
                // view with topRadius 2.
                this.borderPath.rLineTo(-(this.viewWidth - 8 - this.topRadius * 2), 0.0f);
            }
            else if (this.uNotch) {
                Log.d("borderSizeOffset", "borderSizeOffset = " + this.sizeOffset);
                Log.d("wihi", "width = " + this.viewWidth + "  height = " + this.viewHeight);
                Log.d("borderSizeOffset112233", "borderSizeOffset = " + this.sizeOffsetHeart + "  border size = " + this.borderSize);
                this.borderPath.rQuadTo((float)(-this.topRadius), 0.0f, (float)(-this.topRadius), (float)this.topRadius);
                this.borderPath.rLineTo(0.0f, this.viewHeight - 13 - this.topRadius - this.bottomRadius - this.sizeOffsetHeart);
                this.borderPath.rQuadTo(0.0f, (float)this.bottomRadius, (float)this.bottomRadius, (float)this.bottomRadius);
                this.borderPath.rLineTo(this.viewWidth - 10 - this.bottomRadius * 2 - this.sizeOffsetHeart, 0.0f);
                this.borderPath.rQuadTo((float)this.bottomRadius, 0.0f, (float)this.bottomRadius, (float)(-this.bottomRadius));
                this.borderPath.rLineTo(0.0f, -(this.viewHeight - 13 - this.topRadius - this.bottomRadius - this.sizeOffsetHeart));
                this.borderPath.rQuadTo(0.0f, (float)(-this.topRadius), (float)(-this.topRadius), (float)(-this.topRadius));
                // Same U as the line branch, except that BorderWidthClamp.combine gets -8 instead
                // of -10 and the left half also subtracts sizeOffset.
                this.borderPath.rLineTo(-((BorderWidthClamp.combine(this.viewWidth, this.infinityWidth, this.infinityWidth, -8) - this.topRadius * 2) / 2.0f - this.infinityTopRadius + 3.0f - this.sizeOffsetUNotch), 0.0f);
                this.borderPath.rQuadTo((float)(-this.infinityTopRadius), 0.0f, (float)(-this.infinityTopRadius), (float)this.infinityTopRadius);
                this.borderPath.rLineTo(0.0f, this.infinityHeight - this.infinityTopRadius);
                this.borderPath.rQuadTo(0.0f, (float)this.infinityWidth, (float)(-this.infinityWidth), (float)this.infinityWidth);
                this.borderPath.rQuadTo((float)(-this.infinityWidth), 0.0f, (float)(-this.infinityWidth), (float)(-this.infinityWidth));
                this.borderPath.rLineTo(0.0f, -this.infinityHeight + this.infinityTopRadius);
                this.borderPath.rQuadTo(0.0f, (float)(-this.infinityTopRadius), (float)(-this.infinityTopRadius), (float)(-this.infinityTopRadius));
                this.borderPath.rLineTo(-((BorderWidthClamp.combine(this.viewWidth, this.infinityWidth, this.infinityWidth, -8) - this.topRadius * 2) / 2.0f - this.infinityTopRadius - this.sizeOffset - this.sizeOffsetUNotch), 0.0f);
            }
            else if (this.vNotch) {
                this.borderPath.rQuadTo((float)(-this.topRadius), 0.0f, (float)(-this.topRadius), (float)this.topRadius);
                this.borderPath.rLineTo(0.0f, this.viewHeight - 13 - this.topRadius - this.bottomRadius - this.sizeOffsetHeart);
                this.borderPath.rQuadTo(0.0f, (float)this.bottomRadius, (float)this.bottomRadius, (float)this.bottomRadius);
                this.borderPath.rLineTo(this.viewWidth - 10 - this.bottomRadius * 2 - this.sizeOffsetHeart, 0.0f);
                this.borderPath.rQuadTo((float)this.bottomRadius, 0.0f, (float)this.bottomRadius, (float)(-this.bottomRadius));
                this.borderPath.rLineTo(0.0f, -(this.viewHeight - 13 - this.topRadius - this.bottomRadius - this.sizeOffsetHeart));
                this.borderPath.rQuadTo(0.0f, (float)(-this.topRadius), (float)(-this.topRadius), (float)(-this.topRadius));
                // The width passed to MathHelper.evaluate here takes off 40 instead of 30.
                this.borderPath.rLineTo(-(MathHelper.evaluate(this.topRadius, 2, this.viewWidth - 40 - this.infinityVWidth - this.infinityVWidth, 10) / 2.0f + 20.0f), 0.0f);
                this.borderPath.rLineTo(-90 - this.infinityVWidth, this.infinityVHeight * 2);
                this.borderPath.rLineTo(-90 - this.infinityVWidth, -this.infinityVHeight * 2);
                // -(E/2 + 110) - sizeOffset + 90 makes this left run E/2 + 20 + sizeOffset long,
                // where E is the MathHelper.evaluate result.
                this.borderPath.rLineTo(-(MathHelper.evaluate(this.topRadius, 2, this.viewWidth - 40 - this.infinityVWidth - this.infinityVWidth, 10) / 2.0f + 110.0f) - this.sizeOffset + 90.0f, 0.0f);
            }
            else if (this.displayHole) {
                this.borderPath.rQuadTo((float)(-this.topRadius), 0.0f, (float)(-this.topRadius), (float)this.topRadius);
                this.borderPath.rLineTo(0.0f, this.viewHeight - 13 - this.topRadius - this.bottomRadius - this.sizeOffsetHeart);
                this.borderPath.rQuadTo(0.0f, (float)this.bottomRadius, (float)this.bottomRadius, (float)this.bottomRadius);
                this.borderPath.rLineTo(this.viewWidth - 10 - this.bottomRadius * 2 - this.sizeOffsetHeart, 0.0f);
                this.borderPath.rQuadTo((float)this.bottomRadius, 0.0f, (float)this.bottomRadius, (float)(-this.bottomRadius));
                this.borderPath.rLineTo(0.0f, -(this.viewHeight - 13 - this.topRadius - this.bottomRadius - this.sizeOffsetHeart));
                this.borderPath.rQuadTo(0.0f, (float)(-this.topRadius), (float)(-this.topRadius), (float)(-this.topRadius));
                this.borderPath.rLineTo(-(this.viewWidth - 8 - this.topRadius * 2), 0.0f);
                if (this.circleHole) {
                    this.borderPath.moveTo(0.0f, 0.0f);
                    this.borderPath.addCircle((float)this.circleHoleLeft, (float)this.circleHoleTop, (float)this.circleHoleRadius, Path.Direction.CW);
                }
                if (this.roundHole && this.topLeftRound) {
                    // Unlike the line branch, no base size is added here, so the defaults give a
                    // rectangle from (0, 0) to (120, 60).
                    this.borderPath.addRoundRect((float)this.roundHoleLeft, (float)this.roundHoleTop, (float)(this.roundHoleLeft + this.roundHoleWidth), (float)(this.roundHoleTop + this.roundHoleHeight), 30.0f, 30.0f, Path.Direction.CW);
                    this.borderPath.close();
                }
                if (this.roundHole && this.wiHiRound) {
                    this.borderPath.addRoundRect((float)this.roundHoleLeft, (float)this.roundHoleTop, (float)(this.roundHoleWidth + this.roundHoleLeft), (float)(this.roundHoleHeight + this.roundHoleTop), 30.0f, 30.0f, Path.Direction.CW);
                }
            }
            else if (this.displayNotch) {
                this.borderPath.rQuadTo((float)(-this.topRadius), 0.0f, (float)(-this.topRadius), (float)this.topRadius);
                this.borderPath.rLineTo(0.0f, this.viewHeight - 13 - this.topRadius - this.bottomRadius - this.sizeOffsetHeart);
                this.borderPath.rQuadTo(0.0f, (float)this.bottomRadius, (float)this.bottomRadius, (float)this.bottomRadius);
                this.borderPath.rLineTo(this.viewWidth - 10 - this.bottomRadius * 2 - this.sizeOffsetHeart, 0.0f);
                this.borderPath.rQuadTo((float)this.bottomRadius, 0.0f, (float)this.bottomRadius, (float)(-this.bottomRadius));
                this.borderPath.rLineTo(0.0f, -(this.viewHeight - 13 - this.topRadius - this.bottomRadius - this.sizeOffsetHeart));
                this.borderPath.rQuadTo(0.0f, (float)(-this.topRadius), (float)(-this.topRadius), (float)(-this.topRadius));
                // The notch geometry matches the line branch exactly; only the insets of the outer
                // rectangle differ.
                this.borderPath.rLineTo(-((this.viewWidth - this.notchWidth - 20 - this.topRadius * 2) / 2.0f - 50.0f + 5.0f - 10.0f), 0.0f);
                this.borderPath.rQuadTo(-35.0f, 0.0f, -35.0f, 35.0f);
                this.borderPath.rLineTo(0.0f, (float)this.notchHeight);
                this.borderPath.rQuadTo(0.0f, 35.0f, -35.0f, 35.0f);
                this.borderPath.rLineTo((float)(-this.notchWidth), 0.0f);
                this.borderPath.rQuadTo(-35.0f, 0.0f, -35.0f, -35.0f);
                this.borderPath.rLineTo(0.0f, (float)(-this.notchHeight));
                this.borderPath.rQuadTo(0.0f, -35.0f, -35.0f, -35.0f);
                this.borderPath.rLineTo(-((this.viewWidth - this.notchWidth - 20 - this.topRadius * 2) / 2.0f - this.sizeOffset - 50.0f - 20.0f), 0.0f);
            }
        }
    }

    /**
     * Accuracy changes are ignored; only the readings in onSensorChanged matter.
     */
    @Override
    public void onAccuracyChanged(final Sensor sensor, final int accuracy) {
    }

    @Override
    public void onDestroy() {
        // Unregistering the listener and releasing the current lock keeps neither the screen-off
        // nor the bright lock active after the activity is gone.
        this.sensorManager.unregisterListener(this);
        if (this.wakeLock != null && this.wakeLock.isHeld()) {
            this.wakeLock.release();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent keyEvent) {
        // Every key returns true, so no key reaches the default handling; only key code 25
        // finishes the activity.
        if (keyCode == 25) {
            this.finish();
        }
        return true;
    }

    @Override
    public void onNewIntent(final Intent intent) {
        // Only logs; the activity keeps its current settings and frame loop.
        super.onNewIntent(intent);
        Log.d("onNewIntent", "onNewIntent");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The matching unregister is in onDestroy, so the listener also stays registered while the
        // activity is paused.
        this.sensorManager.registerListener(this, this.proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    @SuppressLint({ "NewApi" })
    public void onWindowFocusChanged(final boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The system can drop the hide flags when the bars are shown or focus moves away, so they
        // are applied again each time focus returns.
        if (this.sdkVersion >= 19 && hasFocus) {
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    /**
     * Size changes are ignored; the geometry uses viewWidth and viewHeight from the first layout.
     */
    @Override
    public void surfaceChanged(final SurfaceHolder surfaceHolder, final int format, final int width, final int height) {
    }

    @Override
    @SuppressLint({ "ClickableViewAccessibility" })
    public void surfaceCreated(final SurfaceHolder surfaceHolder) {
        // Restarts the animation clock for each new surface. The posted draw runs only after this
        // method returns, so borderPaint, borderPath and the shader set up below exist before the
        // first drawFrame.
        this.startTimeNanos = System.nanoTime();
        this.handler.post(this.drawRunnable);
        this.borderPaint = new Paint();
        // The paint strokes only, and the shader assigned below replaces this color for the three
        // known styles.
        this.borderPaint.setColor(-1);
        this.borderPaint.setStyle(Paint.Style.STROKE);
        Log.d("surfaceWidth1234", "surface created");
        this.buildBorderPath();
        new Path(this.borderPath).setFillType(Path.FillType.INVERSE_EVEN_ODD);
        final String animationStyle = this.animationStyle;
        Objects.requireNonNull(animationStyle);
        // Only the shader for the chosen style is created, and drawFrame later rotates that same
        // field. The geometry uses viewWidth and viewHeight as they are at this moment, which are
        // still 0 if the first layout has not run.
        switch (animationStyle) {
            case "sweep": {
                // The sweep is centred on the view, so rotating it about the same centre makes the
                // colors circle the border.
                this.sweepShader = new SweepGradient(this.viewWidth / 2, this.viewHeight / 2, new int[] { this.borderColor1, this.borderColor2, this.borderColor3 }, this.gradientPositions);
                this.borderPaint.setShader(this.sweepShader);
                break;
            }
            case "radial": {
                // The radius is half the view width, and the colors repeat outward beyond it.
                this.radialShader = new RadialGradient(this.viewWidth / 2.0f, this.viewHeight / 2.0f, this.viewWidth / 2.0f, new int[] { this.borderColor1, this.borderColor2, this.borderColor3 }, (float[])null, Shader.TileMode.REPEAT);
                this.borderPaint.setShader(this.radialShader);
                break;
            }
            case "linear": {
                // Runs from the bottom-right corner to the origin and mirrors beyond both ends.
                this.linearShader = new LinearGradient((float)this.viewWidth, (float)this.viewHeight, 0.0f, 0.0f, new int[] { this.borderColor1, this.borderColor2, this.borderColor3 }, (float[])null, Shader.TileMode.MIRROR);
                this.borderPaint.setShader(this.linearShader);
                break;
            }
        }
        // Draws one frame at once with the unrotated shader, before the posted loop takes over.
        final Canvas lockCanvas = this.surfaceView.getHolder().lockCanvas();
        lockCanvas.drawPath(this.borderPath, this.borderPaint);
        this.surfaceView.getHolder().unlockCanvasAndPost(lockCanvas);
    }

    @Override
    public void surfaceDestroyed(final SurfaceHolder surfaceHolder) {
    }

    /**
     * Runs one frame and swallows any exception. drawFrame posts the next frame only at its end,
     * so an exception thrown before that point stops the loop.
     */
    public class DrawRunnable implements Runnable
    {
        @Override
        public void run() {
            try {
                EdgeAlwaysOnDisplayServiceActivity.this.drawFrame();
            }
            catch (Exception ex) {}
        }
    }
}
