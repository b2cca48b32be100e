package app.persistence;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The crash reporter's files: markers in directory, one entry per open session in reportsDirectory. */
public final class FileStore {
    public final File directory;
    public final File reportsDirectory;

    public FileStore(File directory) {
        this.directory = directory;
        this.reportsDirectory = new File(directory, "open-sessions");
    }

    /** The names of a directory listing; a failed listing (null) gives none. */
    public static List<String> names(String[] names) {
        return names == null ? Collections.emptyList() : Arrays.asList(names);
    }
}
