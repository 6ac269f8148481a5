/*
 * Reacts to phone state broadcasts by starting the call overlay service while a call rings and
 * stopping it on any other state. It acts only while EDGE_NOTIFICATION_SHOW is on. It skips
 * callers whose number is in the excluded contacts list. It shares
 * NotificationService.fitsShowWhen to honour the screen on/off choice.
 */
package com.dordavo.nightwallpaper.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.dordavo.nightwallpaper.service.DisplayOverOthersCallService;

public class CallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("std123", "on Received");
        // With the switch off or a null intent nothing happens, not even stopping a service that
        // is already running.
        if (context.getSharedPreferences("EDGE_NOTIFICATION_THEME4", Context.MODE_PRIVATE).getBoolean("EDGE_NOTIFICATION_SHOW", false) && intent != null) {
            String phone_state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);

            if (!TextUtils.isEmpty(phone_state) && phone_state.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
                Log.d("incomingCallRec", "Ringing");

                // Spaces are removed so that a stored entry such as "| 555 |" becomes "|555|" and
                // still matches the bar-wrapped number.
                String notification_contacts_list = context.getSharedPreferences("PRESET_THEME", 0).getString("EDGE_NOTIFICATION_CONTACTS_LIST", "").replace(" ", "");

                // A caller whose number is in the excluded contacts list gets no overlay.
                if (!notification_contacts_list.contains("|" + intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER) + "|")
                        && NotificationService.fitsShowWhen(context)) {
                    Log.d("incomingCallRec", "Ringing number");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // start service

                        Log.d("incomingCallRec", "Ringing start service");
                        Intent serviceIntent = new Intent(context, DisplayOverOthersCallService.class);
                        // From Android O a start from the background needs startForegroundService,
                        // which requires the service to go foreground soon after it starts.
                        context.startForegroundService(serviceIntent);
                    } else {
                        Intent serviceIntent = new Intent(context, DisplayOverOthersCallService.class);
                        context.startService(serviceIntent);
                    }
                }
            } else {
                // Idle, off-hook and an empty or missing state all land here, so answering or
                // ending the call removes the overlay.
                context.stopService(new Intent(context, DisplayOverOthersCallService.class));
            }

        }
    }

}
