/*
 * One-argument callback that passes a boolean to the activity's updateProgress, with null as the
 * first argument, and returns Unit.
 */
package app.rate.tasks;

import com.torbenex.live.features.rate.RatesActivity;

import app.ui.base.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RatesRefreshHandler extends Lambda implements Function1 {
    public final RatesActivity activity;

    public RatesRefreshHandler(RatesActivity ratesActivity) {
        super(1);
        this.activity = ratesActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A non-Boolean argument throws ClassCastException, and a null one throws
        // NullPointerException on unboxing.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        BaseActivity baseActivity = this.activity;
        int i = RatesActivity.PLACEHOLDER;
        baseActivity.updateProgress(null, booleanValue);
        return Unit.INSTANCE;
    }
}
