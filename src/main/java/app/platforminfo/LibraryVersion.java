/*
 * Holds an immutable library name and version pair with value equality, so equal pairs collapse to
 * one entry in a hash set.
 */
package app.platforminfo;

/**
 * Represents the version of a library
 */
public final class LibraryVersion {
    /**
     * The name of the library
     */
    public final String libraryName;

    /**
     * The version of the library
     */
    public final String version;

    /**
     * Constructs a new instance of {@link LibraryVersion}
     */
    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        // Only the version is checked for null; the name is stored as given.
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LibraryVersion) {
            LibraryVersion other = (LibraryVersion) o;
            return libraryName.equals(other.libraryName) && version.equals(other.version);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 0xf4243 equals 1000003, so this computes (name hash ^ 1000003) * 1000003 ^ version hash,
        // which covers the same two fields that equals compares.
        return (libraryName.hashCode() ^ 0xf4243) * 1000003 ^ version.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("LibraryVersion{libraryName=").append(libraryName).append(", version=")
                .append(version).append("}").toString();
    }
}
