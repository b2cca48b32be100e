/*
 * Shared one-argument callback that takes a Boolean and returns Unit, doing nothing beyond
 * unboxing, which throws on null.
 */
package app.profile.callbacks;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ProfileNoOpToggleHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    /**
     * It holds no state, so one static instance serves every caller.
     */
    public static final ProfileNoOpToggleHandler INSTANCE = new ProfileNoOpToggleHandler();

    public ProfileNoOpToggleHandler() {
        super(1);
    }

    @Override
    public final Unit invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        return Unit.INSTANCE;
    }
}
