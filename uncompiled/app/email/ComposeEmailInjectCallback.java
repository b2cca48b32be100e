package app.email;

import app.inject.ActivityInjectable;

import com.torbenex.live.features.email.activity.ComposeEmailActivity;

public final class ComposeEmailInjectCallback implements ActivityInjectable {
    public final ComposeEmailBaseActivity activity;

    public ComposeEmailInjectCallback(ComposeEmailBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void inject() {
        if (!activity.injected) {
            activity.injected = true;
            ComposeEmailInjector injector = (ComposeEmailInjector) activity.generatedComponent();
            injector.inject((ComposeEmailActivity) activity);
        }
    }
}
