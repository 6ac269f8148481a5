/*
 * An immutable library name and version pair. It rejects nulls when built and compares by value,
 * so duplicate entries collapse in sets.
 */
package app.versioning;

import java.util.Objects;

import javax.annotation.Nonnull;

public final class LibraryVersion extends LibraryVersionInfo {

    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        // Both fields are non-null from here on, so equals, hashCode and getUserAgent never meet a
        // null.
        this.libraryName = Objects.requireNonNull(libraryName, "Null libraryName");
        this.version = Objects.requireNonNull(version, "Null version");
    }

    @Override
    @Nonnull
    public String getLibraryName() {
        return this.libraryName;
    }

    @Override
    @Nonnull
    public String getVersion() {
        return this.version;
    }

    @Override
    public boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        // Accepts any LibraryVersionInfo, not just this class, so another subclass with the same
        // name and version compares equal.
        if (!(obj instanceof LibraryVersionInfo)) {
            return false;
        }
        LibraryVersionInfo that = (LibraryVersionInfo) obj;
        // Compares through the other object's getters, so its fields are never read directly.
        if (!(this.libraryName.equals(that.getLibraryName()) && this.version.equals(that.getVersion()))) {
            z = false;
        }
        return z;
    }

    @Override
    public int hashCode() {
        // Mixes the name hash with the constant 1000003, multiplies by it, and XORs in the version
        // hash; int overflow simply wraps. Equal objects of this class get equal hashes.
        return (((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode());
    }

    /**
     * For example, name "x" and version "1" give LibraryVersion{libraryName=x, version=1}.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LibraryVersion{");
        sb.append("libraryName=");
        sb.append(this.libraryName);
        sb.append(", ");
        sb.append("version=");
        sb.append(this.version);
        sb.append("}");
        return sb.toString();
    }
}
