/*
 * Settings screen for the edge notification feature. onCreate restores the enable switch and the
 * screen-type radio choice from SharedPreferences, wires click and change listeners, then requests
 * a native ad for the placeholder frame. Two result launchers chain the permission flow: after the
 * overlay settings screen returns, the notification-listener settings screen is opened if this app
 * is not yet an enabled listener. The result of that second screen decides the switch state and
 * persists it, and isNotificationListenerEnabled is the check both callbacks rely on.
 */
package com.dordavo.nightwallpaper.activities;

import com.google.android.gms.ads.AdLoader;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordavo.nightwallpaper.R;

import e.h_2;

import androidx.appcompat.app.AppCompatActivity;

import helpers.AdConfigStore;

import app.listeners.SwitchListener;
import app.listeners.RadioGroupListener;
import app.listeners.AdLoadedListener;
import app.listeners.NotificationAdListener;
import app.listeners.ExceptionLogger;
import app.listeners.ClickActionListener;
import app.listeners.DispatchingClickListener;

import com.google.android.gms.ads.VideoOptions;

import app.touch.bl;
import app.touch.dl;
import app.touch.fl;
import app.touch.hk;
import app.touch.io;
import app.touch.nn;
import app.touch.on;
import app.touch.pk;
import app.touch.qq;
import app.touch.qw;
import app.touch.vl;
import app.touch.wn;
import app.touch.xn;
import app.touch.yy;

public class EdgeNotificationActivity extends AppCompatActivity {

