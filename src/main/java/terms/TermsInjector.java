package terms;

import com.torbenex.live.features.terms.TermsConditionsActivity;

/**
 * Implemented by the object that generatedComponent() returns, and called once per activity to inject its members.
 */
public interface TermsInjector {
    void injectTermsConditionsActivity(TermsConditionsActivity termsConditionsActivity);
}
