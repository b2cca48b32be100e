/*
 * Declares the single method that injects dependencies into a SearchFriendsActivity.
 */
package app.friends;

import com.torbenex.live.features.friends.activity.SearchFriendsActivity;

public interface SearchFriendsInjector {
    void injectSearchFriends(SearchFriendsActivity searchFriendsActivity);
}
