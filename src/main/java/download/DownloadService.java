package download;

import android.content.Context;

import java.io.File;
import java.util.Iterator;

import kotlin.io.FilesKt;

/**
 * Keeps the files the app downloads (voice messages and other attachments) in one cache folder.
 * The settings screen shows its size and clears it.
 */
public class DownloadService {
    public final File cacheDir;

    public DownloadService(Context context) {
        this.cacheDir = new File(context.getCacheDir(), "downloads");
    }

    /**
     * Bytes held by the downloaded files.
     */
    public final long getCacheSize() {
        long total = 0;
        for (Iterator<File> it = FilesKt.walkTopDown(this.cacheDir).iterator(); it.hasNext(); ) {
            total += it.next().length();
        }
        return total;
    }

    /**
     * Deletes every downloaded file.
     */
    public final void clearCache() {
        File[] files = this.cacheDir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            FilesKt.deleteRecursively(file);
        }
    }
}
