package app.settings;

import android.view.View;

import app.ui.binding.ActivityChangePasswordBinding;
import com.torbenex.live.features.settings.ChangePasswordActivity;
import com.torbenex.live.features.settings.SettingsViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Submit click for a password change. Reads the old, new and confirm passwords plus the security
 * answer, then starts the change coroutine.
 */
public final class ChangePasswordSubmitHandler extends Lambda implements Function1 {
    public final ChangePasswordActivity activity;

    public ChangePasswordSubmitHandler(ChangePasswordActivity changePasswordActivity) {
        super(1);
        this.activity = changePasswordActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        ChangePasswordActivity activity = this.activity;
        int i = ChangePasswordActivity.defaultValue;
        // All four values are passed on as read. No check for empty or mismatched entries happens
        // here.
        String oldPassword = ol.n_2.O1(((ActivityChangePasswordBinding) activity.getBinding()).oldPasswordTextInput.getText()).toString();
        String newPassword = ol.n_2.O1(((ActivityChangePasswordBinding) activity.getBinding()).newPasswordTextInput.getText()).toString();
        String confirmPassword = ol.n_2.O1(((ActivityChangePasswordBinding) activity.getBinding()).confirmPasswordTextInput.getText()).toString();
        String securityAnswer = ol.n_2.O1(((ActivityChangePasswordBinding) activity.getBinding()).securityAnswerTextInput.getText()).toString();
        SettingsViewModel viewModel = activity.viewModel.getValue();
        // The coroutine reports progress through ChangePasswordBoolCallback and the outcome
        // through ChangePasswordResultHandler.
        t4.a_2.n0(z5.w_2.r(viewModel), null, 0, new ChangePasswordCoroutine(new ChangePasswordBoolCallback(activity), viewModel, oldPassword, newPassword, confirmPassword, securityAnswer, new ChangePasswordResultHandler(activity), null), 3);
        return Unit.INSTANCE;
    }
}
