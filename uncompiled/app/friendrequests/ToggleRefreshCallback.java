package app.friendrequests;

public final class ToggleRefreshCallback extends hl.j_2 implements gl.l_2 {
    public final FriendRequestsFragment fragment;

    public ToggleRefreshCallback(FriendRequestsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p0) {
        // Unboxing throws if the argument is null or not a Boolean.
        boolean loading = (boolean) p0;
        fragment.showLoading(null, loading);
        return vk.k_2.a;
    }
}
