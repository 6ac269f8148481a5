package app.versioning;

import android.content.Context;

import o7.m_2;

public class LibraryVersionComponents{

    public interface VersionExtractor<T> {
        String extractVersion(T t);
    }

    /**
     * Null arguments throw here, at registration, since the version object is built eagerly.
     */
    public static o7.c_2<?> create(String libraryName, String version) {
        LibraryVersion libraryVersion = new LibraryVersion(libraryName, version);
        o7.c_2.b_2 builder = o7.c_2.a(LibraryVersionInfo.class);
        builder.d = 1;
        builder.e = new o7.b_2(libraryVersion);
        return builder.b();
    }

    public static o7.c_2<?> createWithContext(String libraryName, VersionExtractor<Context> versionExtractor) {
        o7.c_2.b_2 builder = o7.c_2.a(LibraryVersionInfo.class);
        builder.d = 1;
        // Declares the Context that LibraryVersionExtractorComponent later reads from the
        // container.
        builder.a(new m_2(Context.class, 1, 0));
        builder.e = new LibraryVersionExtractorComponent(libraryName, versionExtractor);
        return builder.b();
    }

}
