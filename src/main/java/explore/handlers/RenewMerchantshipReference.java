/*
 * Bound reference to ExploreActivity.renewMerchantship that starts a renewal request. It gets the
 * activity's view model and builds a progress handler and a result handler, both tied to the
 * activity. It then launches renewMerchantShipCoroutine with them in the view model's scope. The
 * call returns at once; progress and results arrive later through the two handlers.
 */
package explore.handlers;

import app.explore.RenewMerchantShipCoroutineKt;
import com.torbenex.live.features.explore.activity.ExploreActivity;
import com.torbenex.live.features.explore.vm.ExploreViewModel;

public final class RenewMerchantshipReference extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function0 {
    public RenewMerchantshipReference(ExploreActivity exploreActivity) {
        // Arity 0, the activity as bound receiver, and the method name and signature that identify
        // the reference.
        super(0, exploreActivity, ExploreActivity.class, "renewMerchantship", "renewMerchantship()V", 0);
    }

    @Override
    public final Object invoke() {
        ExploreActivity exploreActivity = (ExploreActivity) this.receiver;
        ExploreViewModel exploreViewModel = (ExploreViewModel) exploreActivity.viewModel.getValue();
        ExploreProgressHandler exploreProgressHandler = new ExploreProgressHandler(exploreActivity);
        RenewMerchantshipResultHandler resultHandler = new RenewMerchantshipResultHandler(exploreActivity);
        // Running in viewModelScope ties the request to the view model's lifetime: it is cancelled
        // when the view model is cleared, not when the activity is recreated.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(exploreViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> RenewMerchantShipCoroutineKt.renewMerchantShipCoroutine(exploreProgressHandler, exploreViewModel, resultHandler, continuation));
        return vk.k_2.a;
    }
}
