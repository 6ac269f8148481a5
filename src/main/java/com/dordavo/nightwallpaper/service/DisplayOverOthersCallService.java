/*
 * Shows an animated, colored border around the screen edges as an overlay window kept alive by a
 * foreground service. onCreate measures the system bars, starts the foreground notification, picks
 * a window height and drawing height, loads one of four stored themes into fields, and adds the
 * inflated view to the window manager. When its surface exists, surfaceCreated builds the border
 * path, paint and gradient shader, then starts a loop on the main handler. Each pass of drawFrame
 * rotates the shader, picks a path effect for the border type, draws, and posts itself again. All
 * drawing state is shared through fields set before the loop's first pass runs.
 */
package com.dordavo.nightwallpaper.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.dordavo.nightwallpaper.R;
import com.dordavo.nightwallpaper.activities.EdgeAlwaysOnDisplayServiceActivity;
import com.google.gson.Gson;

import java.util.ArrayList;

import app.listeners.ColorPreferenceReader;
import app.listeners.StringListTypeToken;

import math.FloatMath;

import helpers.BitmapLoader;
import helpers.DashShapes;

/**
 * Runs as a started service with no binder; it also receives surface callbacks for the overlay's
 * SurfaceView.
 */
public class DisplayOverOthersCallService extends Service implements SurfaceHolder.Callback {
    /**
     * Created in the constructor, so it posts to the looper of the thread that builds the service.
     * The draw loop runs there, on the same thread as the surface callbacks.
     */
    public Handler handler;
    /**
     * One shared DrawLoopTask instance; drawFrame re-posts this same object after every frame.
     */
    public Runnable drawRunnable;
    public WindowManager windowManager;
    public View lightingView;
    /**
     * Built in onCreate and reused when the view is already attached and only needs a layout
     * update.
     */
    public WindowManager.LayoutParams layoutParams;
    public SurfaceView surfaceView;
    public boolean drawBorder;
    /**
     * screenHeight is worked out per device in onCreate and is the drawing height used by the path
     * and gradients, not the window height; screenWidth comes from the system display metrics.
     */
    public int screenWidth, screenHeight;
    /**
     * borderSize is the stroke width for solid and dashed borders and the basis of effectSize;
     * colorCyclingSpeed sets how fast the gradient turns in drawFrame.
     */
    public float borderSize, colorCyclingSpeed;

    /**
     * Two colors for theme index 1 and three for the others, filled in surfaceCreated.
     */
    public int[] gradientColors;
    public DisplayMetrics displayMetrics;
    public DisplayOverOthersCallService() {
        // Made here, not in onCreate, so both handler and runnable exist before any callback can
        // post.
        handler=new Handler();
        drawRunnable=new DrawLoopTask();
        new Point();
        // onCreate later replaces this with the stored theme index.
        currentTheme=1;
    }

    //Animation
    public long startTime=0;
    //Milliseconds since the animation start
    public int elapsedMillis;
    //Size of the border effect shapes
    public float effectSize;

    //Border preferences
    public float[] gradientPositions = { 0.0f, 0.33f, 0.66f };  //offset for color gradient
    /**
     * Radius in pixels of the two upper corners of the border path; 0 gives square corners.
     */
    public int topRadius;
    /**
     * Radius in pixels of the two lower corners of the border path.
     */
    public int bottomRadius;
    /**
     * Inset used only by the line and dashed paths; it is subtracted twice from each side length
     * so the rectangle shrinks on both ends.
     */
    public int borderSizeOffset;
    /**
     * Inset used by the shape-stamped border types instead of borderSizeOffset, subtracted once
     * from each side length.
     */
    public int borderSizeOffsetHeart;
    /**
     * Both are read from system dimensions in onCreate and are 0 when no such dimension is found.
     */
    public int statusBarHeight,navigationBarHeight;
    /**
     * Built once in surfaceCreated and reused unchanged by every frame.
     */
    public Path borderPath;
    /**
     * Its shader is one of the three gradients, or for the moon type a bitmap tile; drawFrame
     * changes stroke width and path effect each frame.
     */
    public Paint borderPaint;

    //Preferences
    public String borderType;
    /**
     * One of "sweep", "linear" or "radial"; chooses which gradient field is built and then
     * rotated.
     */
    public String animationStyle;
    public Context context;
    /**
     * The three border colors come from the theme's preferences, with resource colors as defaults.
     */
    public int borderColor1;
    public int borderColor2;
    public int borderColor3;
    /**
     * Read for the chosen theme, defaulting to "color".
     */
    public String wallpaperType;

    /**
     * Stays null when the stored URI string is empty.
     */
    public Uri wallpaperUri;

    //gradients
    public SweepGradient sweepGradient;
    public LinearGradient linearGradient;
    public RadialGradient radialGradient;
    /**
     * Read from the preferences named by themeName, defaulting to "one".
     */
    public String backgroundDrawable;
    /**
     * Index 0 to 3 of the stored theme; it selects which EDGE_NOTIFICATION_THEME preferences are
     * read.
     */
    public int currentTheme;

    @Override
    public void onCreate() {
        super.onCreate();
        context=this;
        // The status bar height comes from the platform's own dimension resource; a lookup that
        // returns 0 leaves the height at 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeight = resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;

        boolean hasMenuKey = ViewConfiguration.get(this).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);

