/*
 * Extends ApiResponse with a list of User2 entries; SocialApi.loadMentionUser returns this type as
 * its result.
 */
package app.chat.model;

import java.util.List;

import app.model3.User2;
import app.remote.ApiResponse;

public final class MentionUserResponse extends ApiResponse {
    private List<User2> users;

    public final List<User2> getUsers() {
        return this.users;
    }

    public final void setUsers(List<User2> list) {
        this.users = list;
    }
}
