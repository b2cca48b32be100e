/*
 * The injection entry point that TransferCreditInjectionCallback casts the generated component to.
 */
package app.account;

import com.torbenex.live.features.myaccount.TransferCreditActivity;

public interface TransferCreditComponent {
    void inject(TransferCreditActivity transferCreditActivity);
}
