package app.versioning;

import java.util.Set;

import o7.x_2;

public final class LibraryVersionComponentFactory implements o7.f_2 {
    public static final LibraryVersionComponentFactory INSTANCE = new LibraryVersionComponentFactory();

    @Override // o7.f_2
    public final Object a(o7.d_2 container) {
        // All LibraryVersionInfo instances registered in the container.
        Set versions = ((x_2) container).b(LibraryVersionInfo.class);
        // Lazily creates the shared store with double-checked locking.
        VersionStore store = VersionStore.INSTANCE;
        if (store == null) {
            synchronized (VersionStore.class) {
                store = VersionStore.INSTANCE;
                if (store == null) {
                    // Mode 0 gives a HashSet-backed store, as getVersions casts the delegate to
                    // Set.
                    store = new VersionStore(0);
                    VersionStore.INSTANCE = store;
                }
            }
        }
        return new LibraryInfoProvider(versions, store);
    }
}
