/*
 * Lets the user pick a wallpaper background (bundled images, the current system wallpaper, a
 * cropped gallery image or a downloaded heart animation) and reports each choice to the host
 * activity via onWallpaperSelected with a kind, "drawable" or "image", and a key or URI string. A
 * thumbnail tap stores its number in selectedIndex, and updateAdapterVisibility and
 * updateWallSelection turn that number into one visible marker and one selected stroke. The
 * gallery path runs picker (request 445), crop (request 203) and back, leaving selectedImageUri
 * and imageSelected for the gallery button. downloadId links downloadAnimation to
 * downloadReceiver, which is registered in onCreateView and removed in onDestroy.
 */
package app.border;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordavo.nightwallpaper.R;
import com.dordavo.nightwallpaper.activities.EditCustomBorderActivity;
import com.dordavo.nightwallpaper.utils.AppOpenManager;
import com.dordavo.nightwallpaper.utils.MyApp;
import com.google.android.gms.common.internal.Preconditions;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Objects;

import app.adapters.BackgroundAnimationAdapter;
import app.listeners.ConfigCallbacks;
import app.listeners.BackgroundBinder;
import app.listeners.BackgroundTask;
import app.listeners.ClickActionListener;
import app.listeners.DispatchingClickListener;
import app.listeners.ExceptionLogger;
import app.listeners.ImageBinder;
import app.listeners.AdLoadedListener;
import app.listeners.TextBinder;
import app.listeners.TextColorBinder;

import app.touch.dl;
import app.touch.fl;
import app.touch.hk;
import app.touch.vl;
import app.touch.bl;
import app.touch.pk;
import app.touch.nn;
import app.touch.on;
import app.touch.qw;
import app.touch.wn;
import app.touch.yy;
import app.touch.qq;
import app.touch.xn;
import app.touch.io;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoOptions;
import callbacks.AnimationListener;
import app.callbacks.BackgroundCallbacks;
import callbacks.PageNavigator;
import callbacks.SelectionListener;
import helpers.AdConfigStore;
import e.h_2;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * This fragment is passed as "this" to the animation adapter and to several listener, binder and
 * task classes, so any of them may reach its public fields; treat those fields as state shared
 * across all of these classes.
 */
public class BackgroundFragment extends Fragment implements BackgroundCallbacks {

    /**
     * Two numbered groups share one numbering: adapterImage1 to adapterImage12 are markers that
     * updateAdapterVisibility shows or hides, and wallImage1 to wallImage12 are the thumbnails
     * whose borders updateWallSelection swaps. wallImageAlt1 is styled as a pair with wallImage1,
     * galleryPreview and galleryBadge belong to the gallery button, and backColorImage is hidden
     * whenever a thumbnail or a crop is chosen.
     */
    public ImageView
            adapterImage1, adapterImage2, adapterImage3, adapterImage4, adapterImage5, adapterImage6, adapterImage7, adapterImage8, adapterImage9, adapterImage10, adapterImage11, adapterImage12, galleryPreview,
            galleryBadge,
            wallImage1, wallImage2, wallImage3, wallImage4, wallImage5, wallImage6, wallImage7, wallImage8, wallImage9, wallImage10, wallImage11, wallImageAlt1, wallImage12, backColorImage;
    /**
     * galleryLabel switches between the open_gallery text, the image_applied text and "Tap to
     * Change Image"; colorLabel is reset to colorWall on each thumbnail tap and each successful
     * crop.
     */
    public TextView galleryLabel, colorLabel;
    public ConstraintLayout galleryButton;
    /**
     * Cleared by each inline thumbnail listener in onViewCreated and by a successful crop in
     * onActivityResult.
     */
    public boolean galleryPending = false;
    /**
     * URI of the last successful crop, null until one completes. It is kept through thumbnail
     * taps, so the gallery button can re-apply the same image later without picking again.
     */
    public Uri selectedImageUri;

    /**
     * Decides the gallery button's mode: false opens the picker, true re-applies selectedImageUri.
     * Every place in this class that sets it true first checks selectedImageUri for null, so a
     * true value means a crop URI is present.
     */
    public boolean imageSelected = false;
    public FrameLayout adContainer;

    /**
     * Number of the tapped thumbnail; the inline listeners set 3 to 12, the same numbers as the
     * wallImage and adapterImage fields they refer to.
     */
    public int selectedIndex;
    /**
     * Filled from the theme preferences each time onCreateView runs; a value stored later is only
     * picked up when the view is created again.
     */
    public int savedWallColor;

    /**
     * All three are the host activity seen through different interfaces, assigned in onCreateView
     * before any click listener is attached.
     */
    public SelectionListener selectionListener;
    public PageNavigator pageNavigator;
    public AnimationListener animationListener;
    /**
     * Created in onCreateView and shown by downloadAnimation; it is closed either by
     * downloadReceiver on the matching completion or by the enqueue failure path.
     */
    public ProgressDialog progressDialog;
    /**
     * Passed after a crop so that updateAdapterVisibility hides all twelve markers and
     * updateWallSelection leaves every thumbnail with its unselected stroke.
     */
    public static final int ZERO_INDEX = 0;

    // Animation
    public RecyclerView animationRecycler;
    /**
     * This class writes selectedPosition and hideDownloadIcons on the adapter directly, each time
     * followed by notifyDataSetChanged so every row is rebound with the new value.
     */
    public BackgroundAnimationAdapter animationAdapter;
    /**
     * One icon per downloadable animation: positions 0, 1 and 2 line up with the index handled by
     * downloadAnimation and with pendingAnimation in downloadReceiver, that is heart2, heart3 and
     * heart4.
     */
    public final int[] animationIcons = {
            R.drawable.img_heart2,
            R.drawable.img_heart3,
            R.drawable.img_heart4
    };
    /**
     * ID returned by DownloadManager.enqueue for the latest request; downloadReceiver ignores
     * completion broadcasts carrying any other ID. Only one ID is held, so a new enqueue replaces
     * the previous one.
     */
    public long downloadId;
    /**
     * Which animation to play once the tracked download finishes; 0, 1 and 2 match heart2, heart3
     * and heart4, and any other value plays nothing.
     */
    public int pendingAnimation;
    /**
     * Connectivity snapshot taken in onCreateView; it is not updated when the network changes
     * afterwards.
     */
    public boolean networkAvailable;

    /**
     * Both are null until downloadAnimation picks them from its index; the URL and file name are
     * always chosen together in the same branch.
     */
    public String downloadUrl = null;
    public String downloadFileName = null;

