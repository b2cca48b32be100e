package terms;

import b.b_2;

import com.torbenex.live.features.terms.TermsConditionsActivity;

/**
 * Registered by TermsBaseActivity's constructor.
 */
public final class TermsInjectListener implements b_2 {
    public final TermsBaseActivity activity;

    /**
     * @param termsBaseActivity the activity being listened to.
     */
    public TermsInjectListener(TermsBaseActivity termsBaseActivity) {
        activity = termsBaseActivity;
    }

    @Override
    public final void a() {
        // The flag makes injection run only once, even if the listener fires again.
        if (!activity.injected) {
            activity.injected = true;
            ((TermsInjector) activity.l()).injectTerms(
                    (TermsConditionsActivity) activity);
        }
    }
}
