/*
 * Handles a tap on the password-change submit button. It reads the old password, the new password,
 * the confirmation and the security answer, and trims each one. It then launches a coroutine in
 * the settings view model's scope that runs the change request. That coroutine gets a progress
 * callback and a result handler, both bound to the same activity.
 */
package app.settings;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import android.view.View;

import app.ui.binding.ActivityChangePasswordBinding;
import com.torbenex.live.features.settings.ChangePasswordActivity;
import com.torbenex.live.features.settings.SettingsViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class ChangePasswordSubmitHandler extends Lambda implements Function1 {
    public final ChangePasswordActivity activity;

    public ChangePasswordSubmitHandler(ChangePasswordActivity changePasswordActivity) {
        super(1);
        this.activity = changePasswordActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kotlin's non-null parameter check: a null view throws before any field is read.
        Intrinsics.checkNotNullParameter((View) obj, "it");
        ChangePasswordActivity activity = this.activity;
        int i = ChangePasswordActivity.defaultValue;
        // Only leading and trailing whitespace is removed, so "  abc " is sent as "abc" and an
        // entry of only spaces becomes empty.
        String oldPassword = StringsKt.trim((CharSequence) ((ActivityChangePasswordBinding) activity.getBinding()).oldPasswordTextInput.getText()).toString();
        String newPassword = StringsKt.trim((CharSequence) ((ActivityChangePasswordBinding) activity.getBinding()).newPasswordTextInput.getText()).toString();
        String confirmPassword = StringsKt.trim((CharSequence) ((ActivityChangePasswordBinding) activity.getBinding()).confirmPasswordTextInput.getText()).toString();
        String securityAnswer = StringsKt.trim((CharSequence) ((ActivityChangePasswordBinding) activity.getBinding()).securityAnswerTextInput.getText()).toString();
        SettingsViewModel viewModel = activity.viewModel.getValue();
        // viewModelScope ties the request to the view model's lifetime: it survives a
        // configuration change but is cancelled when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ChangePasswordCoroutineKt.ChangePasswordCoroutine(new ChangePasswordBoolCallback(activity), viewModel, oldPassword, newPassword, confirmPassword, securityAnswer, new ChangePasswordResultHandler(activity), continuation));
        return Unit.INSTANCE;
    }
}
