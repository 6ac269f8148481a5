/*
 * Shows a live preview of an animated gradient border drawn over the chosen wallpaper, with
 * controls for the animation speed, the gradient style and two switches. onCreate reads every
 * setting into public fields, hands the activity to the listener objects of each control, and
 * paints the surface background from the wallpaper settings. When the surface is created,
 * surfaceCreated reads its size, has buildBorderPath trace the outline with relative path
 * commands, builds the gradient shader for the chosen style, draws once and starts the frame loop.
 * Each drawFrame clears the surface, rotates that shader by elapsed time, picks a path effect for
 * the border type, draws, posts and queues itself again on the main-thread handler. The loop
 * relies on borderPaint, borderPath and the matching shader, which surfaceCreated creates before
 * the first queued frame can run.
 */
package com.dordavo.nightwallpaper.activities;

import android.annotation.SuppressLint;
import android.content.Context;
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
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.appcompat.widget.SwitchCompat;

import com.dordavo.nightwallpaper.R;
import com.warkiz.tickseekbar.TickSeekBar;

import androidx.appcompat.app.AppCompatActivity;

import androidx.appcompat.content.res.AppCompatResources;

import helpers.BitmapLoader;
import helpers.DashShapes;

import app.listeners.BorderWidthClamp;
import app.listeners.ClickActionListener;
import app.listeners.DispatchingClickListener;
import app.listeners.EdgeToggleListener;
import app.listeners.MathHelper;
import app.listeners.SpeedSeekListener;
import app.listeners.StyleListener;

import math.FloatMath;

import java.io.FileNotFoundException;

/**
 * Acts as its own surface callback, so the border is built and animated only once a drawable
 * surface exists; all state sits in public fields shared by onCreate, the callbacks, the frame
 * loop and the listener objects built with this activity.
 */
public class EditStyleAndEnableActivity extends AppCompatActivity implements SurfaceHolder.Callback {

    /**
     * Surface size in pixels, read in surfaceCreated before the path and shaders are built and
     * again by the post queued in onCreate; every coordinate in buildBorderPath and every gradient
     * centre derives from these two.
     */
    public int surfaceHeight;
    public int surfaceWidth;
    public Context context;
    public BitmapLoader wallpaperHelper;
    /**
     * Insets read from settings: borderSizeOffset shortens edges and shifts the start point in the
     * stamped-shape outlines but never appears in the line and desh outline, while
     * borderSizeOffset1 is used only on the left edge of the star and moon outline with no notch.
     */
    public int borderSizeOffset;
    public int borderSizeOffset1;
    /**
     * U notch size: borderInfinityWidth is the radius of its rounded bottom, borderInfinityHeight
     * the straight drop of its sides, and borderInfinityTopRadius the curve where it leaves the
     * top edge.
     */
    public int borderInfinityWidth;
    public int borderInfinityHeight;
    public int borderInfinityTopRadius;
    /**
     * V notch size: each arm of the V moves 90 + borderInfinityVWidth across and 2 *
     * borderInfinityVHeight down or up.
     */
    public int borderInfinityVWidth;
    public int borderInfinityVHeight;
    /**
     * Circle hole centre and radius in absolute surface coordinates, added as its own closed
     * contour rather than as part of the outline.
     */
    public int borderCircleHoleLeft;
    public int borderCircleHoleTop;
    public int borderCircleHoleRadius;
    /**
     * Round-hole rectangle: left and top are absolute, while width and height are either added to
     * the base size below or used alone, depending on the border type.
     */
    public int borderRoundHoleLeft;
    public int borderRoundHoleTop;
    public int borderRoundHoleWidth;
    public int borderRoundHoleHeight;
    /**
     * Fixed minimum hole size, added to the stored width and height in the star, moon, line and
     * desh outlines but not in the other stamped types; with the defaults the hole is 240 by 120
     * there and 120 by 60 elsewhere.
     */
    public int borderRoundHoleBaseWidth = 120;
    public int borderRoundHoleBaseHeight = 60;
    /**
     * Display notch: borderNotchWidth is the flat bottom between its 35-pixel corner curves and
     * borderNotchHeight the extra depth of its straight sides.
     */
    public int borderNotchWidth;
    public int borderNotchHeight;
    /**
     * One shared runnable; drawFrame posts this same instance after every frame, so there is a
     * single chain of frames per post.
     */
    public Runnable drawRunnable = new AnimationRunnable();
    /**
     * Set from System.nanoTime when the surface is created; drawFrame measures the elapsed time
     * that drives the rotation from it.
     */
    public long startTimeNanos = 0;
    /**
     * Milliseconds since startTimeNanos minus 300, so negative during the first 300 ms;
     * updateRGBValues turns it into the rotation angle.
     */
    public int elapsedMillis;
    public Path borderPath;
    public Paint borderPaint;
    /**
     * Created with the activity on the main thread, so frames posted to it run on the main looper,
     * the same thread as the surface callbacks.
     */
    public Handler handler = new Handler();
    /**
     * Stamp size for the shaped border types, recomputed from borderSize each frame; at 0.001 or
     * below the border is not drawn at all.
     */
    public float dashScale;
    public String borderType;
    public String animationStyle;
    /**
     * Rotation speed, kept between 10 and 20 by the seek bar with a stored default of 15; it must
     * stay below 21, because updateRGBValues divides by (21 - speed)^1.3, which is zero at 21 and
     * NaN above it.
     */
    public float borderColorCyclingSpeed;
    public int borderColor1;
    public int borderColor2;
    public int borderColor3;
    public int borderColor4;
    public String wallpaperType;
    public Uri wallpaperUri;
    public int wallpaperColor;
    public SurfaceView surfaceView;
    public TickSeekBar seekbarAnimationSpeed;
    public ImageView decAnimationSpeedBtn, incAnimationSpeedBtn;
    public RadioButton rb_sweepStyle, rb_linearStyle, rb_radialStyle;
    public SwitchCompat switchSaveWallpaper, switchEnableService;
    public float borderSize;
    public int borderTopRadius;
    public int borderBottomRadius;
    /**
     * Outline flags are checked in the order no notch, U notch, V notch, display hole, display
     * notch; the first true one wins, and if none is set the path holds only its start point and
     * draws nothing.
     */
    public boolean isBorderNoNotch;
    public boolean isBorderVNotch;
    public boolean isBorderUNotch;
    public boolean isBorderDisplayHole;
    public boolean isBorderDisplayNotch;
    /**
     * These four are read only inside the display-hole branch; the circle and the round rectangle
     * can both be added, and with both round flags set the same rectangle is added twice.
     */
    public boolean isBorderCircleHole;
    public boolean isBorderRoundHole;
    public boolean isBorderTopLeftRound;
    public boolean isBorderWiHiRound;
    public String backgroundDrawable;
    /**
     * Only the gradient matching animationStyle is created in surfaceCreated; the other two stay
     * null, and updateRGBValues only touches the one for the current style.
     */
    public SweepGradient sweepGradient;
    public LinearGradient linearGradient;
    public RadialGradient radialGradient;
    public static final int ZERO_VALUE = 0;
    /**
     * Used only by the sweep gradient; its length must equal the four colours passed with it, or
     * the SweepGradient constructor throws.
     */
    public float[] gradientPositions = {0.0f, 0.33f, 0.66f, 1.0f}; // Positions of colors

