/*
 * Passes the boolean reported by the security-question coroutine on to the activity's progress
 * display, so the coroutine only sees a function.
 */
package app.settings;

import com.torbenex.live.features.settings.ChangeSecurityActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ChangeSecurityBoolCallback extends Lambda implements Function1 {
    public final ChangeSecurityActivity activity;

    public ChangeSecurityBoolCallback(ChangeSecurityActivity changeSecurityActivity) {
        super(1);
        this.activity = changeSecurityActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a non-null Boolean; otherwise the cast or the unboxing throws.
        this.activity.updateProgress(null, ((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }
}
