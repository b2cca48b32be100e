package account.ui;

import com.torbenex.live.features.account.ActivationActivity;
import com.torbenex.live.features.account.LoginActivity;

import app.model.types.ListCategory;
import app.model.types.ShareTarget;
import app.model.types.UserAction;
import app.ui.binding.LoginBinding;
import extensions.AndroidExtensions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import navigation.ActivityLauncher;
import requests.RoomJoinRequest;

/**
 * Zero-argument action on the login screen that opens the activation screen, passing false as the
 * launcher's last argument.
 * What the user typed as the login (the username or email of the account) goes on inside the
 * request, as registration hands on its email, so that "Re-send code" there sends a new code to
 * that account; an empty field hands on none.
 */
public final class LoginToActivationAction extends Lambda implements Function0 {

    public final LoginActivity activity;

    public LoginToActivationAction(LoginActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        String login = AndroidExtensions.string(((LoginBinding) activity.getBinding()).loginUserNameEditText).trim();
        RoomJoinRequest request = new RoomJoinRequest<>(ShareTarget.USER, ListCategory.DEFAULT, UserAction.DEFAULT, null, null, null,
                login.isEmpty() ? null : login, null, null, 32480);
        ActivityLauncher.launch(activity, Reflection.getOrCreateKotlinClass(ActivationActivity.class), request, false);
        return Unit.INSTANCE;
    }
}
