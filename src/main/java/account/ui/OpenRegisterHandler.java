/*
 * Zero-argument callback that starts RegisterActivity from the given LoginActivity through
 * ActivityLauncher with the flag set to false, returning Unit to meet the Function0 contract.
 */
package account.ui;

import navigation.ActivityLauncher;

import com.torbenex.live.features.account.LoginActivity;
import com.torbenex.live.features.account.RegisterActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class OpenRegisterHandler extends Lambda<Unit> implements Function0<Unit> {
    public final LoginActivity activity;

    /**
     * Keeps the login activity that the launch starts from.
     */
    public OpenRegisterHandler(LoginActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        ActivityLauncher.launch(activity, Reflection.getOrCreateKotlinClass(RegisterActivity.class), false);
        return Unit.INSTANCE;
    }
}
