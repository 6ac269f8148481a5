/*
 * Lets a list or set of these drop repeated apps. String.valueOf keeps equals and hashCode from
 * throwing when packageName is null.
 */
package app.adapters;

import android.graphics.drawable.Drawable;

/**
 * An app with a notification on show; equal by package so each app is listed once.
 */
public class NotificationItem {
    public String packageName;
    public Drawable icon;

    @Override
    public boolean equals(Object o) {
        return o instanceof NotificationItem && String.valueOf(packageName).equals(((NotificationItem) o).packageName);
    }

    @Override
    public int hashCode() {
        return String.valueOf(packageName).hashCode();
    }
}
