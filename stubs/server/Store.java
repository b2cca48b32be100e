/*
 * Part of the stand-in of the app's server (see StandIn): the state in memory, the starting data
 * (seed.json), the uploaded pictures and the mail that the server would send.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Store {
    static final String FILES = "/files/";

    public final JsonObject seed;
    public final Relay relay;
    /** Users by id, in the order they joined. */
    public final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, Integer> counters = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    /** Friendships, both ways: a user's id to their friends' ids (Social keeps them). */
    public final Map<Integer, Set<Integer>> friends = new HashMap<>();
    /** A user's id to the ids of the users they blocked (Social keeps them). */
    public final Map<Integer, Set<Integer>> blocks = new HashMap<>();
    /** What users did to each other (an alert, a notification, a mention, a footprint...), newest last. */
    public final List<Event> events = new ArrayList<>();
    /** A user's unread emails (Mail counts them; Home's profile shows the count). */
    public java.util.function.ToIntFunction<User> unreadEmails = user -> 0;
    /** Hears each thing a user did to others (an event they caused): Social raises their level when it is reached. */
    public java.util.function.Consumer<User> didSomething = user -> { };
    /** Chat commands that another part of the server answers ("gift" for "/gift ..."), by their word. */
    public final Map<String, Command> commands = new HashMap<>();

    /** Something [from] did that [to] is told of; [kind] says which list shows it. */
    public static final class Event {
        public final int id;
        public final User to;
        public final User from;
        public final String kind;
        public final String text;
        public final JsonObject data;
        public final String createdAt = now();
        public boolean read;

        Event(int id, User to, User from, String kind, String text, JsonObject data) {
            this.id = id;
            this.to = to;
            this.from = from;
            this.kind = kind;
            this.text = text;
            this.data = data;
        }
    }

    /** A chat command's answer: the text that the room is shown, or a Fail. */
    public interface Command {
        String run(User sender, int roomId, String args);
    }

    Store(JsonObject seed, Relay relay) {
        this.seed = seed;
        this.relay = relay;
        for (JsonElement element : seed.getAsJsonArray("users")) {
            JsonObject row = element.getAsJsonObject();
            User user = addUser(row.get("username").getAsString(), row.get("email").getAsString(),
                    row.get("password").getAsString(), row.get("gender").getAsString(), row.get("country").getAsString());
            user.confirmed = true;
            user.name = row.has("name") ? row.get("name").getAsString() : null;
            user.balance = row.has("balance") ? row.get("balance").getAsDouble() : 0;
            user.pin = row.has("pin") ? row.get("pin").getAsString() : null;
            if (row.has("created_at")) user.createdAt = user.levelSince = row.get("created_at").getAsString();
            user.roles.clear();
            for (JsonElement role : row.getAsJsonArray("roles")) user.roles.add(role.getAsString());
        }
    }

    public Event addEvent(User to, User from, String kind, String text, JsonObject data) {
        Event event = new Event(next("event"), to, from, kind, text, data == null ? new JsonObject() : data);
        events.add(event);
        if (from != null && !kind.equals("activity")) didSomething.accept(from);
        return event;
    }

    /** [user]'s events of [kind], newest first. */
    public List<Event> events(User user, String kind) {
        List<Event> found = new ArrayList<>();
        for (Event event : events) if (event.to == user && event.kind.equals(kind)) found.add(0, event);
        return found;
    }

    public Set<Integer> friendsOf(User user) {
        return friends.computeIfAbsent(user.id, id -> new LinkedHashSet<>());
    }

    public boolean areFriends(User a, User b) {
        return friendsOf(a).contains(b.id);
    }

    /** Whether either of the two blocked the other. */
    public boolean blocked(User a, User b) {
        return blocks.getOrDefault(a.id, Set.of()).contains(b.id) || blocks.getOrDefault(b.id, Set.of()).contains(a.id);
    }

    /** Home's channel of [user] (app/home/HomeTabController). */
    public static String publicChannel(User user) {
        return "public_" + user.id + "_channel";
    }

    /**
     * Tells [user]'s Home a new count of a badge: [type] is "notification" (alerts), "email" or
     * "friend" (requests), as app/home/HomeTabController reads {"message": {"type", "count"}}.
     */
    public void tellHome(User user, String type, int count) {
        relay.publish(publicChannel(user), J.o("message", J.o("type", type, "count", String.valueOf(count))));
    }

    /** [user]'s unread events of [kind]. */
    public int unread(User user, String kind) {
        int count = 0;
        for (Event event : events) if (event.to == user && event.kind.equals(kind) && !event.read) count++;
        return count;
    }

    /** [user]'s channel of room [roomId] (app/chat/ChatEventHandler). */
    public static String roomChannel(int roomId, User user) {
        return "chat_" + roomId + "_room_" + user.id + "_user";
    }

    /** The next id of a kind of thing ("user", "room", "post"...), from 1. */
    public int next(String kind) {
        return counters.merge(kind, 1, Integer::sum);
    }

    /** A random code of [length] digits (activation codes, reset tokens, OTPs). */
    public String code(int length) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < length; i++) code.append(random.nextInt(10));
        return code.toString();
    }

    public User addUser(String username, String email, String password, String gender, String country) {
        User user = new User(next("user"), username, email, password, gender, country, now());
        users.put(user.id, user);
        return user;
    }

    /** The user of [id], a number as text; null when there is none. */
    public User user(String id) {
        try {
            return id == null ? null : users.get(Integer.parseInt(id.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The user whose username or email is [login], in any case; null when there is none. */
    public User userByLogin(String login) {
        for (User user : users.values()) {
            if (user.username.equalsIgnoreCase(login) || user.email.equalsIgnoreCase(login)) return user;
        }
        return null;
    }

    /** The user whose username is [name], in any case; null when there is none. */
    public User userByName(String name) {
        for (User user : users.values()) if (user.username.equalsIgnoreCase(name.trim())) return user;
        return null;
    }

    public User userByToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    public String newToken(User user) {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        tokens.put(token, user.id);
        return token;
    }

    public void dropToken(String token) {
        tokens.remove(token);
    }

    /** Ends every session of [user] (a changed or reset password, a login elsewhere); whether there was one. */
    public boolean dropTokens(User user) {
        return tokens.values().removeIf(id -> id == user.id);
    }

    /** Mail that the server would send: printed on the output, one line. */
    public void mail(String to, String subject, String text) {
        System.out.println("MAIL to " + to + " | " + subject + " | " + text.replace('\n', ' '));
    }

    /** Keeps an uploaded picture (base64, with or without a data: prefix) and gives its address. */
    public String saveFile(String base64, String origin) {
        String data = base64.contains(",") ? base64.substring(base64.indexOf(',') + 1) : base64;
        String name = next("file") + ".jpg";
        files.put(name, Base64.getMimeDecoder().decode(data));
        return origin + FILES + name;
    }

    byte[] file(String name) {
        return files.get(name);
    }

    /** Now in UTC, as the server writes times. */
    public static String now() {
        return LocalDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
    }

    /** The seed's array [name] (an empty one when the seed has none). */
    public JsonArray seedArray(String name) {
        JsonArray array = seed.getAsJsonArray(name);
        return array != null ? array : new JsonArray();
    }

    /** One page of [items]: [perPage] items of the 1-based [page]. */
    public static <T> List<T> page(List<T> items, int page, int perPage) {
        int from = Math.max(0, (page - 1) * perPage);
        return from >= items.size() ? new ArrayList<>() : new ArrayList<>(items.subList(from, Math.min(items.size(), from + perPage)));
    }
}