        // With neither a permanent menu key nor a back key the device is assumed to draw an
        // on-screen navigation bar.
        if(!hasMenuKey && !hasBackKey) {
            //The device has a navigation bar
            Resources resources = getResources();

            int orientation = resources.getConfiguration().orientation;
            // In portrait the bar's height is read, in landscape its width, since the bar can sit
            // on the side.
            int resourceId1 = resources.getIdentifier(orientation == Configuration.ORIENTATION_PORTRAIT ? "navigation_bar_height" : "navigation_bar_width", "dimen", "android");

            if (resourceId1 > 0) {
                navigationBarHeight = resources.getDimensionPixelSize(resourceId1);
            } else
                navigationBarHeight = 0;

        } else {
            navigationBarHeight = 0;
        }
        Notification notification;
        // From Android O a channel must exist before a notification can be posted, so one is
        // created with its sound turned off.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            NotificationChannel channel = new NotificationChannel("my_channel_01","Edge Light is running", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setSound(null,null);
            ((NotificationManager)getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "my_channel_01")
                    .setContentTitle("title")
                    .setContentText("text")
                    .setSmallIcon(R.drawable.ic_launcher_foreground)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setCategory(NotificationCompat.CATEGORY_CALL).setColor(ContextCompat.getColor(this, R.color.transparentColor));
            notification = notificationBuilder.build();
        } else {
            notification = new Notification();
        }
    // Promotes the service to the foreground with id 1, which keeps it running while the overlay
    // shows.
    startForeground(1, notification);

        windowManager=(WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // Inflated with no parent because it is handed straight to the window manager as its own
        // window.
        lightingView=LayoutInflater.from(this).inflate(R.layout.view_lighting,null,false);
        layoutParams=new WindowManager.LayoutParams();
        layoutParams.width=WindowManager.LayoutParams.MATCH_PARENT;

        // The window shows over the lock screen, extends past screen limits and takes neither
        // touches nor focus, so input goes to whatever lies underneath.
        layoutParams.flags=WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_FULLSCREEN |
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE |
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // A translucent format lets everything outside the drawn border stay see-through.
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.type=WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        layoutParams.gravity=Gravity.START|Gravity.TOP;
        // This final assignment of the type wins: application overlay from Android O, the phone
        // window type before it.
        layoutParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        layoutParams.x=0;
        // Two exact manufacturer and model pairs get their own window and drawing heights; every
        // other device takes the general branch.
        if(Build.MANUFACTURER.equals("samsung") && Build.MODEL.equals("SM-N950N")){

            displayMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            int height = displayMetrics.heightPixels ;
            Log.d("heights","status = "+statusBarHeight+"nav = "+navigationBarHeight +"  usable height = "+height);
            // Here the window covers the usable height plus the navigation bar, and the drawing
            // height adds half the navigation bar and the status bar.
            layoutParams.height = navigationBarHeight + height;
            layoutParams.y = 0;
            screenHeight  = navigationBarHeight/2 + height+ statusBarHeight;

        }else if(Build.MANUFACTURER.equals("LGE") && Build.MODEL.equals("Nexus 5")){

            displayMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            int height = displayMetrics.heightPixels ;
            layoutParams.height = navigationBarHeight + height;
            Log.d("heights","status = "+statusBarHeight+"nav = "+navigationBarHeight +"  usable height = "+height);
            layoutParams.y = 0;
            // This branch adds the status bar plus 60 pixels to the usable height for drawing.
            screenHeight  = height+ statusBarHeight + 60;

        }else {
            displayMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            int height = displayMetrics.heightPixels ;
            Log.d("heights","status = "+statusBarHeight+"nav = "+navigationBarHeight +"  usable height = "+height);
            // Example: usable height 2000 with no navigation bar gives a window of 2056 at y 5 and
            // a drawing height of 1944; with a 100 pixel bar the window is 2156 at y 0 and the
            // drawing height 2115.
            layoutParams.height = navigationBarHeight + height + 56;
            if(navigationBarHeight == 0){
                layoutParams.y = 5;
            } else {
                layoutParams.y = 0;
            }
            if(navigationBarHeight == 0){
                screenHeight  = height + navigationBarHeight - 56;
            }else {
                screenHeight  = height + 115;
            }

        }

        Log.d("heights","y params = "+layoutParams.y);
        layoutParams.windowAnimations = android.R.style.Animation_Translucent;

        // Chooses which theme name is used for the background and notification type read near the
        // end of onCreate.
        SharedPreferences sharedPreferences1 = getSharedPreferences("PREF_NAME",MODE_PRIVATE);
        String themesToDisplayOver = sharedPreferences1.getString("THEME_TO_DISPLAY_OVER","preset");

        if(themesToDisplayOver.equals("preset")){
            themeName = "PRESET_THEME";
        }else {
            Gson gson = new Gson();
            SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("Themes",MODE_PRIVATE);
            String data = sharedPreferences.getString("Names","");
            // The stored names are a JSON string list; an empty or missing string parses to null,
            // handled just below.
            ArrayList<String> existingThemes = gson.fromJson(data,new StringListTypeToken(this).getType());
            if (existingThemes == null) {
                existingThemes = new ArrayList<>();
            }
            Log.d("existingThemes","themes = "+existingThemes + "  size = "+existingThemes.size());
            // The last saved theme name is used; when the list is empty themeName keeps its
            // earlier value.
            if(existingThemes.size()>0){
                themeName = existingThemes.get(existingThemes.size()-1);

            }
        }
        surfaceView = lightingView.findViewById(R.id.surfaceView);

        // Defaults to 0 when nothing is stored; values outside 0 to 3 load no theme fields at all.
        currentTheme = getSharedPreferences("PRESET_THEME",MODE_PRIVATE).getInt("EDGE_NOTIFICATION_CURRENT_THEME",0);
        drawBorder = true;
        // The four branches read the same keys from EDGE_NOTIFICATION_THEME1 to 4 with the same
        // defaults, except for the default border colors.
        if(currentTheme == 0){
            // Default theme values: stroke 25, speed 15, top radius 2, bottom radius 0, inset 0,
            // shape inset 4, solid line, linear gradient.
            borderSize = getSharedPreferences("EDGE_NOTIFICATION_THEME1",MODE_PRIVATE).getFloat("PREF_BORDER_SIZE",25f);
            colorCyclingSpeed = getSharedPreferences("EDGE_NOTIFICATION_THEME1",MODE_PRIVATE).getFloat("PREF_BORDER_COLOR_CYCLING_SPEED",15f);
            int time = getSharedPreferences("EDGE_NOTIFICATION_THEME1",MODE_PRIVATE).getInt("EDGE_NOTIFICATION_TIME",5000);
            topRadius = getSharedPreferences("EDGE_NOTIFICATION_THEME1",MODE_PRIVATE).getInt("PREF_BORDER_TOP_RADIUS",2);
            bottomRadius = getSharedPreferences("EDGE_NOTIFICATION_THEME1",MODE_PRIVATE).getInt("PREF_BORDER_BOTTOM_RADIUS",0);
            borderSizeOffset = getSharedPreferences("EDGE_NOTIFICATION_THEME1",MODE_PRIVATE).getInt("PREF_BORDER_SIZE_OFFSET",0);
            borderSizeOffsetHeart = getSharedPreferences("EDGE_NOTIFICATION_THEME1",MODE_PRIVATE).getInt("PREF_BORDER_SIZE_OFFSET_HEART",4);
            int borderSizeOffsetUNotch = getSharedPreferences("EDGE_NOTIFICATION_THEME1",MODE_PRIVATE).getInt("PREF_BORDER_SIZE_OFFSET_UNOTCH",0);
            int borderSizeOffset1 = getSharedPreferences("EDGE_NOTIFICATION_THEME1",MODE_PRIVATE).getInt("PREF_BORDER_SIZE_OFFSET1",0);
            int borderLeftRight = getSharedPreferences("EDGE_NOTIFICATION_THEME1",MODE_PRIVATE).getInt("PREF_BORDER_INFINITY_WIDTH",50);
            int borderLeftRightHeight = getSharedPreferences("EDGE_NOTIFICATION_THEME1",MODE_PRIVATE).getInt("PREF_BORDER_INFINITY_HEIGHT",0);
            int borderLeftRightTopRadius = getSharedPreferences("EDGE_NOTIFICATION_THEME1",MODE_PRIVATE).getInt("PREF_BORDER_INFINITY_TOP_RADIUS",0);
            int vWidth = getSharedPreferences("EDGE_NOTIFICATION_THEME1",MODE_PRIVATE).getInt("PREF_BORDER_INFINITY_V_WIDTH",40);
            int vWidthHeight = getSharedPreferences("EDGE_NOTIFICATION_THEME1",MODE_PRIVATE).getInt("PREF_BORDER_INFINITY_V_HEIGHT",40);
            int cHoleLeft = getSharedPreferences("EDGE_NOTIFICATION_THEME1",MODE_PRIVATE).getInt("PREF_BORDER_CIRCLE_HOLE_LEFT",60);
            int cHoleRight= getSharedPreferences("EDGE_NOTIFICATION_THEME1",MODE_PRIVATE).getInt("PREF_BORDER_CIRCLE_HOLE_TOP",28);
            int cHoleRadius = getSharedPreferences("EDGE_NOTIFICATION_THEME1",MODE_PRIVATE).getInt("PREF_BORDER_CIRCLE_HOLE_RADIUS",28);
            int round_hole_left = getSharedPreferences("EDGE_NOTIFICATION_THEME1",MODE_PRIVATE).getInt("PREF_BORDER_ROUND_HOLE_LEFT",0);
            int round_hole_top = getSharedPreferences("EDGE_NOTIFICATION_THEME1",MODE_PRIVATE).getInt("PREF_BORDER_ROUND_HOLE_TOP",0);
            int round_hole_width = getSharedPreferences("EDGE_NOTIFICATION_THEME1",MODE_PRIVATE).getInt("PREF_BORDER_ROUND_HOLE_WIDTH",120);
            int round_hole_height = getSharedPreferences("EDGE_NOTIFICATION_THEME1",MODE_PRIVATE).getInt("PREF_BORDER_ROUND_HOLE_HEIGHT",60);
            int notch_width = getSharedPreferences("EDGE_NOTIFICATION_THEME1",MODE_PRIVATE).getInt("PREF_BORDER_NOTCH_WIDTH",120);
            int notch_height = getSharedPreferences("EDGE_NOTIFICATION_THEME1",MODE_PRIVATE).getInt("PREF_BORDER_NOTCH_HEIGHT",0);
            borderType = getSharedPreferences("EDGE_NOTIFICATION_THEME1",MODE_PRIVATE).getString("PREF_BORDER_TYPE","line");
            animationStyle = getSharedPreferences("EDGE_NOTIFICATION_THEME1",MODE_PRIVATE).getString("PREF_BORDER_ANIMATION_STYLE","linear");

            // Each color falls back to a resource color when the key holds nothing.
            borderColor1 = ColorPreferenceReader.getPreferenceColor(DisplayOverOthersCallService.this,R.color.one,getSharedPreferences("EDGE_NOTIFICATION_THEME1",MODE_PRIVATE),"PREF_BORDER_COLOR1");

            borderColor2 = ColorPreferenceReader.getPreferenceColor(DisplayOverOthersCallService.this,R.color.two,getSharedPreferences("EDGE_NOTIFICATION_THEME1",MODE_PRIVATE),"PREF_BORDER_COLOR2");

            borderColor3 = ColorPreferenceReader.getPreferenceColor(DisplayOverOthersCallService.this,R.color.three,getSharedPreferences("EDGE_NOTIFICATION_THEME1",MODE_PRIVATE),"PREF_BORDER_COLOR3");


            wallpaperType = getSharedPreferences("EDGE_NOTIFICATION_THEME1",MODE_PRIVATE).getString("PREF_WALLPAPER_TYPE","color");
            String wallpaperUriString = getSharedPreferences("EDGE_NOTIFICATION_THEME1",MODE_PRIVATE).getString("PREF_WALLPAPER_URI","");
            // Only a non-empty string is parsed, so wallpaperUri stays null otherwise.
            if(!wallpaperUriString.isEmpty()){
                wallpaperUri = Uri.parse(wallpaperUriString);
            }
            int wallpaperColor = getSharedPreferences("EDGE_NOTIFICATION_THEME1",MODE_PRIVATE).getInt("PREF_WALLPAPER_COLOR",getResources().getColor(R.color.transparentColor));
        }else if(currentTheme == 1){
            borderSize = getSharedPreferences("EDGE_NOTIFICATION_THEME2",MODE_PRIVATE).getFloat("PREF_BORDER_SIZE",25f);
            colorCyclingSpeed = getSharedPreferences("EDGE_NOTIFICATION_THEME2",MODE_PRIVATE).getFloat("PREF_BORDER_COLOR_CYCLING_SPEED",15f);
            int time = getSharedPreferences("EDGE_NOTIFICATION_THEME2",MODE_PRIVATE).getInt("EDGE_NOTIFICATION_TIME",5000);
            topRadius = getSharedPreferences("EDGE_NOTIFICATION_THEME2",MODE_PRIVATE).getInt("PREF_BORDER_TOP_RADIUS",2);
            bottomRadius = getSharedPreferences("EDGE_NOTIFICATION_THEME2",MODE_PRIVATE).getInt("PREF_BORDER_BOTTOM_RADIUS",0);
            borderSizeOffset = getSharedPreferences("EDGE_NOTIFICATION_THEME2",MODE_PRIVATE).getInt("PREF_BORDER_SIZE_OFFSET",0);
            borderSizeOffsetHeart = getSharedPreferences("EDGE_NOTIFICATION_THEME2",MODE_PRIVATE).getInt("PREF_BORDER_SIZE_OFFSET_HEART",4);
            int borderSizeOffsetUNotch = getSharedPreferences("EDGE_NOTIFICATION_THEME2",MODE_PRIVATE).getInt("PREF_BORDER_SIZE_OFFSET_UNOTCH",0);
            int borderSizeOffset1 = getSharedPreferences("EDGE_NOTIFICATION_THEME2",MODE_PRIVATE).getInt("PREF_BORDER_SIZE_OFFSET1",0);
            int borderLeftRight = getSharedPreferences("EDGE_NOTIFICATION_THEME2",MODE_PRIVATE).getInt("PREF_BORDER_INFINITY_WIDTH",50);
            int borderLeftRightHeight = getSharedPreferences("EDGE_NOTIFICATION_THEME2",MODE_PRIVATE).getInt("PREF_BORDER_INFINITY_HEIGHT",0);
            int borderLeftRightTopRadius = getSharedPreferences("EDGE_NOTIFICATION_THEME2",MODE_PRIVATE).getInt("PREF_BORDER_INFINITY_TOP_RADIUS",0);
            int vWidth = getSharedPreferences("EDGE_NOTIFICATION_THEME2",MODE_PRIVATE).getInt("PREF_BORDER_INFINITY_V_WIDTH",40);
            int vWidthHeight = getSharedPreferences("EDGE_NOTIFICATION_THEME2",MODE_PRIVATE).getInt("PREF_BORDER_INFINITY_V_HEIGHT",40);
            int cHoleLeft = getSharedPreferences("EDGE_NOTIFICATION_THEME2",MODE_PRIVATE).getInt("PREF_BORDER_CIRCLE_HOLE_LEFT",60);
            int cHoleRight= getSharedPreferences("EDGE_NOTIFICATION_THEME2",MODE_PRIVATE).getInt("PREF_BORDER_CIRCLE_HOLE_TOP",28);
            int cHoleRadius = getSharedPreferences("EDGE_NOTIFICATION_THEME2",MODE_PRIVATE).getInt("PREF_BORDER_CIRCLE_HOLE_RADIUS",28);
            int round_hole_left = getSharedPreferences("EDGE_NOTIFICATION_THEME2",MODE_PRIVATE).getInt("PREF_BORDER_ROUND_HOLE_LEFT",0);
            int round_hole_top = getSharedPreferences("EDGE_NOTIFICATION_THEME2",MODE_PRIVATE).getInt("PREF_BORDER_ROUND_HOLE_TOP",0);
            int round_hole_width = getSharedPreferences("EDGE_NOTIFICATION_THEME2",MODE_PRIVATE).getInt("PREF_BORDER_ROUND_HOLE_WIDTH",120);
            int round_hole_height = getSharedPreferences("EDGE_NOTIFICATION_THEME2",MODE_PRIVATE).getInt("PREF_BORDER_ROUND_HOLE_HEIGHT",60);
            int notch_width = getSharedPreferences("EDGE_NOTIFICATION_THEME2",MODE_PRIVATE).getInt("PREF_BORDER_NOTCH_WIDTH",120);
            int notch_height = getSharedPreferences("EDGE_NOTIFICATION_THEME2",MODE_PRIVATE).getInt("PREF_BORDER_NOTCH_HEIGHT",0);
            borderType = getSharedPreferences("EDGE_NOTIFICATION_THEME2",MODE_PRIVATE).getString("PREF_BORDER_TYPE","line");
            animationStyle = getSharedPreferences("EDGE_NOTIFICATION_THEME2",MODE_PRIVATE).getString("PREF_BORDER_ANIMATION_STYLE","linear");

            borderColor1 = ColorPreferenceReader.getPreferenceColor(DisplayOverOthersCallService.this,R.color.one,getSharedPreferences("EDGE_NOTIFICATION_THEME2",MODE_PRIVATE),"PREF_BORDER_COLOR1");

            borderColor2 = ColorPreferenceReader.getPreferenceColor(DisplayOverOthersCallService.this,R.color.two,getSharedPreferences("EDGE_NOTIFICATION_THEME2",MODE_PRIVATE),"PREF_BORDER_COLOR2");

            borderColor3 = ColorPreferenceReader.getPreferenceColor(DisplayOverOthersCallService.this,R.color.three,getSharedPreferences("EDGE_NOTIFICATION_THEME2",MODE_PRIVATE),"PREF_BORDER_COLOR3");

            wallpaperType = getSharedPreferences("EDGE_NOTIFICATION_THEME2",MODE_PRIVATE).getString("PREF_WALLPAPER_TYPE","color");
            String wallpaperUriString = getSharedPreferences("EDGE_NOTIFICATION_THEME2",MODE_PRIVATE).getString("PREF_WALLPAPER_URI","");
            if(!wallpaperUriString.isEmpty()){
                wallpaperUri = Uri.parse(wallpaperUriString);
            }
            int wallpaperColor = getSharedPreferences("EDGE_NOTIFICATION_THEME2",MODE_PRIVATE).getInt("PREF_WALLPAPER_COLOR",getResources().getColor(R.color.transparentColor));
        }else if(currentTheme == 2){
            borderSize = getSharedPreferences("EDGE_NOTIFICATION_THEME3",MODE_PRIVATE).getFloat("PREF_BORDER_SIZE",25f);
            colorCyclingSpeed = getSharedPreferences("EDGE_NOTIFICATION_THEME3",MODE_PRIVATE).getFloat("PREF_BORDER_COLOR_CYCLING_SPEED",15f);
            int time = getSharedPreferences("EDGE_NOTIFICATION_THEME3",MODE_PRIVATE).getInt("EDGE_NOTIFICATION_TIME",5000);
            topRadius = getSharedPreferences("EDGE_NOTIFICATION_THEME3",MODE_PRIVATE).getInt("PREF_BORDER_TOP_RADIUS",2);
            bottomRadius = getSharedPreferences("EDGE_NOTIFICATION_THEME3",MODE_PRIVATE).getInt("PREF_BORDER_BOTTOM_RADIUS",0);
            borderSizeOffset = getSharedPreferences("EDGE_NOTIFICATION_THEME3",MODE_PRIVATE).getInt("PREF_BORDER_SIZE_OFFSET",0);
            borderSizeOffsetHeart = getSharedPreferences("EDGE_NOTIFICATION_THEME3",MODE_PRIVATE).getInt("PREF_BORDER_SIZE_OFFSET_HEART",4);
            int borderSizeOffsetUNotch = getSharedPreferences("EDGE_NOTIFICATION_THEME3",MODE_PRIVATE).getInt("PREF_BORDER_SIZE_OFFSET_UNOTCH",0);
            int borderSizeOffset1 = getSharedPreferences("EDGE_NOTIFICATION_THEME3",MODE_PRIVATE).getInt("PREF_BORDER_SIZE_OFFSET1",0);
            int borderLeftRight = getSharedPreferences("EDGE_NOTIFICATION_THEME3",MODE_PRIVATE).getInt("PREF_BORDER_INFINITY_WIDTH",50);
            int borderLeftRightHeight = getSharedPreferences("EDGE_NOTIFICATION_THEME3",MODE_PRIVATE).getInt("PREF_BORDER_INFINITY_HEIGHT",0);
            int borderLeftRightTopRadius = getSharedPreferences("EDGE_NOTIFICATION_THEME3",MODE_PRIVATE).getInt("PREF_BORDER_INFINITY_TOP_RADIUS",0);
            int vWidth = getSharedPreferences("EDGE_NOTIFICATION_THEME3",MODE_PRIVATE).getInt("PREF_BORDER_INFINITY_V_WIDTH",40);
            int vWidthHeight = getSharedPreferences("EDGE_NOTIFICATION_THEME3",MODE_PRIVATE).getInt("PREF_BORDER_INFINITY_V_HEIGHT",40);
            int cHoleLeft = getSharedPreferences("EDGE_NOTIFICATION_THEME3",MODE_PRIVATE).getInt("PREF_BORDER_CIRCLE_HOLE_LEFT",60);
            int cHoleRight= getSharedPreferences("EDGE_NOTIFICATION_THEME3",MODE_PRIVATE).getInt("PREF_BORDER_CIRCLE_HOLE_TOP",28);
            int cHoleRadius = getSharedPreferences("EDGE_NOTIFICATION_THEME3",MODE_PRIVATE).getInt("PREF_BORDER_CIRCLE_HOLE_RADIUS",28);
            int round_hole_left = getSharedPreferences("EDGE_NOTIFICATION_THEME3",MODE_PRIVATE).getInt("PREF_BORDER_ROUND_HOLE_LEFT",0);
            int round_hole_top = getSharedPreferences("EDGE_NOTIFICATION_THEME3",MODE_PRIVATE).getInt("PREF_BORDER_ROUND_HOLE_TOP",0);
            int round_hole_width = getSharedPreferences("EDGE_NOTIFICATION_THEME3",MODE_PRIVATE).getInt("PREF_BORDER_ROUND_HOLE_WIDTH",120);
            int round_hole_height = getSharedPreferences("EDGE_NOTIFICATION_THEME3",MODE_PRIVATE).getInt("PREF_BORDER_ROUND_HOLE_HEIGHT",60);
            int notch_width = getSharedPreferences("EDGE_NOTIFICATION_THEME3",MODE_PRIVATE).getInt("PREF_BORDER_NOTCH_WIDTH",120);
            int notch_height = getSharedPreferences("EDGE_NOTIFICATION_THEME3",MODE_PRIVATE).getInt("PREF_BORDER_NOTCH_HEIGHT",0);
            borderType = getSharedPreferences("EDGE_NOTIFICATION_THEME3",MODE_PRIVATE).getString("PREF_BORDER_TYPE","line");
            animationStyle = getSharedPreferences("EDGE_NOTIFICATION_THEME3",MODE_PRIVATE).getString("PREF_BORDER_ANIMATION_STYLE","linear");

            // The third and fourth themes default to a colored, black, colored sequence, so the
            // middle of the gradient is dark.
            borderColor1 = ColorPreferenceReader.getPreferenceColor(DisplayOverOthersCallService.this,R.color.theme_left_right,getSharedPreferences("EDGE_NOTIFICATION_THEME3",MODE_PRIVATE),"PREF_BORDER_COLOR1");

            borderColor2 = ColorPreferenceReader.getPreferenceColor(DisplayOverOthersCallService.this,R.color.black,getSharedPreferences("EDGE_NOTIFICATION_THEME3",MODE_PRIVATE),"PREF_BORDER_COLOR2");

            borderColor3 = ColorPreferenceReader.getPreferenceColor(DisplayOverOthersCallService.this,R.color.theme_left_right,getSharedPreferences("EDGE_NOTIFICATION_THEME3",MODE_PRIVATE),"PREF_BORDER_COLOR3");

            wallpaperType = getSharedPreferences("EDGE_NOTIFICATION_THEME3",MODE_PRIVATE).getString("PREF_WALLPAPER_TYPE","color");
            String wallpaperUriString = getSharedPreferences("EDGE_NOTIFICATION_THEME3",MODE_PRIVATE).getString("PREF_WALLPAPER_URI","");
            if(!wallpaperUriString.isEmpty()){
                wallpaperUri = Uri.parse(wallpaperUriString);
            }
            int wallpaperColor = getSharedPreferences("EDGE_NOTIFICATION_THEME3",MODE_PRIVATE).getInt("PREF_WALLPAPER_COLOR",getResources().getColor(R.color.transparentColor));
        }else if(currentTheme == 3){
            borderSize = getSharedPreferences("EDGE_NOTIFICATION_THEME4",MODE_PRIVATE).getFloat("PREF_BORDER_SIZE",25f);
            colorCyclingSpeed = getSharedPreferences("EDGE_NOTIFICATION_THEME4",MODE_PRIVATE).getFloat("PREF_BORDER_COLOR_CYCLING_SPEED",15f);
            int time = getSharedPreferences("EDGE_NOTIFICATION_THEME4",MODE_PRIVATE).getInt("EDGE_NOTIFICATION_TIME",5000);
            topRadius = getSharedPreferences("EDGE_NOTIFICATION_THEME4",MODE_PRIVATE).getInt("PREF_BORDER_TOP_RADIUS",2);
            bottomRadius = getSharedPreferences("EDGE_NOTIFICATION_THEME4",MODE_PRIVATE).getInt("PREF_BORDER_BOTTOM_RADIUS",0);
            borderSizeOffset = getSharedPreferences("EDGE_NOTIFICATION_THEME4",MODE_PRIVATE).getInt("PREF_BORDER_SIZE_OFFSET",0);
            borderSizeOffsetHeart = getSharedPreferences("EDGE_NOTIFICATION_THEME4",MODE_PRIVATE).getInt("PREF_BORDER_SIZE_OFFSET_HEART",4);
            int borderSizeOffsetUNotch = getSharedPreferences("EDGE_NOTIFICATION_THEME4",MODE_PRIVATE).getInt("PREF_BORDER_SIZE_OFFSET_UNOTCH",0);
            int borderSizeOffset1 = getSharedPreferences("EDGE_NOTIFICATION_THEME4",MODE_PRIVATE).getInt("PREF_BORDER_SIZE_OFFSET1",0);
            int borderLeftRight = getSharedPreferences("EDGE_NOTIFICATION_THEME4",MODE_PRIVATE).getInt("PREF_BORDER_INFINITY_WIDTH",50);
            int borderLeftRightHeight = getSharedPreferences("EDGE_NOTIFICATION_THEME4",MODE_PRIVATE).getInt("PREF_BORDER_INFINITY_HEIGHT",0);
            int borderLeftRightTopRadius = getSharedPreferences("EDGE_NOTIFICATION_THEME4",MODE_PRIVATE).getInt("PREF_BORDER_INFINITY_TOP_RADIUS",0);
            int vWidth = getSharedPreferences("EDGE_NOTIFICATION_THEME4",MODE_PRIVATE).getInt("PREF_BORDER_INFINITY_V_WIDTH",40);
            int vWidthHeight = getSharedPreferences("EDGE_NOTIFICATION_THEME4",MODE_PRIVATE).getInt("PREF_BORDER_INFINITY_V_HEIGHT",40);
            int cHoleLeft = getSharedPreferences("EDGE_NOTIFICATION_THEME4",MODE_PRIVATE).getInt("PREF_BORDER_CIRCLE_HOLE_LEFT",60);
            int cHoleRight= getSharedPreferences("EDGE_NOTIFICATION_THEME4",MODE_PRIVATE).getInt("PREF_BORDER_CIRCLE_HOLE_TOP",28);
            int cHoleRadius = getSharedPreferences("EDGE_NOTIFICATION_THEME4",MODE_PRIVATE).getInt("PREF_BORDER_CIRCLE_HOLE_RADIUS",28);
            int round_hole_left = getSharedPreferences("EDGE_NOTIFICATION_THEME4",MODE_PRIVATE).getInt("PREF_BORDER_ROUND_HOLE_LEFT",0);
            int round_hole_top = getSharedPreferences("EDGE_NOTIFICATION_THEME4",MODE_PRIVATE).getInt("PREF_BORDER_ROUND_HOLE_TOP",0);
            int round_hole_width = getSharedPreferences("EDGE_NOTIFICATION_THEME4",MODE_PRIVATE).getInt("PREF_BORDER_ROUND_HOLE_WIDTH",120);
            int round_hole_height = getSharedPreferences("EDGE_NOTIFICATION_THEME4",MODE_PRIVATE).getInt("PREF_BORDER_ROUND_HOLE_HEIGHT",60);
            int notch_width = getSharedPreferences("EDGE_NOTIFICATION_THEME4",MODE_PRIVATE).getInt("PREF_BORDER_NOTCH_WIDTH",120);
            int notch_height = getSharedPreferences("EDGE_NOTIFICATION_THEME4",MODE_PRIVATE).getInt("PREF_BORDER_NOTCH_HEIGHT",0);
            borderType = getSharedPreferences("EDGE_NOTIFICATION_THEME4",MODE_PRIVATE).getString("PREF_BORDER_TYPE","line");
            animationStyle = getSharedPreferences("EDGE_NOTIFICATION_THEME4",MODE_PRIVATE).getString("PREF_BORDER_ANIMATION_STYLE","linear");

            borderColor1 = ColorPreferenceReader.getPreferenceColor(DisplayOverOthersCallService.this,R.color.blue1,getSharedPreferences("EDGE_NOTIFICATION_THEME4",MODE_PRIVATE),"PREF_BORDER_COLOR1");

            borderColor2 = ColorPreferenceReader.getPreferenceColor(DisplayOverOthersCallService.this,R.color.black,getSharedPreferences("EDGE_NOTIFICATION_THEME4",MODE_PRIVATE),"PREF_BORDER_COLOR2");

            borderColor3 = ColorPreferenceReader.getPreferenceColor(DisplayOverOthersCallService.this,R.color.blue1,getSharedPreferences("EDGE_NOTIFICATION_THEME4",MODE_PRIVATE),"PREF_BORDER_COLOR3");

            wallpaperType = getSharedPreferences("EDGE_NOTIFICATION_THEME4",MODE_PRIVATE).getString("PREF_WALLPAPER_TYPE","color");
            String wallpaperUriString = getSharedPreferences("EDGE_NOTIFICATION_THEME4",MODE_PRIVATE).getString("PREF_WALLPAPER_URI","");
            if(!wallpaperUriString.isEmpty()){
                wallpaperUri = Uri.parse(wallpaperUriString);
            }
            int wallpaperColor = getSharedPreferences("EDGE_NOTIFICATION_THEME4",MODE_PRIVATE).getInt("PREF_WALLPAPER_COLOR",getResources().getColor(R.color.transparentColor));
        }

        backgroundDrawable = getSharedPreferences(themeName,MODE_PRIVATE).getString("BACKGROUND_Drawable","one");
        String notiType = getSharedPreferences(themeName,MODE_PRIVATE).getString("EDGE_NOTIFICATION_TYPE", "noti");

        // Putting the surface above its window and using a transparent format lets cleared pixels
        // show the screen beneath the overlay.
        surfaceView.setZOrderOnTop(true);
        surfaceView.getHolder().setFormat(PixelFormat.TRANSPARENT);
        // Registers this service for surface callbacks; surfaceCreated runs only after the view
        // has been added to the window manager.
        surfaceView.getHolder().addCallback(this);
        // The full physical width from the system resources is used, not a value tied to this
        // window.
        screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        // Broadcasts the system request to close open system dialogs such as the notification
        // shade.
        context.sendBroadcast(new Intent("android.intent.action.CLOSE_SYSTEM_DIALOGS"));
        Intent in = new Intent(context, EdgeAlwaysOnDisplayServiceActivity.class);
        in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if ((!wallpaperType.equals("image") || wallpaperUri == null)
                && (!wallpaperType.equals("drawable") || !backgroundDrawable.equals("one"))
                && (!wallpaperType.equals("drawable") || !backgroundDrawable.equals("two"))
                && wallpaperType.equals("drawable")) {
            backgroundDrawable.equals("three");
        }
        surfaceView.setBackgroundColor(getResources().getColor(R.color.transparent));

        try {
            // An attached view only gets its layout updated, so a repeated onCreate never adds a
            // second window.
            if (ViewCompat.isAttachedToWindow(lightingView))
                windowManager.updateViewLayout(lightingView, layoutParams);
            else {
                windowManager.addView(lightingView, layoutParams);
            }
        } catch (Exception e) {
            // If adding the window fails, for instance without overlay permission, the error is
            // only printed; no surface is created then, so drawing never starts.
            e.printStackTrace();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is used only through start requests.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("serviceEnd","start");
        // START_STICKY asks the system to recreate the service after it is killed for memory.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The view is removed only when it is attached, so a failed addView in onCreate causes no
        // second error here.
        if (windowManager != null && ViewCompat.isAttachedToWindow(lightingView))
            windowManager.removeView(lightingView);
        Log.d("serviceEnd","End");

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // Frame time counts from here; drawFrame also subtracts a further 300 ms before using it.
        startTime = System.nanoTime();
        // The post runs on this same looper after surfaceCreated returns, so the paint and path
        // built below are ready for the first frame.
        handler.post(drawRunnable);
        //Initialize border parameters
        borderPaint = new Paint();
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        Log.d("surfaceWidth1234","surface created");
        Log.d("surfaceWidth1234","here ");
        //Initialize border maker path
        borderPath = new Path();
        // Solid and dashed borders trace a rounded rectangle inset 5 to 6 pixels from the edges.
        if (borderType.equals("line") || borderType.equals("desh")) {
            Log.d("surfaceWidth1234","here line width = "+screenWidth + "  height = "+screenHeight);
            // Example with top radius 2, bottom radius 0, inset 0, width 1080 and height 2000:
            // start at (7,6), curve to (5,8), down to (5,1995), right to (1075,1995), up to
            // (1075,7), curve to (1073,5), left to (7,5).
            borderPath.moveTo(5 + topRadius + borderSizeOffset, 6+borderSizeOffset);
            if (drawBorder) {
                Log.d("surfaceWidth1234","width = "+screenWidth + "  height = "+screenHeight);
                borderPath.rQuadTo(-topRadius, 0, -topRadius, topRadius);

                borderPath.rLineTo(0, screenHeight - 11 - topRadius - bottomRadius-borderSizeOffset-borderSizeOffset);
                borderPath.rQuadTo(0, bottomRadius, bottomRadius, bottomRadius);

                borderPath.rLineTo(screenWidth - 10 - bottomRadius * 2-borderSizeOffset-borderSizeOffset, 0);
                borderPath.rQuadTo(bottomRadius, 0, bottomRadius, -bottomRadius);

                borderPath.rLineTo(0, -(screenHeight - 10 - topRadius - bottomRadius-borderSizeOffset-borderSizeOffset));
                borderPath.rQuadTo(0, -topRadius, -topRadius, -topRadius);

                borderPath.rLineTo(-(screenWidth - 10 - topRadius * 2), 0);
            }
        }else {
            // Shape-stamped borders start 8 pixels above the top edge and are inset by the shape
            // offset instead.
            borderPath.moveTo(borderSizeOffsetHeart+10+topRadius, -8);
            if (drawBorder) {
                Log.d("surfaceWidth","width = "+screenWidth + "  height = "+screenHeight);
                Log.d("borderSizeOffset112233","borderSizeOffset = "+borderSizeOffsetHeart);
                borderPath.rQuadTo(-topRadius, 0, -topRadius, topRadius);

                // Each side shrinks by the shape inset once; for height 2000, radii 2 and 0 and
                // inset 4 the left side is 1981 pixels long.
                borderPath.rLineTo(0, screenHeight - 13 - topRadius - bottomRadius-borderSizeOffsetHeart);
                borderPath.rQuadTo(0, bottomRadius, bottomRadius, bottomRadius);

                borderPath.rLineTo(screenWidth - 10 - bottomRadius * 2-borderSizeOffsetHeart, 0);
                borderPath.rQuadTo(bottomRadius, 0, bottomRadius, -bottomRadius);

                borderPath.rLineTo(0, -(screenHeight - 13 - topRadius - bottomRadius-borderSizeOffsetHeart));
                borderPath.rQuadTo(0, -topRadius, -topRadius, -topRadius);

                borderPath.rLineTo(-(screenWidth - 8 - topRadius * 2), 0);
            }
        }

        Path fillpath = new Path(borderPath);
        fillpath.setFillType(Path.FillType.INVERSE_EVEN_ODD);

        // Theme index 1 uses only two colors; every other theme uses all three.
        if(currentTheme == 1){
            gradientColors = new int[]{borderColor1, borderColor2};
        }else {
            gradientColors = new int[]{borderColor1, borderColor2, borderColor3};
        }

        Shader shader = null;
        switch (animationStyle) {
            case "sweep":
                // The gradient center is (width/2, height/2), the rotation pivot used in drawFrame.
                sweepGradient = new SweepGradient(screenWidth / 2, screenHeight / 2, gradientColors, gradientPositions);
                shader = sweepGradient;
                borderPaint.setShader(shader);
                break;
            case "linear":
                // Runs from the bottom-right corner to the top-left with even color spacing,
                // mirrored beyond both ends.
                linearGradient = new LinearGradient(screenWidth, screenHeight, 0, 0, gradientColors, null, Shader.TileMode.MIRROR);
                shader = linearGradient;
                borderPaint.setShader(shader);
                break;
            case "radial":
                // Circles from the drawing center with radius half the width, repeating outward.
                radialGradient = new RadialGradient(screenWidth / 2.0f, screenHeight / 2.0f, screenWidth / 2.0f, gradientColors,

                        null, Shader.TileMode.REPEAT);
                shader = radialGradient;
                borderPaint.setShader(shader);
                break;
        }


        // Draws one static frame straight away, before the posted loop begins to animate.
        Canvas c = surfaceView.getHolder().lockCanvas();
        c.drawPath(borderPath, borderPaint);
        surfaceView.getHolder().unlockCanvasAndPost(c);
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {

    }
    public String themeName;
    /**
     * Wraps drawFrame so the handler can run it; any exception is dropped, and because the re-post
     * is the last step of drawFrame, a throw ends the loop.
     */
    public class DrawLoopTask implements Runnable{
        @Override
        public void run() {
            try {drawFrame();}
            catch (Exception e){

            }
        }
    }
    /**
     * Draws one animation frame and schedules the next one, so frames follow each other as fast as
     * the main looper runs them.
     */
    public void drawFrame(){

        Canvas c=surfaceView.getHolder().lockCanvas();
        //Elapsed time since start
        elapsedMillis = (int) ((System.nanoTime() - (startTime+300000000)) / 1000000);
        float r1 = borderSize;
        // effectSize sets the size and spacing of every stamped shape; below 0.001 nothing is
        // drawn.
        effectSize = (float) (FloatMath.interpolate(r1, r1, 1.0f, r1) * 1.0);
        // CLEAR mode erases the previous frame so that only the new border is left on the
        // transparent surface.
        c.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        float lerp = 0f;

        // Time is clamped to 0 to 1000 ms and mapped to 0 to 1 with overshoot; the result is only
        // logged.
        lerp = new OvershootInterpolator().getInterpolation(
                Math.max(Math.min(elapsedMillis, 1000), 0) / 1000F);
        Log.d("lerpVal", "lerp = " + lerp);
        c.drawColor(Color.TRANSPARENT);
        // Degrees grow with time; the default speed 15 divides by 6 to the power 1.3, about 10.27,
        // so the gradient turns about 97 degrees per second.
        float degree = (float) (elapsedMillis / Math.pow(21f - colorCyclingSpeed, 1.3));
        // A fresh matrix each frame makes the rotation absolute from elapsed time, so no error
        // builds up between frames.
        Matrix gradientMatrix = new Matrix();
        gradientMatrix.preRotate(degree, screenWidth / 2, screenHeight / 2);
        Log.d("angleRotate", "degree = " + degree);
        // Only the gradient built in surfaceCreated for this style is rotated, around the center
        // of the drawing area.
        if (animationStyle.equals("sweep")) {
            sweepGradient.setLocalMatrix(gradientMatrix);
        } else if (animationStyle.equals("linear")) {
            linearGradient.setLocalMatrix(gradientMatrix);
        } else if (animationStyle.equals("radial")) {
            radialGradient.setLocalMatrix(gradientMatrix);
        }
        // Stamped shapes are drawn with a 5 pixel outline; the solid and dashed types replace it
        // with borderSize below.
        borderPaint.setStrokeWidth(5);
        if (borderType.equals("line")) {
            borderPaint.setPathEffect(null);
            borderPaint.setStrokeWidth(borderSize);
        } else if (borderType.equals("pine")) {
            // Pine shapes are stamped along the path every effectSize pixels, each shifted left
            // and down from its stamp point.
            borderPaint.setPathEffect(new PathDashPathEffect(DashShapes.pinePath(-effectSize / 4f, effectSize / 4f + 10, effectSize / 2), effectSize / 2f * 2, 0, PathDashPathEffect.Style.TRANSLATE));
        } else if (borderType.equals("circle")) {
            Path p = new Path();
            // Example: for an effectSize of 24 the circles have radius 6, are centered at (-6,16)
            // from each stamp point and are placed every 24 pixels.
            p.addCircle(-effectSize / 4f, effectSize / 4f + 10, effectSize / 4f, Path.Direction.CW);
            borderPaint.setPathEffect(new PathDashPathEffect(p, effectSize, 0, PathDashPathEffect.Style.TRANSLATE));
        } else if (borderType.equals("desh")) {
            // Dashes of 10 pixels drawn and 10 skipped, at full border width.
            borderPaint.setPathEffect(new DashPathEffect(new float[]{10, 10}, 0));
            borderPaint.setStrokeWidth(borderSize);
        } else if (borderType.equals("heart")) {
            borderPaint.setPathEffect(new PathDashPathEffect(DashShapes.heartPath(-effectSize / 4f, effectSize / 4f + 10, effectSize / 2), effectSize / 2f * 2, 0, PathDashPathEffect.Style.TRANSLATE));
        } else if (borderType.equals("bell")) {
            borderPaint.setPathEffect(new PathDashPathEffect(DashShapes.bellPath(-effectSize / 4f, effectSize / 4f + 10, effectSize / 2), effectSize / 2f * 2, 0, PathDashPathEffect.Style.TRANSLATE));

        } else if (borderType.equals("star")) {
            int len = (int) effectSize;
            // The star stamp is effectSize wide and high and repeats every effectSize pixels.
            borderPaint.setPathEffect(new PathDashPathEffect(DashShapes.starPath(len, len, getResources().getColor(R.color.black), true), effectSize / 2f * 2, 0, PathDashPathEffect.Style.TRANSLATE));
        } else if (borderType.equals("moon")) {
            // The moon border tiles the star picture. The tile is made once: the paint keeps it,
            // since frames set no other shader.
            if (!(borderPaint.getShader() instanceof BitmapShader))
                borderPaint.setShader(new BitmapShader(new BitmapLoader(this).loadBitmap(this, R.drawable.ic_star_24), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        }
        // Skips drawing while the effect size is near zero, but the frame is still posted and the
        // loop still continues.
        if (effectSize > 0.001f) {
            c.drawPath(borderPath, borderPaint);
        }
        // The canvas is posted through the holder whose lockCanvas locked it.
        surfaceView.getHolder().unlockCanvasAndPost(c);

        //Loop again
        handler.post(drawRunnable);
    }
}
