/*
 * Turns the outcome of a password-change request into feedback for the user. When an error is
 * present it shows a short toast, using the no-internet text if the cause was an unknown host. On
 * an unauthorized error it also logs out and opens the login screen. When there is no error it
 * toasts the returned message. A new instance is created for each submit and is called with a
 * message and an error, and either of them may be null.
 */
package app.settings;

import android.widget.Toast;

import app.error.SmartError;
import app.files.StringUtils;
import navigation.ActivityLauncher;
import com.torbenex.live.R;
import com.torbenex.live.features.account.LoginActivity;
import com.torbenex.live.features.settings.ChangePasswordActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import session.SessionStore;

import java.net.UnknownHostException;

public final class ChangePasswordResultHandler extends Lambda implements Function2 {
    public final ChangePasswordActivity activity;

    public ChangePasswordResultHandler(ChangePasswordActivity changePasswordActivity) {
        super(2);
        this.activity = changePasswordActivity;
    }

    @Override
    public final Object invoke(Object message, Object error) {
        String str = (String) message;
        SmartError smartError = (SmartError) error;
        if (smartError != null) {
            ChangePasswordActivity changePasswordActivity = this.activity;
            int i = ChangePasswordActivity.defaultValue;
            changePasswordActivity.getClass();
            String text = smartError.message;
            // An unresolvable host means there is no network, so the localized no-internet string
            // replaces the server's message.
            if (smartError.error instanceof UnknownHostException) {
                text = changePasswordActivity.getString(R.string.message_no_internet);
            }
            Toast.makeText(changePasswordActivity, StringUtils.toStringOrEmpty(text), 0).show();
            // The toast is shown before the logout check, so an unauthorized user still sees the
            // reason before being sent to login.
            if (smartError.isUnauthorized()) {
                SessionStore sessionStore = changePasswordActivity.pref;
                // pref is a late-initialized property: if it was never set, the Kotlin helper
                // throws UninitializedPropertyAccessException instead of logging out.
                if (sessionStore != null) {
                    sessionStore.logout();
                    ActivityLauncher.launch(changePasswordActivity, Reflection.getOrCreateKotlinClass(LoginActivity.class), true);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("pref");
                    throw null;
                }
            }
        } else {
            ChangePasswordActivity changePasswordActivity = this.activity;
            int i = ChangePasswordActivity.defaultValue;
            changePasswordActivity.getClass();
            // Success path: the message from the request is shown as it is.
            Toast.makeText(changePasswordActivity, StringUtils.toStringOrEmpty(str), 0).show();
        }
        return Unit.INSTANCE;
    }
}
