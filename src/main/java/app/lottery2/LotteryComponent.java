/*
 * Injection entry point: LotteryInjector casts the generated component to this interface to inject
 * a LotteryActivity.
 */
package app.lottery2;

import com.torbenex.live.features.lottery.LotteryActivity;

public interface LotteryComponent {
    void inject(LotteryActivity activity);
}
