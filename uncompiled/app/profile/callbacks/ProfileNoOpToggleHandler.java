package app.profile.callbacks;

import gl.Function1;
import hl.LambdaBase;
import vk.Unit;

public final class ProfileNoOpToggleHandler extends LambdaBase implements Function1 {
    /**
     * Shared instance that ignores its argument. Unboxing still throws on null or a non-Boolean.
     */
    public static final ProfileNoOpToggleHandler INSTANCE = new ProfileNoOpToggleHandler();

    public ProfileNoOpToggleHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        return Unit.INSTANCE;
    }
}
