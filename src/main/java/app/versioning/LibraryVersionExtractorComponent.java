/*
 * The factory behind createWithContext. It fetches the Context from the container, asks the
 * extractor for a version, and pairs that version with the stored name.
 */
package app.versioning;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class LibraryVersionExtractorComponent implements ComponentFactory<Object> {
    public final LibraryVersionComponents.VersionExtractor<Context> extractor;
    public final String libraryName;

    public LibraryVersionExtractorComponent(String libraryName, LibraryVersionComponents.VersionExtractor<Context> versionExtractor) {
        this.libraryName = libraryName;
        this.extractor = versionExtractor;
    }

    @Override
    public final Object create(ComponentContainer container) {
        String libraryName;
        String versionString;
        libraryName = this.libraryName;
        // The extractor runs on every create call. If it returns null, the LibraryVersion
        // constructor throws NullPointerException.
        versionString = extractor.extractVersion(container.get(Context.class));

        return new LibraryVersion(libraryName, versionString);
    }
}
