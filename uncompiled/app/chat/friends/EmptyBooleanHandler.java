package app.chat.friends;

/**
 * Shared do-nothing callback. A null argument still throws during unboxing.
 */
public final class EmptyBooleanHandler extends hl.j_2 implements gl.l_2 {
    public static final EmptyBooleanHandler INSTANCE = new EmptyBooleanHandler();

    public EmptyBooleanHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        return vk.k_2.a;
    }
}
