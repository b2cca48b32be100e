package account.ui;

import com.torbenex.live.features.account.LoginActivity;

/**
 * Injects the login activity at most once. The instance must be a LoginActivity for the cast to
 * succeed.
 */
public final class LoginInjectCallback implements b.b_2 {

    public final LoginBaseActivity activity;

    @Override
    public final void a() {
        LoginBaseActivity activity = this.activity;
        // The flag is set before injecting, so a repeated call never injects twice.
        if (!activity.injected) {
            activity.injected = true;
            ((LoginInjector) activity.l()).injectLoginActivity((LoginActivity) activity);
        }
    }

    public LoginInjectCallback(LoginBaseActivity activity) {
        this.activity = activity;
    }
}
