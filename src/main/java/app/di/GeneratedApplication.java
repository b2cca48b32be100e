/*
 * Application base that builds the app-wide AppComponent through Hilt's
 * ApplicationComponentManager and injects it the first time onCreate runs. The component is
 * created from an ApplicationContextModule that wraps this application. Injection happens before
 * super.onCreate, so injected fields are already set by the time the subclass's own onCreate code
 * runs.
 */
package app.di;

import android.app.Application;

import com.torbenex.live.InWeApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

/** Base class of the application that injects it once on creation. */
public abstract class GeneratedApplication extends Application implements GeneratedComponentManager<Object> {

  public boolean injected = false;

  /**
   * The supplier runs only when the manager first needs the component. Hilt's manager keeps the
   * result, so later generatedComponent calls return that same AppComponent.
   */
  public final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
          return new AppComponent(new ApplicationContextModule(GeneratedApplication.this));
        }
      });

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    if (!injected) {
      // Inject only once, before the application's own onCreate runs.
      injected = true;

      // The cast requires the generated component to implement Injector, which ComponentBase does.
      Injector injector = (Injector) generatedComponent();
      InWeApplication application = (InWeApplication) this;
      injector.inject();
    }
    super.onCreate();
  }
}
