package app.email;

import app.inject.ActivityInjectable;

import com.torbenex.live.features.email.activity.EmailActivity;

public final class EmailInjectCallback implements ActivityInjectable {
    public final EmailBaseActivity activity;

    public EmailInjectCallback(EmailBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void inject() {
        if (!activity.injected) {
            activity.injected = true;
            EmailInjector injector = (EmailInjector) activity.generatedComponent();
            injector.inject((EmailActivity) activity);
        }
    }
}
