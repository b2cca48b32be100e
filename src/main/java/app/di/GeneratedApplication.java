package app.di;

import android.app.Application;

import com.torbenex.live.InWeApplication;

/** Base class of the application that injects it once on creation. */
public abstract class GeneratedApplication extends Application implements ok.b_2 {

  public boolean injected = false;

  public final dagger.hilt.android.internal.managers.d componentManager =
      new dagger.hilt.android.internal.managers.d(new dagger.hilt.android.internal.managers.e_2() {});

  @Override
  public final Object l() {
    // Hands back the component held by componentManager.
    return componentManager.l();
  }

  @Override
  public void onCreate() {
    if (!injected) {
      // Inject only once, before the application's own onCreate runs.
      injected = true;

      // The component must implement Injector, and this must be an InWeApplication; otherwise the
      // cast throws ClassCastException during startup.
      Injector injector = (Injector) l();
      InWeApplication application = (InWeApplication) this;
      injector.inject();
    }
    super.onCreate();
  }
}
