/*
 * One callback object serves three separate hooks: a colour picker result for the edge
 * notification styles screen, tab titles for a TabLayoutMediator, and a Boolean activity result
 * for the background fragment. Each constructor stores its argument in target, and each callback
 * casts target back to the type it needs, so an instance answers only the callback that matches
 * how it was built. When a colour is picked, it is saved as the third border colour of the current
 * theme, the border shader is rebuilt and the scheduled redraw is restarted.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.Log;

import com.dordavo.nightwallpaper.R;
import com.dordavo.nightwallpaper.activities.EdgeNotificationStylesActivity;
import app.border.BackgroundFragment;

import org.json.JSONArray;
import org.json.JSONException;

public final class ConfigCallbacks implements  
        app.colorpicker.builder.ColorPickCallback,
        com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy,
        androidx.activity.result.ActivityResultCallback<Boolean> {

    /**
     * Declared as Object so one field can hold any of the three targets; casting it to a type
     * other than the one stored throws ClassCastException.
     */
    public final Object target;

    public ConfigCallbacks(EdgeNotificationStylesActivity target) {
        
        this.target = target;
    }


    public ConfigCallbacks(String[] target) {
        this.target = target;
    }

    public ConfigCallbacks(BackgroundFragment target) {
        
        this.target = target;
    }

    @Override
    public void onColorPicked(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        
        EdgeNotificationStylesActivity a = (EdgeNotificationStylesActivity) target;
        a.color3 = selectedColor;
        // themeIndex 0 to 3 selects EDGE_NOTIFICATION_THEME1 to THEME4; any other index keeps the
        // colour in memory only.
        if (a.themeIndex == 0) {
            a.getSharedPreferences("EDGE_NOTIFICATION_THEME1", 0).edit().putInt("PREF_BORDER_COLOR3",
                    a.color3).apply();
        } else if (a.themeIndex == 1) {
            a.getSharedPreferences("EDGE_NOTIFICATION_THEME2", 0).edit().putInt("PREF_BORDER_COLOR3",
                    a.color3).apply();
        } else if (a.themeIndex == 2) {
            a.getSharedPreferences("EDGE_NOTIFICATION_THEME3", 0).edit().putInt("PREF_BORDER_COLOR3",
                    a.color3).apply();
        } else if (a.themeIndex == 3) {
            a.getSharedPreferences("EDGE_NOTIFICATION_THEME4", 0).edit().putInt("PREF_BORDER_COLOR3",
                    a.color3).apply();
        }
        // Themes 0, 2 and 3 get a two-colour linear gradient from (surfaceWidth, surfaceHeight) to
        // the origin, mirrored past its ends, so color3 only changes the drawn gradient under
        // theme 1.
        if (a.themeIndex == 0) {
            LinearGradient linearShader = new LinearGradient(
                    a.surfaceWidth,
                    a.surfaceHeight,
                    0,
                    0,
                    new int[]{a.color1, a.color2},
                    null, Shader.TileMode.MIRROR
            );
            a.linearShader = linearShader;
            a.borderPaint.setShader(linearShader);
        } else if (a.themeIndex == 2 || a.themeIndex == 3) {
            LinearGradient linearShader = new LinearGradient(
                    a.surfaceWidth,
                    a.surfaceHeight,
                    0,
                    0,
                    new int[]{a.color1, a.color2},
                    null, Shader.TileMode.MIRROR
            );
            a.linearShader = linearShader;
            a.borderPaint.setShader(linearShader);
        } else if (a.themeIndex == 1) {
            // The centre takes width/2 as x and height/2 as y, with width/2 as the radius.
            RadialGradient radialShader = new RadialGradient(
                    a.surfaceWidth / 2.0F, a.surfaceHeight / 2.0F,
                    a.surfaceWidth / 2.0F,
                    new int[]{a.color1, a.color2, a.color3}, null, Shader.TileMode.REPEAT
            );
            a.radialShader = radialShader;
            a.borderPaint.setShader(radialShader);
        }
        // This is the same restart the seek listeners perform when a drag ends: drawing is flagged
        // on and auxRunnable is posted notificationTimeMs milliseconds later.
        a.isDrawing = true;
        a.auxHandler.postDelayed(a.auxRunnable, a.notificationTimeMs);
        

        // The swatch shows the colour that was picked.
        a.colorView3.setBackgroundTintList(ColorStateList.valueOf(selectedColor));
    }

    /**
     * position indexes the String[] target directly, so the array needs at least as many titles as
     * there are tabs.
     */
    @Override
    public void onConfigureTab(com.google.android.material.tabs.TabLayout.Tab tab, int position) {
        // The wizard's tab titles, in page order.
        tab.setText(((String[]) target)[position]);
    }

    @Override
    public void onActivityResult(Boolean o) {
        
        BackgroundFragment a = (BackgroundFragment) target;
        boolean isDataImported = (boolean) o;
        // A false result paints wallImage2 black; a true result leaves it as it was.
        if (!isDataImported) {
            a.wallImage2.setBackgroundColor(a.getResources().getColor(R.color.black));
        }
    }
}
