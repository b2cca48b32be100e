/*
 * Hands the received Boolean to setLoading on the owning fragment without a message. A null
 * argument throws NullPointerException on unboxing.
 */
package app.chat;


public final class ShowToggleCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ChatFragment owner;

    @Override
    public final Object invoke(Object object) {
        boolean loading = (Boolean) object;
        BaseFragment fragment = this.owner;
        fragment.setLoading(null, loading);
        return vk.k_2.a;
    }

    public ShowToggleCallback(ChatFragment chatFragment) {
        super(1);
        this.owner = chatFragment;
    }
}
