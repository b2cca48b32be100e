package libraryversion;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

public final class LibraryVersionComponents {

  /**
   * Must not return null, because LibraryVersionValue rejects a null version.
   */
  public interface VersionProvider<T> {
    String versionFor(Context context);
  }

  /**
   * Creates a {@link Component} that contains the provided library name and version.
   */
  public static Component<?> create(String libraryName, String version) {
    // Built eagerly, so a null name or version fails here rather than later.
    LibraryVersionValue component = new LibraryVersionValue(libraryName, version);
    Component.Builder builder = Component.intoSetBuilder(LibraryVersion.class);
    builder.factory(container -> component);
    return builder.build();
  }

  /**
   * Creates a {@link Component} that contains the provided library name and a
   * version that will be provided by the passed version provider.
   */
  public static Component<?> createWithContext(
      String libraryName, VersionProvider<Context> versionProvider) {
    Component.Builder builder = Component.intoSetBuilder(LibraryVersion.class);
    // Context is declared here because the registrar reads Context.class from the container.
    builder.add(Dependency.required(Context.class));
    builder.factory(new LibraryVersionRegistrar(libraryName, versionProvider));
    return builder.build();
  }
}
