/*
 * Takes the progress level activity once, from ProgressLevelInjectionCallback, via the generated
 * component.
 */
package app.home;

import com.torbenex.live.features.home.activity.ProgressLevelActivity;

public interface ProgressLevelConsumer {
  void onProgressLevelReady(ProgressLevelActivity activity);
}
