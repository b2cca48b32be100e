package app.chat.friends;

/**
 * Contract for objects that attach to a FriendsFragment through bindTo.
 */
public interface HomeFragmentCallback {
    void bindTo(FriendsFragment fragment);
}
