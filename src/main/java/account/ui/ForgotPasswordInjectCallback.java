/*
 * Injects the forgot-password screen's dependencies the first time its context becomes available,
 * through the activity's generated component.
 */
package account.ui;

import com.torbenex.live.features.account.ForgotPasswordActivity;

public final class ForgotPasswordInjectCallback implements androidx.activity.contextaware.OnContextAvailableListener {

    public final BaseForgotPasswordActivity activity;

    @Override
    public final void onContextAvailable(android.content.Context context) {
        BaseForgotPasswordActivity activity = this.activity;
        // Checking and setting injected before the call means a repeated callback does not inject
        // a second time.
        if (!activity.injected) {
            activity.injected = true;
            ((ForgotPasswordInjector) activity.generatedComponent()).injectForgotPasswordActivity((ForgotPasswordActivity) activity);
        }
    }

    public ForgotPasswordInjectCallback(BaseForgotPasswordActivity activity) {
        this.activity = activity;
    }
}
