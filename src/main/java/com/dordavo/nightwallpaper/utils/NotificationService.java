/*
 * Listens for posted and removed status bar notifications. A new notification starts the
 * notification overlay service only when all of these hold: it is not ongoing, its package is not
 * excluded, the edge setting and screen-state choice allow it, the overlay permission is granted,
 * and this package is among the enabled notification listeners. After each post or removal, while
 * the listener is connected, it broadcasts the package names of the active notifications as a JSON
 * array. A dynamically registered CommandReceiver lets the app clear notifications or ask for that
 * list again.
 */
package com.dordavo.nightwallpaper.utils;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import com.dordavo.nightwallpaper.service.DisplayOverOthersNotificationService;

import java.util.ArrayList;

@SuppressLint("OverrideAbstract")
public class NotificationService extends NotificationListenerService {
    /**
     * Registered in onCreate and unregistered in onDestroy; both calls use this same instance.
     */
    public NotificationService.CommandReceiver commandReceiver;
    /**
     * Set and cleared by the connect and disconnect callbacks; getActiveNotifications is queried
     * only while it is true.
     */
    public boolean listenerConnected;
    public static final int NO_FLAGS = 0;


    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        Log.d("std", "on Noti");
        try {
            // Failures from the base class are caught and logged so the handling below still runs.
            super.onNotificationPosted(sbn);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("std", "on Noti catch");
        }

        // Ongoing notifications never trigger the overlay but still refresh the broadcast list
        // below.
        if (!sbn.isOngoing()) {
            Log.d("std", "on Noti ongoing");
            // The type "noti" is written before any check, so it is stored even when no overlay
            // follows.
            getSharedPreferences("EDGE_NOTIFICATION_THEME1", MODE_PRIVATE).edit().putString("EDGE_NOTIFICATION_TYPE", "noti").apply();
            boolean EDGE_NOTIFICATION_SHOW = getSharedPreferences("EDGE_NOTIFICATION_THEME4", MODE_PRIVATE).getBoolean("EDGE_NOTIFICATION_SHOW", false);

            String notification_app_list = getSharedPreferences("PRESET_THEME", 0).getString("EDGE_NOTIFICATION_APP_LIST", "");
            PreferenceManager.getDefaultSharedPreferences(getApplicationContext());


            // The app list acts as an exclusion list: packages found in it are skipped. Each
            // stored name stands between bars, so only a whole name matches.
            if (EDGE_NOTIFICATION_SHOW && !notification_app_list.contains("|" + sbn.getPackageName() + "|")
                    && fitsShowWhen(this)) {
                // Without the draw-over-other-apps permission nothing is started and nothing is
                // reported.
                if (Settings.canDrawOverlays(getApplicationContext())) {
                    contextToToggleNotificationListener();

                }
            }
        } else {
            Log.d("std", "on Noti else");
        }

        updateActiveNotifications();
    }

    /**
     * Whether the saved "show when" choice fits the screen's state: "on" or "off" lights the edge
     * only while the screen is on or off, "both" always. CallReceiver asks the same.
     */
    public static boolean fitsShowWhen(Context context) {
        String showWhen = context.getSharedPreferences("PRESET_THEME", 0).getString("EDGE_NOTIFICATION_SHOW_WHEN", "both");
        boolean interactive = ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).isInteractive();
        // Example: a stored "off" with the screen on gives interactive true, so "off" is compared
        // with "on" and the result is false. Any stored value other than "both", "on" or "off"
        // always yields false.
        return showWhen.equals("both") || showWhen.equals(interactive ? "on" : "off");
    }

    /**
     * Reads the colon-separated list of enabled listener components from secure settings and
     * starts the overlay service only if one of them belongs to this package. Entries that do not
     * parse as component names are skipped. An empty or missing setting leaves enabled false and
     * starts nothing.
     */
    private void contextToToggleNotificationListener() {
        String pkgName = getPackageName();
        final String flat = Settings.Secure.getString(getContentResolver(), "enabled_notification_listeners");
        boolean enabled = false;

        if (!TextUtils.isEmpty(flat)) {
            final String[] names = flat.split(":");
            for (int i = 0; i < names.length; i++) {
                final ComponentName cn = ComponentName.unflattenFromString(names[i]);
                if (cn != null) {
                    if (TextUtils.equals(pkgName, cn.getPackageName())) {
                        enabled = true;
                        break;
                    }
                }
            }
        }

        if (enabled) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // start service

                Intent serviceIntent = new Intent(this, DisplayOverOthersNotificationService.class);
                // From Android O a service started from the background has to be started as a
                // foreground service.
                startForegroundService(serviceIntent);

            } else {
                Intent serviceIntent = new Intent(this, DisplayOverOthersNotificationService.class);
                startService(serviceIntent);
            }

        }
    }


    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        updateActiveNotifications();
    }

    /**
     * Collects the package name of every active notification, duplicates included, and broadcasts
     * them as a JSON array under notification_event. Example: two notifications from one package
     * and one from another give a three-element array. Nothing is sent when no notification is
     * active, when the listener is disconnected, or when getActiveNotifications returns null, so
     * receivers keep the last list they got.
     */
    public final void updateActiveNotifications() {
        ArrayList<String> notifications = new ArrayList<>();
        if (listenerConnected) {
            if (getActiveNotifications() != null) {
                if (getActiveNotifications().length > 0) {
                    StatusBarNotification[] allNotifications = getActiveNotifications();
                    for (StatusBarNotification sbn : allNotifications) {
                        notifications.add(sbn.getPackageName());
                    }
                    Intent i = new Intent("com_dordavo_nightwallpaper_notification_listener");
                    Gson g = new Gson();
                    i.putExtra("notification_event", g.toJson(notifications));
                    Log.d("gsonData", "data = "+ g.toJson(notifications));
                    sendBroadcast(i);
                }
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e("NotificationService", "NotificationService started");
        commandReceiver = new NotificationService.CommandReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.sampledev.nlsexample.NOTIFICATION_LISTENER_SERVICE_EXAMPLE");
        // The receiver is not exported, so that other apps cannot send it commands: from Android
        // 13 by its flag, below that by the app's own signature permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(commandReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(commandReceiver, filter, getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onCreate, so the destroyed service does not leave the
        // receiver registered.
        unregisterReceiver(commandReceiver);
    }

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        listenerConnected = true;
    }

    @Override
    public void onListenerDisconnected() {
        super.onListenerDisconnected();
        listenerConnected = false;
    }

    /**
     * An inner, non-static class, so it acts on the service that registered it. "clearall" calls
     * cancelAllNotifications, which dismisses every clearable notification. "list" resends the
     * active package list. Any other or missing command is ignored.
     */
    public class CommandReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("NL_Service_Receiver", " onReceive\n");
            if ("clearall".equals(intent.getStringExtra("command"))) {
                NotificationService.this.cancelAllNotifications();
            } else if ("list".equals(intent.getStringExtra("command"))) {
                NotificationService.this.updateActiveNotifications();
            }
        }
    }
}
