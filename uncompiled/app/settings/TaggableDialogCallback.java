package app.settings;

import app.ui.binding.ActivitySettingBinding;
import dialogs.DialogCallback;
import com.torbenex.live.features.settings.SettingActivity;
import com.torbenex.live.features.settings.SettingsViewModel;

/**
 * Callbacks for the dialog that confirms disabling the profile rating.
 */
public final class TaggableDialogCallback implements DialogCallback {
    public final SettingActivity activity;

    public TaggableDialogCallback(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onConfirm(String str) {
        ActivitySettingBinding binding = SettingActivity.bindingOf(this.activity);
        ActivitySettingBinding current = SettingActivity.bindingOf(this.activity);
        // binding and current are the same binding, so this inverts the profile rating switch.
        binding.profileRatingSwitch.setChecked(!current.profileRatingSwitch.isChecked());
    }

    @Override
    public final void onAction(Object obj, String str) {
        SettingActivity activity = this.activity;
        int i = SettingActivity.DEFAULT_FLAGS;
        SettingsViewModel viewModel = activity.viewModel.getValue();
        // Starts DisableProfileRatingCoroutine. It reports progress through SettingBoolCallback
        // and the result through SettingUpdateResultHandler.
        t4.a_2.n0(z5.w_2.r(viewModel), null, 0, new DisableProfileRatingCoroutine(new SettingBoolCallback(activity), viewModel, new SettingUpdateResultHandler(activity), null), 3);
    }
}
