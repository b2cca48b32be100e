/*
 * Context-available listener that injects into the target once. It sets the target's injected flag
 * and then has the generated component, cast to LotteryComponent, inject the target as a
 * LotteryActivity.
 */
package app.lottery2;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.torbenex.live.features.lottery.LotteryActivity;

public final class LotteryInjector implements OnContextAvailableListener {

    public final HiltLotteryBaseActivity target;

    public LotteryInjector(HiltLotteryBaseActivity target) {
        this.target = target;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        if (!target.injected) {
            // The flag is set before inject runs, so a repeated callback finds it true and skips
            // injection.
            target.injected = true;
            ((LotteryComponent) target.generatedComponent()).inject(((LotteryActivity) target));
        }
    }
}
