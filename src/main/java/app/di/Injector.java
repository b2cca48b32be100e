package app.di;

/** Injects the application's dependencies. */
public interface Injector {

  /**
   * GeneratedApplication.onCreate calls this once, before super.onCreate runs.
   */
  void inject();
}
