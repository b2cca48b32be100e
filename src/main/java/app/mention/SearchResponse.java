package app.mention;

import app.model3.User2;
import app.remote.ApiResponse;
import java.util.List;

/**
 * Reply of users/search: the users found.
 */
public final class SearchResponse extends ApiResponse {
    private List<User2> users;

    public final List<User2> getUsers() {
        return this.users;
    }
}
