package app.friendrequests;

/**
 * Shared stateless instance. The argument is unboxed and discarded, so a non-Number throws.
 */
public final class NoOpIntCallbackAlt extends hl.j_2 implements gl.l_2 {
    public static final NoOpIntCallbackAlt INSTANCE = new NoOpIntCallbackAlt();

    public NoOpIntCallbackAlt() {
        super(1);
    }

    @Override
    public final Object invoke(Object p0) {
        ((Number) p0).intValue();
        return vk.k_2.a;
    }
}
