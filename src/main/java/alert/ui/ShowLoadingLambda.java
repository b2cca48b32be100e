/*
 * Adapts a one-argument Boolean callback to the alert screen's progress display. Each call unboxes
 * the flag and passes it to updateProgress with a null first argument. A null argument throws on
 * unboxing.
 */
package alert.ui;

import com.torbenex.live.features.alert.AlertActivity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ShowLoadingLambda extends Lambda implements Function1 {
    public final AlertActivity activity;

    @Override
    public final Object invoke(Object obj) {
        Boolean b = (Boolean) obj;
        this.activity.updateProgress(null, b.booleanValue());
        return Unit.INSTANCE;
    }

    public ShowLoadingLambda(AlertActivity alertActivity) {
        super(1);
        this.activity = alertActivity;
    }
}
