/*
 * Sorts contact items by name in case-sensitive String order, through one shared stateless
 * instance.
 */
package app.listeners;

import com.dordavo.nightwallpaper.activities.EdgeNotificationContactListActivity;

import models.ContactItem;

import java.util.Comparator;

public final class ContactComparator implements Comparator {

    public static final ContactComparator instance = new ContactComparator();

    @Override
    public final int compare(Object o1, Object o2) {
        ContactItem first = (ContactItem) o1;
        ContactItem second = (ContactItem) o2;
        int i = EdgeNotificationContactListActivity.ContactLoadTask.defaultValue;
        // A null name on the first item throws NullPointerException.
        return first.name.compareTo(second.name);
    }
}
