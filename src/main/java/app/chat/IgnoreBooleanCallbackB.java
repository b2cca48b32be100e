/*
 * Single shared instance that accepts a Boolean and ignores it. Unboxing still runs, so a null
 * argument fails with NullPointerException.
 */
package app.chat;

public final class IgnoreBooleanCallbackB extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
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
