/*
 * Holds one contact name and phone number pair for the contact filter.
 */
package models;

/**
 * One phone number of a contact in the contact filter: the contact's display name and the number,
 * which is what the excluded-contacts list stores.
 */
public class ContactItem {
    public String name;
    public String number;
}
