/*
 * Injects EmailActivity once its context is available. The injected flag is set before injecting
 * so a second callback is ignored, and the generated component is cast to EmailInjector to do the
 * injection.
 */
package app.email;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.torbenex.live.features.email.activity.EmailActivity;

public final class EmailInjectCallback implements OnContextAvailableListener {
    public final EmailBaseActivity activity;

    public EmailInjectCallback(EmailBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        if (!activity.injected) {
            activity.injected = true;
            EmailInjector injector = (EmailInjector) activity.generatedComponent();
            injector.inject((EmailActivity) activity);
        }
    }
}
