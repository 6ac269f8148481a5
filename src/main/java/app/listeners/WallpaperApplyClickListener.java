/*
 * Dialog button handler that deletes the theme currently shown in the saved-work browser and
 * redisplays what remains. It removes the entry at currentThemeIndex from themeNames, saves the
 * list as JSON under Names in the Themes preferences, moves the index back one and reloads the
 * names through loadThemeNames. If names remain, it loads the theme at the new index and sets its
 * background from wallpaperType, drawableName and animIndex as they stand after the load calls. If
 * none remain, it hides the browsing views and shows the empty state.
 */
package app.listeners;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;

import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

import com.dordavo.nightwallpaper.R;
import com.dordavo.nightwallpaper.activities.MyWorkActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;

public class WallpaperApplyClickListener implements DialogInterface.OnClickListener {
    public final MyWorkActivity activity;
    public WallpaperApplyClickListener(MyWorkActivity activity) {
        this.activity=activity;

    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        Log.d("ThemeIndex", "index = " + activity.currentThemeIndex);
        // remove takes a position here, so currentThemeIndex must lie between 0 and size minus 1,
        // or the list throws IndexOutOfBoundsException.
        if (activity.themeNames!=null&&activity.themeNames.size()>0) {
            activity.themeNames.remove(activity.currentThemeIndex);

        }
        else {
            activity.setDigitalClockVisibility(0);

        }
        // The edited list is written back whole, so names A, B, C with index 1 are saved as A, C;
        // a null list becomes the JSON text null.
        String jsonString = new Gson().toJson(activity.themeNames);
        SharedPreferences pref = activity.getApplicationContext().getSharedPreferences("Themes", Context.MODE_PRIVATE); // 0 - for private mode
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("Names", jsonString);
        editor.apply();
        // Stepping back keeps the index inside the shorter list. Deleting position 2 of three
        // shows position 1, while deleting position 0 stays at 0, which is now the old second
        // theme; a negative index is reset to 0.
        if (activity.currentThemeIndex > 0) {
            activity.currentThemeIndex--;
        } else if (activity.currentThemeIndex < 0) {
            activity.currentThemeIndex = 0;
        }
        // The list is replaced by whatever loadThemeNames returns, and the check below tests that
        // result, not the list edited above.
        activity.themeNames = activity.loadThemeNames();
        if (activity.themeNames != null && activity.themeNames.size() > 0) {
            activity.loadThemeSettings(activity.themeNames.get(activity.currentThemeIndex));
            activity.loadBorderSettings(activity.themeNames.get(activity.currentThemeIndex));
            // themeCount follows the size of the reloaded list.
            activity.themeCount = activity.themeNames.size();
            
            activity.loadThemeSettings(activity.themeNames.get(activity.currentThemeIndex));
            activity.loadBorderSettings(activity.themeNames.get(activity.currentThemeIndex));
            // The shader and path are rebuilt after the settings loads, and then the clock is
            // placed at digitalClockPosition.
            activity.buildBorderShader();
            activity.buildBorderPath();
            activity.setDigitalClockVisibility(activity.digitalClockPosition);
            // wallpaperType and drawableName together choose the background; drawableName holds a
            // URI, a preset key or a parsed colour integer, depending on the type.
            if (activity.wallpaperType.equals("image")) {
                activity.wallpaperUri = Uri.parse(activity.drawableName);
                if (activity.wallpaperUri != null) {
                    
                    Drawable d;

                    try {
                        // If the content resolver cannot open the URI, the ic_star_24 drawable is
                        // shown instead.
                        InputStream stream = activity.getContentResolver().openInputStream(activity.wallpaperUri);
                        d = Drawable.createFromStream(stream, activity.wallpaperUri.toString());

                    } catch (FileNotFoundException e) {
                        d = AppCompatResources.getDrawable(activity.context, R.drawable.ic_star_24);
                    }
                    activity.surfaceView.setBackground(d);
                }


            } else if (activity.wallpaperType.equals("drawable") && activity.drawableName.equals("zero")) {
                // For type drawable with name zero, the device's current wallpaper is shown on API
                // 23 and up when READ_EXTERNAL_STORAGE is granted, and black is shown otherwise;
                // below API 23 the background is left unchanged.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        Drawable wallpaperDrawable = WallpaperManager.getInstance(activity.context).getDrawable();
                        activity.surfaceView.setBackground(wallpaperDrawable);
                    } else {
                        activity.surfaceView.setBackgroundColor(activity.getResources().getColor(com.dordavo.nightwallpaper.R.color.black));

                    }
                }
            }else if (activity.wallpaperType.equals("drawable") && activity.drawableName.equals("one")) {
                // Names one to six map to the bundled drawables wall1 to wall6.
                activity.surfaceView.setBackground(AppCompatResources.getDrawable(activity.context, R.drawable.wall1));
            } else if (activity.wallpaperType.equals("drawable") && activity.drawableName.equals("two")) {
                activity.surfaceView.setBackground(AppCompatResources.getDrawable(activity.context, com.dordavo.nightwallpaper.R.drawable.wall2));

            } else if (activity.wallpaperType.equals("drawable") && activity.drawableName.equals("three")) {
                activity.surfaceView.setBackground(AppCompatResources.getDrawable(activity.context, com.dordavo.nightwallpaper.R.drawable.wall3));

            } else if (activity.wallpaperType.equals("drawable") && activity.drawableName.equals("four")) {
                activity.surfaceView.setBackground(AppCompatResources.getDrawable(activity.context, com.dordavo.nightwallpaper.R.drawable.wall4));

            } else if (activity.wallpaperType.equals("drawable") && activity.drawableName.equals("five")) {
                activity.surfaceView.setBackground(AppCompatResources.getDrawable(activity.context, com.dordavo.nightwallpaper.R.drawable.wall5));

            } else if (activity.wallpaperType.equals("drawable") && activity.drawableName.equals("six")) {
                activity.surfaceView.setBackground(AppCompatResources.getDrawable(activity.context, com.dordavo.nightwallpaper.R.drawable.wall6));

            } else if (activity.wallpaperType.equals("colors") && activity.drawableName.equals("black")) {
                // Type colors with name black uses the black colour resource.
                activity.surfaceView.setBackgroundColor(activity.getResources().getColor(com.dordavo.nightwallpaper.R.color.black));

            } else if (activity.wallpaperType.equals("color")) {
                // Type color parses drawableName as a decimal int, so -16777216 gives opaque
                // black; a non-numeric name throws NumberFormatException.
                activity.surfaceView.setBackgroundColor(Integer.parseInt(activity.drawableName));

            } else if (activity.wallpaperType.equals("Anim")) {
                // animIndex 0 to 2 picks a gif from the Download folder; nothing loads if the
                // file is missing.
                if (activity.animIndex == 0) {
                    // Each branch builds a path in the shared Download folder and loads the gif
                    // with GlideImageLoader.buildFileRequest, overridden to width by height, into
                    // downloadImage.
                    String path = Environment.getExternalStorageDirectory() + File.separator + "Download";
                    File dir = new File(path);
                    File file = new File(dir, "heart2.gif");
                    if (file.exists()) {
                        GlideImageLoader.buildFileRequest(activity.context,file).apply(new RequestOptions().override(activity.width, activity.height)).into(activity.downloadImage);
                    }
                } else if (activity.animIndex == 1) {
                    String path = Environment.getExternalStorageDirectory() +
                            File.separator + "Download";
                    File dir = new File(path);
                    File file = new File(dir, "heart3.gif");
                    if (file.exists()) {
                        GlideImageLoader.buildFileRequest(activity.context,file).apply(new RequestOptions().override(activity.width, activity.height)).into(activity.downloadImage);
                    }

                } else if (activity.animIndex == 2) {
                    String path = Environment.getExternalStorageDirectory() +
                            File.separator + "Download";
                    File dir = new File(path);
                    File file = new File(dir, "heart4.gif");
                    if (file.exists()) {
                        GlideImageLoader.buildFileRequest(activity.context,file).apply(new RequestOptions().override(activity.width, activity.height)).into(activity.downloadImage);
                    }
                }
            }
        } else {
            // With no themes left, the surface and every theme browsing control are hidden, and
            // the empty-state view and text are shown.
            activity.setDigitalClockVisibility(0);
            activity.surfaceView.setVisibility(View.GONE);
            activity.themeControlsLayout.setVisibility(View.GONE);
            activity.themeNameView.setVisibility(View.GONE);
            activity.previousThemeButton.setVisibility(View.GONE);
            activity.nextThemeButton.setVisibility(View.GONE);
            activity.emptyStateView.setVisibility(View.VISIBLE);
            activity.emptyStateText.setVisibility(View.VISIBLE);  
        }
        // The dialog closes on every path, after the views are updated.
        dialog.dismiss();
    }
}
