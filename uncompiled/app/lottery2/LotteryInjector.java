package app.lottery2;

import b.ActivityInjectable;

import com.torbenex.live.features.lottery.LotteryActivity;

public final class LotteryInjector implements ActivityInjectable {

    public final HiltLotteryBaseActivity target;

    public LotteryInjector(HiltLotteryBaseActivity target) {
        this.target = target;
    }

    @Override
    public final void inject() {
        // The flag is set before injecting, so repeat calls do nothing; target must be a
        // LotteryActivity or the cast throws.
        if (!target.injected) {
            target.injected = true;
            ((LotteryComponent) target.l()).inject(((LotteryActivity) target));
        }
    }
}
