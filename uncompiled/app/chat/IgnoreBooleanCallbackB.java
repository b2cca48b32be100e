package app.chat;

/**
 * Shared no-op callback: it only unboxes its argument, so a null still throws.
 */
public final class IgnoreBooleanCallbackB extends hl.j_2 implements gl.l_2 {
    public static final IgnoreBooleanCallbackB INSTANCE = new IgnoreBooleanCallbackB();

    public IgnoreBooleanCallbackB() {
        super(1);
    }

    @Override
    public final Object invoke(Object object) {
        ((Boolean) object).booleanValue();
        return vk.k_2.a;
    }
}
