/*
 * Subclasses supply both values; this type holds no state of its own.
 */
package app.versioning;

/**
 * A library's name and version, as registered in the components container.
 */
public abstract class LibraryVersionInfo {

    public abstract String getLibraryName();

    public abstract String getVersion();
}
