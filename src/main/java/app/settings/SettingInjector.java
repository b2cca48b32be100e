/*
 * Injection entry point that SettingInjectCallback casts the activity's generated component to.
 */
package app.settings;

import com.torbenex.live.features.settings.SettingActivity;

public interface SettingInjector {
    void injectSettingActivity(SettingActivity activity);
}
