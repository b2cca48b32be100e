/*
 * Injection entry point that the generated component provides for the login screen.
 */
package account.ui;

import com.torbenex.live.features.account.LoginActivity;

public interface LoginInjector {
    void injectLoginActivity(LoginActivity activity);
}
