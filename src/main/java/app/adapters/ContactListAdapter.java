/*
 * Lists contacts with a name, a number and a switch, and keeps the excluded-contact string in step
 * with those switches. The constructor loads that string. onBindViewHolder checks each contact's
 * number against it and attaches a ContactToggleListener, which edits selectedContacts on this
 * adapter and saves it. Later binds therefore read the updated value.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dordavo.nightwallpaper.R;

import java.util.ArrayList;

import app.logging.DebugLog;
import models.ContactItem;

/**
 * Contact filter adapter. selectedContacts holds the concatenated entries of excluded contacts, each
 * between bars, and is persisted under EDGE_NOTIFICATION_CONTACTS_LIST.
 */
public class ContactListAdapter extends RecyclerView.Adapter {
    /**
     * Adapter positions index into this list, and getItemCount returns its size.
     */
    public final ArrayList<ContactItem> contacts;
    public Context context;
    public String selectedContacts;

    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView packageName;
        public SwitchCompat toggle;

        public ContactViewHolder(View view) {
            super(view);
            this.title = (TextView) view.findViewById(R.id.tvTitle);
            this.packageName = (TextView) view.findViewById(R.id.tvPackage);
            ImageView icon = (ImageView) view.findViewById(R.id.imgApp);
            this.toggle = (SwitchCompat) view.findViewById(R.id.switchApp);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        ContactViewHolder holder = (ContactViewHolder) viewHolder;
        ContactItem contactItem = this.contacts.get(position);
        // The number is shown in the view held as packageName, because the holder reuses the app
        // row's view ids.
        holder.packageName.setText(contactItem.number);
        holder.title.setText(contactItem.name);
        DebugLog.log(new StringBuilder().append("list = "), this.selectedContacts, "listOfContacts");
        // Cleared before setChecked so that a recycled row's earlier listener does not fire and
        // rewrite the list for a different contact.
        holder.toggle.setOnCheckedChangeListener(null);
        // contacts stored in the list are excluded, so their switch is shown off
        if (this.selectedContacts.contains("|" + contactItem.number + "|")) {
            holder.toggle.setChecked(false);
        } else {
            holder.toggle.setChecked(true);
        }
        holder.toggle.setOnCheckedChangeListener(new ContactToggleListener(this, contactItem));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContactViewHolder(ViewInflater.inflate2(parent, R.layout.row_contact_list, parent, false));
    }

    public ContactListAdapter(Context context, ArrayList<ContactItem> contactItemArrayList) {
        this.contacts = contactItemArrayList;
        this.context = context;
        // An absent key gives an empty string, so every contact starts included with its switch
        // on.
        this.selectedContacts = context.getSharedPreferences("PRESET_THEME", 0).getString("EDGE_NOTIFICATION_CONTACTS_LIST", "");
    }

    @Override
    public int getItemCount() {
        return this.contacts.size();
    }
}
