/*
 * Response body holding the "people" array as User2 items, bound by field name.
 */
package app.rewards.dto;

import java.util.List;

import app.model3.User2;
import app.remote.ApiResponse;

public final class PeopleListData extends ApiResponse {
    private List<User2> people;

    public final List<User2> getPeople() {
        return this.people;
    }
}
