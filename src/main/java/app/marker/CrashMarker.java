package app.marker;

import app.persistence.FileStore;

/** A marker file, named name in the file store's directory, that exists while a crash is unreported. */
public final class CrashMarker {
    public final FileStore fileStore;
    public final String name;

    public CrashMarker(String name, FileStore fileStore) {
        this.name = name;
        this.fileStore = fileStore;
    }
}
