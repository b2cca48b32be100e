package app.settings;

import com.torbenex.live.features.settings.SettingActivity;

import injection.ActivityInjectable;

/**
 * Runs member injection for SettingActivity once its context is ready.
 */
public final class SettingInjectCallback implements ActivityInjectable {
    public final BaseHiltActivity owner;

    @Override
    public final void onContextReady() {
        BaseHiltActivity activity = this.owner;
        // The injected flag makes repeated context-ready events inject only once.
        if (!activity.injected) {
            activity.injected = true;
            ((SettingInjector) activity.generatedComponent())
                .injectSetting((SettingActivity) activity);
        }
    }

    public SettingInjectCallback(BaseHiltActivity owner) {
        this.owner = owner;
    }
}
