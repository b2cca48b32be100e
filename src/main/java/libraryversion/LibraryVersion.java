package libraryversion;

import com.google.auto.value.AutoValue;

/**
 * Immutable library name and version pair; LibraryVersionValue supplies equality, hashing and
 * text.
 */
@AutoValue
public abstract class LibraryVersion {

  /**
   * @return the library's name.
   */
  public abstract String libraryName();

  /**
   * @return the library's version
   */
  public abstract String version();
}
