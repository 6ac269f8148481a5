package app.callbacks;

/**
 * Marker for the host of NotiStylesAdapter (EdgeNotificationStylesActivity); the row click casts
 * it back to the activity.
 */
public interface NotiStyleListener {
}
