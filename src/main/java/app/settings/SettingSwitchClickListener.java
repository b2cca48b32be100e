/*
 * A two-way click listener for the settings screen. Action 0 stores the load-shared-image switch
 * in local preferences through putFlag. Every other action sends the email-notification switch
 * through the activity's saveSetting. Both read the switch's state after the click has toggled it.
 */
package app.settings;

import android.view.View;

import binding.SettingBinding;
import com.torbenex.live.features.settings.SettingActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SettingSwitchClickListener implements View.OnClickListener {
    /**
     * 0 selects the local shared-image preference; any other value selects email notifications.
     */
    public final int action;
    public final SettingActivity activity;

    public SettingSwitchClickListener(SettingActivity settingActivity, int i) {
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
                // This choice goes to local preferences, not through saveSetting like the other
                // switches on this screen.
                activity.getPreferences().putFlag("loadsharedimage", ((SettingBinding) activity.getBinding()).swicthLoadSharedImage.isChecked());
                return;
            }
            default: {
                SettingActivity activity = this.activity;
                int i = SettingActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.saveSetting("email_notification", ((SettingBinding) activity.getBinding()).switchEmailNotification.isChecked());
                return;
            }
        }
    }
}
