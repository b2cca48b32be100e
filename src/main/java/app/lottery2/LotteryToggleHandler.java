/*
 * One-argument function that unboxes a Boolean and passes it as the second argument to the
 * activity's updateProgress, with null as the first argument.
 */
package app.lottery2;

import com.torbenex.live.features.lottery.LotteryActivity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class LotteryToggleHandler extends Lambda implements Function1 {
    public final LotteryActivity activity;

    @Override
    public final Object invoke(Object p1) {
        // A null argument throws NullPointerException when it is unboxed.
        boolean value = (Boolean) p1;
        activity.updateProgress(null, value);
        return Unit.INSTANCE;
    }

    public LotteryToggleHandler(LotteryActivity activity) {
        super(1);
        this.activity = activity;
    }
}
