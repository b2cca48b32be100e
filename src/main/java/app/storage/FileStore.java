/*
 * Declares storage that maps a file name to a File and saves a URL's input stream while reporting
 * to a copy listener.
 */
package app.storage;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import com.nostra13.universalimageloader.utils.IoUtils;

public interface FileStore {
  File resolveFile(@NonNull String fileName);

  boolean save(String url, final InputStream responseStream, IoUtils.CopyListener callback) throws IOException;
}
