package app.storage;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import rj.b_2;

public interface FileStore {
  File resolveFile(@NonNull String fileName);

  /**
   * Declared to throw IOException, so callers must handle stream failures.
   */
  boolean save(String url, final InputStream responseStream, b_2.a_2 callback) throws IOException;
}
