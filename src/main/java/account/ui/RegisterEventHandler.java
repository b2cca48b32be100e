/*
 * Observer of AuthEvent values on the registration screen. Loading toggles the progress display,
 * Failure opens an error dialog, and a Success holding a User2 opens the activation screen with
 * the email typed into the form. Every other event, including Register and the bare error kinds,
 * passes through with no effect. The dialog's title and its message are chosen separately, each by
 * the same host-lookup test.
 */
package account.ui;

import com.torbenex.live.R;
import com.torbenex.live.features.account.ActivationActivity;
import com.torbenex.live.features.account.RegisterActivity;

import app.error.SmartError;
import app.files.StringUtils;
import app.model.types.ListCategory;
import app.model.types.ShareTarget;
import app.model.types.UserAction;
import app.model3.User2;
import com.torbenex.live.databinding.ActivityRegisterBinding;
import app.ui.common.SimpleDialogFragment;

import extensions.AndroidExtensions;

import java.net.UnknownHostException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import navigation.ActivityLauncher;

import requests.RoomJoinRequest;

public final class RegisterEventHandler extends Lambda<Object> implements Function1<Object, Object> {

    public final RegisterActivity activity;

    public RegisterEventHandler(RegisterActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        AuthEvent event = (AuthEvent) value;
        // A null event throws here instead of silently matching no branch.
        Intrinsics.checkNotNullParameter(event, "viewEvent");
        if (event instanceof AuthEvent.Loading) {
            this.activity.updateProgress(null, ((AuthEvent.Loading) event).show);
        } else if (event instanceof AuthEvent.Failure) {
            RegisterActivity activity = this.activity;
            SmartError error = ((AuthEvent.Failure) event).error;
            String title;
            // A cause of UnknownHostException, which Java raises when a host name cannot be
            // resolved, gets the no-internet title and message. Every other error gets the fixed
            // Register Error title and the error's own message.
            if (error.error instanceof UnknownHostException) {
                title = activity.getString(R.string.title_no_internet);
            } else {
                title = "Register Error";
            }

            // Throws if getString returned null; the literal branch can never be null.
            Intrinsics.checkNotNullExpressionValue(title, "if (error.hostError) get\u2026et) else \"Register Error\"");
            String message;
            if (error.error instanceof UnknownHostException) {
                message = activity.getString(R.string.message_no_internet);
            } else {
                message = error.message;
            }

            // Example: a non-host error whose message is null shows the fixed fallback sentence,
            // and a non-null message is shown as given.
            String text = message == null ? "Something went wrong Please try again" : message;
            SimpleDialogFragment dialog = new SimpleDialogFragment(R.drawable.ic_error, title, StringUtils.fromHtml(text), "OK", 16);
            dialog.showIn(activity);
        } else if (event instanceof AuthEvent.Success) {
            Object result = ((AuthEvent.Success) event).result;
            // A Success whose result is null or not a User2 is ignored, so the user stays on the
            // registration form.
            if (result instanceof User2) {
                RegisterActivity activity = this.activity;
                User2 user = (User2) result;
                if (user != null) {
                    // The email from the form is passed to the activation screen inside the
                    // request, which names it. The launcher gets true as its last argument.
                    RoomJoinRequest request = new RoomJoinRequest<>(ShareTarget.USER, ListCategory.DEFAULT, UserAction.DEFAULT, null, null, null,
                            AndroidExtensions.string(((ActivityRegisterBinding) activity.getBinding()).createAccountEmailEditText), null, null, 32480);
                    ActivityLauncher.launch(activity, Reflection.getOrCreateKotlinClass(ActivationActivity.class), request, true);
                }
            }
        }

        return Unit.INSTANCE;
    }
}
