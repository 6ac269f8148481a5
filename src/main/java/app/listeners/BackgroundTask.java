/*
 * Runs one of four jobs from a single Runnable type. The constructor used fixes kind, and run()
 * casts target and argument back to match it. Kinds 0 and 1 poll the download manager for the
 * owner's download id until the owner's progress flag is cleared. Kind 2 marks the screen as on in
 * the service's charge settings and starts the always-on activity in a new task. Kind 3 passes an
 * event to the handler stored as a map entry's key.
 */
package app.listeners;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import app.border.BackgroundFragment;

import com.dordavo.nightwallpaper.activities.EdgeAlwaysOnDisplayServiceActivity;
import com.dordavo.nightwallpaper.activities.EdgeWallpaperActivity;
import com.dordavo.nightwallpaper.service.AlwaysOnServiceOreoAbove;

import java.util.Map;

/**
 * Background work for several owners, chosen by kind.
 */
public final class BackgroundTask implements Runnable {

    /**
     * Set only by the constructors, to a value from 0 to 3. It must match the types stored in
     * target and argument, or the casts in run() fail.
     */
    public final int kind;

    /**
     * Held as Object so one field serves every kind; run() casts it back by kind.
     */
    public final Object target;

    public final Object argument;

    public BackgroundTask(EdgeWallpaperActivity target, DownloadManager argument) {
        //Edge wallpaper activity
        this.kind = 0;
        this.target = target;
        this.argument = argument;
    }

    public BackgroundTask(BackgroundFragment target, DownloadManager argument) {
        //Background fragment
        this.kind = 1;
        this.target = target;
        this.argument = argument;
    }

    public BackgroundTask(AlwaysOnServiceOreoAbove target, Context argument) {
        //Service for Always on
        this.kind = 2;
        this.target = target;
        this.argument = argument;
    }

    public BackgroundTask(Map.Entry entry, com.google.firebase.events.Event argument) {
        //Hands the value to the entry's key
        this.kind = 3;
        this.target = entry;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {

            case 0:/*          EdgeWallpaperActivity downloadId       */
                EdgeWallpaperActivity edgeWallpaperActivity = (EdgeWallpaperActivity) target;
                DownloadManager downloadManager = (DownloadManager) argument;
                // Poll the download's status until it stops
                DownloadManager.Query ImageDownloadQuery = new DownloadManager.Query();
                // set the query filter to our previously Enqueued download
                ImageDownloadQuery.setFilterById(edgeWallpaperActivity.downloadId);

                // Status 4 is the download manager's paused status.
                final int index = 4;/*the paused status*/
                // Query the download manager about downloads that have been requested.
                while (edgeWallpaperActivity.isDownloading) {
                    //Boolean isDownloading is true
                    Cursor cursor = downloadManager.query(ImageDownloadQuery);
                    // An empty cursor means the download id is no longer known, so polling stops.
                    if (cursor.getCount() == 0 || (cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndex("status")) == index)) {
                        edgeWallpaperActivity.isDownloading = false;
                        cursor.close();
                        break;
                        // stop when the download is gone or paused
                    } else if (cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndex("status")) == DownloadManager.STATUS_SUCCESSFUL) {
                        edgeWallpaperActivity.isDownloading = false;//download is complete okay
                    }
                    cursor.close();
                }
                return;

            case 1:/*          BackgroundFragment downloadId       */
                BackgroundFragment backgroundFragment = (BackgroundFragment) target;
                DownloadManager downloadManager1 = (DownloadManager) argument;
                DownloadManager.Query query = new DownloadManager.Query();
                query.setFilterById(backgroundFragment.downloadId);
                final int SIZE = 4;
                // Same polling as kind 0, driven by the fragment's downloadInProgress flag and its
                // downloadId.
                while (backgroundFragment.downloadInProgress) {
                    Cursor cursor = downloadManager1.query(query);
                    //If there is no download or it is paused
                    if(cursor.getCount() == 0 || (cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndex("status")) == SIZE)){
                        backgroundFragment.downloadInProgress = false;
                        cursor.close();
                        break;
                    } else if (cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndex("status")) == DownloadManager.STATUS_SUCCESSFUL) {
                        backgroundFragment.downloadInProgress = false;
                    }
                    cursor.close();
                }
                return;

            case 2:/*           charge settings OREO and above       */
                AlwaysOnServiceOreoAbove alwaysOnServiceOreoAbove = (AlwaysOnServiceOreoAbove) target;
                Context context = (Context) this.argument;
                // The screen status is set before the activity starts.
                alwaysOnServiceOreoAbove.chargeSettings.setScreenStatus(true);
                Intent startAlwaysOnAppIntent = new Intent(context, EdgeAlwaysOnDisplayServiceActivity.class);
                startAlwaysOnAppIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startAlwaysOnAppIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                // NEW_TASK is required because the context may not be an activity. CLEAR_TOP
                // reuses an existing copy of the activity, and the task stays out of the recents
                // list.
                startAlwaysOnAppIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(startAlwaysOnAppIntent);
                return;


            case 3:/*                   hand the value to the entry's key       */
                Map.Entry entry = (Map.Entry) this.target;
                com.google.firebase.events.Event value = (com.google.firebase.events.Event) this.argument;
                ((com.google.firebase.events.EventHandler) entry.getKey()).handle(value);
        }
    }
}
