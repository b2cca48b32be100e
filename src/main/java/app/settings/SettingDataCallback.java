/*
 * Two-argument Kotlin function that receives loaded notification settings or a SmartError and
 * applies the result to the settings screen. Errors go to SettingActivity.showError. Settings are
 * copied onto the switches in SettingBinding.
 */
package app.settings;

import app.error.SmartError;
import app.ui.base.BaseActivity;
import binding.SettingBinding;

import com.torbenex.live.features.settings.SettingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import notificationsettings.NotificationSettings;

public final class SettingDataCallback extends Lambda implements Function2 {
    public final SettingActivity activity;

    @Override
    public final Object invoke(Object result, Object failure) {
        NotificationSettings data = (NotificationSettings) result;
        SmartError error = (SmartError) failure;
        // The error wins even when data also arrived, so the switches keep their previous state.
        if (error != null) {
            SettingActivity.showError(this.activity, error);
        } else if (data != null) {
            // Each of the eight switches is set from one boolean of the settings object. Adding a
            // setting means adding both a switch and a line here.
            BaseActivity act = this.activity;
            int flags = SettingActivity.DEFAULT_FLAGS;
            ((SettingBinding) act.getBinding()).switchEmailFromFriendOnly.setChecked(data.isEnabledIAE());
            ((SettingBinding) act.getBinding()).switchEmailNotification.setChecked(data.isEnabledEN());
            ((SettingBinding) act.getBinding()).switchPrivateChat.setChecked(data.isEnabledPCN());
            ((SettingBinding) act.getBinding()).switchOtherNotification.setChecked(data.isEnabledON());
            ((SettingBinding) act.getBinding()).switchProfileRating.setChecked(data.isEnabledPR());
            ((SettingBinding) act.getBinding()).switchMentionNotification.setChecked(data.isEnabledMN());
            ((SettingBinding) act.getBinding()).switchAllowTag.setChecked(data.isTagAble());
            ((SettingBinding) act.getBinding()).switchRoomAdminNotification.setChecked(data.isEnabledRAN());
        }
        // Returns Unit in every case; the caller gets no signal about which branch ran.
        return Unit.INSTANCE;
    }

    public SettingDataCallback(SettingActivity activity) {
        super(2);
        this.activity = activity;
    }
}
