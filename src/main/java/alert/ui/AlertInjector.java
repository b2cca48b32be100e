/*
 * Declares the one injection entry point that fills an AlertActivity's dependencies.
 */
package alert.ui;

import com.torbenex.live.features.alert.AlertActivity;

public interface AlertInjector {
    void inject(AlertActivity alertActivity);
}
