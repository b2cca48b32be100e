package account.ui;

import app.inject.ActivityInjectable;

public final class RegisterInjectCallback implements ActivityInjectable {
    public final RegisterBaseActivity activity;

    public RegisterInjectCallback(RegisterBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void inject() {
        if (!activity.injected) {
            activity.injected = true;
            ((ActionCallback) activity.generatedComponent()).onDone();
        }
    }
}
