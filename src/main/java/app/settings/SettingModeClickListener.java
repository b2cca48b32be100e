/*
 * A single click listener class serves several switches on the settings screen, with the
 * constructor's action number choosing the behavior. Action 0 saves the room-admin notification
 * switch and action 1 saves the other-notifications switch. Every other number handles the
 * classic-chat switch, which is kept from being on together with light chat and then asks for
 * confirmation. The switch's checked state is read when the click happens, after the switch has
 * already toggled.
 */
package app.settings;

import android.view.View;

import binding.SettingBinding;
import dialogs.ConfirmDialogFragment;
import com.torbenex.live.R;
import com.torbenex.live.features.settings.SettingActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SettingModeClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick. Any value other than 0 or 1 falls into the classic-chat
     * branch.
     */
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
                activity.saveSetting("room_admin_notification", ((SettingBinding) activity.getBinding()).switchRoomAdminNotification.isChecked());
                return;
            }
            case 1: {
                SettingActivity activity = this.activity;
                int i = SettingActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.saveSetting("other_notifications", ((SettingBinding) activity.getBinding()).switchOtherNotification.isChecked());
                return;
            }
            default: {
                SettingActivity activity = this.activity;
                int i = SettingActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The choice is recorded on the activity before the dialog opens, so the
                // activity's dialog callback can act on it.
                activity.classicChatEnabled = ((SettingBinding) activity.getBinding()).swicthClassicChat.isChecked();
                // Classic and light chat are mutually exclusive: turning classic on while light is
                // on turns light off.
                if (((SettingBinding) activity.getBinding()).swicthClassicChat.isChecked() && ((SettingBinding) activity.getBinding()).swicthLightChat.isChecked()) {
                    ((SettingBinding) activity.getBinding()).swicthLightChat.setChecked(false);
                }
                // The activity itself is the dialog's callback, and "classic_mode" is the key the
                // confirmation is sent back with.
                new ConfirmDialogFragment(R.drawable.ic_accountsettings, "classic_mode", "Classic Mode", activity.getString(R.string.confirm_setting), activity, "Cancel", "Continue", null, 384).showInActivity(activity);
                return;
            }
        }
    }
}
