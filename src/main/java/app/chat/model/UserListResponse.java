/*
 * Extends ApiResponse with a list of User2 entries, exposed through a plain getter and setter.
 */
package app.chat.model;

import java.util.List;

import app.model3.User2;
import app.remote.ApiResponse;

public final class UserListResponse extends ApiResponse {
    private List<User2> users;

    public final List<User2> getUsers() {
        return this.users;
    }

    public final void setUsers(List<User2> list) {
        this.users = list;
    }
}
