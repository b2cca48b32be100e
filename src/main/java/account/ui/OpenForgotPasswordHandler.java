/*
 * Zero-argument callback that opens ForgotPasswordActivity from the login screen through
 * ActivityLauncher with the launcher flag set to false, returning Unit so it can serve as a Kotlin
 * () -> Unit.
 */
package account.ui;

import navigation.ActivityLauncher;

import com.torbenex.live.features.account.ForgotPasswordActivity;
import com.torbenex.live.features.account.LoginActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class OpenForgotPasswordHandler extends Lambda<Unit> implements Function0<Unit> {
    public final LoginActivity activity;

    public OpenForgotPasswordHandler(LoginActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        ActivityLauncher.launch(activity, Reflection.getOrCreateKotlinClass(ForgotPasswordActivity.class), false);
        return Unit.INSTANCE;
    }
}
