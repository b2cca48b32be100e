/*
 * Turns a loading flag from a view-model call into a call to the fragment's showLoading, with a
 * null first argument.
 */
package app.friendrequests;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class FavoriteCallback extends Lambda implements Function1 {
    public final FriendsFragment fragment;

    public FavoriteCallback(FriendsFragment friendsFragment) {
        super(1);
        this.fragment = friendsFragment;
    }

    @Override public final Object invoke(Object obj) {
        // Unboxing throws if the caller passes null instead of a Boolean.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        FriendsFragment friendsFragment = this.fragment;
        friendsFragment.showLoading(null, booleanValue);
        return Unit.INSTANCE;
    }
}
