/*
 * Passes the boolean reported by a settings coroutine on to the activity's progress display, so
 * the coroutine only deals with a function.
 */
package app.settings;

import com.torbenex.live.features.settings.SettingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SettingBoolCallback extends Lambda implements Function1 {
    public final SettingActivity activity;

    public SettingBoolCallback(SettingActivity settingActivity) {
        super(1);
        this.activity = settingActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a non-null Boolean; otherwise the cast or the unboxing throws.
        this.activity.updateProgress(null, ((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }
}
