/*
 * Injection entry point that the generated component must implement for the activation screen.
 */
package account.ui;

import com.torbenex.live.features.account.ActivationActivity;

public interface ActivationInjector {
    void injectActivationActivity(ActivationActivity activity);
}
