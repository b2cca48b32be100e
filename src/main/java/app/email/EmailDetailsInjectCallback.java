/*
 * When the details activity's context becomes available, injects it once. The injected flag is
 * flipped first, then the generated component, cast to EmailDetailsInjector, injects the activity
 * cast to EmailDetailsActivity.
 */
package app.email;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.torbenex.live.features.email.activity.EmailDetailsActivity;

public final class EmailDetailsInjectCallback implements OnContextAvailableListener {
    public final EmailDetailsBaseActivity activity;

    public EmailDetailsInjectCallback(EmailDetailsBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        if (!activity.injected) {
            activity.injected = true;
            EmailDetailsInjector injector = (EmailDetailsInjector) activity.generatedComponent();
            // Only an EmailDetailsActivity subclass gets past this cast.
            injector.inject((EmailDetailsActivity) activity);
        }
    }
}
