package app.settings;

import android.view.View;

import app.ui.binding.ActivitySettingBinding;
import dialogs.ConfirmDialogFragment;
import com.torbenex.live.R;
import com.torbenex.live.features.settings.SettingActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * action picks the branch. 0 is room admin notifications, 1 is other notifications, and any other
 * value is classic mode.
 */
public final class SettingModeClickListener implements View.OnClickListener {
    public final int action;
    public final SettingActivity activity;

    public SettingModeClickListener(SettingActivity settingActivity, int i) {
        this.action = i;
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                SettingActivity activity = this.activity;
                int i = SettingActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.saveSetting("room_admin_notification", ((ActivitySettingBinding) activity.getBinding()).roomAdminNotificationSwitch.isChecked());
                return;
            }
            case 1: {
                SettingActivity activity = this.activity;
                int i = SettingActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.saveSetting("other_notifications", ((ActivitySettingBinding) activity.getBinding()).otherNotificationsSwitch.isChecked());
                return;
            }
            default: {
                SettingActivity activity = this.activity;
                int i = SettingActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // This mirrors the light-mode branch. Turning classic mode on unchecks light mode,
                // so the two switches stay mutually exclusive.
                activity.classicChatEnabled = ((ActivitySettingBinding) activity.getBinding()).classicModeSwitch.isChecked();
                if (((ActivitySettingBinding) activity.getBinding()).classicModeSwitch.isChecked() && ((ActivitySettingBinding) activity.getBinding()).lightModeSwitch.isChecked()) {
                    ((ActivitySettingBinding) activity.getBinding()).lightModeSwitch.setChecked(false);
                }
                // The "classic_mode" tag lets the activity, passed here as the dialog callback,
                // tell this confirmation apart from the light-mode one.
                new ConfirmDialogFragment(R.drawable.ic_accountsettings, "classic_mode", "Classic Mode", activity.getString(R.string.confirm_setting), activity, "Cancel", "Continue", null, 384).showInActivity(activity);
                return;
            }
        }
    }
}
