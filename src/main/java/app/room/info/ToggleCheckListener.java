package app.room.info;

import android.widget.CompoundButton;

import com.torbenex.live.features.settings.SettingActivity;

/**
 * Switch listener of several screens; type picks the screen. 1 is the settings screen's
 * sound-and-vibration switch, stored as the flag "enable_chat_room_audio_vibration".
 */
public final class ToggleCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final Object target;
    public final int type;

    public ToggleCheckListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (this.type) {
            case 1:
                ((SettingActivity) this.target).getPreferences().putFlag("enable_chat_room_audio_vibration", isChecked);
                return;
            default:
                return;
        }
    }
}
