/*
 * A component factory that collects every LibraryVersionInfo in the container's set. It pairs that
 * set with the process-wide VersionStore, creating the store on first use, to build a
 * LibraryInfoProvider.
 */
package app.versioning;

import java.util.Set;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class LibraryVersionComponentFactory implements ComponentFactory<Object> {
    public static final LibraryVersionComponentFactory INSTANCE = new LibraryVersionComponentFactory();

    @Override
    public final Object create(ComponentContainer container) {
        Set versions = container.setOf(LibraryVersionInfo.class);
        // Lazily creates the shared store with double-checked locking.
        VersionStore store = VersionStore.INSTANCE;
        if (store == null) {
            synchronized (VersionStore.class) {
                store = VersionStore.INSTANCE;
                if (store == null) {
                    // Mode 0 gives a HashSet backing, which getVersions needs; mode 1's map would
                    // fail its Set cast.
                    store = new VersionStore(0);
                    VersionStore.INSTANCE = store;
                }
            }
        }
        return new LibraryInfoProvider(versions, store);
    }
}
