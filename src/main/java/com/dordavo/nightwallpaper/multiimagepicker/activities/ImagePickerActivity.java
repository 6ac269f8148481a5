/*
 * Shows device images grouped by folder, lets the user pick up to a configured limit, and returns
 * the chosen paths with RESULT_OK. The PickerConfig arrives as a Parcelable extra and is read
 * lazily by getPickerConfig. onCreate builds the views, a PickerController and its adapters unless
 * the CameraRequest extra is present. onStart registers a MediaStore observer and loads images
 * once read permission is granted. loadImages runs a LoadTask on the MediaLoader's single-thread
 * executor; onDataLoaded fills the folder list and then the image grid. The activity is the
 * AdHolder's view: returnSelection reaches onResult through it, and onDestroy shuts the executor
 * and detaches it.
 */
package com.dordavo.nightwallpaper.multiimagepicker.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.ContentObserver;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordavo.nightwallpaper.R;
import com.google.android.material.snackbar.Snackbar;

import picker.AdHolder;
import picker.DelayedOverlayLaunch;
import picker.LoadCallback;
import picker.PickerConfig;

import camera.CameraModule;

import capture.CameraRequest;

import textutil.StringUtils;

import media.MediaLoader;
import media.MediaSource;

import contract.AdPresenter;

import pickerview.PickerCallback;
import pickerview.PickerController;

import state.AppState;
import state.LocalePrefs;

import model.FolderItem;
import model.ImageItem;

import app.listeners.DeferredTask;
import app.listeners.DispatchingClickListener;
import app.listeners.ResultCallbackDispatcher;

import com.google.android.gms.ads.MobileAds;

import app.imagepicker.listeners.ActivityBinding;
import app.imagepicker.listeners.GalleryClickListener;
import app.imagepicker.listeners.ImagePickerClickHandler;
import app.imagepicker.listeners.ImagePickerResultListener;

