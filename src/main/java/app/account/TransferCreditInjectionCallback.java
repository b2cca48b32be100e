/*
 * Performs the one-time field injection of the credit-transfer activity when its base activity
 * reports that a context is available, reading and setting the base class's injected flag.
 */
package app.account;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.torbenex.live.features.myaccount.TransferCreditActivity;

public final class TransferCreditInjectionCallback implements OnContextAvailableListener {
    public final TransferCreditBaseActivity activity;

    public TransferCreditInjectionCallback(TransferCreditBaseActivity transferCreditBaseActivity) {
        this.activity = transferCreditBaseActivity;
    }

    // Injects the activity once, when its context first becomes available.
    @Override
    public final void onContextAvailable(android.content.Context context) {
        TransferCreditBaseActivity transferCreditBaseActivity = this.activity;
        // The flag is set before inject runs, so a later callback on the same instance skips
        // injection. The casts require the instance to be a TransferCreditActivity and the
        // component to implement TransferCreditComponent.
        if (!transferCreditBaseActivity.injected) {
            transferCreditBaseActivity.injected = true;
            ((TransferCreditComponent) transferCreditBaseActivity.generatedComponent()).inject((TransferCreditActivity) transferCreditBaseActivity);
        }
    }
}
