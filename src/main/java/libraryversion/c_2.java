package libraryversion;

import java.util.HashSet;
import java.util.Set;

/**
 * Library versions registered outside the components (as Firebase's GlobalLibraryVersionRegistrar
 * keeps them); callers lock on the set while reading it.
 */
public final class c_2 {
  public final Set<LibraryVersion> a = new HashSet<>();
}
