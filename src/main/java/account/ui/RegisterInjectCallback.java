/*
 * Runs when the registration activity gets its context, at most once per activity because the
 * injected flag is set first; it then casts the generated component to ActionCallback and calls
 * onDone.
 */
package account.ui;


public final class RegisterInjectCallback implements androidx.activity.contextaware.OnContextAvailableListener {
    public final RegisterBaseActivity activity;

    public RegisterInjectCallback(RegisterBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        if (!activity.injected) {
            activity.injected = true;
            ((ActionCallback) activity.generatedComponent()).onDone();
        }
    }
}
