package app.adapters;

import android.widget.CompoundButton;

import app.logging.DebugLog;
import models.ContactItem;

/**
 * Same as AppToggleListener, but it stores the contact's number field in the contacts list
 * key.
 */
public final class ContactToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final ContactListAdapter owner;
    public final ContactItem contact;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ContactListAdapter adapter = this.owner;
        ContactItem item = this.contact;
        if (isChecked) {
            // Removes the number's own entry; the bars keep longer numbers that contain it.
            adapter.selectedContacts = adapter.selectedContacts.replace("|" + item.number + "|", "");
            DebugLog.log(new StringBuilder().append("new list = "), adapter.selectedContacts, "listOfContacts");
        } else {
            // Appends the number between bars, so entries stay apart in the stored string.
            adapter.selectedContacts = new StringBuilder().append(adapter.selectedContacts)
                    .append("|").append(item.number).append("|").toString();
            DebugLog.log(new StringBuilder().append("new list1 = "), adapter.selectedContacts, "listOfContacts");
        }
        adapter.context.getSharedPreferences("PRESET_THEME", 0).edit()
                .putString("EDGE_NOTIFICATION_CONTACTS_LIST", adapter.selectedContacts)
                .apply();
    }

    public ContactToggleListener(ContactListAdapter owner, ContactItem contact) {
        this.owner = owner;
        this.contact = contact;
    }
}
