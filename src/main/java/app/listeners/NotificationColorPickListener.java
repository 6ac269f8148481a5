/*
 * Applies a color picked in the dialog to the edge notification styles activity. Variant 0 sets
 * color1 and any other variant sets color2. Both variants save the color into the preference file
 * chosen by themeIndex, rebuild borderPaint's shader from the current colors and surface size,
 * tint the matching swatch and repost auxRunnable after notificationTimeMs with isDrawing set. The
 * click listener removed that callback before it opened the dialog.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;

import app.colorpicker.builder.ColorPickCallback;

import com.dordavo.nightwallpaper.activities.EdgeNotificationStylesActivity;

public final class NotificationColorPickListener implements ColorPickCallback {
   public final int variant;
   public final EdgeNotificationStylesActivity activity;

   public NotificationColorPickListener(EdgeNotificationStylesActivity edgeNotificationStylesActivity, int i) {
      variant = i;
      this.activity = edgeNotificationStylesActivity;
   }

   @Override
   public final void onColorPicked(DialogInterface dialogInterface, int i, Integer[] allColors) {
      // Default file name. It is used only for themeIndex 3, the one branch that does not reassign
      // it.
      String str = "EDGE_NOTIFICATION_THEME4";
      switch (variant) {
         case 0: {
            EdgeNotificationStylesActivity stylesActivity = this.activity;
            stylesActivity.color1 = i;
            // Drawing resumes and auxRunnable is reposted before the color is saved, so the
            // preview runs for notificationTimeMs milliseconds from this point.
            stylesActivity.isDrawing = true;
            stylesActivity.auxHandler.postDelayed(stylesActivity.auxRunnable, stylesActivity.notificationTimeMs);
            int themeIndex = this.activity.themeIndex;
            // themeIndex values 0 to 3 map to the files THEME1 to THEME4, opened with mode 0
            // (MODE_PRIVATE). Any other index saves nothing and rebuilds no shader, but the swatch
            // is still tinted.
            if (themeIndex == 0) {
               str = "EDGE_NOTIFICATION_THEME1";
               this.activity.getSharedPreferences(str, 0).edit().putInt("PREF_BORDER_COLOR1", this.activity.color1).apply();
            } else if (themeIndex == 1) {
               str = "EDGE_NOTIFICATION_THEME2";
               this.activity.getSharedPreferences(str, 0).edit().putInt("PREF_BORDER_COLOR1", this.activity.color1).apply();
            } else if (themeIndex == 2) {
               str = "EDGE_NOTIFICATION_THEME3";
               this.activity.getSharedPreferences(str, 0).edit().putInt("PREF_BORDER_COLOR1", this.activity.color1).apply();
            } else if (themeIndex == 3) {
               this.activity.getSharedPreferences(str, 0).edit().putInt("PREF_BORDER_COLOR1", this.activity.color1).apply();
            }
            int shaderThemeIndex = this.activity.themeIndex;
            // Themes 0, 2 and 3 share a two-color linear gradient, and theme 1 uses a three-color
            // radial one.
            if (shaderThemeIndex == 0 || shaderThemeIndex == 2 || shaderThemeIndex == 3) {
               // The gradient runs from the bottom-right corner (surfaceWidth, surfaceHeight) to
               // the origin and blends color1 into color2. MIRROR reflects it past those ends, and
               // color3 is not used.
               LinearGradient linearGradient = new LinearGradient(this.activity.surfaceWidth, this.activity.surfaceHeight, 0.0f, 0.0f, new int[]{this.activity.color1, this.activity.color2}, null, Shader.TileMode.MIRROR);
               this.activity.linearShader = linearGradient;
               this.activity.borderPaint.setShader(linearGradient);
            } else if (shaderThemeIndex == 1) {
               // radius is half the width and also the centre's x; centerY is half the height. On
               // a 1080x2340 surface that gives center (540, 1170) and radius 540.
               float radius = this.activity.surfaceWidth / 2.0f;
               float centerY = this.activity.surfaceHeight / 2.0f;
               // With null positions the three stops are spread evenly across the radius. REPEAT
               // restarts the ring pattern beyond it.
               RadialGradient radialGradient = new RadialGradient(radius, centerY, radius, new int[]{this.activity.color1, this.activity.color2, this.activity.color3}, null, Shader.TileMode.REPEAT);
               // The shader is kept on the activity and set on borderPaint, so the next draw uses
               // the new colors.
               this.activity.radialShader = radialGradient;
               this.activity.borderPaint.setShader(radialGradient);
            }
            // Tints the first swatch with the raw picked color.
            this.activity.colorView1.setBackgroundTintList(ColorStateList.valueOf(i));
            return;
         }
         default: {
            EdgeNotificationStylesActivity stylesActivity = this.activity;
            // Sets color2. Unlike variant 0, isDrawing and the repost come after the shader
            // rebuild rather than before the save.
            stylesActivity.color2 = i;
            int themeIndex = stylesActivity.themeIndex;
            if (themeIndex == 0) {
               str = "EDGE_NOTIFICATION_THEME1";
               this.activity.getSharedPreferences(str, 0).edit().putInt("PREF_BORDER_COLOR2", this.activity.color2).apply();
            } else if (themeIndex == 1) {
               str = "EDGE_NOTIFICATION_THEME2";
               this.activity.getSharedPreferences(str, 0).edit().putInt("PREF_BORDER_COLOR2", this.activity.color2).apply();
            } else if (themeIndex == 2) {
               str = "EDGE_NOTIFICATION_THEME3";
               this.activity.getSharedPreferences(str, 0).edit().putInt("PREF_BORDER_COLOR2", this.activity.color2).apply();
            } else if (themeIndex == 3) {
               // themeIndex 3 keeps the default EDGE_NOTIFICATION_THEME4 name.
               this.activity.getSharedPreferences(str, 0).edit().putInt("PREF_BORDER_COLOR2", this.activity.color2).apply();
            }
            int shaderThemeIndex = this.activity.themeIndex;
            if (shaderThemeIndex == 0 || shaderThemeIndex == 2 || shaderThemeIndex == 3) {
               // Same linear gradient as variant 0, now using the updated color2.
               LinearGradient linearGradient = new LinearGradient(this.activity.surfaceWidth, this.activity.surfaceHeight, 0.0f, 0.0f, new int[]{this.activity.color1, this.activity.color2}, null, Shader.TileMode.MIRROR);
               this.activity.linearShader = linearGradient;
               this.activity.borderPaint.setShader(linearGradient);
            } else if (shaderThemeIndex == 1) {
               float radius = this.activity.surfaceWidth / 2.0f;
               float centerY = this.activity.surfaceHeight / 2.0f;
               // The radial stops include color3, which this listener never changes.
               RadialGradient radialGradient = new RadialGradient(radius, centerY, radius, new int[]{this.activity.color1, this.activity.color2, this.activity.color3}, null, Shader.TileMode.REPEAT);
               this.activity.radialShader = radialGradient;
               this.activity.borderPaint.setShader(radialGradient);
            }
            this.activity.isDrawing = true;
            this.activity.auxHandler.postDelayed(this.activity.auxRunnable, this.activity.notificationTimeMs);
            // Tints the second swatch to match the new color2.
            this.activity.colorView2.setBackgroundTintList(ColorStateList.valueOf(i));
            return;
         }
      }
   }
}
