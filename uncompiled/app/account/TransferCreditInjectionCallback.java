package app.account;

import b.b_2;

import com.torbenex.live.features.myaccount.TransferCreditActivity;

public final class TransferCreditInjectionCallback implements b_2 {
    public final TransferCreditBaseActivity activity;

    public TransferCreditInjectionCallback(TransferCreditBaseActivity transferCreditBaseActivity) {
        this.activity = transferCreditBaseActivity;
    }

    // Injects the activity once, when its context first becomes available.
    @Override
    public final void a() {
        TransferCreditBaseActivity transferCreditBaseActivity = this.activity;
        if (!transferCreditBaseActivity.injected) {
            transferCreditBaseActivity.injected = true;
            ((TransferCreditComponent) transferCreditBaseActivity.l()).inject((TransferCreditActivity) transferCreditBaseActivity);
        }
    }
}
