/*
 * Keeps the shown theme number in themeIndex and turns it into stored settings. applyTheme copies
 * that theme's border type, style, size and colours into PRESET_THEME, and showPreview draws
 * whatever PRESET_THEME holds into a bitmap. The result launchers are field initialisers, so they
 * are registered before onCreate; their outcomes come back through SettingsLauncher and helper
 * listeners. onCreate wires the controls, draws the first preview and starts both ad loads, and
 * onResume re-syncs the disable switch each time the screen returns. The heart GIFs take their own
 * path: a permission check, then either showing a file in Download or queuing one DownloadManager
 * job handed to a separate thread.
 */
package com.dordavo.nightwallpaper.activities;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.bumptech.glide.Glide;
import com.dordavo.nightwallpaper.R;
import com.dordavo.nightwallpaper.service.DisplayOverOthersService;
import com.dordavo.nightwallpaper.service.LiveWallpaperService;
import com.dordavo.nightwallpaper.utils.MyApp;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;

import app.listeners.BackgroundTask;
import app.listeners.ClickActionListener;
import app.listeners.ColorPrefsHelper;
import app.listeners.DispatchingClickListener;
import app.listeners.NativeAdLoadedListener;
import app.listeners.PermissionDialogListener;
import app.listeners.PrefsHelper;
import app.listeners.ResultCallbackDispatcher;
import app.listeners.SwitchListener;
import app.listeners.SwitchTouchListener;
import app.listeners.WallpaperAdListener;
import app.listeners.WallpaperAdLoadCallback;
import app.listeners.WallpaperClickListener;
import helpers.BitmapLoader;

/**
 * The preset edge-wallpaper gallery: themes 1 to 15, browsed with the arrows, swipes and dots.
 * Showing a theme writes it into PRESET_THEME (what the preset editor and LiveWallpaperService
 * read); Apply sets LiveWallpaperService as the live wallpaper; a tap opens the preset editor,
 * and Customize the custom border wizard.
 */
public class EdgeWallpaperActivity extends AppCompatActivity {
    /** Border type, animation style and colour set (1..8, colours tNc13/tNc23/tNc33) of each theme. */
    public static final String[] THEME_TYPES = {"line", "heart", "desh", "heart", "circle", "pine", "bell", "star",
            "line", "desh", "circle", "heart", "pine", "bell", "star"};
    /**
     * Index i of THEME_TYPES, THEME_STYLES and THEME_COLOR_SETS describes theme i + 1, so all
     * three must stay 15 long and in step. THEME_TYPES.length also sets the dot count and the last
     * theme.
     */
    public static final String[] THEME_STYLES = {"sweep", "sweep", "linear", "radial", "sweep", "sweep", "linear", "sweep",
            "radial", "sweep", "linear", "sweep", "radial", "sweep", "linear"};
    /**
     * Colour-set numbers are 1-based, hence the extra minus one when applyTheme looks up
     * COLOR_SETS.
     */
    public static final int[] THEME_COLOR_SETS = {1, 2, 3, 4, 5, 6, 7, 8, 2, 4, 6, 8, 1, 3, 5};
    /**
     * Row n - 1 holds the three colour resource ids of set n, always exactly three, matching
     * CURR_THEME_SIZE 3.
     */
    public static final int[][] COLOR_SETS = {
            {R.color.t1c13, R.color.t1c23, R.color.t1c33}, {R.color.t2c13, R.color.t2c23, R.color.t2c33},
            {R.color.t3c13, R.color.t3c23, R.color.t3c33}, {R.color.t4c13, R.color.t4c23, R.color.t4c33},
            {R.color.t5c13, R.color.t5c23, R.color.t5c33}, {R.color.t6c13, R.color.t6c23, R.color.t6c33},
            {R.color.t7c13, R.color.t7c23, R.color.t7c33}, {R.color.t8c13, R.color.t8c23, R.color.t8c33}};

