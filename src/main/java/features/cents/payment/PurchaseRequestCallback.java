/*
 * Starts a cent purchase once the confirm dialog acts. onAction launches a coroutine in the
 * explore view model's scope, which runs the purchase with the request prepared earlier.
 * PaymentSuccessHandler and PaymentResultHandler, built here for the same activity, are handed to
 * that coroutine.
 */
package features.cents.payment;

import app.payment.PaymentRequest;

import app.explore.PurchaseCentCoroutineKt;

import com.torbenex.live.features.cents.PurchaseCentActivity;
import com.torbenex.live.features.explore.vm.ExploreViewModel;

import dialogs.DialogCallback;

import hl.i_2;

import java.util.Objects;

import app.image3.w_2;

public final class PurchaseRequestCallback implements DialogCallback {
    public final PurchaseCentActivity activity;
    public final PaymentRequest paymentRequest;

    public PurchaseRequestCallback(PurchaseCentActivity purchaseCentActivity, PaymentRequest paymentRequest2) {
        this.activity = purchaseCentActivity;
        this.paymentRequest = paymentRequest2;
    }

    @Override
    public final void onAction(Object obj, String str) {
        PurchaseCentActivity purchaseCentActivity = this.activity;
        PaymentRequest paymentRequest = this.paymentRequest;
        int i = PurchaseCentActivity.INITIAL_VALUE;
        Objects.requireNonNull(purchaseCentActivity);
        // Any failure while starting the payment is ignored.
        try {
            ExploreViewModel viewModel = (ExploreViewModel) purchaseCentActivity.viewModel.getValue();
            PaymentSuccessHandler successHandler = new PaymentSuccessHandler(purchaseCentActivity);
            PaymentResultHandler resultHandler = new PaymentResultHandler(purchaseCentActivity);
            Objects.requireNonNull(viewModel);
            i_2.f(paymentRequest, "paymentRequest");
            // viewModelScope cancels the coroutine when the view model is cleared, so a purchase
            // still running at that point stops.
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                    (scope, continuation) -> PurchaseCentCoroutineKt.purchaseCentCoroutine(successHandler, viewModel, paymentRequest, resultHandler, continuation));
        } catch (Exception unused) {
        }
    }

    @Override
    public final void onConfirm(String str) {
    }
}
