/*
 * Passes the boolean reported by the password-change coroutine on to the activity's progress
 * display, so the coroutine never touches the activity directly.
 */
package app.settings;

import com.torbenex.live.features.settings.ChangePasswordActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ChangePasswordBoolCallback extends Lambda implements Function1 {
    public final ChangePasswordActivity activity;

    public ChangePasswordBoolCallback(ChangePasswordActivity changePasswordActivity) {
        super(1);
        this.activity = changePasswordActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a non-null Boolean; otherwise the cast or the unboxing throws.
        this.activity.updateProgress(null, ((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }
}
