package androidx.activity.result;

import app.di.AppComponent;
import app.enums.EnumSupport;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Stands, under a shrinker's name, for the generated component's provider set-up:
 * dagger.internal.DoubleCheck.provider around the component's SwitchingProvider; and for the
 * unboxed enum com.torbenex.live.core.data.enums.Appearance's getters (an appearance is its
 * position counted from 1), handing on to the app's helper: e = its icon
 * (EnumSupport.appearanceIcon), f = its value (EnumSupport.appearanceValue).
 */
public final class e_2 {
  private e_2() {}

  public static <T> Provider<T> m(AppComponent component, int id) {
    return DoubleCheck.provider(new AppComponent.SwitchingProvider<T>(component, id));
  }

  public static int e(int appearance) { return EnumSupport.appearanceIcon(appearance); }

  public static String f(int appearance) { return EnumSupport.appearanceValue(appearance); }
}
