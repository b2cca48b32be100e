/*
 * Injects the login screen's dependencies once its context is available, using the activity's
 * generated component.
 */
package account.ui;

import com.torbenex.live.features.account.LoginActivity;

public final class LoginInjectCallback implements androidx.activity.contextaware.OnContextAvailableListener {

    public final LoginBaseActivity activity;

    @Override
    public final void onContextAvailable(android.content.Context context) {
        LoginBaseActivity activity = this.activity;
        // Setting injected before the call stops a repeated callback from injecting again.
        if (!activity.injected) {
            activity.injected = true;
            ((LoginInjector) activity.generatedComponent()).injectLoginActivity((LoginActivity) activity);
        }
    }

    public LoginInjectCallback(LoginBaseActivity activity) {
        this.activity = activity;
    }
}
