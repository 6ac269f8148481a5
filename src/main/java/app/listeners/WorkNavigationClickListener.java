/*
 * Click handler for the saved-work screen. Variant 0 opens EditCustomBorderActivity with the
 * extras theme "new" and activity "work", then finishes this screen. Any other variant steps
 * currentThemeIndex back by one. It reloads theme and border settings for that theme name,
 * rebuilds the shader and path, restores the clock's visibility, and then sets the preview
 * background from wallpaperType and drawableName. At index 0 there is no earlier theme, and the
 * click does nothing.
 */
package app.listeners;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import com.dordavo.nightwallpaper.R;
import com.dordavo.nightwallpaper.activities.EditCustomBorderActivity;
import com.dordavo.nightwallpaper.activities.MyWorkActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Objects;

import com.bumptech.glide.request.RequestOptions;
import androidx.appcompat.content.res.AppCompatResources;

public final class WorkNavigationClickListener implements View.OnClickListener {
   public final int variant;
   public final MyWorkActivity activity;

   public WorkNavigationClickListener(MyWorkActivity myWorkActivity, int i) {
      this.variant = i;
      this.activity = myWorkActivity;
   }

   @Override
   public final void onClick(View view) {
      // i is the step size of 1. It is later reused as the image flag.
      int i = 1;
      Drawable drawable;
      switch (this.variant) {
         case 0:
            Activity activity = this.activity;
            int zero = MyWorkActivity.zero;
            Objects.requireNonNull(activity);
            Intent intent = new Intent(activity, EditCustomBorderActivity.class);
            intent.putExtra("theme", "new");
            intent.putExtra("activity", "work");
            activity.startActivity(intent);
            // Finishing removes this screen, so it is not left under the editor.
            activity.finish();
            return;
         default:
            MyWorkActivity myWorkActivity = this.activity;
            int index = myWorkActivity.currentThemeIndex;
            // Only moves back when an earlier theme exists. For example, index 3 becomes 2 and
            // themeNames.get(2) is loaded, while index 0 skips everything.
            if (index >= i) {
               int newIndex = index - i;
               myWorkActivity.currentThemeIndex = newIndex;
               myWorkActivity.loadThemeSettings(myWorkActivity.themeNames.get(newIndex));
               // Reads currentThemeIndex, which was just set to newIndex, so both loads use the
               // same name.
               myWorkActivity.loadBorderSettings(myWorkActivity.themeNames.get(myWorkActivity.currentThemeIndex));
               this.activity.buildBorderShader();
               this.activity.buildBorderPath();
               myWorkActivity.setDigitalClockVisibility(myWorkActivity.digitalClockPosition);
               // i stays 1 for "image" and becomes 0 otherwise.
               if (!myWorkActivity.wallpaperType.equals("image")) {
                  i = 0;
               }
               // notImage = i ^ 1, so it is 0 only for image wallpapers and the first branch
               // handles images.
               int notImage = i ^ 1;
               if (notImage == 0) {
                  // For image wallpapers, drawableName holds a URI string.
                  myWorkActivity.wallpaperUri = Uri.parse(myWorkActivity.drawableName);
                  if (myWorkActivity.wallpaperUri != null) {
                     try {
                        // Decodes the image through the content resolver. A missing file falls
                        // back to the ic_star_24 drawable instead of failing.
                        drawable = Drawable.createFromStream(myWorkActivity.getContentResolver().openInputStream(this.activity.wallpaperUri), this.activity.wallpaperUri.toString());
                     } catch (FileNotFoundException exception) {
                        drawable = AppCompatResources.getDrawable(myWorkActivity.context, R.drawable.ic_star_24);
                     }
                     this.activity.surfaceView.setBackground(drawable);
                  }
               } else {
                  // Drawable "zero" shows the device's current system wallpaper. Below API 23 this
                  // branch leaves the background unchanged.
                  if (myWorkActivity.wallpaperType.equals("drawable") && myWorkActivity.drawableName.equals("zero")) {
                     if (Build.VERSION.SDK_INT >= 23) {
                        // A result other than 0 (PERMISSION_GRANTED) means storage access is
                        // denied. The preview then falls back to black and the method returns
                        // early.
                        if (myWorkActivity.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != 0) {
                           this.activity.surfaceView.setBackgroundColor(myWorkActivity.getResources().getColor(R.color.black));
                           return;
                        }
                        drawable = WallpaperManager.getInstance(myWorkActivity.context).getDrawable();
                        this.activity.surfaceView.setBackground(drawable);
                     }
                  } else if (myWorkActivity.wallpaperType.equals("drawable") && myWorkActivity.drawableName.equals("one")) {
                     // Names "one" to "six" map to the bundled wall1 to wall6 resources.
                     myWorkActivity.surfaceView.setBackground(AppCompatResources.getDrawable(myWorkActivity.context, R.drawable.wall1));
                  } else if (myWorkActivity.wallpaperType.equals("drawable") && myWorkActivity.drawableName.equals("two")) {
                     myWorkActivity.surfaceView.setBackground(AppCompatResources.getDrawable(myWorkActivity.context, R.drawable.wall2));
                  } else if (myWorkActivity.wallpaperType.equals("drawable") && myWorkActivity.drawableName.equals("three")) {
                     myWorkActivity.surfaceView.setBackground(AppCompatResources.getDrawable(myWorkActivity.context, R.drawable.wall3));
                  } else if (myWorkActivity.wallpaperType.equals("drawable") && myWorkActivity.drawableName.equals("four")) {
                     myWorkActivity.surfaceView.setBackground(AppCompatResources.getDrawable(myWorkActivity.context, R.drawable.wall4));
                  } else if (myWorkActivity.wallpaperType.equals("drawable") && myWorkActivity.drawableName.equals("five")) {
                     myWorkActivity.surfaceView.setBackground(AppCompatResources.getDrawable(myWorkActivity.context, R.drawable.wall5));
                  } else if (myWorkActivity.wallpaperType.equals("drawable") && myWorkActivity.drawableName.equals("six")) {
                     myWorkActivity.surfaceView.setBackground(AppCompatResources.getDrawable(myWorkActivity.context, R.drawable.wall6));
                  } else if (myWorkActivity.wallpaperType.equals("colors") && myWorkActivity.drawableName.equals("black")) {
                     this.activity.surfaceView.setBackgroundColor(myWorkActivity.getResources().getColor(R.color.black));
                  } else if (myWorkActivity.wallpaperType.equals("color")) {
                     // drawableName must be a decimal color int, or parseInt throws
                     // NumberFormatException. For example, "-16777216" yields opaque black
                     // (0xFF000000).
                     this.activity.surfaceView.setBackgroundColor(Integer.parseInt(myWorkActivity.drawableName));
                  } else {
                     // Animated backgrounds load a GIF from the Download folder by animIndex; a
                     // missing file, or any other variant, leaves the view unchanged.
                     if (myWorkActivity.wallpaperType.equals("Anim") && myWorkActivity.animIndex == 0) {
                        File file = new File(Environment.getExternalStorageDirectory() + File.separator + "Download", "heart2.gif");
                        if (file.exists()) {
                           // Glide decodes the GIF at the activity's width and height and shows it
                           // in downloadImage, not in surfaceView.
                           com.bumptech.glide.Glide.with(myWorkActivity.context).asGif().load(file).apply(new RequestOptions().override(myWorkActivity.width, myWorkActivity.height)).into(myWorkActivity.downloadImage);
                        }
                     } else if (this.activity.wallpaperType.equals("Anim") && this.activity.animIndex == 1) {
                        // Index 1 loads heart3.gif, and index 2 below loads heart4.gif. Any other
                        // animIndex loads nothing.
                        File file2 = new File(Environment.getExternalStorageDirectory() + File.separator + "Download", "heart3.gif");
                        if (file2.exists()) {
                           com.bumptech.glide.Glide.with(this.activity.context).asGif().load(file2).apply(new RequestOptions().override(this.activity.width, this.activity.height)).into(this.activity.downloadImage);
                        }
                     } else if (this.activity.wallpaperType.equals("Anim") && this.activity.animIndex == 2) {
                        File file3 = new File(Environment.getExternalStorageDirectory() + File.separator + "Download", "heart4.gif");
                        if (file3.exists()) {
                           com.bumptech.glide.Glide.with(this.activity.context).asGif().load(file3).apply(new RequestOptions().override(this.activity.width, this.activity.height)).into(this.activity.downloadImage);
                        }
                     }
                  }
               }
            }
            return;
      }
   }
}
