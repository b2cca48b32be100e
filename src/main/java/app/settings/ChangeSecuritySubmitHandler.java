/*
 * Handles a tap on the security-question submit button. It reads the current answer, the chosen
 * question and the new answer, and launches the change request in the settings view model's scope.
 * If the spinner still shows its placeholder, the method returns without sending anything and
 * without any feedback.
 */
package app.settings;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import android.view.View;

import app.ui.binding.ActivityChangeSecurityBinding;
import com.torbenex.live.features.settings.ChangeSecurityActivity;
import com.torbenex.live.features.settings.SettingsViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class ChangeSecuritySubmitHandler extends Lambda implements Function1 {
    public final ChangeSecurityActivity activity;

    public ChangeSecuritySubmitHandler(ChangeSecurityActivity changeSecurityActivity) {
        super(1);
        this.activity = changeSecurityActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kotlin's non-null parameter check: a null view throws immediately.
        Intrinsics.checkNotNullParameter((View) obj, "it");
        ChangeSecurityActivity activity = this.activity;
        int i = ChangeSecurityActivity.defaultValue;
        String securityAnswer = StringsKt.trim((CharSequence) ((ActivityChangeSecurityBinding) activity.getBinding()).securityAnswerTextInput.getText()).toString();
        // The spinner's selected item is used as it is, without trimming; a null selection would
        // throw here.
        String securityQuestion = ((ActivityChangeSecurityBinding) activity.getBinding()).newSecurityQuestion.getSelectedItem().toString();
        String newSecurityAnswer = StringsKt.trim((CharSequence) ((ActivityChangeSecurityBinding) activity.getBinding()).newSecurityAnswerTextInput.getText()).toString();
        // The request is sent only when the selected text differs from the placeholder, so
        // choosing no question silently does nothing.
        if (!Intrinsics.areEqual(securityQuestion, "Select security question")) {
            SettingsViewModel viewModel = activity.viewModel.getValue();
            // viewModelScope cancels the request when the view model is cleared, not when the
            // activity is recreated.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ChangeSecurityQuestionCoroutineKt.ChangeSecurityQuestionCoroutine(new ChangeSecurityBoolCallback(activity), viewModel, securityAnswer, securityQuestion, newSecurityAnswer, new ChangeSecurityResultHandler(activity), continuation));
        }
        return Unit.INSTANCE;
    }
}