    /**
     * Settings are read first because the seek bar, the wallpaper background and later the border
     * path all depend on these fields; the border itself is built only in surfaceCreated, once the
     * surface exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_style_and_enable);

        context = this;
        // context is this activity, kept for the drawable lookups below and for the bitmap load in
        // drawFrame.
        wallpaperHelper = new BitmapLoader(EditStyleAndEnableActivity.this);

        // Every setting is read from the private "PRESET_THEME" file, the one the preset editor
        // and the overlay service use. The defaults here decide the first-run look: a "line"
        // border, the "sweep" style and a colour wallpaper.
        backgroundDrawable = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getString("BACKGROUND_Drawable", "one");

        // Each call looks the file up by name again; the framework hands back the same
        // SharedPreferences instance for one name, so these repeated lookups all read one object.
        isBorderNoNotch = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getBoolean("PREF_BORDER_NO_NOTCH", false);
        isBorderVNotch = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getBoolean("PREF_BORDER_V_NOTCH", false);
        isBorderUNotch = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getBoolean("PREF_BORDER_U_NOTCH", false);
        isBorderDisplayHole = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getBoolean("PREF_BORDER_DISPLAY_HOLE", false);
        isBorderDisplayNotch = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getBoolean("PREF_BORDER_DISPLAY_NOTCH", false);
        isBorderCircleHole = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getBoolean("PREF_BORDER_CIRCLE_HOLE", false);
        isBorderRoundHole = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getBoolean("PREF_BORDER_ROUND_HOLE", false);
        isBorderTopLeftRound = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getBoolean("PREF_BORDER_TOP_LEFT_ROUND", false);
        isBorderWiHiRound = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getBoolean("PREF_BORDER_WI_HI_ROUND", false);


        // Each key must be read with the getter matching the type it was stored with; a float key
        // stored as an int, for example, makes getFloat throw ClassCastException.
        borderSize = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getFloat("PREF_BORDER_SIZE", 10);
        borderColorCyclingSpeed = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getFloat("PREF_BORDER_COLOR_CYCLING_SPEED", 15);
        borderTopRadius = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getInt("PREF_BORDER_TOP_RADIUS", 0);
        borderBottomRadius = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getInt("PREF_BORDER_BOTTOM_RADIUS", 0);


        borderSizeOffset = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getInt("PREF_BORDER_SIZE_OFFSET", 0);
        borderSizeOffset1 = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getInt("PREF_BORDER_SIZE_OFFSET1", 0);


        // A missing key yields the default shown, so on first run the U notch is 100 wide and 50
        // deep and the V notch 260 wide and 80 deep.
        borderInfinityWidth = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getInt("PREF_BORDER_INFINITY_WIDTH", 50);
        borderInfinityHeight = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getInt("PREF_BORDER_INFINITY_HEIGHT", 0);
        borderInfinityTopRadius = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getInt("PREF_BORDER_INFINITY_TOP_RADIUS", 0);


        borderInfinityVWidth = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getInt("PREF_BORDER_INFINITY_V_WIDTH", 40);
        borderInfinityVHeight = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getInt("PREF_BORDER_INFINITY_V_HEIGHT", 40);


        // Circle defaults put the centre at (60, 28) with radius 28, so the circle just touches
        // the top edge at y 0.
        borderCircleHoleLeft = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getInt("PREF_BORDER_CIRCLE_HOLE_LEFT", 60);
        borderCircleHoleTop = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getInt("PREF_BORDER_CIRCLE_HOLE_TOP", 28);
        borderCircleHoleRadius = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getInt("PREF_BORDER_CIRCLE_HOLE_RADIUS", 28);

        borderRoundHoleLeft = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getInt("PREF_BORDER_ROUND_HOLE_LEFT", 0);
        borderRoundHoleTop = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getInt("PREF_BORDER_ROUND_HOLE_TOP", 0);
        borderRoundHoleWidth = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getInt("PREF_BORDER_ROUND_HOLE_WIDTH", 120);
        borderRoundHoleHeight = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getInt("PREF_BORDER_ROUND_HOLE_HEIGHT", 60);


        borderNotchWidth = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getInt("PREF_BORDER_NOTCH_WIDTH", 120);
        borderNotchHeight = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getInt("PREF_BORDER_NOTCH_HEIGHT", 0);


        // These strings select branches by exact equality in drawFrame, buildBorderPath and
        // surfaceCreated, so a stored value in a different case matches no branch.
        borderType = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getString("PREF_BORDER_TYPE", "line");
        animationStyle = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getString("PREF_BORDER_ANIMATION_STYLE", "sweep");
        // The colour resources are used only when the key is absent from the file.
        borderColor1 = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getInt("PREF_BORDER_COLOR1", getResources().getColor(R.color.one));
        borderColor2 = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getInt("PREF_BORDER_COLOR2", getResources().getColor(R.color.two));
        borderColor3 = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getInt("PREF_BORDER_COLOR3", getResources().getColor(R.color.three));
        borderColor4 = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getInt("PREF_BORDER_COLOR4", getResources().getColor(R.color.four));

        wallpaperType = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getString("PREF_WALLPAPER_TYPE", "color");
        String uriString = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getString("PREF_WALLPAPER_URI", "");
        // When no URI is stored, wallpaperUri stays null, so the image branch further down is
        // skipped and the colour background is used instead.
        if (!uriString.isEmpty()) {
            wallpaperUri = Uri.parse(uriString);
        }
        wallpaperColor = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getInt("PREF_WALLPAPER_COLOR", getResources().getColor(R.color.black));


        //init
        seekbarAnimationSpeed = findViewById(R.id.seekbarAnimationSpeed);
        switchSaveWallpaper = findViewById(R.id.switchSaveWallpaper);
        switchEnableService = findViewById(R.id.switchEnableService);
        decAnimationSpeedBtn = findViewById(R.id.decAnimationSpeed);
        incAnimationSpeedBtn = findViewById(R.id.incAnimationSpeed);
        rb_sweepStyle = findViewById(R.id.rbSweepStyle);
        rb_linearStyle = findViewById(R.id.rbLinearStyle);
        rb_radialStyle = findViewById(R.id.rbRadialStyle);

        //set event

        seekbarAnimationSpeed.setMin(10f);
        // The range matches updateRGBValues, whose divisor (21 - speed)^1.3 runs from about 22.6
        // at 10 down to 1 at 20.
        seekbarAnimationSpeed.setMax(20f);
        seekbarAnimationSpeed.setProgress(borderColorCyclingSpeed);
        // Writes the speed back at once, so the key exists in the file with the value the bar
        // shows, 15 on first run.
        getSharedPreferences("PRESET_THEME", MODE_PRIVATE).edit().putFloat("PREF_BORDER_COLOR_CYCLING_SPEED", borderColorCyclingSpeed).apply();

        // Each listener is built with this activity; the speed it sets is read by updateRGBValues
        // on every frame.
        seekbarAnimationSpeed.setOnSeekChangeListener(new SpeedSeekListener(this));


        // The decrease and increase buttons get different listener classes, each built with the
        // activity.
        decAnimationSpeedBtn.setOnClickListener(new ClickActionListener(this));

        incAnimationSpeedBtn.setOnClickListener(new DispatchingClickListener(this));


        // The three style buttons share two listener classes: sweep and radial use StyleListener
        // with 1 and 2, linear uses EdgeToggleListener with 1, and the same classes with 0 serve
        // the two switches further down.
        rb_sweepStyle.setOnCheckedChangeListener(new StyleListener(this, 1));

        rb_linearStyle.setOnCheckedChangeListener(new EdgeToggleListener(this, 1));

        rb_radialStyle.setOnCheckedChangeListener(new StyleListener(this, 2));

        //update borderPaint when surfaceView created
        surfaceView = findViewById(R.id.surfaceView);
        // Placed above the window with a transparent pixel format, so cleared pixels let the
        // window content beneath, including the background set below, show through; registering
        // the callback makes this activity receive the surface lifecycle.
        surfaceView.setZOrderOnTop(true);
        surfaceView.getHolder().setFormat(PixelFormat.TRANSPARENT);
        surfaceView.getHolder().addCallback(this);

        // Runs once the view has been laid out; it stores the size in a different preferences
        // file, PREF_NAME, under two keys written by two separate apply calls.
        surfaceView.post(new Runnable() {
            @Override
            public void run() {
                surfaceHeight = surfaceView.getHeight();
                surfaceWidth = surfaceView.getWidth();

                getSharedPreferences("PREF_NAME", MODE_PRIVATE).edit().putInt("PREF_BORDER_WIDTH", surfaceWidth).apply();
                getSharedPreferences("PREF_NAME", MODE_PRIVATE).edit().putInt("PREF_BORDER_HEIGHT", surfaceHeight).apply();

                Log.d("wihi", "width = " + surfaceWidth + "  height = " + surfaceHeight);
            }
        });
        // Order of precedence: an image with a stored URI, then the drawables named one, two and
        // three; anything else, including an image with no URI or an unknown drawable name, falls
        // to the plain colour.
        if (wallpaperType.equals("image") && wallpaperUri != null) {
            Drawable wallpaperDrawable;
            try {
                // A missing file falls back to a bundled drawable rather than leaving the
                // background unset.
                wallpaperDrawable = Drawable.createFromStream(getContentResolver().openInputStream(wallpaperUri), wallpaperUri.toString());
            } catch (FileNotFoundException e) {
                wallpaperDrawable = AppCompatResources.getDrawable(context, R.drawable.ic_star_24);
            }
            surfaceView.setBackground(wallpaperDrawable);
        } else if (wallpaperType.equals("drawable") && backgroundDrawable.equals("one")) {
            Drawable wallpaperDrawable = AppCompatResources.getDrawable(context, R.drawable.wall1);
            surfaceView.setBackground(wallpaperDrawable);
        } else if (wallpaperType.equals("drawable") && backgroundDrawable.equals("two")) {
            Drawable wallpaperDrawable = AppCompatResources.getDrawable(context, R.drawable.wall2);
            surfaceView.setBackground(wallpaperDrawable);
        } else if (wallpaperType.equals("drawable") && backgroundDrawable.equals("three")) {
            Drawable wallpaperDrawable = AppCompatResources.getDrawable(context, R.drawable.wall3);
            surfaceView.setBackground(wallpaperDrawable);
        } else {
            surfaceView.setBackgroundColor(wallpaperColor);
        }


        //set SwitchSaveWallpaper event
        if (BitmapLoader.isWallpaperActive(this)) {
            switchSaveWallpaper.setChecked(true);
        } else {
            switchSaveWallpaper.setChecked(false);
        }

        switchSaveWallpaper.setOnCheckedChangeListener(new StyleListener(this, 0));

        //set enableService event

        switchEnableService.setOnCheckedChangeListener(new EdgeToggleListener(this, 0));

    }


    /**
     * drawFrame queues the next frame only as its last step, so any exception inside a frame stops
     * the loop; the empty catch keeps that exception from reaching the main looper.
     */
    public class AnimationRunnable implements Runnable {

