package account.ui;

import com.torbenex.live.features.account.ForgotPasswordActivity;

/**
 * Injects the forgot-password activity at most once. The instance must be a ForgotPasswordActivity
 * for the cast to succeed.
 */
public final class ForgotPasswordInjectCallback implements b.b_2 {

    public final BaseForgotPasswordActivity activity;

    @Override
    public final void a() {
        BaseForgotPasswordActivity activity = this.activity;
        // The flag is set before injecting, so a repeated call never injects twice.
        if (!activity.injected) {
            activity.injected = true;
            ((ForgotPasswordInjector) activity.l()).injectForgotPasswordActivity((ForgotPasswordActivity) activity);
        }
    }

    public ForgotPasswordInjectCallback(BaseForgotPasswordActivity activity) {
        this.activity = activity;
    }
}
