/*
 * Builds container components that each add one LibraryVersionInfo to the set collected under that
 * type. One variant uses a fixed version; the other computes the version from the Context.
 */
package app.versioning;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

public class LibraryVersionComponents{

    public interface VersionExtractor<T> {
        String extractVersion(T t);
    }

    public static Component<?> create(String libraryName, String version) {
        // Built eagerly, so a null name or version throws at registration, and the factory returns
        // this same instance each time.
        LibraryVersion libraryVersion = new LibraryVersion(libraryName, version);
        Component.Builder builder = Component.intoSetBuilder(LibraryVersionInfo.class);
        builder.factory(container -> libraryVersion);
        return builder.build();
    }

    public static Component<?> createWithContext(String libraryName, VersionExtractor<Context> versionExtractor) {
        Component.Builder builder = Component.intoSetBuilder(LibraryVersionInfo.class);
        // Declaring Context as required lets the extractor factory's container.get(Context.class)
        // be satisfied.
        builder.add(Dependency.required(Context.class));
        builder.factory(new LibraryVersionExtractorComponent(libraryName, versionExtractor));
        return builder.build();
    }

}
