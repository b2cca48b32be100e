/*
 * Turns the outcome of a security-question change into feedback for the user. An error produces a
 * short toast, with the no-internet text when the host was unknown. An unauthorized error also
 * logs out and opens the login screen. Success shows a dialog with a fixed title and text rather
 * than the returned message, so the message argument is read but never displayed. Each submit
 * creates its own instance.
 */
package app.settings;

import android.widget.Toast;

import app.error.SmartError;
import app.files.StringUtils;
import navigation.ActivityLauncher;
import app.ui.common.SimpleDialogFragment;
import com.torbenex.live.R;
import com.torbenex.live.features.account.LoginActivity;
import com.torbenex.live.features.settings.ChangeSecurityActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import session.SessionStore;

import java.net.UnknownHostException;

public final class ChangeSecurityResultHandler extends Lambda implements Function2 {
    public final ChangeSecurityActivity activity;

    public ChangeSecurityResultHandler(ChangeSecurityActivity changeSecurityActivity) {
        super(2);
        this.activity = changeSecurityActivity;
    }

    @Override
    public final Object invoke(Object message, Object error) {
        String str = (String) message;
        SmartError smartError = (SmartError) error;
        ChangeSecurityActivity changeSecurityActivity = this.activity;
        if (smartError != null) {
            int i = ChangeSecurityActivity.defaultValue;
            changeSecurityActivity.getClass();
            String text = smartError.message;
            // No network shows as an unknown host, so the localized no-internet string replaces
            // the server's message.
            if (smartError.error instanceof UnknownHostException) {
                text = changeSecurityActivity.getString(R.string.message_no_internet);
            }
            Toast.makeText(changeSecurityActivity, StringUtils.toStringOrEmpty(text), 0).show();
            // The toast is shown before the logout, so the reason is visible before the login
            // screen opens.
            if (smartError.isUnauthorized()) {
                SessionStore sessionStore = changeSecurityActivity.pref;
                // pref is late-initialized: if it is unset, UninitializedPropertyAccessException
                // is thrown instead of logging out.
                if (sessionStore != null) {
                    sessionStore.logout();
                    ActivityLauncher.launch(changeSecurityActivity, Reflection.getOrCreateKotlinClass(LoginActivity.class), true);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("pref");
                    throw null;
                }
            }
        } else {
            int i = ChangeSecurityActivity.defaultValue;
            changeSecurityActivity.getClass();
            // The success text is fixed here and does not depend on what the server returned.
            new SimpleDialogFragment(R.drawable.ic_successfull_popup, "Security Question", "Security question changes successfully!", null, 24).showIn(changeSecurityActivity);
        }
        return Unit.INSTANCE;
    }
}
