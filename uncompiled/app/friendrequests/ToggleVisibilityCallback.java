package app.friendrequests;

public final class ToggleVisibilityCallback extends hl.j_2 implements gl.l_2 {
    public final FriendRequestsFragment fragment;

    public ToggleVisibilityCallback(FriendRequestsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p0) {
        // Unboxing throws if the argument is null or not a Boolean.
        boolean visible = (boolean) p0;
        fragment.showLoading(null, visible);
        return vk.k_2.a;
    }
}
