/*
 * Builds a user-agent string of name/version pairs from two sources. The set given at construction
 * is joined once. The shared VersionStore is read on every getUserAgent call, so entries added
 * there later still appear.
 */
package app.versioning;

import java.util.Iterator;
import java.util.Set;

import com.google.firebase.platforminfo.UserAgentPublisher;

public class LibraryInfoProvider implements UserAgentPublisher {

    public final String libraryInfo;

    public final VersionStore store;
    public LibraryInfoProvider(Set<LibraryVersionInfo> onboarded, VersionStore store) {
        // Joined once here; the store is read again on every getUserAgent() call.
        this.libraryInfo = joinLibraryVersions(onboarded);
        this.store = store;
    }

    @Override
    public String getUserAgent() {
        // With an empty store, the fixed part is returned alone, which avoids a trailing space.
        if (store.getVersions().isEmpty()) {
            return this.libraryInfo;
        }
        // For example, a set {a/1, b/2} and a store holding c/3 give "a/1 b/2 c/3".
        return this.libraryInfo + ' ' + joinLibraryVersions(store.getVersions());
    }

    /**
     * Writes name/version pairs separated by single spaces, with no trailing space, in the set's
     * iteration order. An empty set gives "".
     */
    public static String joinLibraryVersions(Set<LibraryVersionInfo> infos) {
        StringBuilder result = new StringBuilder();
        Iterator<LibraryVersionInfo> it = infos.iterator();
        while (it.hasNext()) {
            LibraryVersionInfo info = it.next();
            result.append(info.getLibraryName());
            result.append('/');
            result.append(info.getVersion());
            if (it.hasNext()) {
                result.append(' ');
            }
        }
        return result.toString();
    }

}
