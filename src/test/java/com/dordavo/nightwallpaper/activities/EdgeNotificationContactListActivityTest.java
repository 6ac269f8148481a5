/*
 * A Robolectric test that runs the contact filter of the edge notification feature end to end:
 * open it from the edge screen, turn contacts off, then fire incoming call broadcasts. A fake
 * contacts provider stands in for the address book, and background tasks run inline so the list
 * loads before assertions. Each call is sent as a phone state broadcast, and the test checks
 * whether a service was started, meaning the edge lit. It also covers a number that is part of
 * another number, so excluding one contact must not catch the other.
 */
package com.dordavo.nightwallpaper.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dordavo.nightwallpaper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class EdgeNotificationContactListActivityTest {

    /** Three contacts; Zoe (id 7) and Ben (id 9), whose number is part of Zoe's, have phone numbers. */
    public static class FakeContacts extends ContentProvider {
        /**
         * Phone-number queries are told apart by URI; any other URI gets the contact list.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            if (uri.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI)) {
                MatrixCursor phones = new MatrixCursor(new String[]{"data1"});
                // Expects the contact id as the first selection argument; a phone query without
                // arguments would fail here. Ids other than 7 and 9 get an empty cursor.
                if ("7".equals(args[0])) {
                    phones.addRow(new Object[]{"555 1234"});
                } else if ("9".equals(args[0])) {
                    phones.addRow(new Object[]{"1234"});
                }
                return phones;
            }
            MatrixCursor contacts = new MatrixCursor(new String[]{"_id", "display_name", "has_phone_number"});
            contacts.addRow(new Object[]{"7", "Zoe", 1});
            // Adam has no phone number, and the test expects him to be left out, so the list shows
            // two rows.
            contacts.addRow(new Object[]{"8", "Adam", 0});
            contacts.addRow(new Object[]{"9", "Ben", 1});
            return contacts;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void contactRowOpensTheListAndAChosenContactsCallDoesNotLight() {
        Application app = RuntimeEnvironment.getApplication();
        // Background tasks run on the calling thread, so the contact load has finished before the
        // looper is idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Registers the fake under the contacts authority, so the activity's resolver queries
        // reach it.
        Robolectric.buildContentProvider(FakeContacts.class).create(ContactsContract.AUTHORITY);
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        // The feature must be on for a call to be expected to light the edge at all.
        app.getSharedPreferences("EDGE_NOTIFICATION_THEME4", Context.MODE_PRIVATE).edit().putBoolean("EDGE_NOTIFICATION_SHOW", true).commit();

        EdgeNotificationActivity edge = Robolectric.setupActivity(EdgeNotificationActivity.class);
        edge.contactListLayout.performClick();
        Intent opened = shadowOf(edge).getNextStartedActivity();
        assertEquals(EdgeNotificationContactListActivity.class.getName(), opened.getComponent().getClassName());
        EdgeNotificationContactListActivity activity = Robolectric.buildActivity(EdgeNotificationContactListActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, activity.contactAdapter.getItemCount());
        // Listed by name: Ben, then Zoe.
        RecyclerView.ViewHolder row = activity.contactList.findViewHolderForAdapterPosition(1);
        assertEquals("Zoe", ((TextView) row.itemView.findViewById(R.id.tvTitle)).getText().toString());
        ((SwitchCompat) row.itemView.findViewById(R.id.switchApp)).performClick();
        // The saved list wraps each number in bars; with "|1234|" as Ben's entry, his number
        // cannot match inside "|555 1234|".
        assertEquals("|555 1234|", app.getSharedPreferences("PRESET_THEME", Context.MODE_PRIVATE).getString("EDGE_NOTIFICATION_CONTACTS_LIST", ""));

        // Zoe calls: the edge stays dark.
        ring("5551234");
        // Null here means no service start was recorded at all since the last check.
        assertNull(shadowOf(app).getNextStartedService());

        // Ben's number is part of Zoe's: reopened, his switch is on, and turning him off and on
        // again leaves Zoe excluded.
        activity = Robolectric.buildActivity(EdgeNotificationContactListActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Position 0 is Ben, because the list is sorted by name.
        SwitchCompat ben = activity.contactList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.switchApp);
        assertTrue(ben.isChecked());
        ben.performClick();
        ben.performClick();
        // Turning Ben off and on again must leave exactly Zoe's entry, not remove it as a partial
        // match.
        assertEquals("|555 1234|", app.getSharedPreferences("PRESET_THEME", Context.MODE_PRIVATE).getString("EDGE_NOTIFICATION_CONTACTS_LIST", ""));
        // Ben calls: the edge lights.
        ring("1234");
        // Any start counts; the test does not check which service it was.
        assertNotNull(shadowOf(app).getNextStartedService());
    }

    private void ring(String number) {
        // Sends the ringing broadcast with the caller's number the way the platform reports an
        // incoming call.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number));
        // Broadcast receivers run on the main looper, so idling it makes the call handled before
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
