/*
 * Reacts to authentication events from the login screen. Loading toggles the progress indicator,
 * and Failure shows an error dialog. A Success whose result is a User2 saves or clears the
 * remembered credentials and then opens the home screen. Any other event, or a Success with a
 * different result type, changes nothing, and every path returns Unit.
 */
package account.ui;

import app.error.SmartError;
import app.model3.User2;
import navigation.ActivityLauncher;
import app.ui.binding.LoginBinding;
import app.ui.common.SimpleDialogFragment;

import com.torbenex.live.features.account.LoginActivity;
import com.torbenex.live.features.home.activity.HomeActivity;

import java.net.UnknownHostException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import session.SessionStore;

public final class LoginEventHandler extends Lambda<Unit> implements Function1<AuthEvent, Unit> {
    public final LoginActivity activity;

    public LoginEventHandler(LoginActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(AuthEvent viewEvent) {
        Intrinsics.checkNotNullParameter(viewEvent, "viewEvent");
        if (viewEvent instanceof AuthEvent.Loading) {
            activity.updateProgress(null, ((AuthEvent.Loading) viewEvent).show);
        } else if (viewEvent instanceof AuthEvent.Failure) {
            SmartError error = ((AuthEvent.Failure) viewEvent).error;
            // A failed host lookup (UnknownHostException) is treated as lost connectivity and gets
            // the no-internet title and message resources; every other failure uses the fixed
            // title "Login Error" and the error's own message.
            String title = error.error instanceof UnknownHostException
                    ? activity.getString(com.torbenex.live.R.string.title_no_internet)
                    : "Login Error";
            Intrinsics.checkNotNullExpressionValue(title, "if (error.hostError) get\u2026ernet) else \"Login Error\"");
            String message;
            if (error.error instanceof UnknownHostException) {
                message = activity.getString(com.torbenex.live.R.string.message_no_internet);
            } else {
                message = error.message;
            }
            // Falls back to a generic sentence when the error carries no message, so the dialog is
            // never given a null text.
            String text = message == null ? "Something went wrong Please try again" : message;
            new SimpleDialogFragment(com.torbenex.live.R.drawable.ic_error, title, text, "OK", 16).showIn(activity);
        } else if (viewEvent instanceof AuthEvent.Success) {
            Object result = ((AuthEvent.Success) viewEvent).result;
            if (result instanceof User2) {
                // Persist or clear the remembered credentials, then open home
                if (((LoginBinding) activity.getBinding()).buttonRemember.isChecked()) {
                    SessionStore pref = activity.getPreferences();
                    UserCredentials remembered = new UserCredentials(activity.username, activity.password,
                            Boolean.TRUE, Boolean.FALSE);
                    pref.prefStore.put(remembered, "rememberme");
                } else {
                    SessionStore pref = activity.getPreferences();
                    UserCredentials remembered = new UserCredentials(null, null, null, null);
                    pref.prefStore.put(remembered, "rememberme");
                }
                // Issued only after the preference write, so the remembered choice is stored
                // before HomeActivity is launched with the flag set to true.
                ActivityLauncher.launch(activity, Reflection.getOrCreateKotlinClass(HomeActivity.class), true);
            }
        }

        return Unit.INSTANCE;
    }
}
