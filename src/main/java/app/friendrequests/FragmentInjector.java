/*
 * Lets a generated component inject a FriendsFragment. The Hilt fragment base casts its component
 * to this type.
 */
package app.friendrequests;

public interface FragmentInjector {
    void injectFragment(FriendsFragment friendsFragment);
}
