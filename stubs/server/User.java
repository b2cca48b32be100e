/*
 * Part of the stand-in of the app's server (see StandIn): an account and its profile, answered in
 * the shape of the app's app.model3.User2.
 */
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public final class User implements J.Json {
    public final int id;
    public String username;
    public String email;
    public String password;
    public String gender;
    public String country;
    public String createdAt;
    /** The inviting user's id, from user[referrer]; null without one. */
    public Integer referrer;
    public boolean confirmed;
    public String activationCode;
    public String resetToken;
    public String name;
    public String about;
    public String phone;
    public String dob;
    public String relationship;
    public String color;
    public String statusMessage;
    public String appearance = "offline";
    public boolean online;
    public String picture;
    public String cover;
    public String securityQuestion;
    public String securityAnswer;
    public String pin;
    public final List<String> roles = new ArrayList<>(List.of("member"));
    public int level = 1;
    /** When the current level began: the account's creation, then each rise (Social.checkLevel). */
    public String levelSince;
    /** The things done to others (Social.done) that the earlier levels took. */
    public int doneBefore;
    public double balance;
    /** The server-side settings switches (users/users_setting), by their answer's names. */
    public final JsonObject settings = J.o("email_notification", true, "mention_notification", true,
            "in_app_email", true, "profile_rating", true, "private_chat_notification", true, "taggable", true,
            "other_notifications", true, "room_admin_notification", true);

    User(int id, String username, String email, String password, String gender, String country, String createdAt) {
        this.id = id;
        this.username = username;
        this.email = email;
        this.password = password;
        this.gender = gender;
        this.country = country;
        this.createdAt = createdAt;
        this.levelSince = createdAt;
    }

    /** The public part of the profile, as every list and profile answer carries it. */
    @Override
    public JsonObject json() {
        List<JsonObject> roleList = new ArrayList<>();
        for (String role : roles) roleList.add(J.o("id", role, "name", role));
        return J.o("id", id, "user_id", id, "username", username, "name", name, "gender", gender,
                "relationship_status", relationship, "color", color, "country", country, "about", about,
                "dob", dob, "online_status", online, "status_message", statusMessage, "appearance", appearance,
                "profile_picture", photo(picture), "cover_photo", photo(cover), "created_at", createdAt,
                "roles", roleList, "account_confirmed", confirmed, "level", level);
    }

    /** The whole profile, for its owner: json() with the private fields. */
    public JsonObject own() {
        JsonObject json = json();
        json.addProperty("email", email);
        json.addProperty("phone", phone);
        json.addProperty("security_question", securityQuestion);
        json.addProperty("balance", balance);
        return json;
    }

    /** The app's Photo: {url, thumb: {url}, small: {url}}; null without a picture. */
    static JsonObject photo(String url) {
        return url == null ? null : J.o("url", url, "thumb", J.o("url", url), "small", J.o("url", url));
    }

    public boolean hasRole(String role) {
        return roles.contains(role);
    }
}
