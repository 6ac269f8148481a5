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

/**
 * A single class for several callback interfaces; each method casts target to the type its
 * constructor received, so a mismatched call throws ClassCastException.
 */
public final class ConfigCallbacks implements  
        q4.a_2,
        com.google.android.material.tabs.c_2.b_2,
        androidx.activity.result.b_2,
        d6.a_2,
        d6.g_2 {

    public final Object target;

    public ConfigCallbacks(EdgeNotificationStylesActivity target) {
        
        this.target = target;
    }

    
    public ConfigCallbacks(com.google.firebase.remoteconfig.internal.a_2.a_3 target) {
        this.target = target;
    }

    public ConfigCallbacks(String[] target) {
        this.target = target;
    }

    public ConfigCallbacks(BackgroundFragment target) {
        
        this.target = target;
    }

    public ConfigCallbacks(z7.e_2 target) {
        
        this.target = target;
    }

    @Override
    public void b(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        
        EdgeNotificationStylesActivity a = (EdgeNotificationStylesActivity) target;
        a.color3 = 0;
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
        // Themes 0, 2 and 3 use a two-colour linear gradient; theme 1 uses a radial gradient that
        // includes color3.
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
            // The centre takes height/2 as x and width/2 as y, with width/2 as the radius.
            RadialGradient radialShader = new RadialGradient(
                    a.surfaceHeight / 2.0F, a.surfaceWidth / 2.0F,
                    a.surfaceWidth / 2.0F,
                    new int[]{a.color1, a.color2, a.color3}, null, Shader.TileMode.REPEAT
            );
            a.radialShader = radialShader;
            a.borderPaint.setShader(radialShader);
        }
        // Restarts the drawing loop after the notification time delay.
        a.isDrawing = true;
        a.auxHandler.postDelayed(a.auxRunnable, a.notificationTimeMs);
        

        // The swatch shows the colour that was picked, even though 0 was stored.
        a.colorView3.setBackgroundTintList(ColorStateList.valueOf(selectedColor));
    }

    @Override
    public void a(Object o) {
        
        BackgroundFragment a = (BackgroundFragment) target;
        boolean isDataImported = (boolean) o;
        // Without imported data, the preview falls back to black.
        if (!isDataImported) {
            a.wallImage2.setBackgroundColor(a.getResources().getColor(R.color.black));
        }
    }

    @Override
    public Object c(d6.h_2 fetchResult) {
        
        z7.e_2 m = (z7.e_2) target;
        // Only after success are the cached configs cleared and the experiments updated; the
        // boolean result reports success.
        if (fetchResult.l()) {
            // Clear the cached configs, in memory and on disk.
            a8.d_2 cacheClient = m.d;
            // Each client is locked while its state is cleared.
            synchronized (cacheClient) {
                cacheClient.c = d6.j_2.d(null);
            }
            a8.j_2 storageClient = cacheClient.b;
            synchronized (storageClient) {
                storageClient.a.deleteFile(storageClient.b);
            }

            if (fetchResult.i() != null) {
                JSONArray fetchedExperiments = ((a8.e_2) fetchResult.i()).d;
                if (m.b != null) {
                    // Parse and update failures are only logged, so activation still returns true.
                    try {
                        m.b.c(
                                z7.e_2.e(fetchedExperiments));
                    } catch (JSONException ex) {
                        Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", ex);
                    } catch (j7.a_2 aex) {
                        Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", aex);
                    }
                }

            } else {
                Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public d6.h_2 d(Object o) {
        
        com.google.firebase.remoteconfig.internal.a_2.a_3 m = (com.google.firebase.remoteconfig.internal.a_2.a_3) target;
        a8.e_2 b = (a8.e_2) o;

        return d6.j_2.d(m);
    }
}
