/*
 * Another action-numbered click listener for the settings screen. Action 0 handles the light-chat
 * switch, turning classic chat off if both are on and then asking for confirmation. Action 1 saves
 * the private-chat notification switch. Every other number opens the system share sheet with an
 * invitation text. The switches' states are read when the click happens, after the tapped switch
 * has already toggled.
 */
package app.settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import binding.SettingBinding;
import dialogs.ConfirmDialogFragment;
import com.torbenex.live.R;
import com.torbenex.live.features.settings.SettingActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SettingOptionClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick. Any value other than 0 or 1 runs the share intent.
     */
    public final int action;
    public final SettingActivity activity;

    public SettingOptionClickListener(SettingActivity settingActivity, int i) {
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
                // Stored on the activity before confirming, so the activity's callback for the
                // "light_mode" key can apply it.
                activity.lightChatEnabled = ((SettingBinding) activity.getBinding()).swicthLightChat.isChecked();
                // Mirrors the classic-chat listener: turning light chat on while classic chat is
                // on turns classic chat off, so at most one of them stays checked.
                if (((SettingBinding) activity.getBinding()).swicthClassicChat.isChecked() && ((SettingBinding) activity.getBinding()).swicthLightChat.isChecked()) {
                    ((SettingBinding) activity.getBinding()).swicthClassicChat.setChecked(false);
                }
                new ConfirmDialogFragment(R.drawable.ic_accountsettings, "light_mode", "Light Mode", activity.getString(R.string.confirm_setting), activity, "Cancel", "Continue", null, 384).showInActivity(activity);
                return;
            }
            case 1: {
                SettingActivity activity = this.activity;
                int i = SettingActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.saveSetting("private_chat_notification", ((SettingBinding) activity.getBinding()).switchPrivateChat.isChecked());
                return;
            }
            default: {
                SettingActivity activity = this.activity;
                int i = SettingActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                try {
                    Intent intent = new Intent();
                    // ACTION_SEND with a plain-text type lets any app that accepts text receive
                    // the subject and body extras.
                    intent.setAction("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.SUBJECT", "Gatherly: Make you community \ud83d\udcaa");
                    intent.putExtra("android.intent.extra.TEXT", "Download Gatherly app from Play Store:\n https://play.google.com/store/apps/details?id=com.example.gatherly" + "\n" + "and make you Gatherly community \ud83d\udcaa");
                    activity.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException unused) {
                    return;
                }
            }
        }
    }
}
