/*
 * InfiniteScrollListener subclass that only stores its FriendsFragment and adds no behavior here.
 */
package app.chat.friends;

import app.error.InfiniteScrollListener;

public final class HomeFragmentHolder extends InfiniteScrollListener {
    public final FriendsFragment fragment;

    public HomeFragmentHolder(FriendsFragment friendsFragment) {
        this.fragment = friendsFragment;
    }
}
