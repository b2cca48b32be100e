/*
 * Immutable name and version pair that the component factories return as a LibraryVersion. Both
 * values must be non-null; the constructor checks them and throws a NullPointerException naming
 * the missing one.
 */
package libraryversion;

public final class LibraryVersionValue extends LibraryVersion {

    public final String libraryName;
    public final String version;

    public LibraryVersionValue(String libraryName, String version) {
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        }
        this.libraryName = libraryName;
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Override
    public final String libraryName() {
        return libraryName;
    }

    @Override
    public final String version() {
        return version;
    }

    @Override
    public final String toString() {
        return "LibraryVersion{"
                + "libraryName=" + libraryName + ", "
                + "version=" + version
                + "}";
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any LibraryVersion with an equal name and version is equal, whatever its class.
        if (o instanceof LibraryVersion) {
            LibraryVersion that = (LibraryVersion) o;
            return (this.libraryName.equals(that.libraryName()))
                    && (this.version.equals(that.version()));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field's hash is mixed in after multiplying by 1000003, so equal pairs always hash
        // equally, as a set of LibraryVersion needs.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= libraryName.hashCode();
        h$ *= 1000003;
        h$ ^= version.hashCode();
        return h$;
    }
}