import adapters.FoldersAdapter;
import adapters.ImagesAdapter;
import adapters.PreviewAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImagePickerActivity extends AppCompatActivity implements AdPresenter, View.OnClickListener {

    /**
     * Created only in the non-camera branch of onCreate; methods that use it assume that branch
     * ran.
     */
    public PickerController pickerHelper;
    /**
     * Holds the MediaLoader and, in view, this activity; onDestroy shuts the loader's executor and
     * clears view.
     */
    public AdHolder presenter;
    /**
     * Built whenever the picker UI is set up, but attached to the preview strip only when limit is
     * not 1.
     */
    public PreviewAdapter previewAdapter = null;

    public PickerConfig pickerConfig;
    public ActionBar actionBar;
    public ProgressBar progressBar;
    public FrameLayout adContainer;
    public ConstraintLayout mainLayout;
    public ConstraintLayout imagesSheet;
    public TextView emptyView;
    public TextView selectedCountView;
    public RecyclerView imagesRecycler;
    public RecyclerView previewRecycler;
    public RecyclerView foldersRecycler;
    public ImageView doneButton;

    /**
     * True when the intent carries an extra keyed by CameraRequest's simple name; the layout,
     * permission request and image loading are then skipped, and back uses the default behavior.
     */
    public boolean hasCustomExtra;
    /**
     * Created in onStart and unregistered in onDestroy; onStart replaces any earlier one first.
     */
    public ContentObserver mediaObserver;
    public Handler mainHandler;

    public static final int DEFAULT_VALUE = 0;

    public ImagePickerActivity() {
        // Makes sure the AppState singleton exists before onCreate or any listener reads it.
        if (AppState.instance == null) AppState.instance = new AppState();
    }

    /**
     * Requested with code 1000 in onStart; the answer is handled in onRequestPermissionsResult.
     */
    public final String[] permissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    @Override
    public void attachBaseContext(Context newBase) {
        // A null or empty stored code falls back to the device language; for example "fr" makes
        // resources resolve in French.
        String lang = LocalePrefs.languageCode;
        Locale locale =
                new Locale(lang != null && !lang.isEmpty() ? lang : Locale.getDefault().getLanguage());
        // Changes the process-wide default, which also affects String.format in updateTitle.
        Locale.setDefault(locale);
        Resources resources = newBase.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        // The wrapped context carries the chosen locale, so every resource lookup in this activity
        // uses it.
        Context context = newBase.createConfigurationContext(configuration);
        super.attachBaseContext(context);
    }

    @Override
    public void onBackPressed() {
        if (hasCustomExtra) {
            super.onBackPressed();
            return;
        }

        Objects.requireNonNull(this.pickerHelper);
        // 0 is RESULT_CANCELED, so the caller gets no images.
        setResult(0);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The initialization result is ignored.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus status) {
            }
        });

        SharedPreferences sharedPre = getSharedPreferences("app_preference", MODE_PRIVATE);
        final String currentLanguage = sharedPre.getString("pref_locale", "");

        Configuration systemConfig = getBaseContext().getResources().getConfiguration();

        // A second locale override from "app_preference"; it applies only when a language is
        // stored and differs from the base context's, e.g. stored "es" over a base of "en".
        if (!currentLanguage.equals("") &&
                systemConfig.locale.getLanguage().equals(currentLanguage) == false) {
            Resources resources = getResources();
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            Configuration configuration = resources.getConfiguration();

            configuration.setLocale(new Locale(currentLanguage.toLowerCase()));

            resources.updateConfiguration(configuration, displayMetrics);
        }


        final Intent intent = getIntent();
        // Without extras there is no PickerConfig, so the activity closes before presenter is
        // created; onDestroy checks presenter for null.
        if (intent == null || intent.getExtras() == null) {
            if (AppState.instance == null) AppState.instance = new AppState();
            Objects.requireNonNull(AppState.instance);
            Log.d("ImagePickerSlider", "This should not happen. Please open an issue!");
            finish();
            return;
        }

        {
            hasCustomExtra = getIntent().hasExtra(CameraRequest.class.getSimpleName());
        }

        presenter = new AdHolder(new MediaLoader(this));
        {
            // loadImages and returnSelection both need this view to be non-null.
            presenter.view = this;
        }

        if (!hasCustomExtra) {
            PickerConfig config = getPickerConfig();
            // The theme must be set before setContentView so the layout inflates with it.
            setTheme(config.themeRes);
            setContentView(R.layout.activity_image_picker);

            adContainer = findViewById(R.id.admobNativeFrameContainer);
            mainLayout = findViewById(R.id.constMain);
            progressBar = findViewById(R.id.progress_bar);
            emptyView = findViewById(R.id.tv_empty_images);
            selectedCountView = findViewById(R.id.tv_images_selected);
            imagesRecycler = findViewById(R.id.recyclerView);
            previewRecycler = findViewById(R.id.recycler_view_previews);
            foldersRecycler = findViewById(R.id.recycler_view_folders);
            imagesSheet = findViewById(R.id.const_images_sheet);
            doneButton = findViewById(R.id.iv_images_done);

            doneButton.setOnClickListener(this);
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            actionBar = getSupportActionBar();
            if (actionBar != null) {
                Drawable drawable =
                        ContextCompat.getDrawable(this,
                                R.drawable.ic_back);
                int accentColor = config.accentColor;
                // -1 means no accent is configured and the back icon keeps its own color.
                if (accentColor != -1 && drawable != null) {
                    drawable.setColorFilter(accentColor, PorterDuff.Mode.SRC_ATOP);
                }
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setHomeAsUpIndicator(drawable);
                actionBar.setDisplayShowTitleEnabled(false);
            }

            // initialize view
            final PickerController pickerController = pickerHelper =
                    new PickerController(this.imagesRecycler, config,
                            getResources().getConfiguration().orientation);

            ResultCallbackDispatcher dispatcherInterface =
                    new ResultCallbackDispatcher(this);
            ImagePickerClickHandler folderClickHandler = new ImagePickerClickHandler(this);
            // preselected images are only passed on in multiple selection mode
            ArrayList preselected = config.selectionMode == 2 && !config.selectedImages.isEmpty()
                    ? config.selectedImages : null;
            MediaSource mediaSource = config.mediaSource;
            pickerController.imagesAdapter = new ImagesAdapter(pickerController.context, mediaSource,
                    preselected, dispatcherInterface);
            pickerController.folderAdapter = new FoldersAdapter(pickerController.context, mediaSource,
                    new PickerCallback(pickerController, folderClickHandler));

            final ActivityBinding pickerInterface = new ActivityBinding(this, config);

            // Both adapters must be assigned before setupAdapters runs; the selection listener is
            // attached afterwards.
            pickerController.setupAdapters();
            pickerController.imagesAdapter.listener = pickerInterface;

            // A limit of 1 means a single pick, so the preview strip gets no layout manager and no
            // adapter.
            if (config.limit != 1) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
                previewRecycler.setLayoutManager(layoutManager);
                layoutManager.setRecycleChildrenOnDetach(true);
            }

            previewAdapter = new PreviewAdapter(pickerController.getSelectedImages(),
                    new ImagePickerResultListener(this));

            if (config.limit != 1) previewRecycler.setAdapter(previewAdapter);

            // Entry animations: folders slide in from the right with a bounce, and the image sheet
            // slides up and decelerates.
            Animation anim1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_slide_right);
            anim1.setInterpolator(new BounceInterpolator());
            foldersRecycler.startAnimation(anim1);

            Animation anim2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_slide_up);
            anim2.setInterpolator(new DecelerateInterpolator());
            imagesSheet.startAnimation(anim2);
        }

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("LAUNCH");
        intentFilter.addCategory(Intent.CATEGORY_DEFAULT);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Shutting the executor stops new load tasks; clearing view makes any later loadImages
        // call skip loading.
        if (presenter != null) {
            MediaLoader mediaLoader = presenter.loader;
            ExecutorService executorService = mediaLoader.executor;
            if (executorService != null) {
                executorService.shutdown();
                mediaLoader.executor = null;
            }
            presenter.view = null;
        }
        // Unregistering stops media changes from calling loadImages on a destroyed activity.
        if (mediaObserver != null) {
            getContentResolver().unregisterContentObserver(this.mediaObserver);
            mediaObserver = null;
        }
        if (this.mainHandler != null) {
            // Drops pending posts, including DelayedOverlayLaunch runnables queued on the handler.
            this.mainHandler.removeCallbacksAndMessages(null);
            this.mainHandler = null;
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // onSaveInstanceState always stores a module, so the restored value is the one saved
        // there.
        presenter.cameraModule = (CameraModule) savedInstanceState.getSerializable("Key.InterfaceCameraModule");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        AdHolder holder = presenter;
        // A module is created when missing, so the saved state never holds null.
        if (holder.cameraModule == null) {
            holder.cameraModule = new CameraModule();
        }
        outState.putSerializable("Key.InterfaceCameraModule", holder.cameraModule);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!hasCustomExtra) {
            // The handler is kept across restarts and delivers observer callbacks on the thread
            // that created it.
            if (this.mainHandler == null) {
                this.mainHandler = new Handler();
            }
            // Removing the old observer keeps repeated onStart calls from stacking registrations,
            // each of which would trigger its own reload.
            if (this.mediaObserver != null) {
                getContentResolver().unregisterContentObserver(this.mediaObserver);
            }
            this.mediaObserver = new ContentObserver(this.mainHandler) {
                @Override
                public void onChange(boolean selfChange) {
                    // Any change reported for the images URI reloads the whole list.
                    loadImages();
                }
            };
            // false means changes reported only for descendant URIs, such as single image rows,
            // are not delivered.
            getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, this.mediaObserver);
            if (!hasCustomExtra) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    loadImages();
                } else {
                    // If permission is missing, loading waits for onRequestPermissionsResult with
                    // code 1000.
                    ActivityCompat.requestPermissions(this, permissions, 1000);
                }
            }
        }
    }

    @Override public void setLoading(boolean loading) {
        // While loading, the spinner replaces the grid; the empty-state text is hidden in both
        // states.
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        imagesRecycler.setVisibility(loading ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }

    @Override public void hideContent() {
        progressBar.setVisibility(View.GONE);
        imagesRecycler.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
    }

    /**
     * Invalidating the menu makes onPrepareOptionsMenu recompute the done button. The title is the
     * folder title while folders are shown; in single mode (1) it is the image title; otherwise it
     * is a count.
     */
    public void updateTitle() {
        supportInvalidateOptionsMenu();
        TextView titleView = selectedCountView;
        final PickerController controller = pickerHelper;
        String title;
        if (controller.isFolderOpen()) {
            Context context = controller.context;
            title = controller.config.folderTitle;
            if (StringUtils.isEmpty(title)) {
                title = context.getString(R.string.ss_title_folder);
            }
        } else {
            PickerConfig config = controller.config;
            if (config.selectionMode == 1) {
                Context context = controller.context;
                title = config.imageTitle;
                if (StringUtils.isEmpty(title)) {
                    title = context.getString(R.string.ss_title_select_image);
                }
            } else {
                int size = controller.imagesAdapter.selectedImages.size();
                // A custom image title shows only while nothing is selected; after the first pick,
                // the count format takes over.
                if (!StringUtils.isEmpty(controller.config.imageTitle) && size == 0) {
                    Context context = controller.context;
                    title = controller.config.imageTitle;
                    if (StringUtils.isEmpty(title)) {
                        title = context.getString(R.string.ss_title_select_image);
                    }
                } else if (controller.config.limit == 999) {
                    title = String.format(controller.context.getString(R.string.ss_selected), Integer.valueOf(size));
                } else {
                    title = String.format(controller.context.getString(R.string.ss_selected_with_limit),
                            Integer.valueOf(size), Integer.valueOf(controller.config.limit));
                }
            }
        }
        titleView.setText(title);
    }

    /**
     * Cached after the first call. It throws only when the extras are missing; a missing config
     * key leaves it null.
     */
    public final PickerConfig getPickerConfig() {
        if (pickerConfig == null) {
            Bundle extras = getIntent().getExtras();
            if (extras == null) throw new IllegalStateException(
                    "This should not happen. Please open an issue!");
            pickerConfig = extras.getParcelable(PickerConfig.class.getSimpleName());
        }
        return pickerConfig;
    }

    @Override public void onDataLoaded(List<ImageItem> images, List<FolderItem> folders) {
        // A new horizontal layout manager is set on each load, replacing the previous one.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);

        foldersRecycler.setLayoutManager(layoutManager);
        layoutManager.setRecycleChildrenOnDetach(true);

        final PickerController pickerController = pickerHelper;
        RecyclerView recycler = foldersRecycler;
        final FoldersAdapter folderAdapter = pickerController.folderAdapter;
        // null folders keep the previous folder list; the adapter is still notified and
        // reattached.
        if (folders != null) {
            folderAdapter.folders.clear();
            folderAdapter.folders.addAll(folders);
        }
        folderAdapter.notifyDataSetChanged();
        recycler.setAdapter(pickerController.folderAdapter);
        updateTitle();
        // Fills the image grid from the same load and updates the title again.
        refreshFolders(images);
    }

    public void loadImages() {
        AdHolder currentPresenter = presenter;
        PickerConfig pickerConfig = getPickerConfig();

        final MediaLoader mediaLoader = currentPresenter.loader;
        ExecutorService executorService = mediaLoader.executor;
        // shutdown stops new tasks but does not interrupt one already running; discarding the
        // executor gives each load a fresh one.
        if (executorService != null) {
            executorService.shutdown();
            mediaLoader.executor = null;
        }
        AdHolder target = presenter;
        AdPresenter adPresenter = target.view;
        boolean showSlider = pickerConfig.folderMode;
        boolean sort = pickerConfig.descending;
        ArrayList<File> dirs = pickerConfig.searchDirs;
        // After onDestroy clears view, nothing is loaded.
        if (adPresenter != null) {
            final DeferredTask task = new DeferredTask(target);
            // The holder's handler receives a DelayedOverlayLaunch wrapping a DeferredTask before
            // the load is queued.
            target.handler.post(new DelayedOverlayLaunch(target, task));

            final MediaLoader loader = target.loader;
            final LoadCallback callback = new LoadCallback(target);
            ExecutorService executor = loader.executor;
            // loader and mediaLoader are both presenter.loader and its executor was just cleared,
            // so a new single-thread executor is always created here.
            if (executor == null) {
                loader.executor = Executors.newSingleThreadExecutor();
            }
            // The task gets the folder mode, sort order, search directories and a callback bound
            // to the holder.
            loader.executor.execute(loader.new LoadTask(showSlider, sort, dirs, callback));
        }
    }

    public final void refreshFolders(List<ImageItem> images) {
        final PickerController pickerController = pickerHelper;
        ImagesAdapter imagesAdapter = pickerController.imagesAdapter;
        // The image list is replaced, not merged, so removed files disappear from the grid.
        imagesAdapter.images.clear();
        imagesAdapter.images.addAll(images);
        // Reapplying the current column count relays out the grid before the adapter is
        // reattached, which rebinds all items.
        pickerController.setColumnCount(pickerController.columnCount);
        pickerController.imagesRecycler.setAdapter(pickerController.imagesAdapter);
        updateTitle();
    }

    public void refreshPreviews() {
        PreviewAdapter adapter = this.previewAdapter;
        List<ImageItem> selected = this.pickerHelper.getSelectedImages();
        // The strip is rebuilt from the controller's current selection, in the controller's order.
        adapter.previews.clear();
        adapter.previews.addAll(selected);
        adapter.notifyDataSetChanged();
    }

    public final void returnSelection() {
        AdHolder holder = presenter;
        List<ImageItem> images = pickerHelper.getSelectedImages();
        Objects.requireNonNull(holder);
        AdPresenter listener;
        // An empty or null selection becomes null, which onResult reports as "None selected".
        if (images != null && images.size() > 0) {
            // drop selected images whose files no longer exist
            for (int i = 0; i < images.size(); i++) {
                // Stepping i back after a removal rechecks the same index; e.g. [a, b missing, c]
                // removes b, then checks c at index 1. If every file is missing, an empty list is
                // returned with RESULT_OK.
                if (!new File(images.get(i).path).exists()) {
                    images.remove(i);
                    i--;
                }
            }
            listener = holder.view;
        } else {
            listener = holder.view;
            images = null;
        }
        // The listener is holder.view, which is this activity until onDestroy clears it.
        listener.onResult(images);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 1000 with the first permission granted loads images; every other case shows a
        // snackbar.
        if (requestCode == 1000 && grantResults.length != 0
                && grantResults[0] != PackageManager.PERMISSION_DENIED) {
            loadImages();
        } else if ((ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE))) {
            Snackbar snackbar = Snackbar
                    .make(mainLayout, getString(R.string.permission_info_gallery), Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction(getString(R.string.permission_ok), new GalleryClickListener(ImagePickerActivity.this));
            snackbar.show();
        } else {
            Snackbar snackbar = Snackbar
                    .make(mainLayout, getString(R.string.permission_force_gallery), Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction(getString(R.string.permission_settings), new DispatchingClickListener(ImagePickerActivity.this));
            snackbar.show();
        }
    }

    @Override
    public void onClick(View view) {
        // Only the on-screen done image returns the selection; the menu done item does nothing.
        if (view.getId() == R.id.iv_images_done) {
            returnSelection();
        }
    }

    @Override public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        this.pickerHelper.onOrientationChanged(newConfig.orientation);
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.ss_image_picker_menu, menu);
        return true;
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            // Home follows the same path as back, so camera mode and picker mode differ in the
            // same way.
            onBackPressed();
        } else {
            // Done and camera menu items are consumed without any action.
            if (itemId == R.id.menu_done) return true;
            if (itemId == R.id.menu_camera) {
                return true;
            }
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem cameraItem = menu.findItem(R.id.menu_camera);
        if (cameraItem != null) {
            // The camera item follows the config's showCamera flag each time the menu is prepared.
            cameraItem.setVisible(getPickerConfig().showCamera);
        }

        MenuItem doneItem = menu.findItem(R.id.menu_done);
        if (doneItem != null) {
            // The menu done item is always hidden; the on-screen doneButton shows only on the
            // image grid with a non-empty selection, and never for displayMode 2 or 4.
            doneItem.setVisible(false);
            final PickerController controller = pickerHelper;
            boolean showDone = !controller.isFolderOpen() && !controller.imagesAdapter.selectedImages.isEmpty()
                    && controller.config.displayMode != 2
                    && controller.config.displayMode != 4;
            doneButton.setVisibility(showDone ? View.VISIBLE : View.GONE);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override public void onResume() {
        super.onResume();
    }

    @Override
    public void onResult(List<ImageItem> images) {
        String selectOnlyOneImage;
        // Null shows a toast. More than the limit shows a toast and the screen stays open.
        // Otherwise the list returns with RESULT_OK. The cast requires the list to be an
        // ArrayList.
        if (images == null) {
            selectOnlyOneImage = "None selected";
        } else if (images.size() > getPickerConfig().limit) {
            // Example: limit 3 with four images shows "Select only 3 images" and the picker stays
            // open.
            selectOnlyOneImage = "Select only " + getPickerConfig().limit + " images";
        } else {
            Intent result = new Intent();
            // The caller reads the paths under "INTENT_EXTRA_IMAGES".
            result.putStringArrayListExtra("INTENT_EXTRA_IMAGES", (ArrayList) images);
            setResult(RESULT_OK, result);
            finish();
            return;
        }
        Toast.makeText(this, selectOnlyOneImage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(Throwable error) {
        String message = "Unknown Error";

        // Only a NullPointerException gets a specific message; any other error, or null, shows
        // "Unknown Error".
        if (error != null && error instanceof NullPointerException) {
            message = "Images not exist";
        }

        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A request 101 result of -1 (RESULT_OK) carrying goToStudio is passed on to this picker's
        // caller, and the picker closes; any other result leaves it open.
        if(requestCode==101){
            Log.e("onActivityResult", "Image Picker: " +requestCode+" : " +resultCode);
            if(resultCode==-1){

                Log.e("onActivityResult", "Image Picker: " +resultCode);

                if(data!=null&&data.hasExtra("goToStudio")){
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("goToStudio","goToStudio");
                    setResult(RESULT_OK,returnIntent);
                    finish();
                }

            }
        }
    }


}
