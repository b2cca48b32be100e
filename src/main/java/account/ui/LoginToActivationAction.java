package account.ui;

import com.torbenex.live.features.account.ActivationActivity;
import com.torbenex.live.features.account.LoginActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import navigation.ActivityLauncher;

/**
 * Zero-argument action on the login screen that opens the activation screen, passing false as the
 * launcher's last argument.
 */
public final class LoginToActivationAction extends Lambda implements Function0 {

    public final LoginActivity activity;

    public LoginToActivationAction(LoginActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ActivityLauncher.launch(activity, Reflection.getOrCreateKotlinClass(ActivationActivity.class), false);
        return Unit.INSTANCE;
    }
}
