package app.persistence;

/** Keeps the crash reports in its file storage. */
public final class ReportStore {
    public final FileStore storage;

    public ReportStore(FileStore storage) {
        this.storage = storage;
    }
}
