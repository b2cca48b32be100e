/*
 * Handles a tap on the PIN-change submit button. It reads the old PIN, the new PIN and the
 * confirmation, trims each one, and launches the change request as a coroutine in the settings
 * view model's scope. The coroutine reports progress and its result through callbacks bound to
 * this activity.
 */
package app.settings;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import android.view.View;

import app.ui.binding.ActivityChangePinBinding;
import com.torbenex.live.features.settings.ChangePinActivity;
import com.torbenex.live.features.settings.SettingsViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class ChangePinSubmitHandler extends Lambda implements Function1 {
    public final ChangePinActivity activity;

    public ChangePinSubmitHandler(ChangePinActivity changePinActivity) {
        super(1);
        this.activity = changePinActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kotlin's non-null parameter check: a null view throws immediately.
        Intrinsics.checkNotNullParameter((View) obj, "it");
        ChangePinActivity activity = this.activity;
        int i = ChangePinActivity.defaultValue;
        // Trimming removes only the outer whitespace, so " 1234 " becomes "1234" and a blank field
        // becomes empty.
        String oldPin = StringsKt.trim((CharSequence) ((ActivityChangePinBinding) activity.getBinding()).oldPinTextInput.getText()).toString();
        String newPin = StringsKt.trim((CharSequence) ((ActivityChangePinBinding) activity.getBinding()).newPinTextInput.getText()).toString();
        String confirmPin = StringsKt.trim((CharSequence) ((ActivityChangePinBinding) activity.getBinding()).confirmPinTextInput.getText()).toString();
        SettingsViewModel viewModel = activity.viewModel.getValue();
        // Launching in viewModelScope keeps the request alive across configuration changes and
        // cancels it when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ChangePinCoroutineKt.ChangePinCoroutine(new ChangePinBoolCallback(activity), viewModel, oldPin, newPin, confirmPin, new ChangePinResultHandler(activity), continuation));
        return Unit.INSTANCE;
    }
}
