/*
 * A three-way click listener for the settings screen. Action 0 saves the mention-notification
 * switch and action 1 saves the friends-only email switch. Every other number opens a confirmation
 * dialog for turning off profile rating. That dialog's callback either launches the request or
 * flips the switch back.
 */
package app.settings;

import android.view.View;

import binding.SettingBinding;
import dialogs.ConfirmDialogFragment;
import com.torbenex.live.R;
import com.torbenex.live.features.settings.SettingActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SettingToggleClickListener implements View.OnClickListener {
    /**
     * 0 and 1 save switches directly; any other value leads to the profile-rating confirmation.
     */
    public final int action;
    public final SettingActivity activity;

    public SettingToggleClickListener(SettingActivity settingActivity, int i) {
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
                // The switch has already toggled when the click arrives, so the saved value is its
                // new state.
                activity.saveSetting("mention_notification", ((SettingBinding) activity.getBinding()).switchMentionNotification.isChecked());
                return;
            }
            case 1: {
                SettingActivity activity = this.activity;
                int i = SettingActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.saveSetting("in_app_email", ((SettingBinding) activity.getBinding()).switchEmailFromFriendOnly.isChecked());
                return;
            }
            default: {
                SettingActivity activity = this.activity;
                int i = SettingActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // No change is made here. TaggableDialogCallback decides between sending the
                // disable request and restoring the switch.
                new ConfirmDialogFragment(R.drawable.ic_settings, null, "Disable Profile Rating", "Are you sure you want to turn off your profile rating? You will not be able to turn it on again in 30 days", new TaggableDialogCallback(activity), null, null, null, 482).showInActivity(activity);
                return;
            }
        }
    }
}
