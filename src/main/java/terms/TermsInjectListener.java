/*
 * Injects a TermsBaseActivity's members once, when its context becomes available, through the
 * component cast to TermsInjector.
 */
package terms;


import com.torbenex.live.features.terms.TermsConditionsActivity;

public final class TermsInjectListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final TermsBaseActivity activity;

    /**
     * @param termsBaseActivity the activity being listened to.
     */
    public TermsInjectListener(TermsBaseActivity termsBaseActivity) {
        activity = termsBaseActivity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        if (!activity.injected) {
            // The flag is set before injecting so repeated callbacks skip it; an activity that is
            // not a TermsConditionsActivity fails the cast.
            activity.injected = true;
            ((TermsInjector) activity.generatedComponent()).injectTermsConditionsActivity(
                    (TermsConditionsActivity) activity);
        }
    }
}
