/*
 * Produces a user-agent string from library versions. The set given at construction is formatted
 * once, and the set held by the registry is formatted again on each getUserAgent call and
 * appended.
 */
package libraryversion;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

import com.google.firebase.platforminfo.UserAgentPublisher;

/**
 * Formats library versions as a space separated list of name/version pairs.
 */
public final class LibraryVersionReport implements UserAgentPublisher {
  public final String libraryNames;
  public final c_2 registry;

  public LibraryVersionReport(Set<LibraryVersion> libraryVersions,
      c_2 registry) {
    // Formatted once here, so later changes to the passed set never show up in getUserAgent().
    this.libraryNames = format(libraryVersions);
    this.registry = registry;
  }

  /**
   * Example: entries (a, 1) and (b, 2) give "a/1 b/2" in the set's iteration order, and an empty
   * set gives an empty string.
   */
  public static String format(Set<LibraryVersion> libraries) {
    StringBuilder report = new StringBuilder();
    for (Iterator<LibraryVersion> it = libraries.iterator(); it.hasNext();) {
      LibraryVersion version = it.next();
      report.append(version.libraryName());
      report.append('/');
      report.append(version.version());
      if (it.hasNext()) {
        report.append(' ');
      }
    }
    return report.toString();
  }

  @Override
  public final String getUserAgent() {
    c_2 currentRegistry = registry;
    Set registered;
    // The set is read while holding a lock on the set itself and is wrapped in an unmodifiable
    // view.
    synchronized (currentRegistry.a) {
      registered = Collections.unmodifiableSet(currentRegistry.a);
    }
    // With nothing registered, the result is the constructor's list alone; otherwise a space and
    // the registry's list follow it.
    if (registered.isEmpty()) {
      return libraryNames;
    }
    StringBuilder report = new StringBuilder(libraryNames).append(' ');
    c_2 sameRegistry = registry;
    Set registeredAgain;
    synchronized (sameRegistry.a) {
      registeredAgain = Collections.unmodifiableSet(sameRegistry.a);
    }
    report.append(format(registeredAgain));
    return report.toString();
  }
}
