/*
 * Starts the app inside Robolectric and walks through its first screens. It registers every
 * content provider declared in the manifest, builds the launcher activity and runs the main looper
 * for ten simulated seconds. It then prints the visible texts, saves a PNG of the window and moves
 * on to the next explicit activity that screen started. The walk stops after SCREENS screens or
 * when no explicit activity was started.
 */
package com.dordavo.nightwallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): the host's part of starting the app, in Robolectric. Creates the manifest's
 * content providers, launches the launcher activity, idles the main looper through its timers, then follows each
 * activity started, for a few screens, printing each one's class and visible texts and saving
 * target/screens/&lt;Activity&gt;.png. Not run by `mvn test` (surefire excludes it); no assertions.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    /**
     * The cap also ends the walk if screens keep starting each other in a loop.
     */
    private static final int SCREENS = 6;

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Without GET_PROVIDERS, the providers array is left unset, and it is null when the
        // manifest declares no providers.
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
        if (info.providers != null) {
            for (ProviderInfo provider : info.providers) {
                // Registering each provider under its authority lets queries made by the
                // activities resolve to it, as they would once the app is installed.
                Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
            }
        }
        // A null launch intent, when no launcher activity is declared, ends the loop before it
        // starts.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (int screen = 0; screen < SCREENS && intent != null; screen++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() runs create, start, postCreate, resume and visible, so the window is laid
            // out before it is drawn.
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Robolectric's paused looper only runs delayed posts when its clock advances, so
            // timers such as a splash delay fire here.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            show(activity);
            // Only the first intent with a component is followed, and implicit intents such as a
            // browser link are skipped because they cannot be built as a class.
            intent = shadowOf(activity).getNextStartedActivity();
            while (intent != null && intent.getComponent() == null) intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    private static void show(Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(decor, texts);
        System.out.println("== " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        for (String text : texts) System.out.println("   " + text);
        // A zero-sized window is skipped, because createBitmap throws on zero width or height.
        if (decor.getWidth() > 0 && decor.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File out = new File("target/screens/" + activity.getClass().getSimpleName() + ".png");
            // mkdirs creates target/screens on first use. A later screen of the same class
            // overwrites the earlier PNG.
            out.getParentFile().mkdirs();
            try (FileOutputStream stream = new FileOutputStream(out)) {
                // PNG is lossless, so the quality argument has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("   -> " + out);
        }
    }

    private static void collect(View view, List<String> texts) {
        // isShown is false when the view or any of its ancestors is not visible, so hidden
        // subtrees are skipped whole.
        if (!view.isShown()) return;
        // TextView subclasses such as buttons and checkboxes are collected as well, but empty ones
        // are not.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}
