/*
 * Forwards a Boolean loading flag to the forgot-password screen's updateProgress, passing null as
 * the first argument.
 */
package account.ui;

import com.torbenex.live.features.account.ForgotPasswordActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ForgotPasswordLoadingListener extends Lambda implements Function1 {

    public final ForgotPasswordActivity activity;

    public ForgotPasswordLoadingListener(ForgotPasswordActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        // Callers must supply a non-null Boolean; a null value fails when it is unboxed here.
        this.activity.updateProgress(null, ((Boolean) value).booleanValue());
        return Unit.INSTANCE;
    }
}
