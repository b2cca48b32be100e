/*
 * One-argument Kotlin function that forwards each Boolean progress state to the settings
 * activity's updateProgress, with null as the first argument.
 */
package app.settings;

import com.torbenex.live.features.settings.SettingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SettingToggleCallback extends Lambda implements Function1 {
    public final SettingActivity activity;

    @Override
    public final Object invoke(Object value) {
        // Unboxing throws on a null value instead of treating it as false.
        boolean it = ((Boolean) value).booleanValue();
        this.activity.updateProgress(null, it);
        return Unit.INSTANCE;
    }

    public SettingToggleCallback(SettingActivity activity) {
        super(1);
        this.activity = activity;
    }
}
