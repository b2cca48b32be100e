/*
 * Response body that carries counters and relationship flags next to a profile object, with Gson
 * mapping the JSON keys onto fields. update() copies those values onto the profile so that it
 * holds the latest stats.
 */
package app.profile;

import app.model3.User2;
import app.remote.ApiResponse;

import com.google.gson.annotations.SerializedName;

public final class UserStats extends ApiResponse {

    private int alerts;
    private double balance;

    @SerializedName("can_rate")
    private boolean canRate;
    private int emails;

    private boolean friend;
    private int friend_requests;
    private int friends;
    private boolean pending;
    private int posts;

    @SerializedName("sent_request")
    private boolean sentRequest;
    /**
     * Filled from the JSON key "profile"; if that key is absent, the field stays null.
     */
    @SerializedName("profile")
    private User2 user;

    public final boolean getCanRate() {
        return canRate;
    }

    public final boolean getFriend() {
        return friend;
    }

    public final boolean getPending() {
        return pending;
    }

    public final boolean getSentRequest() {
        return sentRequest;
    }

    public final User2 getUser() {
        return user;
    }

    /**
     * Does nothing when the response had no profile. Otherwise it overwrites ten fields on the
     * existing User2 instance, so callers should read stats through getUser() after calling this.
     */
    public final void update() {
        User2 user = this.user;
        if (user != null) {
            user.setAlerts(alerts);
            user.setEmails(emails);
            user.setFriends(friends);
            user.setFriend(friend);
            user.setCanRate(canRate);
            user.setFriend_requests(friend_requests);
            user.setPending(pending);
            user.setSentRequest(sentRequest);
            user.setPosts(posts);
            user.setBalance(balance);
        }
    }

}
