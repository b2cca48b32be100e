package androidx.activity.result;

import app.di.AppComponent;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Stands, under a shrinker's name, for the generated component's provider set-up:
 * dagger.internal.DoubleCheck.provider around the component's SwitchingProvider.
 */
public final class e_2 {
  private e_2() {}

  public static <T> Provider<T> m(AppComponent component, int id) {
    return DoubleCheck.provider(new AppComponent.SwitchingProvider<T>(component, id));
  }
}
