/*
 * Checks how the launcher screen routes on start and what it copies into
 * remote_config_preferences. With a network it stores the ad keys from their default values, and
 * without one it stores none. Either way, once its timers have run, it opens PrivacyActivity,
 * IntroActivity or HomeNewActivity depending on the is_privacy_shown and is_demo_shown flags
 * already saved.
 */
package com.dordavo.nightwallpaper.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;


import com.dordavo.nightwallpaper.R;
import com.dordavo.nightwallpaper.intro.IntroActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityNewTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * The file that the splash screen fills with config values and that holds the privacy and demo
     * flags deciding the route.
     */
    private SharedPreferences rcp() {
        return app.getSharedPreferences("remote_config_preferences", 0);
    }

    /**
     * Online means the active network reports Wi-Fi capabilities; offline sets its capabilities to
     * null.
     */
    private void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = null;
        if (online) {
            caps = ShadowNetworkCapabilities.newInstance();
            shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        }
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** Starts the launcher, lets its timers run, and returns the screen it opened. */
    private Intent start() {
        Robolectric.buildActivity(SplashActivityNew.class).setup();
        // Four seconds of main-looper time lets the screen's delayed steps run before the opened
        // screen is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent next = shadowOf((android.app.Application) app).getNextStartedActivity();
        // A null here means no screen was opened within those four seconds.
        assertNotNull(next);
        return next;
    }

    @Test
    public void firstStartOnline_storesAdKeysAndOpensPrivacy() {
        setOnline(true);
        Intent next = start();
        assertEquals(PrivacyActivity.class.getName(), next.getComponent().getClassName());
        // The defaults XML value of each key is copied, the empty-free rule falls back to nothing.
        assertEquals("ca-app-pub-3940256099942544~3347511713", rcp().getString("ADMOB_APP_UNIT_ID", null));
        // "1" is the stored default for the home native ad priority.
        assertEquals("1", rcp().getString("HOME_NATIVE_AD_LAYOUT_PRIORITY", null));
        // Compared with the app's own string resource of the same name, so the check holds
        // whatever that resource contains.
        assertEquals(app.getString(R.string.ADMOB_NATIVE_EDGE_ALWAYS_ON_ID), rcp().getString("ADMOB_NATIVE_EDGE_ALWAYS_ON_ID", null));
    }

    @Test
    public void offlineStart_fetchesNothingButStillRoutes() {
        setOnline(false);
        Intent next = start();
        assertEquals(PrivacyActivity.class.getName(), next.getComponent().getClassName());
        // Offline, not even the first key is written.
        assertFalse(rcp().contains("ADMOB_APP_UNIT_ID"));
    }

    @Test
    public void storedKeys_areReplacedAndStoredFlagsRouteOn() {
        setOnline(true);
        // apply writes in the background, but later reads through the same SharedPreferences
        // object see the values at once.
        rcp().edit().putString("ADMOB_APP_UNIT_ID", "old").putBoolean("is_privacy_shown", true).apply();
        Intent next = start();
        // With privacy already shown, the intro opens next and is told it came from the splash
        // screen.
        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("splash", next.getStringExtra("splash"));
        // The stored "old" value is overwritten, not kept.
        assertEquals("ca-app-pub-3940256099942544~3347511713", rcp().getString("ADMOB_APP_UNIT_ID", null));

        // With the demo shown as well, a second start skips the intro and opens Home.
        rcp().edit().putBoolean("is_demo_shown", true).apply();
        assertEquals(HomeNewActivity.class.getName(), start().getComponent().getClassName());
    }
}