    /**
     * Registering the permission contract in the constructor is allowed because
     * registerForActivityResult must run before the fragment reaches the CREATED state; the
     * ConfigCallbacks instance receives the fragment and gets the grant result.
     */
    public BackgroundFragment() {
        registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ConfigCallbacks(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; passing true would attach it twice.
        View root = inflater.inflate(R.layout.fragment_background, container, false);

        // Every lookup here has to find its view: the update methods and listeners call
        // setVisibility and setBackground on these fields without null checks, so an id missing
        // from fragment_background throws NullPointerException on the first selection.
        adapterImage1 = root.findViewById(R.id.imageAdapter1);
        adapterImage2 = root.findViewById(R.id.imageAdapter2);
        adapterImage3 = root.findViewById(R.id.imageAdapter3);
        adapterImage4 = root.findViewById(R.id.imageAdapter4);
        adapterImage5 = root.findViewById(R.id.imageAdapter5);
        adapterImage6 = root.findViewById(R.id.imageAdapter6);
        adapterImage7 = root.findViewById(R.id.imageAdapter7);
        adapterImage8 = root.findViewById(R.id.imageAdapter8);
        adapterImage9 = root.findViewById(R.id.imageAdapter9);
        adapterImage10 = root.findViewById(R.id.imageAdapter10);
        adapterImage11 = root.findViewById(R.id.imageAdapter11);
        adapterImage12 = root.findViewById(R.id.imageAdapter12);
        // imageAdapter13 and imageAdapter14 are not markers 13 and 14; they hold the crop preview
        // and the selected badge of the gallery button.
        galleryPreview = root.findViewById(R.id.imageAdapter13);
        galleryBadge = root.findViewById(R.id.imageAdapter14);
        galleryLabel = root.findViewById(R.id.txtGalleryWall);


        wallImage1 = root.findViewById(R.id.imgWall1);
        wallImage2 = root.findViewById(R.id.imgWall2);
        wallImage3 = root.findViewById(R.id.imgWall3);
        wallImage4 = root.findViewById(R.id.imgWall4);
        wallImage5 = root.findViewById(R.id.imgWall5);
        wallImage6 = root.findViewById(R.id.imgWall6);
        wallImage7 = root.findViewById(R.id.imgWall7);
        wallImage8 = root.findViewById(R.id.imgWall8);
        wallImage9 = root.findViewById(R.id.imgWall9);
        wallImage10 = root.findViewById(R.id.imgWall10);
        wallImage11 = root.findViewById(R.id.imgWall11);
        // imgWall1a gets no click listener of its own; it is only restyled together with
        // wallImage1 in updateWallSelection.
        wallImageAlt1 = root.findViewById(R.id.imgWall1a);
        wallImage12 = root.findViewById(R.id.imgWall12);
        backColorImage = root.findViewById(R.id.imgWallBackColor);


        galleryButton = root.findViewById(R.id.llChooseFromGallery);
        adContainer = root.findViewById(R.id.fl_adplaceholder);

        colorLabel = root.findViewById(R.id.txtColorWall);

        animationRecycler = root.findViewById(R.id.rvAnimation);

        int defaultColor = getResources().getColor(R.color.black);
        // The saved colour defaults to black when PREF_WALLPAPER_COLOR has never been stored under
        // the theme's preferences.
        SharedPreferences prefs = getActivity().getSharedPreferences(EditCustomBorderActivity.themeKey, Context.MODE_PRIVATE);
        savedWallColor = prefs.getInt("PREF_WALLPAPER_COLOR", defaultColor);

        // These casts throw ClassCastException unless the host activity implements
        // SelectionListener, PageNavigator and AnimationListener.
        selectionListener = (SelectionListener) getActivity();
        pageNavigator = (PageNavigator) getActivity();
        animationListener = (AnimationListener) getActivity();
        pageNavigator.setDot(5);
        // Reports the default "drawable" choice with key "zero" each time the view is created, so
        // the host holds a selection before any tap; thumbnail taps later replace it.
        selectionListener.onWallpaperSelected("drawable", "zero");

        // On API 23 and above only cellular, Wi-Fi and VPN transports count as connected; an
        // active network with another transport, or no active network, leaves this false.
        boolean isConnected = false;
        ConnectivityManager connectivityManager =
                (ConnectivityManager) requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            // getActiveNetwork and getNetworkCapabilities exist from API 23; older systems use
            // NetworkInfo.isConnected instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                NetworkCapabilities capabilities =
                        connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                if (capabilities != null) {
                    if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                            || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                            || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                        isConnected = true;
                    }
                }
            } else {
                // Any exception on the older path is logged and the result stays not connected.
                try {
                    NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
                    if (netInfo != null && netInfo.isConnected())
                        isConnected = true;
                } catch (Exception e) {
                    Log.i("Exception", "Exception: " + e.toString());
                }
            }
        }
        networkAvailable = isConnected;
        // Built once per view with the app's alert dialog style and reused by every
        // downloadAnimation call, which only changes its title and message before showing it.
        progressDialog = new ProgressDialog(requireActivity(), R.style.AppCompatAlertDialogStyle);
        // Registered on the activity, not the fragment, for DownloadManager completion broadcasts;
        // onDestroy removes it, otherwise the activity would keep a receiver that refers to this
        // fragment's dialog and adapter.
        getActivity().registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        return root;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The system wallpaper is only read into wallImage2 when READ_EXTERNAL_STORAGE is granted;
        // otherwise the thumbnail just gets a black background. onResume repeats the same check.
        if (getActivity().checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            Drawable wallpaperDrawable = WallpaperManager.getInstance(getActivity()).getDrawable();

            wallImage2.setImageDrawable(wallpaperDrawable);

        } else {
            wallImage2.setBackgroundColor(getResources().getColor(R.color.black));
        }
        // Ten bundled images fill wallImage3 to wallImage12. The mapping is not purely by number:
        // wall7 goes to wallImage11 and wall8 to wallImage12, while wall9 and wall10 go to
        // wallImage9 and wallImage10.
        Bitmap mDrawable = BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.wall1);
        Bitmap mDrawable2 = BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.wall2);
        Bitmap mDrawable3 = BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.wall3);
        Bitmap mDrawable4 = BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.wall4);
        Bitmap mDrawable5 = BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.wall5);
        Bitmap mDrawable6 = BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.wall6);
        Bitmap mDrawable9 = BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.wall9);
        Bitmap mDrawable10 = BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.wall10);
        Bitmap mDrawable8 = BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.wall7);
        Bitmap mDrawable7 = BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.wall8);

        wallImage3.setImageBitmap(mDrawable);
        wallImage4.setImageBitmap(mDrawable2);
        wallImage5.setImageBitmap(mDrawable3);
        wallImage6.setImageBitmap(mDrawable4);
        wallImage7.setImageBitmap(mDrawable5);
        wallImage8.setImageBitmap(mDrawable6);
        wallImage9.setImageBitmap(mDrawable9);
        wallImage10.setImageBitmap(mDrawable10);
        wallImage11.setImageBitmap(mDrawable8);
        wallImage12.setImageBitmap(mDrawable7);

        // wallImage1 and wallImage2 are handled by separate listener classes that receive this
        // fragment, unlike the inline listeners for wallImage3 to wallImage12 below.
        wallImage1.setOnClickListener(new ClickActionListener(this));

        wallImage2.setOnClickListener(new DispatchingClickListener(this));

        // Thumbnails 3 to 12 share one sequence: reset the gallery button to its open-gallery
        // look, hide backColorImage and the badge, store the thumbnail number, pass it to both
        // update methods, then report a key. Example: a tap on wallImage5 sets selectedIndex to 5,
        // shows only adapterImage5, gives wallImage5 the selected stroke and reports "drawable"
        // with "three".
        wallImage3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keeping a finished crop available: with a URI present, the next gallery button
                // tap re-applies that crop instead of opening the picker.
                if (selectedImageUri != null) {
                    imageSelected = true;
                }
                galleryPending = false;
                backColorImage.setVisibility(View.GONE);
                TextBinder.bindText(BackgroundFragment.this, R.string.colorWall, colorLabel);
                ImageBinder.bindImage(BackgroundFragment.this, R.drawable.ic_gallery, galleryPreview);
                TextBinder.bindText(BackgroundFragment.this, R.string.open_gallery, galleryLabel);
                TextColorBinder.bindTextColor(BackgroundFragment.this, R.color.bottom_right_button, galleryLabel);
                BackgroundBinder.bindBackground(BackgroundFragment.this, R.drawable.choose_gallery_layout_bg, galleryButton);
                galleryBadge.setVisibility(View.GONE);

                // This number must match the tapped view in both update methods; a different value
                // would mark and highlight another thumbnail than the one tapped.
                selectedIndex = 3;

                updateAdapterVisibility(selectedIndex);
                updateWallSelection(selectedIndex);
                // Keys are fixed strings, not derived from the index: wallImage3 to wallImage8
                // report "one" to "six", while wallImage9 and wallImage10 report "nine" and "ten".
                selectionListener.onWallpaperSelected("drawable", "one");

            }
        });

        wallImage4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("permissionDenyClick", "onClick wallpaper");
                if (selectedImageUri != null) {
                    imageSelected = true;
                }
                galleryPending = false;
                backColorImage.setVisibility(View.GONE);
                TextBinder.bindText(BackgroundFragment.this, R.string.colorWall, colorLabel);
                ImageBinder.bindImage(BackgroundFragment.this, R.drawable.ic_gallery, galleryPreview);
                TextBinder.bindText(BackgroundFragment.this, R.string.open_gallery, galleryLabel);
                TextColorBinder.bindTextColor(BackgroundFragment.this, R.color.bottom_right_button, galleryLabel);
                BackgroundBinder.bindBackground(BackgroundFragment.this, R.drawable.choose_gallery_layout_bg, galleryButton);
                galleryBadge.setVisibility(View.GONE);

                selectedIndex = 4;

                updateAdapterVisibility(selectedIndex);
                updateWallSelection(selectedIndex);
                // Index 4 goes with key "two", two below the index as for the other thumbnails up
                // to wallImage8.
                selectionListener.onWallpaperSelected("drawable", "two");

            }
        });

        wallImage5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedImageUri != null) {
                    imageSelected = true;
                }
                galleryPending = false;
                backColorImage.setVisibility(View.GONE);
                TextBinder.bindText(BackgroundFragment.this, R.string.colorWall, colorLabel);
                ImageBinder.bindImage(BackgroundFragment.this, R.drawable.ic_gallery, galleryPreview);
                TextBinder.bindText(BackgroundFragment.this, R.string.open_gallery, galleryLabel);
                TextColorBinder.bindTextColor(BackgroundFragment.this, R.color.bottom_right_button, galleryLabel);
                BackgroundBinder.bindBackground(BackgroundFragment.this, R.drawable.choose_gallery_layout_bg, galleryButton);
                galleryBadge.setVisibility(View.GONE);

                selectedIndex = 5;

                updateAdapterVisibility(selectedIndex);
                updateWallSelection(selectedIndex);
                selectionListener.onWallpaperSelected("drawable", "three");

            }
        });

        wallImage6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedImageUri != null) {
                    imageSelected = true;
                }
                galleryPending = false;
                backColorImage.setVisibility(View.GONE);
                TextBinder.bindText(BackgroundFragment.this, R.string.colorWall, colorLabel);
                ImageBinder.bindImage(BackgroundFragment.this, R.drawable.ic_gallery, galleryPreview);
                TextBinder.bindText(BackgroundFragment.this, R.string.open_gallery, galleryLabel);
                TextColorBinder.bindTextColor(BackgroundFragment.this, R.color.bottom_right_button, galleryLabel);
                BackgroundBinder.bindBackground(BackgroundFragment.this, R.drawable.choose_gallery_layout_bg, galleryButton);
                galleryBadge.setVisibility(View.GONE);

                selectedIndex = 6;

                updateAdapterVisibility(selectedIndex);
                updateWallSelection(selectedIndex);
                // Index 6 goes with key "four".
                selectionListener.onWallpaperSelected("drawable", "four");

            }
        });

        wallImage7.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (selectedImageUri != null) {
                    imageSelected = true;
                }
                galleryPending = false;
                backColorImage.setVisibility(View.GONE);
                TextBinder.bindText(BackgroundFragment.this, R.string.colorWall, colorLabel);
                ImageBinder.bindImage(BackgroundFragment.this, R.drawable.ic_gallery, galleryPreview);
                TextBinder.bindText(BackgroundFragment.this, R.string.open_gallery, galleryLabel);
                TextColorBinder.bindTextColor(BackgroundFragment.this, R.color.bottom_right_button, galleryLabel);
                BackgroundBinder.bindBackground(BackgroundFragment.this, R.drawable.choose_gallery_layout_bg, galleryButton);
                galleryBadge.setVisibility(View.GONE);

                selectedIndex = 7;

                updateAdapterVisibility(selectedIndex);
                updateWallSelection(selectedIndex);
                selectionListener.onWallpaperSelected("drawable", "five");

            }
        });

        wallImage8.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (selectedImageUri != null) {
                    imageSelected = true;
                }
                galleryPending = false;
                backColorImage.setVisibility(View.GONE);
                TextBinder.bindText(BackgroundFragment.this, R.string.colorWall, colorLabel);
                ImageBinder.bindImage(BackgroundFragment.this, R.drawable.ic_gallery, galleryPreview);
                TextBinder.bindText(BackgroundFragment.this, R.string.open_gallery, galleryLabel);
                TextColorBinder.bindTextColor(BackgroundFragment.this, R.color.bottom_right_button, galleryLabel);
                BackgroundBinder.bindBackground(BackgroundFragment.this, R.drawable.choose_gallery_layout_bg, galleryButton);
                galleryBadge.setVisibility(View.GONE);

                selectedIndex = 8;

                updateAdapterVisibility(selectedIndex);
                updateWallSelection(selectedIndex);
                selectionListener.onWallpaperSelected("drawable", "six");

            }
        });

        wallImage9.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (selectedImageUri != null) {
                    imageSelected = true;
                }
                galleryPending = false;
                backColorImage.setVisibility(View.GONE);
                TextBinder.bindText(BackgroundFragment.this, R.string.colorWall, colorLabel);
                ImageBinder.bindImage(BackgroundFragment.this, R.drawable.ic_gallery, galleryPreview);
                TextBinder.bindText(BackgroundFragment.this, R.string.open_gallery, galleryLabel);
                TextColorBinder.bindTextColor(BackgroundFragment.this, R.color.bottom_right_button, galleryLabel);
                BackgroundBinder.bindBackground(BackgroundFragment.this, R.drawable.choose_gallery_layout_bg, galleryButton);
                galleryBadge.setVisibility(View.GONE);

                selectedIndex = 9;

                updateAdapterVisibility(selectedIndex);
                updateWallSelection(selectedIndex);
                // Index 9 goes with key "nine"; from here on the index no longer sits two above
                // the key's number.
                selectionListener.onWallpaperSelected("drawable", "nine");

            }
        });

        wallImage10.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (selectedImageUri != null) {
                    imageSelected = true;
                }
                galleryPending = false;
                backColorImage.setVisibility(View.GONE);
                TextBinder.bindText(BackgroundFragment.this, R.string.colorWall, colorLabel);
                ImageBinder.bindImage(BackgroundFragment.this, R.drawable.ic_gallery, galleryPreview);
                TextBinder.bindText(BackgroundFragment.this, R.string.open_gallery, galleryLabel);
                TextColorBinder.bindTextColor(BackgroundFragment.this, R.color.bottom_right_button, galleryLabel);
                BackgroundBinder.bindBackground(BackgroundFragment.this, R.drawable.choose_gallery_layout_bg, galleryButton);
                galleryBadge.setVisibility(View.GONE);

                selectedIndex = 10;

                updateAdapterVisibility(selectedIndex);
                updateWallSelection(selectedIndex);
                selectionListener.onWallpaperSelected("drawable", "ten");

            }
        });

        wallImage11.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (selectedImageUri != null) {
                    imageSelected = true;
                }
                galleryPending = false;
                backColorImage.setVisibility(View.GONE);
                TextBinder.bindText(BackgroundFragment.this, R.string.colorWall, colorLabel);
                ImageBinder.bindImage(BackgroundFragment.this, R.drawable.ic_gallery, galleryPreview);
                TextBinder.bindText(BackgroundFragment.this, R.string.open_gallery, galleryLabel);
                TextColorBinder.bindTextColor(BackgroundFragment.this, R.color.bottom_right_button, galleryLabel);
                BackgroundBinder.bindBackground(BackgroundFragment.this, R.drawable.choose_gallery_layout_bg, galleryButton);
                galleryBadge.setVisibility(View.GONE);

                selectedIndex = 11;

                updateAdapterVisibility(selectedIndex);
                updateWallSelection(selectedIndex);
                // Index 11 goes with key "ele", passed exactly as written.
                selectionListener.onWallpaperSelected("drawable", "ele");

            }
        });

        wallImage12.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (selectedImageUri != null) {
                    imageSelected = true;
                }
                galleryPending = false;
                backColorImage.setVisibility(View.GONE);
                TextBinder.bindText(BackgroundFragment.this, R.string.colorWall, colorLabel);
                ImageBinder.bindImage(BackgroundFragment.this, R.drawable.ic_gallery, galleryPreview);
                TextBinder.bindText(BackgroundFragment.this, R.string.open_gallery, galleryLabel);
                TextColorBinder.bindTextColor(BackgroundFragment.this, R.color.bottom_right_button, galleryLabel);
                BackgroundBinder.bindBackground(BackgroundFragment.this, R.drawable.choose_gallery_layout_bg, galleryButton);
                galleryBadge.setVisibility(View.GONE);

                selectedIndex = 12;

                updateAdapterVisibility(selectedIndex);
                updateWallSelection(selectedIndex);
                // Index 12 goes with key "twe", the last numbered thumbnail.
                selectionListener.onWallpaperSelected("drawable", "twe");

            }
        });

        // Two modes keyed on imageSelected. False: open the picker when storage permission is
        // granted, or show a toast otherwise. True: re-apply the earlier crop and clear the flag,
        // so the next tap opens the picker again, which is what the "Tap to Change Image" label
        // offers.
        galleryButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (!imageSelected) {
                    if (getActivity().checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        Intent intent = new Intent();
                        intent.setType("image/*");
                        intent.setAction(Intent.ACTION_PICK);
                        startActivityForResult(Intent.createChooser(intent, "Select Picture"), 445);
                    } else {
                        Toast.makeText(getActivity(), "Unable to open Gallery\nPermission to access storage denied.", Toast.LENGTH_LONG).show();
                    }
                } else {
                    // Clearing the flag first makes this a single re-apply; the following tap goes
                    // back to the picker branch.
                    imageSelected = false;
                    if (selectedImageUri != null) {
                        galleryPreview.setImageURI(selectedImageUri);
                    }
                    BackgroundBinder.bindBackground(BackgroundFragment.this, R.drawable.choose_gallery_layout_bg_selected, galleryButton);
                    galleryLabel.setText("Tap to Change Image");
                    TextColorBinder.bindTextColor(BackgroundFragment.this, R.color.selector_color, galleryLabel);
                    galleryBadge.setVisibility(View.VISIBLE);
                    // imageSelected is only set true alongside a non-null URI, so the string
                    // reported here is the URI text, never "null".
                    selectionListener.onWallpaperSelected("image", String.valueOf(selectedImageUri));
                }
            }
        });

        // Set up animation RecyclerView
        animationRecycler.setNestedScrollingEnabled(false);
        // The adapter receives the three icon ids and this fragment as its BackgroundCallbacks;
        // its positions 0 to 2 are the indexes that downloadAnimation understands.
        animationAdapter = new BackgroundAnimationAdapter(getActivity(), animationIcons, this);
        animationAdapter.notifyDataSetChanged();
        // Horizontal list; nested scrolling is turned off above so it does not take part in an
        // enclosing scroll.
        animationRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        animationRecycler.setAdapter(animationAdapter);

        // The whole ad setup sits in one try, so any unexpected exception goes to ExceptionLogger
        // and the rest of the screen keeps working. The inner tries catch RemoteException per
        // step, so one failed step does not skip the ones after it.
        try {
            FragmentActivity adunit = getActivity();
            AdConfigStore configStore = AdConfigStore.getInstance();
            Context prefsContext = getActivity();
            // The ad unit id is read from the "remote_config_preferences" store under the same
            // name as the resource; the resource string is only used when that key was never
            // written. Mode 0 is Context.MODE_PRIVATE.
            String defaultAdUnitId = getActivity().getResources().getString(R.string.ADMOB_NATIVE_AD_FRAGMENT_BACKGROUNG_ID);
            Objects.requireNonNull(configStore);
            String adFragmentBgId = prefsContext.getSharedPreferences("remote_config_preferences", 0)
                    .getString("ADMOB_NATIVE_AD_FRAGMENT_BACKGROUNG_ID", defaultAdUnitId);

            Preconditions.checkNotNull(adunit, "context cannot be null");
            dl clientFactory = fl.f.b;
            qw adapterCreator = new qw();
            Objects.requireNonNull(clientFactory);
            vl loaderBuilder = (vl) new bl(
                    clientFactory, adunit, adFragmentBgId, adapterCreator).d(adunit, false);

            // AdLoadedListener and PreviewAdListener both hold this fragment; by their log
            // messages the first is added as the native ad listener and the second as the general
            // ad listener.
            AdLoadedListener nativeAdListener = new AdLoadedListener(this);
            try {
                loaderBuilder.y0(new yy(nativeAdListener));
            } catch (RemoteException e) {
                h_2.p("Failed to add google native ad listener", e);
            }

            // A fresh builder with no calls on it, so every video option keeps the library
            // default.
            VideoOptions.Builder videoSettingsBuilder = new VideoOptions.Builder();
            VideoOptions videoSettings = new VideoOptions(videoSettingsBuilder);
            try {
                io videoOptions = new io(videoSettings);
                loaderBuilder.i3(new qq(4, false, -1, false, 1, videoOptions, false, 0));
            } catch (RemoteException e) {
                h_2.p("Failed to specify native ad options", e);
            }

            PreviewAdListener adListener = new PreviewAdListener(this);
            try {
                loaderBuilder.r3(new hk(adListener));
            } catch (RemoteException e) {
                h_2.p("Failed to set AdListener.", e);
            }

            AdLoader adLoader;
            try {
                // If building the loader throws RemoteException, a fallback AdLoader is created
                // from other objects so the last step still has a loader to call.
                adLoader = new AdLoader(adunit, loaderBuilder.b(), pk.a);
            } catch (RemoteException e) {
                h_2.m("Failed to build AdLoader.", e);
                adLoader = new AdLoader(adunit, new wn(new xn()), pk.a);
            }

            nn requestData = new nn();
            requestData.d.add("YOUR_TEST_DEVICE_ID");
            on adUnitRequest = new on(requestData);
            try {
                // A RemoteException from this final call is logged and not retried.
                adLoader.c.h0(adLoader.a.a(adLoader.b, adUnitRequest));
            } catch (RemoteException e) {
                h_2.m("Failed to load ad.", e);
            }
        } catch (Exception e) {
            ExceptionLogger.logError(e, "Error");
        }
    }


    /**
     * Shows the marker numbered by index and hides the rest. Branches 0 to 6 set markers 1 to 6
     * and fall through to the six GONE calls at the end for markers 7 to 12; branches 7 to 12 set
     * all twelve and return early. Index 0 hides every marker, and any index outside 0 to 12
     * changes nothing. Example: index 4 shows adapterImage4, hides 1 to 3, 5 and 6 in its branch,
     * then hides 7 to 12 after it.
     */
    public final void updateAdapterVisibility(int index) {
        if (index == 0) {
            adapterImage1.setVisibility(View.GONE);
            adapterImage2.setVisibility(View.GONE);
            adapterImage3.setVisibility(View.GONE);
            adapterImage4.setVisibility(View.GONE);
            adapterImage5.setVisibility(View.GONE);
            adapterImage6.setVisibility(View.GONE);
        } else if (index == 1) {
            adapterImage1.setVisibility(View.VISIBLE);
            adapterImage2.setVisibility(View.GONE);
            adapterImage3.setVisibility(View.GONE);
            adapterImage4.setVisibility(View.GONE);
            adapterImage5.setVisibility(View.GONE);
            adapterImage6.setVisibility(View.GONE);
        } else if (index == 2) {
            adapterImage1.setVisibility(View.GONE);
            adapterImage2.setVisibility(View.VISIBLE);
            adapterImage3.setVisibility(View.GONE);
            adapterImage4.setVisibility(View.GONE);
            adapterImage5.setVisibility(View.GONE);
            adapterImage6.setVisibility(View.GONE);
        } else if (index == 3) {
            adapterImage1.setVisibility(View.GONE);
            adapterImage2.setVisibility(View.GONE);
            adapterImage3.setVisibility(View.VISIBLE);
            adapterImage4.setVisibility(View.GONE);
            adapterImage5.setVisibility(View.GONE);
            adapterImage6.setVisibility(View.GONE);
        } else if (index == 4) {
            adapterImage1.setVisibility(View.GONE);
            adapterImage2.setVisibility(View.GONE);
            adapterImage3.setVisibility(View.GONE);
            adapterImage4.setVisibility(View.VISIBLE);
            adapterImage5.setVisibility(View.GONE);
            adapterImage6.setVisibility(View.GONE);
        } else if (index == 5) {
            adapterImage1.setVisibility(View.GONE);
            adapterImage2.setVisibility(View.GONE);
            adapterImage3.setVisibility(View.GONE);
            adapterImage4.setVisibility(View.GONE);
            adapterImage5.setVisibility(View.VISIBLE);
            adapterImage6.setVisibility(View.GONE);
        } else if (index == 6) {
            adapterImage1.setVisibility(View.GONE);
            adapterImage2.setVisibility(View.GONE);
            adapterImage3.setVisibility(View.GONE);
            adapterImage4.setVisibility(View.GONE);
            adapterImage5.setVisibility(View.GONE);
            adapterImage6.setVisibility(View.VISIBLE);
        } else if (index == 7) {
            adapterImage1.setVisibility(View.GONE);
            adapterImage2.setVisibility(View.GONE);
            adapterImage3.setVisibility(View.GONE);
            adapterImage4.setVisibility(View.GONE);
            adapterImage5.setVisibility(View.GONE);
            adapterImage6.setVisibility(View.GONE);
            adapterImage7.setVisibility(View.VISIBLE);
            adapterImage8.setVisibility(View.GONE);
            adapterImage9.setVisibility(View.GONE);
            adapterImage10.setVisibility(View.GONE);
            adapterImage11.setVisibility(View.GONE);
            adapterImage12.setVisibility(View.GONE);
            return;
        } else if (index == 8) {
            adapterImage1.setVisibility(View.GONE);
            adapterImage2.setVisibility(View.GONE);
            adapterImage3.setVisibility(View.GONE);
            adapterImage4.setVisibility(View.GONE);
            adapterImage5.setVisibility(View.GONE);
            adapterImage6.setVisibility(View.GONE);
            adapterImage7.setVisibility(View.GONE);
            adapterImage8.setVisibility(View.VISIBLE);
            adapterImage9.setVisibility(View.GONE);
            adapterImage10.setVisibility(View.GONE);
            adapterImage11.setVisibility(View.GONE);
            adapterImage12.setVisibility(View.GONE);
            return;
        } else if (index == 9) {
            adapterImage1.setVisibility(View.GONE);
            adapterImage2.setVisibility(View.GONE);
            adapterImage3.setVisibility(View.GONE);
            adapterImage4.setVisibility(View.GONE);
            adapterImage5.setVisibility(View.GONE);
            adapterImage6.setVisibility(View.GONE);
            adapterImage7.setVisibility(View.GONE);
            adapterImage8.setVisibility(View.GONE);
            adapterImage9.setVisibility(View.VISIBLE);
            adapterImage10.setVisibility(View.GONE);
            adapterImage11.setVisibility(View.GONE);
            adapterImage12.setVisibility(View.GONE);
            return;
        } else if (index == 10) {
            adapterImage1.setVisibility(View.GONE);
            adapterImage2.setVisibility(View.GONE);
            adapterImage3.setVisibility(View.GONE);
            adapterImage4.setVisibility(View.GONE);
            adapterImage5.setVisibility(View.GONE);
            adapterImage6.setVisibility(View.GONE);
            adapterImage7.setVisibility(View.GONE);
            adapterImage8.setVisibility(View.GONE);
            adapterImage9.setVisibility(View.GONE);
            adapterImage10.setVisibility(View.VISIBLE);
            adapterImage11.setVisibility(View.GONE);
            adapterImage12.setVisibility(View.GONE);
            return;
        } else if (index == 11) {
            adapterImage1.setVisibility(View.GONE);
            adapterImage2.setVisibility(View.GONE);
            adapterImage3.setVisibility(View.GONE);
            adapterImage4.setVisibility(View.GONE);
            adapterImage5.setVisibility(View.GONE);
            adapterImage6.setVisibility(View.GONE);
            adapterImage7.setVisibility(View.GONE);
            adapterImage8.setVisibility(View.GONE);
            adapterImage9.setVisibility(View.GONE);
            adapterImage10.setVisibility(View.GONE);
            adapterImage11.setVisibility(View.VISIBLE);
            adapterImage12.setVisibility(View.GONE);
            return;
        } else if (index == 12) {
            adapterImage1.setVisibility(View.GONE);
            adapterImage2.setVisibility(View.GONE);
            adapterImage3.setVisibility(View.GONE);
            adapterImage4.setVisibility(View.GONE);
            adapterImage5.setVisibility(View.GONE);
            adapterImage6.setVisibility(View.GONE);
            adapterImage7.setVisibility(View.GONE);
            adapterImage8.setVisibility(View.GONE);
            adapterImage9.setVisibility(View.GONE);
            adapterImage10.setVisibility(View.GONE);
            adapterImage11.setVisibility(View.GONE);
            adapterImage12.setVisibility(View.VISIBLE);
            return;
        } else {
            // Unknown index: leave the markers untouched
            return;
        }
        // Reached only from branches 0 to 6, which leave markers 7 to 12 untouched; these lines
        // hide them.
        adapterImage7.setVisibility(View.GONE);
        adapterImage8.setVisibility(View.GONE);
        adapterImage9.setVisibility(View.GONE);
        adapterImage10.setVisibility(View.GONE);
        adapterImage11.setVisibility(View.GONE);
        adapterImage12.setVisibility(View.GONE);
    }


    /**
     * Gives the thumbnail numbered by index the selected stroke and every other thumbnail the
     * plain one; wallImage1 and wallImageAlt1 always use the black variants and are selected
     * together for index 1. It first clears the animation highlight, so choosing a wallpaper
     * deselects any animation, even for indexes outside 0 to 12, which change no stroke.
     */
    public final void updateWallSelection(int index) {
        // -1 means no animation row is selected; notifyDataSetChanged makes the adapter rebind
        // every row with that value.
        animationAdapter.selectedPosition = -1;
        animationAdapter.notifyDataSetChanged();

        // Index 0 leaves every thumbnail unselected; a successful crop passes it, when the gallery
        // image is the current choice.
        if (index == 0) {
            BorderHelper.applyBackground(this, R.drawable.wallpaper_preview_stroke_black, wallImage1);
            wallImageAlt1.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.wallpaper_preview_stroke_blacka));
            wallImage2.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.wallpaper_preview_stroke));
            wallImage3.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.wallpaper_preview_stroke));
            wallImage4.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.wallpaper_preview_stroke));
            wallImage5.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.wallpaper_preview_stroke));
            wallImage6.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.wallpaper_preview_stroke));
            wallImage7.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.wallpaper_preview_stroke));
            wallImage8.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.wallpaper_preview_stroke));
            wallImage9.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.wallpaper_preview_stroke));
            wallImage10.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.wallpaper_preview_stroke));
            wallImage11.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.wallpaper_preview_stroke));
            wallImage12.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.wallpaper_preview_stroke));
        } else if (index == 1) {
            // Index 1 selects the wallImage1 pair and leaves all others plain. The inline
            // listeners in this class pass 3 to 12, so 1 and 2 come from other callers such as the
            // listener classes given this fragment.
            BorderHelper.applyBackground(this, R.drawable.wallpaper_preview_stroke_black_selected, wallImage1);
            wallImageAlt1.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.wallpaper_preview_stroke_blacka_selected));
            wallImage2.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.wallpaper_preview_stroke));
            wallImage3.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.wallpaper_preview_stroke));
            wallImage4.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.wallpaper_preview_stroke));
            wallImage5.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.wallpaper_preview_stroke));
            wallImage6.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.wallpaper_preview_stroke));
            wallImage7.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.wallpaper_preview_stroke));
            wallImage8.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.wallpaper_preview_stroke));
            wallImage9.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.wallpaper_preview_stroke));
            wallImage10.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.wallpaper_preview_stroke));
            wallImage11.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.wallpaper_preview_stroke));
            wallImage12.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.wallpaper_preview_stroke));
        } else if (index == 2) {
            // From here on, the pair wallImage1 and wallImageAlt1 is reset through BorderHelper
            // rather than setBackground. Either way it ends up with the unselected black stroke.
            BorderHelper.applyBackground(this, R.drawable.wallpaper_preview_stroke_black, wallImage1);
            BorderHelper.applyBackground(this, R.drawable.wallpaper_preview_stroke_blacka, wallImageAlt1);
            // wallpaper_stroke_preview_selected is the selected stroke for every numbered
            // thumbnail from 2 up; its word order differs from the plain wallpaper_preview_stroke,
            // so check the name when editing.
            wallImage2.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.wallpaper_stroke_preview_selected));
            wallImage3.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.wallpaper_preview_stroke));
            wallImage4.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.wallpaper_preview_stroke));
            wallImage5.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.wallpaper_preview_stroke));
            wallImage6.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.wallpaper_preview_stroke));
            wallImage7.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.wallpaper_preview_stroke));
            wallImage8.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.wallpaper_preview_stroke));
            wallImage9.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.wallpaper_preview_stroke));
            wallImage10.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.wallpaper_preview_stroke));
            wallImage11.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.wallpaper_preview_stroke));
            wallImage12.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.wallpaper_preview_stroke));
        } else if (index == 3) {
            BorderHelper.applyBackground(this, R.drawable.wallpaper_preview_stroke_black, wallImage1);
            BorderHelper.applyBackground(this, R.drawable.wallpaper_preview_stroke_blacka, wallImageAlt1);
            BorderHelper.applyBackground(this, R.drawable.wallpaper_preview_stroke, wallImage2);
            wallImage3.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.wallpaper_stroke_preview_selected));
            wallImage4.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.wallpaper_preview_stroke));
            wallImage5.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.wallpaper_preview_stroke));
            wallImage6.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.wallpaper_preview_stroke));
            wallImage7.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.wallpaper_preview_stroke));
            wallImage8.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.wallpaper_preview_stroke));
            wallImage9.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.wallpaper_preview_stroke));
            wallImage10.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.wallpaper_preview_stroke));
            wallImage11.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.wallpaper_preview_stroke));
            wallImage12.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.wallpaper_preview_stroke));
        } else if (index == 4) {
            BorderHelper.applyBackground(this, R.drawable.wallpaper_preview_stroke_black, wallImage1);
            BorderHelper.applyBackground(this, R.drawable.wallpaper_preview_stroke_blacka, wallImageAlt1);
            BorderHelper.applyBackground(this, R.drawable.wallpaper_preview_stroke, wallImage2);
            BorderHelper.applyBackground(this, R.drawable.wallpaper_preview_stroke, wallImage3);
            wallImage4.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.wallpaper_stroke_preview_selected));
            wallImage5.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.wallpaper_preview_stroke));
            wallImage6.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.wallpaper_preview_stroke));
            wallImage7.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.wallpaper_preview_stroke));
            wallImage8.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.wallpaper_preview_stroke));
            wallImage9.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.wallpaper_preview_stroke));
            wallImage10.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.wallpaper_preview_stroke));
            wallImage11.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.wallpaper_preview_stroke));
            wallImage12.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.wallpaper_preview_stroke));
        } else if (index == 5) {
            BorderHelper.applyBackground(this, R.drawable.wallpaper_preview_stroke_black, wallImage1);
            BorderHelper.applyBackground(this, R.drawable.wallpaper_preview_stroke_blacka, wallImageAlt1);
            BorderHelper.applyBackground(this, R.drawable.wallpaper_preview_stroke, wallImage2);
            BorderHelper.applyBackground(this, R.drawable.wallpaper_preview_stroke, wallImage3);
            BorderHelper.applyBackground(this, R.drawable.wallpaper_preview_stroke, wallImage4);
            wallImage5.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.wallpaper_stroke_preview_selected));
            wallImage6.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.wallpaper_preview_stroke));
            wallImage7.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.wallpaper_preview_stroke));
            wallImage8.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.wallpaper_preview_stroke));
            wallImage9.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.wallpaper_preview_stroke));
            wallImage10.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.wallpaper_preview_stroke));
            wallImage11.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.wallpaper_preview_stroke));
            wallImage12.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.wallpaper_preview_stroke));
        } else if (index == 6) {
            BorderHelper.applyBackground(this, R.drawable.wallpaper_preview_stroke_black, wallImage1);
            BorderHelper.applyBackground(this, R.drawable.wallpaper_preview_stroke_blacka, wallImageAlt1);
            BorderHelper.applyBackground(this, R.drawable.wallpaper_preview_stroke, wallImage2);
            BorderHelper.applyBackground(this, R.drawable.wallpaper_preview_stroke, wallImage3);
            BorderHelper.applyBackground(this, R.drawable.wallpaper_preview_stroke, wallImage4);
            BorderHelper.applyBackground(this, R.drawable.wallpaper_preview_stroke, wallImage5);
            wallImage6.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.wallpaper_stroke_preview_selected));
            wallImage7.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.wallpaper_preview_stroke));
            wallImage8.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.wallpaper_preview_stroke));
            wallImage9.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.wallpaper_preview_stroke));
            wallImage10.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.wallpaper_preview_stroke));
            wallImage11.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.wallpaper_preview_stroke));
            wallImage12.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.wallpaper_preview_stroke));
        } else if (index == 7) {
            BorderHelper.applyBackground(this, R.drawable.wallpaper_preview_stroke_black, wallImage1);
            BorderHelper.applyBackground(this, R.drawable.wallpaper_preview_stroke_blacka, wallImageAlt1);
            BorderHelper.applyBackground(this, R.drawable.wallpaper_preview_stroke, wallImage2);
            BorderHelper.applyBackground(this, R.drawable.wallpaper_preview_stroke, wallImage3);
            BorderHelper.applyBackground(this, R.drawable.wallpaper_preview_stroke, wallImage4);
            BorderHelper.applyBackground(this, R.drawable.wallpaper_preview_stroke, wallImage5);
            BorderHelper.applyBackground(this, R.drawable.wallpaper_preview_stroke, wallImage6);
            wallImage7.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.wallpaper_stroke_preview_selected));
            wallImage8.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.wallpaper_preview_stroke));
            wallImage9.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.wallpaper_preview_stroke));
            wallImage10.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.wallpaper_preview_stroke));
            wallImage11.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.wallpaper_preview_stroke));
            wallImage12.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.wallpaper_preview_stroke));
        } else if (index == 8) {
            BorderHelper.applyBackground(this, R.drawable.wallpaper_preview_stroke_black, wallImage1);
            BorderHelper.applyBackground(this, R.drawable.wallpaper_preview_stroke_blacka, wallImageAlt1);
            BorderHelper.applyBackground(this, R.drawable.wallpaper_preview_stroke, wallImage2);
            BorderHelper.applyBackground(this, R.drawable.wallpaper_preview_stroke, wallImage3);
            BorderHelper.applyBackground(this, R.drawable.wallpaper_preview_stroke, wallImage4);
            BorderHelper.applyBackground(this, R.drawable.wallpaper_preview_stroke, wallImage5);
            BorderHelper.applyBackground(this, R.drawable.wallpaper_preview_stroke, wallImage6);
            BorderHelper.applyBackground(this, R.drawable.wallpaper_preview_stroke, wallImage7);
            wallImage8.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.wallpaper_stroke_preview_selected));
            wallImage9.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.wallpaper_preview_stroke));
            wallImage10.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.wallpaper_preview_stroke));
            wallImage11.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.wallpaper_preview_stroke));
            wallImage12.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.wallpaper_preview_stroke));
        } else if (index == 9) {
            BorderHelper.applyBackground(this, R.drawable.wallpaper_preview_stroke_black, wallImage1);
            BorderHelper.applyBackground(this, R.drawable.wallpaper_preview_stroke_blacka, wallImageAlt1);
            BorderHelper.applyBackground(this, R.drawable.wallpaper_preview_stroke, wallImage2);
            BorderHelper.applyBackground(this, R.drawable.wallpaper_preview_stroke, wallImage3);
            BorderHelper.applyBackground(this, R.drawable.wallpaper_preview_stroke, wallImage4);
            BorderHelper.applyBackground(this, R.drawable.wallpaper_preview_stroke, wallImage5);
            BorderHelper.applyBackground(this, R.drawable.wallpaper_preview_stroke, wallImage6);
            BorderHelper.applyBackground(this, R.drawable.wallpaper_preview_stroke, wallImage7);
            BorderHelper.applyBackground(this, R.drawable.wallpaper_preview_stroke, wallImage8);
            wallImage9.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.wallpaper_stroke_preview_selected));
            wallImage10.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.wallpaper_preview_stroke));
            wallImage11.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.wallpaper_preview_stroke));
            wallImage12.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.wallpaper_preview_stroke));
        } else if (index == 10) {
            BorderHelper.applyBackground(this, R.drawable.wallpaper_preview_stroke_black, wallImage1);
            BorderHelper.applyBackground(this, R.drawable.wallpaper_preview_stroke_blacka, wallImageAlt1);
            BorderHelper.applyBackground(this, R.drawable.wallpaper_preview_stroke, wallImage2);
            BorderHelper.applyBackground(this, R.drawable.wallpaper_preview_stroke, wallImage3);
            BorderHelper.applyBackground(this, R.drawable.wallpaper_preview_stroke, wallImage4);
            BorderHelper.applyBackground(this, R.drawable.wallpaper_preview_stroke, wallImage5);
            BorderHelper.applyBackground(this, R.drawable.wallpaper_preview_stroke, wallImage6);
            BorderHelper.applyBackground(this, R.drawable.wallpaper_preview_stroke, wallImage7);
            BorderHelper.applyBackground(this, R.drawable.wallpaper_preview_stroke, wallImage8);
            BorderHelper.applyBackground(this, R.drawable.wallpaper_preview_stroke, wallImage9);
            wallImage10.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.wallpaper_stroke_preview_selected));
            wallImage11.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.wallpaper_preview_stroke));
            wallImage12.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.wallpaper_preview_stroke));
        } else if (index == 11) {
            BorderHelper.applyBackground(this, R.drawable.wallpaper_preview_stroke_black, wallImage1);
            BorderHelper.applyBackground(this, R.drawable.wallpaper_preview_stroke_blacka, wallImageAlt1);
            BorderHelper.applyBackground(this, R.drawable.wallpaper_preview_stroke, wallImage2);
            BorderHelper.applyBackground(this, R.drawable.wallpaper_preview_stroke, wallImage3);
            BorderHelper.applyBackground(this, R.drawable.wallpaper_preview_stroke, wallImage4);
            BorderHelper.applyBackground(this, R.drawable.wallpaper_preview_stroke, wallImage5);
            BorderHelper.applyBackground(this, R.drawable.wallpaper_preview_stroke, wallImage6);
            BorderHelper.applyBackground(this, R.drawable.wallpaper_preview_stroke, wallImage7);
            BorderHelper.applyBackground(this, R.drawable.wallpaper_preview_stroke, wallImage8);
            BorderHelper.applyBackground(this, R.drawable.wallpaper_preview_stroke, wallImage9);
            BorderHelper.applyBackground(this, R.drawable.wallpaper_preview_stroke, wallImage10);
            wallImage11.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.wallpaper_stroke_preview_selected));
            wallImage12.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.wallpaper_preview_stroke));
        } else if (index == 12) {
            BorderHelper.applyBackground(this, R.drawable.wallpaper_preview_stroke_black, wallImage1);
            BorderHelper.applyBackground(this, R.drawable.wallpaper_preview_stroke_blacka, wallImageAlt1);
            BorderHelper.applyBackground(this, R.drawable.wallpaper_preview_stroke, wallImage2);
            BorderHelper.applyBackground(this, R.drawable.wallpaper_preview_stroke, wallImage3);
            BorderHelper.applyBackground(this, R.drawable.wallpaper_preview_stroke, wallImage4);
            BorderHelper.applyBackground(this, R.drawable.wallpaper_preview_stroke, wallImage5);
            BorderHelper.applyBackground(this, R.drawable.wallpaper_preview_stroke, wallImage6);
            BorderHelper.applyBackground(this, R.drawable.wallpaper_preview_stroke, wallImage7);
            BorderHelper.applyBackground(this, R.drawable.wallpaper_preview_stroke, wallImage8);
            BorderHelper.applyBackground(this, R.drawable.wallpaper_preview_stroke, wallImage9);
            BorderHelper.applyBackground(this, R.drawable.wallpaper_preview_stroke, wallImage10);
            BorderHelper.applyBackground(this, R.drawable.wallpaper_preview_stroke, wallImage11);
            // Index 12 is the last branch; any larger index leaves all strokes as they were.
            wallImage12.setBackground(AppCompatResources.getDrawable(getActivity(), R.drawable.wallpaper_stroke_preview_selected));
        }
    }


    /**
     * Repeats the wallpaper preview from onViewCreated on every resume, so a wallpaper change or a
     * permission granted while the fragment was in the background appears in wallImage2 on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getActivity().checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            Drawable wallpaperDrawable = WallpaperManager.getInstance(getActivity()).getDrawable();
            wallImage2.setImageDrawable(wallpaperDrawable);
        } else {
            wallImage2.setBackgroundColor(getResources().getColor(R.color.black));
        }
    }

    /**
     * Handles two request codes in turn: 445 from the gallery picker starts the crop activity, and
     * 203 from the crop activity stores the cropped URI and updates the screen. Other request
     * codes are only logged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("cropedImage", "start = " + requestCode);
        Log.d("cropedImage", "start1 = 203");
        if (requestCode == 445) {
            // A picker result without RESULT_OK or without an Intent is ignored and the screen
            // stays as it was.
            if (resultCode == Activity.RESULT_OK && data != null) {
                if (resultCode == Activity.RESULT_OK) {

                    // Clears shouldShowAdOnStart on the shared AppOpenManager while the crop
                    // activity is open; the 203 branch sets it true again after a successful crop.
                    // Both steps skip a null manager.
                    AppOpenManager appOpenManager = MyApp.appOpenManager;
                    if (appOpenManager != null) {
                        appOpenManager.shouldShowAdOnStart = false;
                    }

                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

                    Uri mImageUri = data.getData();

                    // Crop box fixed at 9:18, which is 1:2: a crop 1080 pixels wide is 2160 pixels
                    // tall. Guidelines are hidden and the image is fitted inside the view.
                    CropImageOptions cropOptions = new CropImageOptions();
                    cropOptions.guidelines = CropImageView.Guidelines.OFF;
                    cropOptions.fixAspectRatio = true;
                    cropOptions.aspectRatioX = 9;
                    cropOptions.aspectRatioY = 18;
                    cropOptions.fixAspectRatio = true;
                    cropOptions.scaleType = CropImageView.ScaleType.FIT_CENTER;

                    FragmentActivity activity = getActivity();
                    // validate checks the option values before they are parceled into the intent;
                    // the crop library throws IllegalArgumentException for invalid settings.
                    cropOptions.validate();
                    // The intent is built by hand with the crop library's own extra names: a
                    // bundle under CROP_IMAGE_EXTRA_BUNDLE holding the source URI and the options.
                    // The strings have to match those names exactly, or CropImageActivity will not
                    // read them.
                    Intent intent = new Intent();
                    intent.setClass(activity, CropImageActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", mImageUri);
                    bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", cropOptions);
                    intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);


                    // 203 is the code handled by the second branch below; the crop result comes
                    // back through this same method.
                    startActivityForResult(intent, 203);


                }
            }
        } else if (requestCode == 203) {
            // result stays null when the crop activity returns no data. The RESULT_OK branch reads
            // result.getUri() and therefore relies on data being present.
            CropImageView.CropResult result = null;
            if (data != null) {
                // CropImage.ActivityResult is the crop library's result type and extends
                // CropImageView.CropResult, so it fits the variable declared above.
                result = (CropImage.ActivityResult) data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
            }
            if (resultCode == Activity.RESULT_OK) {
                // getUri gives the cropped output. selectedImageUri is replaced even when the
                // value is null, and in that case the screen update below is skipped.
                selectedImageUri = result.getUri();

                AppOpenManager appOpenManager = MyApp.appOpenManager;
                if (appOpenManager != null) {
                    appOpenManager.shouldShowAdOnStart = true;
                }
                Log.d("cropedImage", "uri = " + selectedImageUri);
                if (selectedImageUri != null) {
                    galleryPending = false;
                    imageSelected = true;
                    backColorImage.setVisibility(View.GONE);
                    TextBinder.bindText(this, R.string.colorWall, colorLabel);

                    // Clears the animation highlight and passes ZERO_INDEX, which hides every
                    // marker and unselects every thumbnail, so the gallery image is the only
                    // selection shown.
                    animationAdapter.selectedPosition = -1;
                    animationAdapter.notifyDataSetChanged();
                    updateAdapterVisibility(ZERO_INDEX);
                    updateWallSelection(ZERO_INDEX);
                    galleryPreview.setImageURI(selectedImageUri);
                    galleryBadge.setVisibility(View.VISIBLE);
                    TextBinder.bindText(this, R.string.image_applied, galleryLabel);
                    TextColorBinder.bindTextColor(this, R.color.selector_color, galleryLabel);
                    BackgroundBinder.bindBackground(this, R.drawable.choose_gallery_layout_bg_selected, galleryButton);

                    // The cropped file is opened through the content resolver and decoded into a
                    // Drawable; if the file cannot be found, the star icon is used instead.
                    Drawable drawable = null;

                    try {
                        InputStream inputStream = getActivity().getContentResolver().openInputStream(selectedImageUri);
                        drawable = Drawable.createFromStream(inputStream, selectedImageUri.toString());
                    } catch (FileNotFoundException fileNotFoundException) {
                        drawable = AppCompatResources.getDrawable(getActivity(), R.drawable.ic_star_24);
                    }
                    // Reports the crop as kind "image" with the URI text, the same call the
                    // gallery button makes when it re-applies this crop later.
                    selectionListener.onWallpaperSelected("image", String.valueOf(selectedImageUri));
                }
            } else if (resultCode == 204) {
                // 204 is the crop library's error result code; requireNonNull throws
                // NullPointerException if that error came back without a result Intent.
                Objects.requireNonNull(result);
                Log.d("cropedImage", "uri123 = ");
            }
        }
    }

    /**
     * True from a successful enqueue until downloadReceiver sees the matching completion; a failed
     * enqueue leaves it unchanged.
     */
    public boolean downloadInProgress = false;

    /**
     * Downloads animation 0, 1 or 2 as heart2.gif, heart3.gif or heart4.gif into the public
     * Download folder behind a progress dialog. Each URL comes from its own string resource. On a
     * successful enqueue the ID is stored for downloadReceiver and a BackgroundTask thread is
     * started; if enqueue throws, a toast is shown and the dialog is closed.
     */
    public final void downloadAnimation(int index) {
        progressDialog.setTitle("Downloading Animations");
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCancelable(false);
        // The dialog cannot be cancelled by the user. It is closed by downloadReceiver when the
        // matching download completes, or when the download cannot be enqueued.
        progressDialog.show();

        // Indexes 0, 1 and 2 match the positions of animationIcons; the URL and file name are set
        // together so the path that downloadReceiver checks names this file.
        if (index == 0) {
            downloadUrl = getResources().getString(R.string.KEY_GIF_HEART2);
            downloadFileName = "heart2.gif";
        } else if (index == 1) {
            downloadUrl = getResources().getString(R.string.KEY_GIF_HEART3);
            downloadFileName = "heart3.gif";
        } else if (index == 2) {
            downloadUrl = getResources().getString(R.string.KEY_GIF_HEART4);
            downloadFileName = "heart4.gif";
        }

        // Example: index 1 writes to the Download folder of external storage as heart3.gif;
        // downloadReceiver rebuilds this same path before playing.
        File file = new File(Environment.getExternalStorageDirectory() + File.separator + "Download", downloadFileName);

        // Allowed on metered and roaming networks, with a visible notification titled by the file
        // name and described as "Downloading".
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl))
                .setTitle(downloadFileName).setDescription("Downloading")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                .setAllowedOverMetered(true)
                .setAllowedOverRoaming(true);

        // The destination is a file URI on external storage; the path is not stored, so
        // downloadReceiver rebuilds it from the same folder and file name.
        request.setDestinationUri(Uri.fromFile(file));

        // DownloadManager is taken from the activity's base context; when it is null nothing is
        // enqueued.
        DownloadManager manager = (DownloadManager) getActivity().getBaseContext().getSystemService(Context.DOWNLOAD_SERVICE);

        if (manager != null) {
            try {
                downloadId = manager.enqueue(request);
                downloadInProgress = true;

                // BackgroundTask receives this fragment and the manager and runs on a new thread,
                // off the main thread.
                Thread backgroundTask = new Thread(new BackgroundTask(this, manager));
                backgroundTask.start();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("erd", "CATCH " + e.toString());

                // No completion broadcast will come for a request that failed to enqueue, so the
                // dialog is dismissed here.
                Toast.makeText(getActivity(), "Unable to download, please try later", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        }

    }


    public final BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the completion whose ID equals downloadId goes on; any other completion is
            // ignored. A broadcast without the ID extra reads as -1, and downloadId is 0 until the
            // first enqueue.
            long downloadReceivedId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (downloadId == downloadReceivedId) {
                // Show toast or log that the download is complete
                Toast.makeText(context, "Download complte", Toast.LENGTH_SHORT).show();

                downloadInProgress = false;
                // The dialog is dismissed only if it is still showing.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Marks the adapter so it hides its download icons, then rebinds every row.
                animationAdapter.hideDownloadIcons = true;
                animationAdapter.notifyDataSetChanged();

                // The completion broadcast also arrives for failed downloads, so pendingAnimation
                // is only played when its file now exists at the path downloadAnimation wrote to.
                if (pendingAnimation == 0) {
                    File fileHeart2 = new File(Environment.getExternalStorageDirectory() + File.separator + "Download", "heart2.gif");
                    if (fileHeart2.exists()) {
                        animationListener.playAnimation(pendingAnimation);
                    }
                } else if (pendingAnimation == 1) {
                    File fileHeart3 = new File(Environment.getExternalStorageDirectory() + File.separator + "Download", "heart3.gif");
                    if (fileHeart3.exists()) {
                        animationListener.playAnimation(pendingAnimation);
                    }
                } else if (pendingAnimation == 2) {
                    File fileHeart4 = new File(Environment.getExternalStorageDirectory() + File.separator + "Download", "heart4.gif");
                    if (fileHeart4.exists()) {
                        animationListener.playAnimation(pendingAnimation);
                    }
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the receiver added in onCreateView; Android throws IllegalArgumentException when
        // unregistering a receiver that is not registered, so these two calls must stay paired.
        getActivity().unregisterReceiver(downloadReceiver);
    }
}
