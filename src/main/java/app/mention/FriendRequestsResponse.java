package app.mention;

import app.model3.User2;
import app.remote.ApiResponse;
import java.util.List;

/**
 * Reply of friendship/requested_friends: the users who asked for friendship.
 */
public final class FriendRequestsResponse extends ApiResponse {
    private List<User2> users;

    public final List<User2> getUsers() {
        return this.users;
    }
}
