/*
 * Injection entry point that the generated component provides for the forgot-password screen.
 */
package account.ui;

import com.torbenex.live.features.account.ForgotPasswordActivity;

public interface ForgotPasswordInjector {
    void injectForgotPasswordActivity(ForgotPasswordActivity activity);
}
