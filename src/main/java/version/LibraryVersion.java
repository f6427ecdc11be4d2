/*
 * Immutable name and version pair, both non-null, compared and hashed by value.
 */
package version;

import formatting.MessageFormatter;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        // The name is checked first, so with both arguments null the exception reports
        // libraryName.
        if (libraryName != null) {
            this.libraryName = libraryName;
            if (version != null) {
                this.version = version;
                return;
            }
            throw new NullPointerException("Null version");
        }
        throw new NullPointerException("Null libraryName");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LibraryVersion)) {
            return false;
        }
        LibraryVersion libraryVersion = (LibraryVersion) obj;
        // Name and version are compared with String.equals, so they must match exactly, case
        // included.
        if (!this.libraryName.equals(libraryVersion.libraryName) || !this.version.equals(libraryVersion.version)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes the name's hash and the version's hash with the multiplier 1000003; equal pairs
        // hash alike because equals compares exactly these two strings.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LibraryVersion{libraryName=");
        sb.append(this.libraryName);
        sb.append(", version=");
        return MessageFormatter.appendAndBuild(sb, this.version, "}");
    }
}