    public ConstraintLayout styleLayout, appListLayout, contactListLayout;
    public SwitchCompat enableSwitch;
    public RadioGroup screenTypeGroup;
    public RadioButton screenOnButton, screenOffButton, bothButton;
    public FrameLayout adContainer;
    /**
     * Holds this activity once onCreate has run; the overlay result callback passes it to
     * Settings.canDrawOverlays.
     */
    public Context context;
    public boolean showNotification;
    public String showWhen;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edge_notification);

        styleLayout = findViewById(R.id.clNotificationStyles);
        appListLayout = findViewById(R.id.clNotificationAppWhiteList);
        contactListLayout = findViewById(R.id.clNotificationContactList);
        enableSwitch = findViewById(R.id.switchEdgeNotificationEnable);
        screenTypeGroup = findViewById(R.id.rgScreenType);
        screenOnButton = findViewById(R.id.rbScreenOn);
        screenOffButton = findViewById(R.id.rbScreenOff);
        bothButton = findViewById(R.id.rbBoth);
        adContainer = findViewById(R.id.fl_adplaceholder);

        context = this;

        // The enable flag and the show-when choice live in two different preference files, so each
        // key must be written to the same file it is read from here; the notification result
        // callback writes the enable flag to EDGE_NOTIFICATION_THEME4.
        showNotification = getSharedPreferences("EDGE_NOTIFICATION_THEME4", MODE_PRIVATE).getBoolean("EDGE_NOTIFICATION_SHOW", false);

        showWhen = getSharedPreferences("PRESET_THEME", MODE_PRIVATE).getString("EDGE_NOTIFICATION_SHOW_WHEN", "both");

        enableSwitch.setChecked(showNotification);

        // A stored value other than on, off or both matches no case and leaves every radio button
        // unchecked; with no stored value the default both checks bothButton.
        switch (showWhen){
            case "on" :screenOnButton.setChecked(true);break;
            case "off" :screenOffButton.setChecked(true);break;
            case "both" :bothButton.setChecked(true);break;
        }

        styleLayout.setOnClickListener(new ClickActionListener(this));

        appListLayout.setOnClickListener(new DispatchingClickListener(this));

        contactListLayout.setOnClickListener(new DispatchingClickListener(this));

        enableSwitch.setOnCheckedChangeListener(new SwitchListener(this));

        screenTypeGroup.setOnCheckedChangeListener(new RadioGroupListener(this));

        // An exception thrown anywhere during ad setup is caught at the end of this block and
        // logged instead of ending onCreate.
        try {

            Context adContext = this.context;
            AdConfigStore.getInstance();
            // The ad unit id comes from the remote_config_preferences file when it holds the key,
            // and from the string resource otherwise.
            String defaultNativeId = adContext.getResources().getString(R.string.ADMOB_NATIVE_EDGE_NOTIFICATION_ID);
            String getEdgeNotificationNativeId = adContext.getSharedPreferences("remote_config_preferences", MODE_PRIVATE)
                    .getString("ADMOB_NATIVE_EDGE_NOTIFICATION_ID", defaultNativeId);

            com.google.android.gms.common.internal.Preconditions.checkNotNull(adContext, "context cannot be null");
            dl clientFactory = fl.f.b;
            qw adapterCreator = new qw();
            vl nativeAdLoader = (vl) new bl(clientFactory, adContext, getEdgeNotificationNativeId, adapterCreator).d(adContext, false);

            AdLoadedListener adLoadedListener = new AdLoadedListener(this);
            // Each configuration step has its own RemoteException handler that logs through h_2,
            // so a failure in one step does not skip the steps after it.
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                nativeAdLoader.y0(new yy(adLoadedListener));
            } catch (RemoteException e) {
                h_2.p("Failed to add google native ad listener", e);
            }

            VideoOptions.Builder optionsBuilder = new VideoOptions.Builder();
            VideoOptions adOptions = new VideoOptions(optionsBuilder);
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                nativeAdLoader.i3(new qq(4, false, -1, false, 1, new io(adOptions), false, 0));
            } catch (RemoteException e) {
                h_2.p("Failed to specify native ad options", e);
            }

            NotificationAdListener adListener = new NotificationAdListener(this);
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                nativeAdLoader.r3(new hk(adListener));
            } catch (RemoteException e) {
                h_2.p("Failed to set AdListener.", e);
            }

            // If building the loader throws, a loader wrapping new wn and xn instances is used
            // instead, so adLoader is assigned on both paths before the load call below.
            AdLoader adLoader;
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                adLoader = new AdLoader(adContext, nativeAdLoader.b(), pk.a);
            } catch (RemoteException e) {
                h_2.m("Failed to build AdLoader.", e);
                xn emptyLoader = new xn();
                adLoader = new AdLoader(adContext, new wn(emptyLoader), pk.a);
            }

            nn requestBuilder = new nn();
            requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            // The load request goes out only after the three configuration calls on nativeAdLoader
            // above have been attempted.
            on adRequest = new on(requestBuilder);
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                adLoader.c.h0(adLoader.a.a(adLoader.b, adRequest));
            } catch (RemoteException e) {
                h_2.m("Failed to load ad.", e);
            }

        } catch (Exception e) {

            // Catches anything the inner RemoteException handlers do not, for example an unchecked
            // exception while reading resources or preferences.
            ExceptionLogger.logError(e, "Error");

        }

    }

    /**
     * Zero; in this class it is used only as the starting index of the loop in
     * isNotificationListenerEnabled.
     */
    public static final int DEFAULT_FLAG = 0;

    /**
     * Finishes directly instead of deferring to the default back handling.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    public ActivityResultLauncher<Intent> notificationLauncher;
    public ActivityResultLauncher<Intent> overlayLauncher;

    /**
     * Both launchers are registered in the constructor because result launchers must be registered
     * before the activity is created.
     */
    public EdgeNotificationActivity() {
        // Runs when the overlay permission screen returns; the result code is ignored and the
        // permission is checked again instead. If overlays are allowed but the listener is already
        // enabled, nothing is launched and the switch is left as it is. If overlays are denied,
        // only the switch is unchecked and no preference is written.
        overlayLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (Settings.canDrawOverlays(context)) {
                    if (!isNotificationListenerEnabled()) {
                        notificationLauncher.launch(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS), null);
                    }
                } else {
                    enableSwitch.setChecked(false);
                    Toast.makeText(EdgeNotificationActivity.this, "Draw over other apps permission denied", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Runs when the notification listener settings screen returns; the listener state, not the
        // result code, decides the outcome, and only the granted branch writes
        // EDGE_NOTIFICATION_SHOW as true.
        notificationLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (isNotificationListenerEnabled()) {
                    enableSwitch.setChecked(true);
                    getSharedPreferences("EDGE_NOTIFICATION_THEME4", Context.MODE_PRIVATE).edit().putBoolean("EDGE_NOTIFICATION_SHOW", true).apply();
                } else {
                    enableSwitch.setChecked(false);
                    Toast.makeText(EdgeNotificationActivity.this, "Notification permission denied", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Reads the secure setting enabled_notification_listeners, a colon-separated list of flattened
     * component names, and returns true as soon as one entry belongs to this package. For example,
     * with package q and the value p/p.A:q/q.B, the split gives two entries and the second
     * matches, so the result is true. A null or empty setting returns false, and entries that
     * ComponentName.unflattenFromString cannot parse are skipped.
     */
    public final boolean isNotificationListenerEnabled() {
        String pkgName = getPackageName();
        final String flat = Settings.Secure.getString(getContentResolver(), "enabled_notification_listeners");
        if (!TextUtils.isEmpty(flat)) {
            final String[] names = flat.split(":");
            for (int i = DEFAULT_FLAG; i < names.length; i++) {
                final ComponentName cn = ComponentName.unflattenFromString(names[i]);
                if (cn != null) {
                    if (TextUtils.equals(pkgName, cn.getPackageName())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

}
