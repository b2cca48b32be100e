/*
 * Declares a callback that receives the FriendRequestsFragment whose item changed.
 */
package app.friendrequests;

public interface ActionListener {

    void onItemUpdated(FriendRequestsFragment fragment);
}