    public Context appContext, context;
    public int themeIndex = 1;
    public InterstitialAd interstitialAd;
    /**
     * Id of the running GIF download, kept on the activity where the background task, which is
     * given the DownloadManager, can reach it.
     */
    public long downloadId;
    /**
     * Volatile, so a value written on another thread, such as the one started in openOrDownload,
     * is seen at once on the UI thread. While it is true, openOrDownload starts nothing new.
     */
    public volatile boolean isDownloading;
    public FrameLayout adPlaceholder;
    public SwitchCompat disableSwitch;
    public TextView disableWallpaperText;
    public ImageView previewImage, gifImage, previousButton, nextButton;
    public LinearLayout dotsLayout;
    public float touchDownX, touchDownY, touchUpX, touchUpY;
    public long touchDownTime;
    /** A touch held longer than this (ms) is neither a tap nor a swipe. */
    public int animationDuration = 500;

    /** Returning from the app's settings page re-checks the storage permission. */
    public ActivityResultLauncher<Intent> settingsLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ResultCallbackDispatcher(this));

    /**
     * Registered as a field so it exists before the activity starts, as the result API requires;
     * the grant or refusal goes to SettingsLauncher.
     */
    public ActivityResultLauncher<String> storagePermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), new SettingsLauncher(this));

    public ActivityResultLauncher<Intent> wallpaperLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                // The app-open manager may not exist yet, hence the null check before
                // shouldShowAdOnStart is cleared on the way back from the system picker.
                if (MyApp.appOpenManager != null) {
                    MyApp.appOpenManager.shouldShowAdOnStart = false;
                }
                // The result code is not used; success is judged by whether the app's wallpaper is
                // now active, so cancelling the picker leaves the gallery open.
                if (BitmapLoader.isWallpaperActive(appContext)) {
                    Intent intent = new Intent(this, SaveWallpaperSuccessActivity.class);
                    intent.putExtra("msg", "preset");
                    startActivity(intent);
                    finish();
                }
            });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edge_wallpaper);
        appContext = getApplicationContext();
        context = this;
        previewImage = findViewById(R.id.previewImage);
        gifImage = findViewById(R.id.gifImage);
        previousButton = findViewById(R.id.imgPrevious);
        nextButton = findViewById(R.id.imgNext);
        dotsLayout = findViewById(R.id.dotsLayout);
        disableSwitch = findViewById(R.id.switchDisableWallpaper);
        disableWallpaperText = findViewById(R.id.txtDisableWallpaper);
        adPlaceholder = findViewById(R.id.fl_adplaceholder);
        Button applyButton = findViewById(R.id.btnApply);
        Button customizeButton = findViewById(R.id.btnCustomize);

        previousButton.setOnClickListener(new WallpaperClickListener(this, 1));
        nextButton.setOnClickListener(new ClickActionListener(this));
        previewImage.setOnTouchListener(new SwitchTouchListener(this));
        customizeButton.setOnClickListener(new WallpaperClickListener(this, 0));
        applyButton.setOnClickListener(v -> setLiveWallpaper());

        // Sets up theme 1 before any input: the previous arrow is disabled and dot 0 is selected.
        // The preview has no size yet, so showPreview falls back to 360 by 640.
        updateNavArrows(themeIndex);
        buildDots(themeIndex - 1);
        showPreview();

        // Values fetched into remote_config_preferences override the ad unit ids bundled as string
        // resources.
        SharedPreferences remoteConfig = getSharedPreferences("remote_config_preferences", 0);
        InterstitialAd.load(this, remoteConfig.getString("ADMOB_INTERSTITIAL_HOME_ID", getString(R.string.ADMOB_INTERSTITIAL_HOME_ID)),
                new AdRequest.Builder().build(), new WallpaperAdLoadCallback(this));
        new AdLoader.Builder(this, remoteConfig.getString("ADMOB_NATIVE_AD_HOME_ID", getString(R.string.ADMOB_NATIVE_AD_HOME_ID)))
                .forNativeAd(new NativeAdLoadedListener(this))
                .withAdListener(new WallpaperAdListener(this))
                .build().loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The disable switch is offered only while this app's wallpaper is in use.
        disableSwitch.setOnCheckedChangeListener(null);
        boolean active = BitmapLoader.isWallpaperActive(this);
        disableSwitch.setChecked(active);
        disableSwitch.setVisibility(active ? View.VISIBLE : View.GONE);
        disableWallpaperText.setVisibility(active ? View.VISIBLE : View.GONE);
        disableSwitch.setOnCheckedChangeListener(new SwitchListener(this));
    }

    /** Writes theme {@code index} (1..15) into PRESET_THEME and shows it. */
    public void applyTheme(int index) {
        // index must be 1 to 15; any other value throws ArrayIndexOutOfBoundsException from the
        // array look-ups.
        SharedPreferences.Editor editor = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).edit();
        editor.putString("PREF_BORDER_TYPE", THEME_TYPES[index - 1]);
        editor.putString("PREF_BORDER_ANIMATION_STYLE", THEME_STYLES[index - 1]);
        editor.putFloat("PREF_BORDER_SIZE", 25);
        editor.putInt("CURR_THEME_SIZE", 3);
        // The colour entries below are written through the editor that applyThenEdit returns, not
        // through the first one.
        editor = PrefsHelper.applyThenEdit(editor, this, "PRESET_THEME", MODE_PRIVATE);
        // Example: index 9 takes THEME_COLOR_SETS[8] = 2, so its colours come from COLOR_SETS[1],
        // the t2 set.
        int[] colors = COLOR_SETS[THEME_COLOR_SETS[index - 1] - 1];
        for (int i = 0; i < 3; i++) {
            // The preset editor reads PREF_BORDER_COLOR*, the border drawing PREF_DISPLAY_OVER_OTHER_COLOR*.
            ColorPrefsHelper.putColorPref(this, colors[i], editor, "PREF_BORDER_COLOR" + (i + 1));
            ColorPrefsHelper.putColorPref(this, colors[i], editor, "PREF_DISPLAY_OVER_OTHER_COLOR" + (i + 1));
        }
        // Otherwise a heart GIF from an earlier theme would stay over the new preview.
        gifImage.setVisibility(View.GONE);
        showPreview();
    }

    /** Draws PRESET_THEME with the border drawing of the overlay and live wallpaper into the preview. */
    public void showPreview() {
        // Before layout the view reports 0, so a 360 by 640 bitmap is drawn instead; after layout
        // the preview's own size is used.
        int width = previewImage.getWidth() > 0 ? previewImage.getWidth() : 360;
        int height = previewImage.getHeight() > 0 ? previewImage.getHeight() : 640;
        DisplayOverOthersService border = new DisplayOverOthersService(this);
        // prepare is given the same size as the bitmap before drawBorder draws into it.
        border.prepare("PRESET_THEME", width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        border.drawBorder(canvas);
        previewImage.setImageBitmap(bitmap);
    }

    /** Opens the live-wallpaper picker on LiveWallpaperService, which draws PRESET_THEME. */
    public void setLiveWallpaper() {
        // Written first so that LiveWallpaperService finds the theme now on screen in
        // PRESET_THEME.
        applyTheme(themeIndex);
        Intent intent = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
        // The extra names this app's service, so the system picker opens straight on it rather
        // than on a list.
        intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(this, LiveWallpaperService.class));
        try {
            wallpaperLauncher.launch(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "error opening live wallpaper", Toast.LENGTH_LONG).show();
        }
    }

    public void updateNavArrows(int index) {
        // The arrows grey out at the ends: theme 1 disables previous, and theme 15, which is
        // THEME_TYPES.length, disables next.
        previousButton.setImageResource(index > 1 ? R.drawable.ic_previous : R.drawable.ic_previous_disabled);
        nextButton.setImageResource(index < THEME_TYPES.length ? R.drawable.ic_baseline_arrow_forward_ios_24 : R.drawable.ic_baseline_arrow_forward_ios_24_disbaled);
    }

    /** One dot per theme; the dot at {@code position} (0-based) is the selected one. */
    public void buildDots(int position) {
        // Cleared first, so rebuilding after a theme change does not add a second row of dots.
        dotsLayout.removeAllViews();
        // 8 dp dots with 2 dp margins on each side; at density 3 that gives 24-pixel dots spaced
        // 12 pixels apart.
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < THEME_TYPES.length; i++) {
            ImageView dot = new ImageView(this);
            dot.setImageResource(i == position ? R.drawable.iv_dot_selected : R.drawable.iv_dot);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 4, 0, size / 4, 0);
            dotsLayout.addView(dot, params);
        }
    }

    /** Runs once the interstitial shown before "Customize" is dismissed. */
    public void continueAfterAd() {
        openCustomBorder();
    }

    public void openCustomBorder() {
        // The wizard receives theme "new". The gallery is finished here, unlike in openEditBorder,
        // which leaves it on the stack.
        Intent intent = new Intent(this, EditCustomBorderActivity.class);
        intent.putExtra("theme", "new");
        startActivity(intent);
        finish();
    }

    public void openEditBorder() {
        startActivity(new Intent(this, EditBorderActivity.class));
    }

    /** Shows the animated heart of themes 2 and 4, asking for storage access first. */
    public void loadGif(String name) {
        // 0 is PERMISSION_GRANTED; the file lives in the public Download folder, the same path the
        // download writes to.
        if (checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
            openOrDownload(new File(Environment.getExternalStorageDirectory() + File.separator + "Download", name));
        } else {
            // Without the permission, the request goes out and SettingsLauncher calls loadGif
            // again if it is granted.
            storagePermissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
        }
    }

    /** Shows the GIF if it is already downloaded, otherwise downloads it (one at a time). */
    public void openOrDownload(File file) {
        // A finished download is found here on the next tap, because the download targets this
        // same file.
        if (file.exists()) {
            gifImage.setVisibility(View.VISIBLE);
            Glide.with(this).asGif().load(file).into(gifImage);
            return;
        }
        // A second tap while a download runs only returns, so only one job is queued at a time.
        if (isDownloading) {
            return;
        }
        // Only heart2.gif selects the KEY_GIF_HEART2 URL; every other name gets KEY_GIF_HEART4.
        String url = getString(file.getName().equals("heart2.gif") ? R.string.KEY_GIF_HEART2 : R.string.KEY_GIF_HEART4);
        // The notification stays visible during the transfer, and the file lands exactly at the
        // path checked above.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setTitle(file.getName()).setDescription("Downloading")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                .setDestinationUri(Uri.fromFile(file));
        DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        downloadId = manager.enqueue(request);
        isDownloading = true;
        Toast.makeText(this, "Downloading animation, tap again when it is done", Toast.LENGTH_SHORT).show();
        // The task runs on its own thread with the manager, keeping the UI thread free.
        new Thread(new BackgroundTask(this, manager)).start();
    }

    /** Result of the storage permission request. */
    public static class SettingsLauncher implements ActivityResultCallback<Boolean> {
        public final EdgeWallpaperActivity activity;

        public SettingsLauncher(EdgeWallpaperActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onActivityResult(Boolean granted) {
            // On a grant the GIF load is retried: theme 2 asks for heart2.gif, and any other theme
            // asks for heart4.gif.
            if (granted) {
                activity.loadGif(activity.themeIndex == 2 ? "heart2.gif" : "heart4.gif");
            } else if (activity.shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
                new AlertDialog.Builder(activity)
                        .setMessage("Storage access is needed to download and show the animation.")
                        .setPositiveButton("Allow", new PermissionDialogListener(this))
                        .setNegativeButton("Cancel", null)
                        .show();
            } else {
                // Refused with no rationale to show, which typically follows repeated denials, so
                // only the app settings can grant it now; the Snackbar offers them.
                Snackbar.make(activity.previewImage, "Storage permission denied", Snackbar.LENGTH_LONG)
                        .setAction("Settings", new DispatchingClickListener(this))
                        .show();
            }
        }
    }
}
