/*
 * Relays a Boolean loading flag to the fragment's setLoading with a null message. Unboxing makes a
 * null argument throw NullPointerException.
 */
package app.chat;


public final class ToggleCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ChatFragment owner;

    @Override
    public final Object invoke(Object object) {
        boolean loading = (Boolean) object;
        BaseFragment fragment = this.owner;
        fragment.setLoading(null, loading);
        return vk.k_2.a;
    }

    public ToggleCallback(ChatFragment chatFragment) {
        super(1);
        this.owner = chatFragment;
    }
}
