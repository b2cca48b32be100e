package alert.ui;

import com.torbenex.live.features.alert.AlertActivity;

import functions.Function1;

import runtime.LambdaBase;

import core.Unit;

public final class ShowLoadingLambda extends LambdaBase implements Function1 {
    public final AlertActivity activity;

    @Override
    public final Object invoke(Object obj) {
        // A null flag fails when unboxed; each value is passed to showLoading with a null first
        // argument.
        Boolean b = (Boolean) obj;
        this.activity.showLoading(null, b.booleanValue());
        return Unit.a;
    }

    public ShowLoadingLambda(AlertActivity alertActivity) {
        super(1);
        this.activity = alertActivity;
    }
}
