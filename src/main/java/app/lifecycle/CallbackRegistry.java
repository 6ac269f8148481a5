/*
 * Contract for storing LifecycleCallback objects under string tags and retrieving them typed by
 * class, where a lookup may return null.
 */
package app.lifecycle;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.common.api.internal.LifecycleCallback;

public interface CallbackRegistry {
    @RecentlyNullable
    <T extends LifecycleCallback> T getCallback(@RecentlyNonNull String tag, @RecentlyNonNull Class<T> callbackClass);

    void addCallback(@RecentlyNonNull String tag, @RecentlyNonNull LifecycleCallback callback);
}
