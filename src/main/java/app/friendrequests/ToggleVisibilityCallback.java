/*
 * Forwards the loading flag of rejecting a friend request, started by ActionRunnable, to the
 * fragment's showLoading with null first.
 */
package app.friendrequests;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ToggleVisibilityCallback extends Lambda implements Function1 {
    public final FriendRequestsFragment fragment;

    public ToggleVisibilityCallback(FriendRequestsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p0) {
        // A null argument throws when unboxed.
        boolean visible = (boolean) p0;
        fragment.showLoading(null, visible);
        return vk.k_2.a;
    }
}
