/*
 * Derives a sibling part-file path for a target file. On construction it passes a message to
 * hn.a_2.a when the target or the part file already exists; it creates, deletes and writes no
 * file.
 */
package app.file;

import hl.Intrinsics;

import java.io.File;

public final class AtomicFileCreator {

    public final File partFile;
    public final File targetFile;

    public AtomicFileCreator(File f) {
        Intrinsics.f(f, "file");
        targetFile = f;
        // Data is written next to the target first, under a ".part" suffix
        partFile = new File(f.getParentFile(), f.getName() + ".part");
        if (f.exists()) {
            hn.a_2.a.k("## AtomicFileCreator: target file " + f.getPath() + " exists, it should not happen.");
        }
        if (partFile.exists()) {
            hn.a_2.a.a("## AtomicFileCreator: discard aborted part file " + partFile.getPath());
        }
    }
}