        @Override
        public void run() {
            try {
                drawFrame();
            } catch (Exception e) {

            }
        }
    }


    // Rotates the active gradient shader according to the elapsed time and speed
    private void updateRGBValues(float speed) {
        // A higher speed shrinks the divisor: speed 15 gives 6^1.3 ≈ 10.3, so after 1000 ms the
        // angle is about 97 degrees, while speed 20 gives 1, one degree per millisecond.
        double mindegree = Math.pow(21f - speed, 1.3);
        // The angle is taken from total elapsed time, not added per frame, so the frame rate does
        // not change the rotation speed and a fresh Matrix can replace the old one on each call.
        float degree = (float) (elapsedMillis / mindegree);

        Matrix matrix = new Matrix();
        // Integer division puts the pivot at the centre rounded down, the same point the sweep
        // gradient is centred on, so the sweep turns about its own centre.
        matrix.preRotate(degree, surfaceWidth / 2, surfaceHeight / 2);
        Log.d("angleRotate", "degree = " + degree);

        // A style with no case leaves every shader unrotated; the field for the chosen case must
        // be non-null, which surfaceCreated ensures only for the style current when the surface
        // was created.
        switch (animationStyle) {
            case "sweep":
                sweepGradient.setLocalMatrix(matrix);
                break;
            case "linear":
                linearGradient.setLocalMatrix(matrix);
                break;
            case "radial":
                radialGradient.setLocalMatrix(matrix);
                break;
        }
    }


