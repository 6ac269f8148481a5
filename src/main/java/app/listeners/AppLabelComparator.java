/*
 * Orders PackageInfo objects by their application label. The PackageManager is read from the
 * shared holder on every comparison, so the holder must hold one before sorting starts.
 */
package app.listeners;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.Comparator;

public final class AppLabelComparator<T> implements Comparator {
    public final kotlin.jvm.internal.Ref.ObjectRef packageManagerHolder;

    public AppLabelComparator(kotlin.jvm.internal.Ref.ObjectRef packageManagerHolder) {
        this.packageManagerHolder = packageManagerHolder;
    }

    @Override
    public int compare(Object o1, Object o2) {
        PackageInfo packageInfo1 = (PackageInfo) o1;
        PackageInfo packageInfo2 = (PackageInfo) o2;
        // Negating the reversed comparison gives ascending, case-sensitive label order. A missing
        // PackageInfo or ApplicationInfo becomes the text "null" and sorts among the labels as
        // that word.
        return -String.valueOf(packageInfo2 != null && packageInfo2.applicationInfo != null ? packageInfo2.applicationInfo.loadLabel((PackageManager) packageManagerHolder.element) : null).compareTo(String.valueOf(packageInfo1 == null || packageInfo1.applicationInfo == null ? null : packageInfo1.applicationInfo.loadLabel((PackageManager) packageManagerHolder.element)));
    }
}
