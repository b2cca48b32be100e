/*
 * When the context becomes available, injects the compose activity through its generated
 * component, cast to ComposeEmailInjector. The injected flag is set first, so repeated callbacks
 * do nothing.
 */
package app.email;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.torbenex.live.features.email.activity.ComposeEmailActivity;

public final class ComposeEmailInjectCallback implements OnContextAvailableListener {
    public final ComposeEmailBaseActivity activity;

    public ComposeEmailInjectCallback(ComposeEmailBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        if (!activity.injected) {
            activity.injected = true;
            ComposeEmailInjector injector = (ComposeEmailInjector) activity.generatedComponent();
            // The downcast requires the base activity to be a ComposeEmailActivity; any other
            // subclass fails here with ClassCastException.
            injector.inject((ComposeEmailActivity) activity);
        }
    }
}
