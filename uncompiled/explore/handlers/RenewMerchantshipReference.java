package explore.handlers;

import app.explore.RenewMerchantShipCoroutine;
import com.torbenex.live.features.explore.activity.ExploreActivity;
import com.torbenex.live.features.explore.vm.ExploreViewModel;

public final class RenewMerchantshipReference extends hl.h_2 implements kotlin.jvm.functions.Function0 {
    public RenewMerchantshipReference(ExploreActivity exploreActivity) {
        super(0, exploreActivity, ExploreActivity.class, "renewMerchantship", "renewMerchantship()V");
    }

    @Override
    public final Object x() {
        ExploreActivity exploreActivity = (ExploreActivity) this.r;
        ExploreViewModel exploreViewModel = (ExploreViewModel) exploreActivity.viewModel$delegate.getValue();
        ExploreProgressHandler exploreProgressHandler = new ExploreProgressHandler(exploreActivity);
        RenewMerchantshipResultHandler resultHandler = new RenewMerchantshipResultHandler(exploreActivity);
        t4.a_2.n0(z5.w_2.r(exploreViewModel), null, 0, new RenewMerchantShipCoroutine(exploreProgressHandler, exploreViewModel, resultHandler, null), 3);
        return vk.k_2.a;
    }
}
