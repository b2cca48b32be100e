/*
 * Singleton Boolean callback that accepts a value and reacts to nothing, usable wherever a Boolean
 * callback is required.
 */
package app.chat.friends;

public final class EmptyBooleanHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> {
    public static final EmptyBooleanHandler INSTANCE = new EmptyBooleanHandler();

    public EmptyBooleanHandler() {
        super(1);
    }

    @Override
    public final kotlin.Unit invoke(Boolean obj) {
        ((Boolean) obj).booleanValue();
        return vk.k_2.a;
    }
}
