/*
 * Builds a LibraryVersionValue on demand for createWithContext. The library name is fixed at
 * construction, while the version is asked of the VersionProvider each time create runs.
 */
package libraryversion;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class LibraryVersionRegistrar implements ComponentFactory {
  public final String libraryName;
  public final LibraryVersionComponents.VersionProvider versionProvider;

  public LibraryVersionRegistrar(String libraryName,
      LibraryVersionComponents.VersionProvider versionProvider) {
    this.libraryName = libraryName;
    this.versionProvider = versionProvider;
  }

  @Override
  public final Object create(ComponentContainer container) {
    String name = libraryName;
    // Requires the container to provide a Context, which createWithContext declares as a
    // dependency.
    String version = versionProvider.versionFor(container.get(Context.class));
    return new LibraryVersionValue(name, version);
  }
}
