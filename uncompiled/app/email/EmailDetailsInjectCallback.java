package app.email;

import app.inject.ActivityInjectable;

import com.torbenex.live.features.email.activity.EmailDetailsActivity;

public final class EmailDetailsInjectCallback implements ActivityInjectable {
    public final EmailDetailsBaseActivity activity;

    public EmailDetailsInjectCallback(EmailDetailsBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void inject() {
        if (!activity.injected) {
            activity.injected = true;
            EmailDetailsInjector injector = (EmailDetailsInjector) activity.generatedComponent();
            injector.inject((EmailDetailsActivity) activity);
        }
    }
}
