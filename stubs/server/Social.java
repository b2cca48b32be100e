/*
 * Part of the stand-in of the app's server (see StandIn): Home and friends (app/network/SocialApi's
 * friendship/* calls and api/FriendApi's copies of them), the blocked list (app/api3/LiveApi), the
 * user search, the own appearance and status message, level progress, the alerts, notifications and
 * mentions lists, and the announcements (seed.json "social"). Profiles.java holds the profiles,
 * their recent activity, footprints and ratings.
 *
 * Users' events (Store.events, added with store.addEvent(to, from, kind, text, data)) fill the lists:
 * - kind "alert" -> users/alerts, "notification" -> users/notifications, "mention" -> users/mentions,
 *   "footprint" -> users/footprints (Profiles), "activity" -> users/recent_activity of [to] (Profiles;
 *   [from] is the other user, if any, whose picture it shows unless data has a "photo"). Reading a
 *   list marks its events read.
 * - An item shows event.text (HTML), event.createdAt, event.id and the sender's (event.from's)
 *   picture; event.data may hold "title" (a mention's title; default the sender's username), "type"
 *   (the notification_type that picks the item's icon: friend, level_up, received_gift, send_gift,
 *   transfer, moderator, game, tag_trail...; default the kind) and "react_type" (a mention's
 *   reaction: love, like, crying, angry, dislike...).
 * - Home's alert badge counts the unread "alert" events (store.tellHome(user, "notification", n)
 *   tells it live), its email badge the unread emails (store.unreadEmails), its friends badge the requests.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class Social {
    /** Days a level takes (users/level's time progress). */
    static final int LEVEL_DAYS = 30;
    /** Things done to others that a level takes (users/level's point progress). */
    static final int LEVEL_POINTS = 10;

    final Store store;
    /** Friend requests: the requester's id to the ids of the users asked, in the order asked. */
    final Map<Integer, Set<Integer>> requests = new HashMap<>();

    private Social(Store store) {
        this.store = store;
    }

    static Social register(StandIn api) {
        Social social = new Social(api.store);
        Store store = api.store;
        store.didSomething = social::checkLevel;

        // Home and the friends screens: the lists count pages from 0, 20 users a page.
        api.route("GET", "friendship/online", req -> social.friendList(req, true));
        api.route("GET", "friendship/offline", req -> social.friendList(req, false));
        api.route("GET", "friendship/friend_list", req -> social.friendList(req, null));

        api.route("GET", "friendship/requested_friends", req -> J.ok("users", social.requestsTo(req.user)));

        api.route("POST", "friendship/add_friend", req -> {
            User me = req.user;
            User other = social.other(req);
            if (store.areFriends(me, other)) throw refuse("You are already friends with " + other.username);
            if (store.blocked(me, other)) throw refuse("You can't send a friend request to " + other.username);
            if (social.requested(other, me)) return StandIn.done(social.befriend(other, me));
            if (social.requested(me, other)) throw refuse("You have already sent " + other.username + " a friend request");
            social.requests.computeIfAbsent(me.id, id -> new LinkedHashSet<>()).add(other.id);
            social.alert(other, me, "<b>" + me.username + "</b> sent you a friend request", "friend");
            social.tellRequests(other);
            return StandIn.done("Your friend request has been sent to " + other.username);
        });

        api.route("POST", "friendship/accept_friend", req -> {
            User other = social.other(req);
            if (!social.requested(other, req.user)) throw refuse(other.username + " has sent you no friend request");
            return StandIn.done(social.befriend(other, req.user));
        });

        // Declines a request to me, or cancels mine (the profile's "Requested" button).
        api.route("POST", "friendship/decline_friend", req -> {
            User me = req.user;
            User other = social.other(req);
            if (social.requested(other, me)) {
                social.requests.get(other.id).remove(me.id);
                social.tellRequests(me);
                return StandIn.done("You declined the friend request of " + other.username);
            }
            if (social.requested(me, other)) {
                social.requests.get(me.id).remove(other.id);
                social.tellRequests(other);
                return StandIn.done("Your friend request to " + other.username + " has been cancelled");
            }
            throw refuse("There is no friend request between you and " + other.username);
        });

        api.route("POST", "friendship/remove_friend", req -> {
            User other = social.other(req);
            if (!store.areFriends(req.user, other)) throw refuse(other.username + " is not your friend");
            social.unfriend(req.user, other);
            return StandIn.done(other.username + " has been removed from your friends");
        });

        api.route("POST", "friendship/block_user", req -> {
            User me = req.user;
            User other = social.other(req);
            if (store.blocks.getOrDefault(me.id, Set.of()).contains(other.id)) throw refuse(other.username + " is already blocked");
            store.blocks.computeIfAbsent(me.id, id -> new LinkedHashSet<>()).add(other.id);
            social.unfriend(me, other);
            boolean asked = social.requests.getOrDefault(other.id, new LinkedHashSet<>()).remove(me.id);
            social.requests.getOrDefault(me.id, new LinkedHashSet<>()).remove(other.id);
            if (asked) social.tellRequests(me);
            return StandIn.done(other.username + " has been blocked");
        });

        // The blocked list counts pages from 1, 20 users a page.
        api.route("GET", "friendship/blocked_lists", req -> {
            List<User> blocked = new ArrayList<>();
            for (int id : store.blocks.getOrDefault(req.user.id, Set.of())) blocked.add(store.users.get(id));
            return J.ok("users", Store.page(blocked, req.integer("page", 1), 20));
        });

        api.route("POST", "friendship/unblock_user", req -> {
            User other = social.other(req);
            if (!store.blocks.getOrDefault(req.user.id, new LinkedHashSet<>()).remove(other.id)) {
                throw refuse(other.username + " is not blocked");
            }
            return StandIn.done(other.username + " has been unblocked");
        });

        // A blank search finds nobody (the app then says so itself).
        api.route("GET", "users/search", req -> {
            String q = req.str("q") == null ? "" : req.str("q").trim().toLowerCase(Locale.ROOT);
            List<User> found = new ArrayList<>();
            for (User user : store.users.values()) {
                if (q.isEmpty() || user == req.user || !user.confirmed || store.blocked(req.user, user)) continue;
                String name = user.name == null ? "" : user.name.toLowerCase(Locale.ROOT);
                if (user.username.toLowerCase(Locale.ROOT).contains(q) || name.contains(q)) found.add(user);
            }
            return J.ok("users", found.size() > 50 ? found.subList(0, 50) : found);
        });

        api.route("POST", "users/update_status_message", req -> {
            String message = req.str("message");
            req.user.statusMessage = message == null || message.isBlank() ? null : message.trim();
            return StandIn.done(req.user.statusMessage == null ? "Your status message has been cleared" : "Your status message has been updated");
        });

        api.route("POST", "users/appearance", req -> {
            String appearance = req.need("appearance", "Please choose an appearance");
            if (!List.of("online", "away", "busy", "offline").contains(appearance)) throw new StandIn.Fail("Unknown appearance " + appearance);
            req.user.appearance = appearance;
            req.user.online = !"offline".equals(appearance);
            return StandIn.done("You appear " + appearance);
        });

        // A level takes LEVEL_DAYS days and LEVEL_POINTS things done to others (each event a user
        // caused), both counted from the level's start; checkLevel raises it once both are reached.
        api.route("GET", "users/level", req -> {
            User me = req.user;
            int done = social.done(me);
            long days = days(me);
            int referred = 0;
            for (User user : store.users.values()) if (Integer.valueOf(me.id).equals(user.referrer)) referred++;
            JsonObject answer = J.ok("level", me.level, "point_progress", Math.min(100, done * 100 / LEVEL_POINTS),
                    "time_progress", Math.min(100, days * 100 / LEVEL_DAYS), "total_referred", referred);
            answer.addProperty("time_remaining", Math.max(0, LEVEL_DAYS - days) + " days");
            return answer;
        });

        api.route("GET", "users/alerts", req -> {
            JsonArray alerts = new JsonArray();
            for (Store.Event event : social.read(req.user, "alert")) {
                alerts.add(J.o("id", event.id, "notification_type", type(event), "text", withPicture(event), "created_at", event.createdAt));
            }
            return J.ok("alerts", alerts);
        });

        api.route("GET", "users/notifications", req -> {
            JsonArray unread = new JsonArray();
            JsonArray read = new JsonArray();
            for (Store.Event event : store.events(req.user, "notification")) {
                (event.read ? read : unread).add(J.o("id", event.id, "notification_type", type(event), "text", withPicture(event),
                        "photo", event.from == null ? null : event.from.picture, "created_at", event.createdAt));
            }
            social.read(req.user, "notification");
            return J.ok("notifications", unread, "read_notifications", read);
        });

        api.route("GET", "users/mentions", req -> {
            JsonArray mentions = new JsonArray();
            for (Store.Event event : social.read(req.user, "mention")) {
                mentions.add(J.o("text", event.text, "title", title(event), "created_at", event.createdAt, "react_type", data(event, "react_type")));
            }
            return J.ok("mentions", mentions);
        });

        // Announcements: the seed's, newest first; the list counts pages from 0, 25 a page.
        List<JsonObject> announcements = new ArrayList<>();
        JsonObject seed = store.seed.getAsJsonObject("social");
        if (seed != null && seed.has("announcements")) {
            for (JsonElement element : seed.getAsJsonArray("announcements")) {
                JsonObject row = element.getAsJsonObject();
                announcements.add(0, J.o("id", String.valueOf(announcements.size() + 1), "title", Accounts.text(row, "title"),
                        "content", Accounts.text(row, "content"), "image", J.o("url", Accounts.text(row, "image")),
                        "created_at", Accounts.text(row, "created_at")));
            }
        }
        api.route("GET", "announcements", req -> J.ok("announcements", Store.page(announcements, req.integer("page", 0) + 1, 25)));
        api.route("GET", "announcements/{id}", req -> {
            for (JsonObject announcement : announcements) {
                if (announcement.get("id").getAsString().equals(req.param("id"))) return J.ok("announcement", announcement);
            }
            throw new StandIn.Fail(404, "Announcement not found");
        });
        return social;
    }

    /** The user of the call's user_id (not the caller). */
    User other(Req req) {
        User other = store.user(req.str("user_id"));
        if (other == null) throw refuse("User not found");
        if (other == req.user) throw refuse("You can't do that to yourself");
        return other;
    }

    /**
     * A refused friendship call: app/network/UserRemoteDataSource reads a refusal of these calls
     * only from a 200 answer whose success is false (it drops an error status's body).
     */
    static StandIn.Fail refuse(String message) {
        return new StandIn.Fail(200, message);
    }

    /** A page of the caller's friends, sorted by username: online, offline ([online] false) or all (null). */
    private JsonObject friendList(Req req, Boolean online) {
        List<User> friends = new ArrayList<>();
        for (int id : store.friendsOf(req.user)) {
            User friend = store.users.get(id);
            if (online == null || online == isOnline(friend)) friends.add(friend);
        }
        friends.sort(Comparator.comparing(user -> user.username.toLowerCase(Locale.ROOT)));
        return J.ok("users", Store.page(friends, req.integer("page", 0) + 1, 20), "total", friends.size());
    }

    static boolean isOnline(User user) {
        return user.online && !"offline".equals(user.appearance);
    }

    boolean requested(User from, User to) {
        return requests.getOrDefault(from.id, Set.of()).contains(to.id);
    }

    /** The users who asked [user] for friendship, in the order they asked. */
    List<User> requestsTo(User user) {
        List<User> found = new ArrayList<>();
        for (Map.Entry<Integer, Set<Integer>> entry : requests.entrySet()) {
            if (entry.getValue().contains(user.id)) found.add(store.users.get(entry.getKey()));
        }
        return found;
    }

    /** [to] accepts the request of [from]: they become friends, and [from] is told. */
    private String befriend(User from, User to) {
        requests.get(from.id).remove(to.id);
        requests.getOrDefault(to.id, new LinkedHashSet<>()).remove(from.id);
        store.friendsOf(from).add(to.id);
        store.friendsOf(to).add(from.id);
        alert(from, to, "<b>" + to.username + "</b> accepted your friend request", "friend");
        store.addEvent(from, to, "activity", "Became friends with <b>" + to.username + "</b>", null);
        store.addEvent(to, from, "activity", "Became friends with <b>" + from.username + "</b>", null);
        tellRequests(to);
        return "You and " + from.username + " are now friends";
    }

    private void unfriend(User a, User b) {
        store.friendsOf(a).remove(b.id);
        store.friendsOf(b).remove(a.id);
    }

    /** An alert for [to] from [from], and Home's alert badge told its new count. */
    void alert(User to, User from, String text, String type) {
        store.addEvent(to, from, "alert", text, J.o("type", type));
        store.tellHome(to, "notification", store.unread(to, "alert"));
    }

    /** The things [user] did to others (the events they caused) since their level began. */
    int done(User user) {
        int done = 0;
        for (Store.Event event : store.events) if (event.from == user && !event.kind.equals("activity")) done++;
        return Math.max(0, done - user.doneBefore);
    }

    /** Whole days since [user]'s level began. */
    static long days(User user) {
        return Duration.between(LocalDateTime.parse(user.levelSince, Profiles.TIME), LocalDateTime.now(ZoneOffset.UTC)).toDays();
    }

    /**
     * Raises [user]'s level once it is reached (LEVEL_POINTS things done and LEVEL_DAYS days since it
     * began) and tells their Home the new level (app/home/HomeTabController's upgrade_user_level).
     */
    void checkLevel(User user) {
        int done = done(user);
        if (done < LEVEL_POINTS || days(user) < LEVEL_DAYS) return;
        user.level++;
        user.doneBefore += done;
        user.levelSince = Store.now();
        store.relay.publish(Store.publicChannel(user), J.o("message", J.o("type", "upgrade_user_level", "count", String.valueOf(user.level))));
    }

    /** Tells [user]'s Home the count of friend requests waiting. */
    void tellRequests(User user) {
        store.tellHome(user, "friend", requestsTo(user).size());
    }

    /** [user]'s events of [kind], newest first, marked read. */
    private List<Store.Event> read(User user, String kind) {
        List<Store.Event> events = store.events(user, kind);
        for (Store.Event event : events) event.read = true;
        return events;
    }

    static String data(Store.Event event, String key) {
        return Accounts.text(event.data, key);
    }

    static String type(Store.Event event) {
        String type = data(event, "type");
        return type != null ? type : event.kind;
    }

    static String title(Store.Event event) {
        String title = data(event, "title");
        return title != null ? title : event.from != null ? event.from.username : "";
    }

    /** The event's text after the sender's picture, which the lists show as the item's icon. */
    static String withPicture(Store.Event event) {
        String picture = event.from == null ? null : event.from.picture;
        return picture == null ? event.text : "<img src=\"" + picture + "\"/>" + event.text;
    }

    /** A time as the activity list shows it: "2026-03-01 10:00". */
    static String shortTime(String time) {
        return LocalDateTime.parse(time, Profiles.TIME).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }
}