    /**
     * Called on the main thread through AnimationRunnable: it locks the surface, redraws the whole
     * border, posts the result and then queues itself again, so frames follow one another
     * continuously.
     */
    public void drawFrame() {

        // lockCanvas returns null when the surface is not ready; the first use of the canvas then
        // throws, and AnimationRunnable's catch ends the loop.
        Canvas canvas = surfaceView.getHolder().lockCanvas();

        long now = System.nanoTime();
        // At 1300 ms after startTimeNanos this gives 1000; at the very start it gives -300, so at
        // speed 15 the gradient begins about 29 degrees behind zero.
        elapsedMillis = (int) ((now - (startTimeNanos + 300 * 1000000)) / 1000000);
        float dashWidth = borderSize;
        // dashScale is derived from borderSize on every frame, so a change to borderSize shows on
        // the next frame without rebuilding anything.
        float dashStart = ((float) (1.0 * FloatMath.interpolate(dashWidth, dashWidth, 1, dashWidth)));
        dashScale = dashStart;
        // CLEAR mode replaces every pixel with full transparency, erasing the previous frame; an
        // ordinary over-draw of a transparent colour would leave it in place.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        // Clamped so the interpolator input stays between 0 and 1.
        int millis = Math.max(Math.min(elapsedMillis, 1000), 0); // clip to range [0,1000]
        float lerpVal = new OvershootInterpolator().getInterpolation(millis / 1000.0f);
        Log.d("lerpVal", "lerp = " + lerpVal);

        canvas.drawColor(Color.TRANSPARENT);

        // Must run before drawPath, so this frame is drawn at the new angle.
        updateRGBValues(borderColorCyclingSpeed); // rotates the gradient shader


        // Width 5 applies to every type except line and desh, which override it with borderSize
        // below.
        borderPaint.setStrokeWidth(5);

        // The effect is rebuilt each frame from dashScale; a borderType with no case keeps the
        // previous frame's effect along with width 5.
        switch (borderType) {
            //for bell shape border
            case "bell":
                // The advance dashScale / 2 * 2 equals dashScale, so one bell is stamped every
                // dashScale pixels along the path; TRANSLATE moves each stamp without turning it,
                // so its offset of -dashScale/4 across and 10 + dashScale/4 down stays fixed in
                // screen axes.
                borderPaint.setPathEffect(new PathDashPathEffect(DashShapes.bellPath(-dashScale / 4.0f, 10 + dashScale / 4.0f, dashScale / 2.0f), dashScale / 2.0f * 2.0f, 0, PathDashPathEffect.Style.TRANSLATE));
                break;

            //for circle shape border
            case "circle":
                // With dashScale 20 this is a circle of radius 5 centred 5 left of and 15 below
                // each stamp point, repeated every 20 pixels.
                Path p = new Path();
                p.addCircle(-dashScale / 4.0f, 10 + dashScale / 4.0f, dashScale / 4.0f, Path.Direction.CW);
                borderPaint.setPathEffect(new PathDashPathEffect(p, dashScale, 0, PathDashPathEffect.Style.TRANSLATE));
                break;

            //for desh shape border
            case "desh":
                // 10 pixels drawn, 10 skipped, starting at phase 0; unlike the stamped types the
                // dashes use the full borderSize width.
                borderPaint.setPathEffect(new DashPathEffect(new float[]{10, 10}, 0));
                borderPaint.setStrokeWidth(borderSize);
                break;

            //for line shape border
            case "line":
                // Clearing the effect matters because the same paint is reused from frame to
                // frame.
                borderPaint.setPathEffect(null);
                borderPaint.setStrokeWidth(borderSize);
                break;

            //for moon shape border
            case "moon":
                // Swaps the gradient for a tiled bitmap shader and sets no path effect, so the
                // paint keeps the effect it already had, none on the paint created in
                // surfaceCreated.
                borderPaint.setShader(new BitmapShader(wallpaperHelper.loadBitmap(context, R.drawable.ic_star_24), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                break;

            //for pine shape border
            case "pine":
                // Same placement and spacing as the bell; only the stamp shape differs.
                borderPaint.setPathEffect(new PathDashPathEffect(DashShapes.pinePath(-dashScale / 4.0f, 10 + dashScale / 4.0f, dashScale / 2.0f), dashScale / 2.0f * 2, 0, PathDashPathEffect.Style.TRANSLATE));
                break;

            //for star shape border
            case "star":
                // Unlike the other stamps, the star path receives whole-pixel sizes cast from
                // dashScale plus a colour and a flag; the advance is again dashScale.
                borderPaint.setPathEffect(new PathDashPathEffect(DashShapes.starPath((int) (dashScale), (int) dashScale, getResources().getColor(R.color.black), true), dashScale / 2.0f * 2, 0, PathDashPathEffect.Style.TRANSLATE));
                break;

            //for heart shape border
            case "heart":
                // Same placement and spacing as the bell and pine stamps.
                borderPaint.setPathEffect(new PathDashPathEffect(DashShapes.heartPath(-dashScale / 4.0f, 10 + dashScale / 4.0f, dashScale / 2.0f), dashScale / 2.0f * 2.0f, 0, PathDashPathEffect.Style.TRANSLATE));
                break;
        }


        // A stamp size this small would produce nothing visible, so drawing is skipped, while the
        // frame is still posted and the loop continues.
        if (dashScale > 0.001f) {
            canvas.drawPath(borderPath, borderPaint);
        }

        // The canvas is posted through the holder that locked it. Posting must happen once for
        // each lock, or the next lockCanvas call will not return a canvas.
        surfaceView.getHolder().unlockCanvasAndPost(canvas);
        // Queues the next frame right away on the main thread; rendering continues like this until
        // some frame throws.
        handler.post(drawRunnable);
    }


    /**
     * Traces the outline counter-clockwise on screen, from the top-left corner down the left edge,
     * across the bottom, up the right edge and back left along the top, with relative commands so
     * each step starts where the last ended. Each corner is a quadratic curve whose control point
     * is the corner itself. The three top-level branches differ in start point and inset: star and
     * moon, the other stamped types, and line with desh.
     */
    public void buildBorderPath() {

        Log.d("surfaceWidth1234", "here ");
        // A new path on each call, so building again never appends to an old outline.
        borderPath = new Path();
        // Any type other than line and desh, including an unknown string, takes this stamped-shape
        // branch.
        if (!borderType.equals("line") && !borderType.equals("desh")) {
            if (borderType.equals("star") || borderType.equals("moon")) {
                // Star and moon start one top radius in from the left, 5 pixels down.
                borderPath.moveTo(borderTopRadius, 5);
                if (isBorderNoNotch) {

                    Log.d("surfaceWidth", "width = " + surfaceWidth + "  height = " + surfaceHeight);

                    borderPath.rQuadTo(-borderTopRadius, 0, -borderTopRadius, borderTopRadius);  // Top-left corner
                    borderPath.rLineTo(-5, surfaceHeight - 20 - borderTopRadius - borderBottomRadius - borderSizeOffset - borderSizeOffset - borderSizeOffset1);  // Left edge
                    borderPath.rQuadTo(-0, borderBottomRadius, borderBottomRadius, borderBottomRadius);  // Bottom-left corner
                    borderPath.rLineTo(surfaceWidth - 20 - 2 * borderBottomRadius - borderSizeOffset, 0);  // Bottom edge
                    borderPath.rQuadTo(borderBottomRadius, 0, borderBottomRadius, -borderBottomRadius);  // Bottom-right corner
                    borderPath.rLineTo(0, -(surfaceHeight - 20 - borderTopRadius - borderBottomRadius - borderSizeOffset));  // Right edge
                    borderPath.rQuadTo(0, -borderTopRadius, -borderTopRadius, -borderTopRadius);  // Top-right corner
                    borderPath.rLineTo(-(surfaceWidth - 15 - 2 * borderTopRadius), 0);
                } else {
                    if (isBorderUNotch) {

                        Log.d("borderSizeOffset", "borderSizeOffset = " + borderSizeOffset);
                        Log.d("wihi", "width = " + surfaceWidth + "  height = " + surfaceHeight);

                        borderPath.rQuadTo(-borderTopRadius, 0, -borderTopRadius, borderTopRadius);  // Top-left corner
                        borderPath.rLineTo(0, surfaceHeight - 20 - borderTopRadius - borderBottomRadius);  // Left edge
                        borderPath.rQuadTo(0, borderBottomRadius, borderBottomRadius, borderBottomRadius);  // Bottom-left corner
                        borderPath.rLineTo(surfaceWidth - 20 - 2 * borderBottomRadius, 0);  // Bottom edge
                        borderPath.rQuadTo(borderBottomRadius, 0, borderBottomRadius, -borderBottomRadius);  // Bottom-right corner
                        borderPath.rLineTo(0, -(surfaceHeight - 20 - borderTopRadius - borderBottomRadius - borderSizeOffset));  // Right edge
                        borderPath.rQuadTo(0, -borderTopRadius, -borderTopRadius, -borderTopRadius);  // Top-right corner

                        // U-shaped notch
                        borderPath.rLineTo(-((BorderWidthClamp.combine(surfaceWidth, borderInfinityWidth, borderInfinityWidth, -20) - borderTopRadius * 2) / 2.0f - borderInfinityTopRadius + 3.0f), 0);
                        // The U notch: a curve down-left by borderInfinityTopRadius, a drop of
                        // borderInfinityHeight minus that radius, two quarter curves of radius
                        // borderInfinityWidth forming the round bottom, then the mirror image back
                        // up; it is 2 * (top radius + width) wide and height + width deep, 100 by
                        // 50 with the defaults.
                        borderPath.rQuadTo(-borderInfinityTopRadius, 0, -borderInfinityTopRadius, borderInfinityTopRadius);
                        borderPath.rLineTo(0, borderInfinityHeight - borderInfinityTopRadius);
                        borderPath.rQuadTo(0, borderInfinityWidth, -borderInfinityWidth, borderInfinityWidth);
                        borderPath.rQuadTo(-borderInfinityWidth, 0, -borderInfinityWidth, -borderInfinityWidth);
                        borderPath.rLineTo(0, -borderInfinityHeight + borderInfinityTopRadius);
                        borderPath.rQuadTo(0, -borderInfinityTopRadius, -borderInfinityTopRadius, -borderInfinityTopRadius);
                        borderPath.rLineTo(-((BorderWidthClamp.combine(surfaceWidth, borderInfinityWidth, borderInfinityWidth, -15) - borderTopRadius * 2) / 2.0f - borderInfinityTopRadius), 0);


                    } else {
                        if (isBorderVNotch) {

                            borderPath.rQuadTo(-borderTopRadius, 0, -borderTopRadius, borderTopRadius);  // Top-left corner
                            borderPath.rLineTo(0, surfaceHeight - 20 - borderTopRadius - borderBottomRadius);  // Left edge
                            borderPath.rQuadTo(0, borderBottomRadius, borderBottomRadius, borderBottomRadius);  // Bottom-left corner
                            borderPath.rLineTo(surfaceWidth - 20 - 2 * borderBottomRadius, 0);  // Bottom edge
                            borderPath.rQuadTo(borderBottomRadius, 0, borderBottomRadius, -borderBottomRadius);  // Bottom-right corner
                            borderPath.rLineTo(0, -(surfaceHeight - 20 - borderTopRadius - borderBottomRadius));  // Right edge
                            borderPath.rQuadTo(0, -borderTopRadius, -borderTopRadius, -borderTopRadius);  // Top-right corner

                            // V-shaped notch
                            borderPath.rLineTo(-(MathHelper.evaluate(borderTopRadius, 2, surfaceWidth - 30 - borderInfinityVWidth - borderInfinityVWidth, 10) / 2.0f - 65.0f), 0);
                            // Each arm of the V moves 90 + borderInfinityVWidth left while going
                            // down and then back up by 2 * borderInfinityVHeight; with defaults of
                            // 40 and 40 the V is 260 wide and 80 deep.
                            borderPath.rLineTo((-90 - borderInfinityVWidth), borderInfinityVHeight * 2);
                            borderPath.rLineTo(-90 - borderInfinityVWidth, -borderInfinityVHeight * 2);
                            borderPath.rLineTo(-(MathHelper.evaluate(borderTopRadius, 2, surfaceWidth - 30 - borderInfinityVWidth - borderInfinityVWidth, 10) / 2.0f) - 65.0f, 0);
                        } else {
                            if (isBorderDisplayHole) {

                                borderPath.rQuadTo(-borderTopRadius, 0, -borderTopRadius, borderTopRadius);  // Top-left corner
                                borderPath.rLineTo(0, surfaceHeight - 20 - borderTopRadius - borderBottomRadius);  // Left edge
                                borderPath.rQuadTo(0, borderBottomRadius, borderBottomRadius, borderBottomRadius);  // Bottom-left corner
                                borderPath.rLineTo(surfaceWidth - 20 - 2 * borderBottomRadius, 0);  // Bottom edge
                                borderPath.rQuadTo(borderBottomRadius, 0, borderBottomRadius, -borderBottomRadius);  // Bottom-right corner
                                borderPath.rLineTo(0, -(surfaceHeight - 20 - borderTopRadius - borderBottomRadius));  // Right edge
                                borderPath.rQuadTo(0, -borderTopRadius, -borderTopRadius, -borderTopRadius);  // Top-right corner
                                // Finishes the outer outline along the top; the holes below are
                                // separate contours added after it.
                                borderPath.rLineTo(-(surfaceWidth - 15 - 2 * borderTopRadius), 0);

                                if (isBorderCircleHole) {

                                    // moveTo opens a new contour that draws nothing; addCircle
                                    // then adds its own closed circle at absolute coordinates,
                                    // independent of where the outline ended.
                                    borderPath.moveTo(60, 0);
                                    borderPath.addCircle(borderCircleHoleLeft, borderCircleHoleTop, borderCircleHoleRadius, Path.Direction.CW);
                                }

                                if (isBorderRoundHole && isBorderTopLeftRound) {
                                    // Absolute rectangle with 30-pixel corner radii and the base
                                    // size added: with the defaults it is 240 by 120, placed at
                                    // the stored left and top.
                                    borderPath.addRoundRect(borderRoundHoleLeft, borderRoundHoleTop, borderRoundHoleLeft + borderRoundHoleBaseWidth + borderRoundHoleWidth, borderRoundHoleTop + borderRoundHoleBaseHeight + borderRoundHoleHeight, 30, 30, Path.Direction.CW);
                                    borderPath.close();
                                }
                                if (isBorderRoundHole && isBorderWiHiRound) {
                                    borderPath.addRoundRect(borderRoundHoleLeft, borderRoundHoleTop, borderRoundHoleLeft + borderRoundHoleBaseWidth + borderRoundHoleWidth, borderRoundHoleTop + borderRoundHoleBaseHeight + borderRoundHoleHeight, 30, 30, Path.Direction.CW);
                                }


                            } else {
                                if (isBorderDisplayNotch) {

                                    borderPath.rQuadTo(-borderTopRadius, 0, -borderTopRadius, borderTopRadius);  // Top-left corner
                                    borderPath.rLineTo(0, surfaceHeight - 20 - borderTopRadius - borderBottomRadius);  // Left edge
                                    borderPath.rQuadTo(0, borderBottomRadius, borderBottomRadius, borderBottomRadius);  // Bottom-left corner
                                    borderPath.rLineTo(surfaceWidth - 20 - 2 * borderBottomRadius, 0);  // Bottom edge
                                    borderPath.rQuadTo(borderBottomRadius, 0, borderBottomRadius, -borderBottomRadius);  // Bottom-right corner
                                    borderPath.rLineTo(0, -(surfaceHeight - 20 - borderTopRadius - borderBottomRadius));  // Right edge
                                    borderPath.rQuadTo(0, -borderTopRadius, -borderTopRadius, -borderTopRadius);  // Top-right corner

                                    // The lead-in is half the top span left over beside the notch,
                                    // minus 75: for width 1080, notch width 120 and top radius 0
                                    // it is 470 - 75 = 395 pixels.
                                    borderPath.rLineTo(-((surfaceWidth - borderNotchWidth - 20 - (2 * borderTopRadius)) / 2.0f - 50 + 5 - 30), 0);
                                    // Four 35-pixel curves around the flat bottom make the notch
                                    // borderNotchWidth + 140 wide and borderNotchHeight + 70 deep,
                                    // 260 by 70 with the defaults.
                                    borderPath.rQuadTo(-35, 0, -35, 35);
                                    borderPath.rLineTo(0, borderNotchHeight);
                                    borderPath.rQuadTo(0, 35, -35, 35);
                                    borderPath.rLineTo(-borderNotchWidth, 0);
                                    borderPath.rQuadTo(-35, 0, -35, -35);
                                    borderPath.rLineTo(0, -borderNotchHeight);
                                    borderPath.rQuadTo(0, -35, -35, -35);
                                    borderPath.rLineTo(-((surfaceWidth - borderNotchWidth - 15 - (2 * borderTopRadius)) / 2.0f - 50 - 20), 0);
                                }
                            }
                        }
                    }
                }

            } else {
                // The other stamped types start on the top edge at y 0, shifted right by
                // borderSizeOffset, 15 pixels and the top radius.
                borderPath.moveTo(borderSizeOffset + 15 + borderTopRadius, 0);
                if (isBorderNoNotch) {

                    Log.d("surfaceWidth", "width = " + surfaceWidth + "  height = " + surfaceHeight);
                    Log.d("borderSizeOffset11", "borderSizeOffset = " + borderSizeOffset);

                    borderPath.rQuadTo(-borderTopRadius, 0, -borderTopRadius, borderTopRadius);  // Top-left corner
                    borderPath.rLineTo(0, surfaceHeight - 25 - borderTopRadius - borderBottomRadius - borderSizeOffset);  // Left edge
                    borderPath.rQuadTo(0, borderBottomRadius, borderBottomRadius, borderBottomRadius);  // Bottom-left corner
                    borderPath.rLineTo(surfaceWidth - 20 - 2 * borderBottomRadius - borderSizeOffset, 0);  // Bottom edge
                    borderPath.rQuadTo(borderBottomRadius, 0, borderBottomRadius, -borderBottomRadius);  // Bottom-right corner
                    borderPath.rLineTo(0, -(surfaceHeight - 20 - borderTopRadius - borderBottomRadius - borderSizeOffset));  // Right edge
                    borderPath.rQuadTo(0, -borderTopRadius, -borderTopRadius, -borderTopRadius);  // Top-right corner
                    borderPath.rLineTo(-(surfaceWidth - 20 - 2 * borderTopRadius), 0);
                } else {
                    if (isBorderUNotch) {

                        Log.d("borderSizeOffset", "borderSizeOffset = " + borderSizeOffset);
                        Log.d("wihi", "width = " + surfaceWidth + "  height = " + surfaceHeight);

                        borderPath.rQuadTo(-borderTopRadius, 0, -borderTopRadius, borderTopRadius);  // Top-left corner
                        borderPath.rLineTo(0, surfaceHeight - 20 - borderTopRadius - borderBottomRadius - borderSizeOffset);  // Left edge
                        borderPath.rQuadTo(0, borderBottomRadius, borderBottomRadius, borderBottomRadius);  // Bottom-left corner
                        borderPath.rLineTo(surfaceWidth - 20 - 2 * borderBottomRadius - borderSizeOffset, 0);  // Bottom edge
                        borderPath.rQuadTo(borderBottomRadius, 0, borderBottomRadius, -borderBottomRadius);  // Bottom-right corner
                        borderPath.rLineTo(0, -(surfaceHeight - 20 - borderTopRadius - borderBottomRadius - borderSizeOffset));  // Right edge
                        borderPath.rQuadTo(0, -borderTopRadius, -borderTopRadius, -borderTopRadius);  // Top-right corner

                        // U-shaped notch
                        borderPath.rLineTo(-((BorderWidthClamp.combine(surfaceWidth, borderInfinityWidth, borderInfinityWidth, -20) - borderTopRadius * 2) / 2.0f - borderInfinityTopRadius + 3.0f), 0);
                        borderPath.rQuadTo(-borderInfinityTopRadius, 0, -borderInfinityTopRadius, borderInfinityTopRadius);
                        borderPath.rLineTo(0, borderInfinityHeight - borderInfinityTopRadius);
                        borderPath.rQuadTo(0, borderInfinityWidth, -borderInfinityWidth, borderInfinityWidth);
                        borderPath.rQuadTo(-borderInfinityWidth, 0, -borderInfinityWidth, -borderInfinityWidth);
                        borderPath.rLineTo(0, -borderInfinityHeight + borderInfinityTopRadius);
                        borderPath.rQuadTo(0, -borderInfinityTopRadius, -borderInfinityTopRadius, -borderInfinityTopRadius);
                        borderPath.rLineTo(-((BorderWidthClamp.combine(surfaceWidth, borderInfinityWidth, borderInfinityWidth, -20) - borderTopRadius * 2) / 2.0f - borderInfinityTopRadius - borderSizeOffset), 0);
                    } else {
                        if (isBorderVNotch) {


                            borderPath.rQuadTo(-borderTopRadius, 0, -borderTopRadius, borderTopRadius);  // Top-left corner
                            borderPath.rLineTo(0, surfaceHeight - 20 - borderTopRadius - borderBottomRadius - borderSizeOffset);  // Left edge
                            borderPath.rQuadTo(0, borderBottomRadius, borderBottomRadius, borderBottomRadius);  // Bottom-left corner
                            borderPath.rLineTo(surfaceWidth - 20 - 2 * borderBottomRadius - borderSizeOffset, 0);  // Bottom edge
                            borderPath.rQuadTo(borderBottomRadius, 0, borderBottomRadius, -borderBottomRadius);  // Bottom-right corner
                            borderPath.rLineTo(0, -(surfaceHeight - 20 - borderTopRadius - borderBottomRadius - borderSizeOffset));  // Right edge
                            borderPath.rQuadTo(0, -borderTopRadius, -borderTopRadius, -borderTopRadius);  // Top-right corner

                            // V-shaped notch
                            borderPath.rLineTo(-(MathHelper.evaluate(borderTopRadius, 2, surfaceWidth - 40 - borderInfinityVWidth - borderInfinityVWidth, 10) / 2.0f - 65.0f), 0);
                            borderPath.rLineTo((-90 - borderInfinityVWidth), borderInfinityVHeight * 2);
                            borderPath.rLineTo(-90 - borderInfinityVWidth, -borderInfinityVHeight * 2);
                            borderPath.rLineTo(-(MathHelper.evaluate(borderTopRadius, 2, surfaceWidth - 40 - borderInfinityVWidth - borderInfinityVWidth, 10) / 2.0f) - borderSizeOffset + 90.0f, 0);
                        } else {
                            if (isBorderDisplayHole) {

                                borderPath.rQuadTo(-borderTopRadius, 0, -borderTopRadius, borderTopRadius);  // Top-left corner
                                borderPath.rLineTo(0, surfaceHeight - 20 - borderTopRadius - borderBottomRadius - borderSizeOffset);  // Left edge
                                borderPath.rQuadTo(0, borderBottomRadius, borderBottomRadius, borderBottomRadius);  // Bottom-left corner
                                borderPath.rLineTo(surfaceWidth - 20 - 2 * borderBottomRadius - borderSizeOffset, 0);  // Bottom edge
                                borderPath.rQuadTo(borderBottomRadius, 0, borderBottomRadius, -borderBottomRadius);  // Bottom-right corner
                                borderPath.rLineTo(0, -(surfaceHeight - 20 - borderTopRadius - borderBottomRadius - borderSizeOffset));  // Right edge
                                borderPath.rQuadTo(0, -borderTopRadius, -borderTopRadius, -borderTopRadius);  // Top-right corner
                                borderPath.rLineTo(-(surfaceWidth - 20 - 2 * borderTopRadius), 0);

                                if (isBorderCircleHole) {

                                    borderPath.moveTo(60, 0);
                                    borderPath.addCircle(borderCircleHoleLeft, borderCircleHoleTop, borderCircleHoleRadius, Path.Direction.CW);
                                }

                                if (isBorderRoundHole && isBorderTopLeftRound) {
                                    // Here the rectangle uses the stored width and height alone,
                                    // without the 120 by 60 base added in the other two branches.
                                    borderPath.addRoundRect(borderRoundHoleLeft, borderRoundHoleTop, borderRoundHoleLeft + borderRoundHoleWidth, borderRoundHoleTop + borderRoundHoleHeight, 30, 30, Path.Direction.CW);
                                    borderPath.close();
                                }
                                if (isBorderRoundHole && isBorderWiHiRound) {
                                    borderPath.addRoundRect(borderRoundHoleLeft, borderRoundHoleTop, borderRoundHoleLeft + borderRoundHoleWidth, borderRoundHoleTop + borderRoundHoleHeight, 30, 30, Path.Direction.CW);
                                }


                            } else {
                                if (isBorderDisplayNotch) {

                                    borderPath.rQuadTo(-borderTopRadius, 0, -borderTopRadius, borderTopRadius);  // Top-left corner
                                    borderPath.rLineTo(0, surfaceHeight - 20 - borderTopRadius - borderBottomRadius - borderSizeOffset);  // Left edge
                                    borderPath.rQuadTo(0, borderBottomRadius, borderBottomRadius, borderBottomRadius);  // Bottom-left corner
                                    borderPath.rLineTo(surfaceWidth - 20 - 2 * borderBottomRadius - borderSizeOffset, 0);  // Bottom edge
                                    borderPath.rQuadTo(borderBottomRadius, 0, borderBottomRadius, -borderBottomRadius);  // Bottom-right corner
                                    borderPath.rLineTo(0, -(surfaceHeight - 20 - borderTopRadius - borderBottomRadius - borderSizeOffset));  // Right edge
                                    borderPath.rQuadTo(0, -borderTopRadius, -borderTopRadius, -borderTopRadius);  // Top-right corner

                                    borderPath.rLineTo(-((surfaceWidth - borderNotchWidth - 20 - (2 * borderTopRadius)) / 2.0f - 50 + 5 - 30), 0);
                                    borderPath.rQuadTo(-35, 0, -35, 35);
                                    borderPath.rLineTo(0, borderNotchHeight);
                                    borderPath.rQuadTo(0, 35, -35, 35);
                                    borderPath.rLineTo(-borderNotchWidth, 0);
                                    borderPath.rQuadTo(-35, 0, -35, -35);
                                    borderPath.rLineTo(0, -borderNotchHeight);
                                    borderPath.rQuadTo(0, -35, -35, -35);
                                    borderPath.rLineTo(-((surfaceWidth - borderNotchWidth - 20 - (2 * borderTopRadius)) / 2.0f - borderSizeOffset - 50 - 20), 0);
                                }
                            }
                        }
                    }
                }
            }
        } else {
            Log.d("surfaceWidth1234", "here line width = " + surfaceWidth + "  height = " + surfaceHeight);
            // Line and desh start one top radius plus 5 in from the left and 5 down, so the stroke
            // sits 5 pixels inside the view.
            borderPath.moveTo(borderTopRadius + 5, 5);
            if (isBorderNoNotch) {
                Log.d("surfaceWidth1234", "width = " + surfaceWidth + "  height = " + surfaceHeight);
                // Worked through for width 1080, height 2340 and both radii 40: from (45, 5) the
                // path curves to (5, 45), runs down to (5, 2295), curves to (45, 2335), crosses to
                // (1035, 2335), climbs from (1075, 2295) to (1075, 45) and returns along the top
                // to (45, 5), a closed outline inset 5 pixels on every side.
                borderPath.rQuadTo(-borderTopRadius, 0, -borderTopRadius, borderTopRadius);  // Top-left corner
                borderPath.rLineTo(0, surfaceHeight - 10 - borderTopRadius - borderBottomRadius);  // Left edge
                borderPath.rQuadTo(0, borderBottomRadius, borderBottomRadius, borderBottomRadius);  // Bottom-left corner
                borderPath.rLineTo(surfaceWidth - 10 - 2 * borderBottomRadius, 0);  // Bottom edge
                borderPath.rQuadTo(borderBottomRadius, 0, borderBottomRadius, -borderBottomRadius);  // Bottom-right corner
                borderPath.rLineTo(0, -(surfaceHeight - 10 - borderTopRadius - borderBottomRadius));  // Right edge
                borderPath.rQuadTo(0, -borderTopRadius, -borderTopRadius, -borderTopRadius);  // Top-right corner
                borderPath.rLineTo(-(surfaceWidth - 10 - 2 * borderTopRadius), 0);
            } else {
                if (isBorderUNotch) {

                    Log.d("borderSizeOffset", "borderSizeOffset = " + borderSizeOffset);
                    Log.d("wihi", "width = " + surfaceWidth + "  height = " + surfaceHeight);

                    borderPath.rQuadTo(-borderTopRadius, 0, -borderTopRadius, borderTopRadius);  // Top-left corner
                    borderPath.rLineTo(0, surfaceHeight - 20 - borderTopRadius - borderBottomRadius);  // Left edge
                    borderPath.rQuadTo(0, borderBottomRadius, borderBottomRadius, borderBottomRadius);  // Bottom-left corner
                    borderPath.rLineTo(surfaceWidth - 20 - 2 * borderBottomRadius, 0);  // Bottom edge
                    borderPath.rQuadTo(borderBottomRadius, 0, borderBottomRadius, -borderBottomRadius);  // Bottom-right corner
                    borderPath.rLineTo(0, -(surfaceHeight - 20 - borderTopRadius - borderBottomRadius));  // Right edge
                    borderPath.rQuadTo(0, -borderTopRadius, -borderTopRadius, -borderTopRadius);  // Top-right corner

                    // U-shaped notch
                    borderPath.rLineTo(-((BorderWidthClamp.combine(surfaceWidth, borderInfinityWidth, borderInfinityWidth, -20) - borderTopRadius * 2) / 2.0f - borderInfinityTopRadius + 3.0f), 0);
                    borderPath.rQuadTo(-borderInfinityTopRadius, 0, -borderInfinityTopRadius, borderInfinityTopRadius);
                    borderPath.rLineTo(0, borderInfinityHeight - borderInfinityTopRadius);
                    borderPath.rQuadTo(0, borderInfinityWidth, -borderInfinityWidth, borderInfinityWidth);
                    borderPath.rQuadTo(-borderInfinityWidth, 0, -borderInfinityWidth, -borderInfinityWidth);
                    borderPath.rLineTo(0, -borderInfinityHeight + borderInfinityTopRadius);
                    borderPath.rQuadTo(0, -borderInfinityTopRadius, -borderInfinityTopRadius, -borderInfinityTopRadius);
                    borderPath.rLineTo(-((BorderWidthClamp.combine(surfaceWidth, borderInfinityWidth, borderInfinityWidth, -15) - borderTopRadius * 2) / 2.0f - borderInfinityTopRadius), 0);
                } else {
                    if (isBorderVNotch) {

                        borderPath.rQuadTo(-borderTopRadius, 0, -borderTopRadius, borderTopRadius);  // Top-left corner
                        borderPath.rLineTo(0, surfaceHeight - 20 - borderTopRadius - borderBottomRadius);  // Left edge
                        borderPath.rQuadTo(0, borderBottomRadius, borderBottomRadius, borderBottomRadius);  // Bottom-left corner
                        borderPath.rLineTo(surfaceWidth - 20 - 2 * borderBottomRadius, 0);  // Bottom edge
                        borderPath.rQuadTo(borderBottomRadius, 0, borderBottomRadius, -borderBottomRadius);  // Bottom-right corner
                        borderPath.rLineTo(0, -(surfaceHeight - 20 - borderTopRadius - borderBottomRadius));  // Right edge
                        borderPath.rQuadTo(0, -borderTopRadius, -borderTopRadius, -borderTopRadius);  // Top-right corner

                        // V-shaped notch
                        borderPath.rLineTo(-(MathHelper.evaluate(borderTopRadius, 2, surfaceWidth - 30 - borderInfinityVWidth - borderInfinityVWidth, 10) / 2.0f - 65.0f), 0);
                        borderPath.rLineTo((-90 - borderInfinityVWidth), borderInfinityVHeight * 2);
                        borderPath.rLineTo(-90 - borderInfinityVWidth, -borderInfinityVHeight * 2);
                        borderPath.rLineTo(-(MathHelper.evaluate(borderTopRadius, 2, surfaceWidth - 30 - borderInfinityVWidth - borderInfinityVWidth, 10) / 2.0f) - 65.0f, 0);
                    } else {
                        if (isBorderDisplayHole) {

                            borderPath.rQuadTo(-borderTopRadius, 0, -borderTopRadius, borderTopRadius);  // Top-left corner
                            borderPath.rLineTo(0, surfaceHeight - 20 - borderTopRadius - borderBottomRadius);  // Left edge
                            borderPath.rQuadTo(0, borderBottomRadius, borderBottomRadius, borderBottomRadius);  // Bottom-left corner
                            borderPath.rLineTo(surfaceWidth - 20 - 2 * borderBottomRadius, 0);  // Bottom edge
                            borderPath.rQuadTo(borderBottomRadius, 0, borderBottomRadius, -borderBottomRadius);  // Bottom-right corner
                            borderPath.rLineTo(0, -(surfaceHeight - 20 - borderTopRadius - borderBottomRadius));  // Right edge
                            borderPath.rQuadTo(0, -borderTopRadius, -borderTopRadius, -borderTopRadius);  // Top-right corner
                            borderPath.rLineTo(-(surfaceWidth - 15 - 2 * borderTopRadius), 0);

                            if (isBorderCircleHole) {

                                borderPath.moveTo(60, 0);
                                borderPath.addCircle(borderCircleHoleLeft, borderCircleHoleTop, borderCircleHoleRadius, Path.Direction.CW);
                            }

                            // The same absolute rectangle as in the star and moon outline, base
                            // size included.
                            if (isBorderRoundHole && isBorderTopLeftRound) {
                                borderPath.addRoundRect(borderRoundHoleLeft, borderRoundHoleTop, borderRoundHoleLeft + borderRoundHoleBaseWidth + borderRoundHoleWidth, borderRoundHoleTop + borderRoundHoleBaseHeight + borderRoundHoleHeight, 30, 30, Path.Direction.CW);
                                borderPath.close();
                            }
                            if (isBorderRoundHole && isBorderWiHiRound) {
                                borderPath.addRoundRect(borderRoundHoleLeft, borderRoundHoleTop, borderRoundHoleLeft + borderRoundHoleBaseWidth + borderRoundHoleWidth, borderRoundHoleTop + borderRoundHoleBaseHeight + borderRoundHoleHeight, 30, 30, Path.Direction.CW);
                            }


                        } else {
                            if (isBorderDisplayNotch) {

                                borderPath.rQuadTo(-borderTopRadius, 0, -borderTopRadius, borderTopRadius);  // Top-left corner
                                borderPath.rLineTo(0, surfaceHeight - 20 - borderTopRadius - borderBottomRadius);  // Left edge
                                borderPath.rQuadTo(0, borderBottomRadius, borderBottomRadius, borderBottomRadius);  // Bottom-left corner
                                borderPath.rLineTo(surfaceWidth - 20 - 2 * borderBottomRadius, 0);  // Bottom edge
                                borderPath.rQuadTo(borderBottomRadius, 0, borderBottomRadius, -borderBottomRadius);  // Bottom-right corner
                                borderPath.rLineTo(0, -(surfaceHeight - 20 - borderTopRadius - borderBottomRadius));  // Right edge
                                borderPath.rQuadTo(0, -borderTopRadius, -borderTopRadius, -borderTopRadius);  // Top-right corner

                                borderPath.rLineTo(-((surfaceWidth - borderNotchWidth - 20 - (2 * borderTopRadius)) / 2.0f - 50 + 5 - 30), 0);
                                borderPath.rQuadTo(-35, 0, -35, 35);
                                borderPath.rLineTo(0, borderNotchHeight);
                                borderPath.rQuadTo(0, 35, -35, 35);
                                borderPath.rLineTo(-borderNotchWidth, 0);
                                borderPath.rQuadTo(-35, 0, -35, -35);
                                borderPath.rLineTo(0, -borderNotchHeight);
                                borderPath.rQuadTo(0, -35, -35, -35);
                                borderPath.rLineTo(-((surfaceWidth - borderNotchWidth - 15 - (2 * borderTopRadius)) / 2.0f - 50 - 20), 0);


                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Runs on the main thread when the surface becomes drawable; the frame queued at its start
     * cannot run until this method returns, and by then the paint, path and shader it needs all
     * exist.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void surfaceCreated(SurfaceHolder surfaceHolder) {

        // Resetting the clock here restarts the rotation from its starting angle whenever a
        // surface is created.
        startTimeNanos = System.nanoTime();
        handler.post(drawRunnable);

        // A fresh paint on each creation: stroke style so the path is outlined rather than filled,
        // and white only until a gradient shader is set; its stroke width starts at 0, a hairline,
        // until drawFrame sets one.
        borderPaint = new Paint();
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);


        Log.d("surfaceWidth1234", "surface created");
        // The surface is created after the first layout but before the post in onCreate runs, so
        // the size is taken here; otherwise the path and the shaders would be built at size 0.
        surfaceHeight = surfaceView.getHeight();
        surfaceWidth = surfaceView.getWidth();
        // buildBorderPath reads the two size fields, so they must be assigned first.
        buildBorderPath();

        Path clip = new Path(borderPath);
        clip.setFillType(Path.FillType.INVERSE_EVEN_ODD);

        // An animationStyle with no case sets no shader, so the border stays white and
        // updateRGBValues rotates nothing.
        switch (animationStyle) {
            case "sweep":
                // The centre is the middle of the view, the point the rotation turns about.
                sweepGradient = new SweepGradient(surfaceWidth / 2, surfaceHeight / 2, new int[]{borderColor1, borderColor2, borderColor3, borderColor4}, gradientPositions);
                borderPaint.setShader(sweepGradient);
                break;

            case "linear":
                // Runs from the bottom-right corner to the top-left with the four colours evenly
                // spaced; beyond those ends MIRROR reflects the gradient instead of repeating it.
                linearGradient = new LinearGradient(surfaceWidth, surfaceHeight, 0, 0, new int[]{borderColor1, borderColor2, borderColor3, borderColor4}, null, Shader.TileMode.MIRROR);
                borderPaint.setShader(linearGradient);
                break;

            case "radial":
                // Rings spread out from the centre and reach the fourth colour at half the width;
                // REPEAT then starts the sequence again farther out.
                radialGradient = new RadialGradient(surfaceWidth / 2.0f, surfaceHeight / 2.0f, surfaceWidth / 2.0f, new int[]{borderColor1, borderColor2, borderColor3, borderColor4}, null, Shader.TileMode.REPEAT);
                borderPaint.setShader(radialGradient);
                break;
        }

        // Draws one frame immediately, with no path effect and at hairline width, so an outline
        // shows before the loop's first frame replaces it.
        Canvas canvas = surfaceView.getHolder().lockCanvas();
        canvas.drawPath(borderPath, borderPaint);
        surfaceView.getHolder().unlockCanvasAndPost(canvas);

    }

    /**
     * Size changes after creation are not handled here, so the path and shaders keep the size read
     * in surfaceCreated.
     */
    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {

    }

    /**
     * The frame loop is not stopped here; it keeps reposting until some frame throws.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {

    }

    /**
     * Defers entirely to the default back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    /**
     * Reads the wallpaper state again each time the screen returns, since it can change while the
     * activity is in the background. Unlike in onCreate, the listener is attached by now, so
     * setChecked fires it whenever the state actually changes.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (switchSaveWallpaper != null) {
            switchSaveWallpaper.setChecked(BitmapLoader.isWallpaperActive(this));
        }
    }




}
