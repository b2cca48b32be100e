/*
 * Shared stateless callback that unboxes its Boolean argument and discards it. A null argument
 * therefore throws NullPointerException.
 */
package app.chat;

public final class IgnoreBooleanCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final IgnoreBooleanCallback INSTANCE = new IgnoreBooleanCallback();

    public IgnoreBooleanCallback() {
        super(1);
    }

    @Override
    public final Object invoke(Object object) {
        ((Boolean) object).booleanValue();
        return vk.k_2.a;
    }
}
