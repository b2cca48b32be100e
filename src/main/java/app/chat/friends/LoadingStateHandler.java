/*
 * Forwards a Boolean loading state unchanged to the base fragment's showLoading, with null as its
 * first argument.
 */
package app.chat.friends;

import app.ui.common.InWeBaseFragment;

public final class LoadingStateHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> {
    public final FriendsFragment fragment;

    public LoadingStateHandler(FriendsFragment friendsFragment) {
        super(1);
        this.fragment = friendsFragment;
    }

    @Override
    public final kotlin.Unit invoke(Boolean obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        // Goes through InWeBaseFragment, the same call ListLoadedHandler makes with false to end
        // loading.
        InWeBaseFragment baseFragment = this.fragment;
        int i = FriendsFragment.MARKER;
        baseFragment.showLoading(null, booleanValue);
        return vk.k_2.a;
    }
}
