package app.settings;

import android.view.View;

import app.ui.binding.ActivityChangeSecurityBinding;
import com.torbenex.live.features.settings.ChangeSecurityActivity;
import com.torbenex.live.features.settings.SettingsViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Submit click for a security-question change. Reads the current answer, the chosen question and
 * the new answer.
 */
public final class ChangeSecuritySubmitHandler extends Lambda implements Function1 {
    public final ChangeSecurityActivity activity;

    public ChangeSecuritySubmitHandler(ChangeSecurityActivity changeSecurityActivity) {
        super(1);
        this.activity = changeSecurityActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        ChangeSecurityActivity activity = this.activity;
        int i = ChangeSecurityActivity.defaultValue;
        String securityAnswer = ol.n_2.O1(((ActivityChangeSecurityBinding) activity.getBinding()).securityAnswerTextInput.getText()).toString();
        String securityQuestion = ((ActivityChangeSecurityBinding) activity.getBinding()).securityQuestionSpinner.getSelectedItem().toString();
        String newSecurityAnswer = ol.n_2.O1(((ActivityChangeSecurityBinding) activity.getBinding()).newSecurityAnswerTextInput.getText()).toString();
        // While the spinner shows its placeholder item, nothing is sent and no message is shown.
        if (!Intrinsics.areEqual(securityQuestion, "Select security question")) {
            SettingsViewModel viewModel = activity.viewModel.getValue();
            // Progress comes back through ChangeSecurityBoolCallback and the result through
            // ChangeSecurityResultHandler.
            t4.a_2.n0(z5.w_2.r(viewModel), null, 0, new ChangeSecurityQuestionCoroutine(new ChangeSecurityBoolCallback(activity), viewModel, securityAnswer, securityQuestion, newSecurityAnswer, new ChangeSecurityResultHandler(activity), null), 3);
        }
        return Unit.INSTANCE;
    }
}
