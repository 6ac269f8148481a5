/*
 * Shows the device's contacts as a sorted list with one row per phone number, and also requests an
 * interstitial and a native ad. ContactLoadTask loads the contacts off the main thread once
 * READ_CONTACTS is granted. onCreate binds the views and sets context before anything reads it,
 * then either starts the task or launches the permission request. The task fills contacts in
 * doInBackground, and onPostExecute reads that list to build the adapter. The load callback sets
 * or clears interstitialAd, and onBackPressed checks it to either show the ad or finish.
 */
package com.dordavo.nightwallpaper.activities;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.AdLoader;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordavo.nightwallpaper.R;
import com.google.android.gms.common.internal.Preconditions;

import e.h_2;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Collections;

import helpers.AdConfigStore;
import helpers.BitmapLoader;

import app.listeners.ContactComparator;
import app.listeners.ErrorLoggingCallback;
import app.listeners.ExceptionLogger;
import app.listeners.NativeAdLoadedListener;
import app.listeners.ResultCallbackDispatcher;

import app.adapters.ContactListAdapter;

import models.ContactItem;

import com.google.android.gms.ads.LoadAdError;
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

public class EdgeNotificationContactListActivity extends AppCompatActivity {
    public static final int initialValue = 0;

    public RecyclerView contactList;
    public ImageView backButton;
    public TextView emptyText;
    public ContactListAdapter contactAdapter;

    /**
     * Written by ContactLoadTask.doInBackground on a worker thread and read in onPostExecute on
     * the main thread; null until the task has run.
     */
    public ArrayList<ContactItem> contacts;

    public ProgressDialog progressDialog;

    public FrameLayout adPlaceholder;
    public Context context;
    /**
     * Null until an interstitial loads, and null again after a load failure; onBackPressed uses it
     * to choose between showing the ad and finishing.
     */
    public InterstitialAd interstitialAd;

    /** This screen's interstitial load callback; the full-screen callback reaches the screen through it. */
    public abstract class InterstitialLoadCallback extends com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback {
        public final EdgeNotificationContactListActivity activity = EdgeNotificationContactListActivity.this;
    }
    public BitmapLoader contactsHelper;

