/*
 * Click handler for the forgot-password form that checks the username field and then asks for a
 * code to be re-sent. An empty field gets an inline error with an icon and sends nothing.
 * Otherwise the view model's resend runs, with ForgotPasswordLoadingHandler driving the progress
 * display and ForgotPasswordResendHandler reporting the result.
 */
package account.ui;

import android.view.View;

import com.torbenex.live.R;
import com.torbenex.live.features.account.ForgotPasswordActivity;
import com.torbenex.live.features.account.vm.AccountViewModel;

import app.ui.binding.ForgotPasswordBinding;

import extensions.AndroidExtensions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ForgotPasswordSubmitHandler extends Lambda implements Function1 {

    public final ForgotPasswordActivity activity;

    public ForgotPasswordSubmitHandler(ForgotPasswordActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        Intrinsics.checkNotNullParameter((View) value, "it");
        ForgotPasswordActivity activity = this.activity;
        String input = AndroidExtensions.string(((ForgotPasswordBinding) activity.getBinding()).usernameEditText);
        // Only a zero-length result counts as missing, and on that path no request starts. The
        // other branch first clears any error left by an earlier empty submit and then calls
        // resend.
        if (input.length() == 0) {
            ((ForgotPasswordBinding) activity.getBinding()).usernameLayout.setError("Username is required!");
            ((ForgotPasswordBinding) activity.getBinding()).usernameLayout.setErrorIconDrawable(R.drawable.ic_field_error);
        } else {
            ((ForgotPasswordBinding) activity.getBinding()).usernameLayout.setError(null);
            ((AccountViewModel) activity.viewModel.getValue()).resend(input, new ForgotPasswordLoadingHandler(activity), new ForgotPasswordResendHandler(activity));
        }

        return Unit.INSTANCE;
    }
}
