/*
 * Callback for the profile-rating confirmation dialog. One of its methods inverts the
 * profile-rating switch, and the other launches the request that disables profile rating in the
 * settings view model's scope. That request reports progress through SettingBoolCallback and its
 * result through SettingUpdateResultHandler.
 */
package app.settings;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import binding.SettingBinding;
import dialogs.DialogCallback;
import com.torbenex.live.features.settings.SettingActivity;
import com.torbenex.live.features.settings.SettingsViewModel;

public final class TaggableDialogCallback implements DialogCallback {
    public final SettingActivity activity;

    public TaggableDialogCallback(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onConfirm(String str) {
        SettingBinding binding = SettingActivity.bindingOf(this.activity);
        SettingBinding current = SettingActivity.bindingOf(this.activity);
        // Reads the current state, then sets the opposite, which reverses the toggle the user's
        // tap already made.
        binding.switchProfileRating.setChecked(!current.switchProfileRating.isChecked());
    }

    @Override
    public final void onAction(Object obj, String str) {
        SettingActivity activity = this.activity;
        int i = SettingActivity.DEFAULT_FLAGS;
        SettingsViewModel viewModel = activity.viewModel.getValue();
        // viewModelScope keeps the request running across configuration changes and cancels it
        // when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> DisableProfileRatingCoroutineKt.DisableProfileRatingCoroutine(new SettingBoolCallback(activity), viewModel, new SettingUpdateResultHandler(activity), continuation));
    }
}