    /**
     * Registered as a field initializer so it exists before the activity reaches STARTED, as
     * registerForActivityResult requires; the permission result is delivered to
     * ResultCallbackDispatcher.
     */
    public final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.RequestPermission(), new ResultCallbackDispatcher(this));

    /**
     * Reads context, so it must only run after onCreate has assigned it.
     */
    public final void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());

        // Ad unit ids come from the remote config preferences, with the resource value as fallback
        AdConfigStore.getInstance();
        String defaultAdUnitId = context.getResources().getString(R.string.ADMOB_INTERSTITIAL_EDGE_NOTIFICATION_CONTACT_LIST_ID);
        // A value stored under the same key as the resource name wins; if the preferences lack
        // that key, getString returns defaultAdUnitId from resources.
        InterstitialAd.load(context,
                context.getSharedPreferences("remote_config_preferences", Context.MODE_PRIVATE)
                        .getString("ADMOB_INTERSTITIAL_EDGE_NOTIFICATION_CONTACT_LIST_ID", defaultAdUnitId),
                adRequest,
                new InterstitialLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // Handle the error
                        Log.d("ADTAG", adError.getMessage());
                        // Cleared so that onBackPressed falls through to finish() rather than
                        // showing a stale ad.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd2) {
                        // The parameter is named interstitialAd2 so this assignment reaches the
                        // activity's field and not the parameter.
                        interstitialAd = interstitialAd2;
                        // Inside this anonymous class, this is the load callback, not the
                        // activity.
                        interstitialAd.setFullScreenContentCallback(new ContactListAdCallback(this));
                        Log.d("ADTAG", "onAdLoaded");
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edge_notification_contact_list);
        // Set first because loadInterstitialAd and the native-ad setup below both read context.
        context = this;

        contactsHelper = new BitmapLoader(this);
        progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);

        contactList = (RecyclerView) findViewById(R.id.rvContacts);
        emptyText = (TextView) findViewById(R.id.txtNoContact);
        adPlaceholder = (FrameLayout) findViewById(R.id.fl_adplaceholder);
        backButton = (ImageView) findViewById(R.id.imgBack);

        // With the permission already held, the contacts load at once; otherwise the request goes
        // through permissionLauncher.
        if (checkSelfPermission("android.permission.READ_CONTACTS") == PackageManager.PERMISSION_GRANTED) {
            new ContactLoadTask().execute();
        } else {
            permissionLauncher.launch("android.permission.READ_CONTACTS", null);
        }

        // The back arrow routes through onBackPressed so a loaded interstitial is shown before the
        // screen closes.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Interstitial ads
        loadInterstitialAd();

        // Native Ad
        try {
            // Everything in this block falls to the outer catch, so a failure in native-ad setup
            // leaves the contact loading and back button, already wired above, working.
            AdConfigStore.getInstance();
            String defaultAdUnitId = context.getResources().getString(R.string.ADMOB_NATIVE_EDGE_NOTIFICATION_CONTACT_LIST_ID);
            String adUnitId = context.getSharedPreferences("remote_config_preferences", Context.MODE_PRIVATE)
                    .getString("ADMOB_NATIVE_EDGE_NOTIFICATION_CONTACT_LIST_ID", defaultAdUnitId);
            // Throws NullPointerException if context is null; it was assigned at the top of
            // onCreate, so the check passes here.
            Preconditions.checkNotNull(context, "context cannot be null");
            dl clientFactory = fl.f.b;
            vl adLoaderBuilder = (vl) new bl(clientFactory, context, adUnitId, new qw()).d(context, false);

            NativeAdLoadedListener onNativeAdLoaded = new NativeAdLoadedListener(this);
            // Each builder step has its own try, so a RemoteException in one is handed to h_2 with
            // its message and the later steps still run.
            try {
                adLoaderBuilder.y0(new yy(onNativeAdLoaded));
            } catch (RemoteException e) {
                h_2.p("Failed to add google native ad listener", e);
            }

            VideoOptions videoOptions = new VideoOptions(new VideoOptions.Builder());
            try {
                adLoaderBuilder.i3(new qq(4, false, -1, false, 1, new io(videoOptions), false, 0));
            } catch (RemoteException e) {
                h_2.p("Failed to specify native ad options", e);
            }

            ErrorLoggingCallback adListener = new ErrorLoggingCallback(this);
            try {
                adLoaderBuilder.r3(new hk(adListener));
            } catch (RemoteException e) {
                h_2.p("Failed to set AdListener.", e);
            }

            AdLoader adLoader;
            // If building fails, a fallback AdLoader is made so the load call below still has an
            // object to act on.
            try {
                adLoader = new AdLoader(context, adLoaderBuilder.b(), pk.a);
            } catch (RemoteException e) {
                h_2.m("Failed to build AdLoader.", e);
                adLoader = new AdLoader(context, new wn(new xn()), pk.a);
            }

            nn adRequestBuilder = new nn();
            adRequestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            on adRequest = new on(adRequestBuilder);
            try {
                adLoader.c.h0(adLoader.a.a(adLoader.b, adRequest));
            } catch (RemoteException e) {
                h_2.m("Failed to load ad.", e);
            }
        } catch (Exception e) {
            // Catches any other exception from the native-ad block, since the inner catches only
            // take RemoteException.
            ExceptionLogger.logError(e, "Error");
        }

    }

    // Async Task to load contacts in background
    @SuppressLint("StaticFieldLeak")
    public class ContactLoadTask extends AsyncTask<Void, Void, Void> {
        public static final int defaultValue = 0;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog.setTitle("Getting Contacts");
            progressDialog.setMessage("Please Wait...");
            // Not cancelable, so the dialog stays until onPostExecute dismisses it after the
            // contacts are ready.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }


        @Override
        public Void doInBackground(Void... voids) {
            ArrayList<ContactItem> list = new ArrayList<>();
            // The content resolver comes from BitmapLoader's static context field; contactsHelper
            // is created in onCreate before this task is started.
            ContentResolver contentResolver = BitmapLoader.context.getContentResolver();
            // Null projection, selection and sort order return every column of every contact;
            // ordering is applied later in onPostExecute.
            Cursor cursor = contentResolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
            // A null cursor counts as zero rows, so the loop is skipped and an empty list is
            // published.
            if ((cursor != null ? cursor.getCount() : 0) > 0) {
                while (cursor.moveToNext()) {
                    String id = cursor.getString(cursor.getColumnIndex("_id"));
                    String name = cursor.getString(cursor.getColumnIndex("display_name"));
                    // A contact whose has_phone_number is 0 produces no entries at all.
                    if (cursor.getInt(cursor.getColumnIndex("has_phone_number")) > 0) {
                        // One entry per phone number of the contact
                        Cursor phoneCursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                "contact_id = ?", new String[]{id}, null);
                        // Each phone row becomes its own ContactItem with the contact's display
                        // name; for example, a contact with a mobile and a work number yields two
                        // entries with the same name. Here data1 is the phone-number column.
                        while (phoneCursor.moveToNext()) {
                            String phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndex("data1"));
                            ContactItem contact = new ContactItem();
                            contact.name = name;
                            contact.number = phoneNumber;
                            list.add(contact);
                        }
                        // Closed per contact, so only one phone cursor is open at a time.
                        phoneCursor.close();
                    }
                }
            }
            if (cursor != null) {
                cursor.close();
            }
            // Published only after the full scan; AsyncTask runs onPostExecute after
            // doInBackground returns, so it sees the finished list.
            contacts = list;
            return null;
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // An empty list shows the no-contacts text; the adapter is still built, just with no
            // rows.
            if (contacts.size() < 1) {
                emptyText.setVisibility(View.VISIBLE);
            } else {
                emptyText.setVisibility(View.GONE);
            }

            // Sorted in place on the main thread, and this same list object is then handed to the
            // adapter.
            Collections.sort(contacts, ContactComparator.instance);
            contactList.setNestedScrollingEnabled(false);

            contactAdapter  = new ContactListAdapter(
                            EdgeNotificationContactListActivity.this, contacts);
            contactAdapter.notifyDataSetChanged();
            // Orientation 1 is vertical, and the layout is not reversed.
            contactList.setLayoutManager(new LinearLayoutManager(EdgeNotificationContactListActivity.this, 1,false));
            contactList.setAdapter(contactAdapter);
            // Guarded so that dismiss only runs on a dialog that is still showing.
            if (progressDialog.isShowing())
                progressDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // With an ad loaded, the back press only shows it and this method does not finish the
        // activity itself; with none loaded, the screen closes at once.
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            finish();
        }
    }

}
