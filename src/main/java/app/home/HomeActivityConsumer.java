/*
 * Receives the home activity once from HomeInjectionCallback, through the generated component.
 */
package app.home;

import com.torbenex.live.features.home.activity.HomeActivity;

public interface HomeActivityConsumer {
  void onHomeActivityReady(HomeActivity activity);
}
