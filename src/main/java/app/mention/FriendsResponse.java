package app.mention;

import app.model3.User2;
import app.remote.ApiResponse;
import java.util.List;

/**
 * Reply of the friend lists: one page of users and the total count.
 */
public final class FriendsResponse extends ApiResponse {
    private List<User2> users;
    private int total;

    public final List<User2> getUsers() {
        return this.users;
    }

    public final int getTotal() {
        return this.total;
    }
}
