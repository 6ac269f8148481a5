package app.versioning;

import android.content.Context;

import o7.x_2;

public final class LibraryVersionExtractorComponent implements o7.f_2 {
    public final LibraryVersionComponents.VersionExtractor<Context> extractor;
    public final String libraryName;

    public LibraryVersionExtractorComponent(String libraryName, LibraryVersionComponents.VersionExtractor<Context> versionExtractor) {
        this.libraryName = libraryName;
        this.extractor = versionExtractor;
    }

    /**
     * Calls the extractor with the container's Context each time; a null name or version throws
     * NullPointerException in LibraryVersion.
     */
    @Override // o7.f_2
    public final Object a(o7.d_2 container) {
        String libraryName;
        String versionString;
        libraryName = this.libraryName;
        versionString = extractor.extractVersion((Context) ((x_2) container).a(Context.class));

        return new LibraryVersion(libraryName, versionString);
    }
}
