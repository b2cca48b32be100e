/*
 * Callback for the tagging confirmation dialog. One method inverts the allow-tag switch, reversing
 * the user's toggle. The other saves the "taggable" setting with the switch's current checked
 * state.
 */
package app.settings;

import binding.SettingBinding;
import dialogs.DialogCallback;
import com.torbenex.live.features.settings.SettingActivity;

public final class TaggableToggleCallback implements DialogCallback {
    public final SettingActivity activity;

    public TaggableToggleCallback(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onConfirm(String str) {
        SettingBinding binding = SettingActivity.bindingOf(this.activity);
        SettingBinding current = SettingActivity.bindingOf(this.activity);
        // The state is read first and then set to its opposite, which returns the switch to where
        // it was before the tap.
        binding.switchAllowTag.setChecked(!current.switchAllowTag.isChecked());
    }

    @Override
    public final void onAction(Object obj, String str) {
        SettingActivity settingActivity = this.activity;
        // The switch has already changed when this runs, so its current state is the value that
        // gets saved.
        settingActivity.saveSetting("taggable", SettingActivity.bindingOf(this.activity).switchAllowTag.isChecked());
    }
}
