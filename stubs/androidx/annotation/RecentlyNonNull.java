// Stands in for the Android SDK's own androidx.annotation.RecentlyNonNull (shipped in android.jar only, served by no registry).
package androidx.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.CLASS)
public @interface RecentlyNonNull {
}
