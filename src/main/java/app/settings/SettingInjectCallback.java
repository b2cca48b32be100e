/*
 * Context-available listener that injects the settings activity through SettingInjector the first
 * time the owner's context becomes available.
 */
package app.settings;

import com.torbenex.live.features.settings.SettingActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class SettingInjectCallback implements OnContextAvailableListener {
    public final BaseHiltActivity owner;

    @Override
    public final void onContextAvailable(android.content.Context context) {
        BaseHiltActivity activity = this.owner;
        // The flag is set before injecting, so repeats are skipped. The cast fails unless the
        // owner is a SettingActivity.
        if (!activity.injected) {
            activity.injected = true;
            ((SettingInjector) activity.generatedComponent())
                .injectSettingActivity((SettingActivity) activity);
        }
    }

    public SettingInjectCallback(BaseHiltActivity owner) {
        this.owner = owner;
    }
}
