package libraryversion;

import android.content.Context;

import z9.Component;
import z9.Dependency;
import z9.a_2;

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
    Component.Builder builder = Component.a(LibraryVersion.class);
    builder.e = 1;
    builder.f = new a_2(component);
    return builder.b();
  }

  /**
   * Creates a {@link Component} that contains the provided library name and a
   * version that will be provided by the passed version provider.
   */
  public static Component<?> createWithContext(
      String libraryName, VersionProvider<Context> versionProvider) {
    Component.Builder builder = Component.a(LibraryVersion.class);
    builder.e = 1;
    // Context is declared here because the registrar reads Context.class from the container.
    builder.a(Dependency.a(Context.class));
    builder.f = new LibraryVersionRegistrar(libraryName, versionProvider);
    return builder.b();
  }
}
