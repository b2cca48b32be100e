/*
 * Shows or hides the fragment's loading state with an account-balance message, following the
 * Boolean it receives. A null argument throws NullPointerException when it is unboxed.
 */
package app.chat;


public final class LoadingBalanceCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ChatFragment owner;

    @Override
    public final Object invoke(Object object) {
        boolean loading = (Boolean) object;
        BaseFragment fragment = this.owner;
        fragment.setLoading("Loading account balance..", loading);
        return vk.k_2.a;
    }

    public LoadingBalanceCallback(ChatFragment chatFragment) {
        super(1);
        this.owner = chatFragment;
    }
}
