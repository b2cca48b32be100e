/*
 * Part of the stand-in of the app's server (see StandIn): chat rooms (app/chat/api/ChatRoomApi),
 * their members and messages, a user's personal chats (friendship/recent_activity for Home), and the
 * relay events of a room's channel (app/chat/ChatEventHandler) and of Home's channel for a personal
 * message (app/home/HomeTabController). The official and game rooms come from seed.json's "rooms";
 * the game rooms' bot commands are answered by Bots.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class Rooms {
    static final int PAGE = 25;

    /** A chat room: a public one (the seed's official and game rooms, or a user's) or a personal chat of two. */
    static final class Room {
        final int id;
        String name;
        String description;
        final String type;
        /** The seed's section ("official" or "game"); null for a user's room. */
        final String section;
        /** The game its bot plays ("cards", "29", "bridge", "wheel", "coin", "millionaire" or "dmk"); null in a room without a game. */
        final String game;
        int capacity = 25;
        int levelLock;
        boolean publicKick;
        boolean shareImage;
        User owner;
        final List<User> moderators = new ArrayList<>();
        final Set<User> users = new LinkedHashSet<>();
        final Set<Integer> favourites = new HashSet<>();
        final Set<Integer> kicked = new HashSet<>();
        /** Users who closed this personal chat; a new message opens it again. */
        final Set<Integer> closed = new HashSet<>();
        final List<Msg> messages = new ArrayList<>();
        final String createdAt = Store.now();
        String updatedAt = createdAt;

        Room(int id, String name, String description, String type, String section, String game, User owner) {
            this.id = id;
            this.name = name;
            this.description = description == null ? "" : description;
            this.type = type;
            this.section = section;
            this.game = game;
            this.owner = owner;
        }

        boolean personal() {
            return "Personal".equals(type);
        }

        String role(User user) {
            return user == owner ? "owner" : moderators.contains(user) ? "moderator" : "member";
        }

        boolean manages(User user) {
            return user == owner || moderators.contains(user);
        }

        /** The other user of a personal chat. */
        User partner(User user) {
            for (User other : users) if (other != user) return other;
            return user;
        }

        /** The room as the app's ChatRoom reads it, for [viewer]. */
        JsonObject json(Store store, User viewer) {
            JsonObject room = J.o("id", String.valueOf(id), "name", name, "description", description, "type", type,
                    "capacity", capacity, "level_lock", levelLock, "public_kick", publicKick, "share_image", shareImage,
                    "created_at", createdAt, "updated_at", updatedAt, "owner", owner.id, "room_owner", owner.json(),
                    "users", new ArrayList<>(users), "total_participants", users.size(),
                    "is_favorite", favourites.contains(viewer.id), "role", role(viewer), "game", game,
                    "game_control", game != null, "block_ids", new ArrayList<>(store.blocks.getOrDefault(viewer.id, Set.of())));
            return room;
        }
    }

    /** A message of a room: a user's, or a bot's (user null). */
    static final class Msg {
        final int id;
        final Room room;
        final User user;
        final String text;
        final String category;
        String image;
        Msg quote;
        /** The one user a bot's message is for; null for the whole room. */
        User to;
        String botName;
        boolean seen;
        /** The users who deleted it for themselves. */
        final Set<Integer> hidden = new HashSet<>();
        /** Each user's reaction, by user id. */
        final Map<Integer, String> reactions = new LinkedHashMap<>();
        final String createdAt = Store.now();

        Msg(int id, Room room, User user, String text, String category) {
            this.id = id;
            this.room = room;
            this.user = user;
            this.text = text;
            this.category = category;
        }

        boolean visibleTo(User viewer) {
            return !hidden.contains(viewer.id) && (to == null || to == viewer);
        }

        /** The message as the app's ChatMessage reads it, for [viewer] (their own reaction). */
        JsonObject json(User viewer) {
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (String type : reactions.values()) counts.merge(type, 1, Integer::sum);
            List<JsonObject> own = new ArrayList<>();
            String mine = viewer == null ? null : reactions.get(viewer.id);
            if (mine != null) own.add(J.o("message_id", String.valueOf(id), "type", mine, "score", 1));
            JsonObject message = J.o("id", id, "chat_room_id", room.id, "text", text, "category", category,
                    "created_at", createdAt, "updated_at", createdAt, "reactions_count", J.GSON.toJsonTree(counts),
                    "own_reaction", own);
            if (user != null) {
                message.addProperty("user_id", user.id);
                message.add("user", user.json());
            }
            if (image != null) message.add("image", J.o("url", image, "thumb", J.o("url", image), "small", image));
            if (quote != null) message.add("quote", quote.json(viewer));
            if (to != null) message.addProperty("to_id", String.valueOf(to.id));
            if (botName != null) message.addProperty("bot_name", botName);
            return message;
        }
    }

    final Store store;
    final Map<Integer, Room> rooms = new LinkedHashMap<>();
    /** The rooms each user joined, the latest first, by user id. */
    private final Map<Integer, List<Room>> joined = new HashMap<>();
    private final Bots bots = new Bots(this);

    private Rooms(Store store) {
        this.store = store;
    }

    static void register(StandIn api) {
        Rooms rooms = new Rooms(api.store);
        rooms.seed();
        rooms.routes(api);
    }

    /** The seed's official and game rooms: {"official": [...], "game": [...]}, each {name, description, owner, moderators, capacity, game}. */
    private void seed() {
        JsonObject seed = store.seed.getAsJsonObject("rooms");
        if (seed == null) return;
        for (Map.Entry<String, JsonElement> section : seed.entrySet()) {
            for (JsonElement element : section.getValue().getAsJsonArray()) {
                JsonObject row = element.getAsJsonObject();
                Room room = new Room(store.next("room"), Accounts.text(row, "name"), Accounts.text(row, "description"),
                        "Public", section.getKey(), Accounts.text(row, "game"), store.userByLogin(Accounts.text(row, "owner")));
                if (row.has("capacity")) room.capacity = row.get("capacity").getAsInt();
                room.shareImage = row.has("share_image") && row.get("share_image").getAsBoolean();
                if (row.has("moderators")) {
                    for (JsonElement name : row.getAsJsonArray("moderators")) room.moderators.add(store.userByLogin(name.getAsString()));
                }
                rooms.put(room.id, room);
            }
        }
    }

    private void routes(StandIn api) {
        api.route("GET", "chat_rooms", req -> {
            JsonObject answer = J.ok();
            for (String section : List.of("own_rooms", "official", "recent", "game", "random")) {
                answer.add(section, J.a(list(section, req.user)));
            }
            return answer;
        });

        api.route("GET", "chat_rooms/category_rooms", req -> {
            String category = req.need("category", "Unknown category");
            if (!List.of("own_rooms", "official", "recent", "game", "random", "all").contains(category)) {
                throw new StandIn.Fail("Unknown category " + category);
            }
            return J.ok(category, list(category, req.user));
        });

        api.route("GET", "chat_rooms/search", req -> {
            String query = req.need("q", "Please enter a room name").toLowerCase(Locale.ROOT);
            List<JsonObject> found = new ArrayList<>();
            for (Room room : rooms.values()) {
                if (!room.personal() && (room.name.toLowerCase(Locale.ROOT).contains(query)
                        || room.description.toLowerCase(Locale.ROOT).contains(query))) found.add(room.json(store, req.user));
            }
            return J.ok("chat_rooms", found);
        });

        api.route("POST", "chat_rooms", req -> {
            JsonObject body = req.json().getAsJsonObject("chat_room");
            String name = Accounts.text(body, "name");
            if (name == null || name.isBlank()) throw new StandIn.Fail("Room name can't be blank");
            name = name.trim();
            for (Room room : rooms.values()) {
                if (!room.personal() && room.name.equalsIgnoreCase(name)) throw new StandIn.Fail("Room name has already been taken");
            }
            Room room = new Room(store.next("room"), name, Accounts.text(body, "description"), "Public", null, null, req.user);
            rooms.put(room.id, room);
            return J.ok("message", "Room created", "chat_room", room.json(store, req.user));
        });

        api.route("PUT", "chat_rooms/{id}", req -> {
            Room room = owned(req);
            JsonObject body = req.json().getAsJsonObject("chat_room");
            if (body == null) throw new StandIn.Fail("Nothing to change");
            if (body.has("description")) room.description = Accounts.text(body, "description") == null ? "" : Accounts.text(body, "description").trim();
            if (body.has("level_lock") && !body.get("level_lock").isJsonNull()) room.levelLock = Math.max(0, body.get("level_lock").getAsInt());
            if (body.has("public_kick") && !body.get("public_kick").isJsonNull()) room.publicKick = body.get("public_kick").getAsBoolean();
            room.updatedAt = Store.now();
            return J.ok("message", "Room updated", "room_info", info(room, req.user));
        });

        api.route("GET", "chat_rooms/{id}/info", req -> J.ok("room_info", info(room(req), req.user)));

        api.route("POST", "chat_rooms/{id}/settings", req -> {
            Room room = owned(req);
            room.shareImage = !room.shareImage;
            return StandIn.done(room.shareImage ? "Image sharing is on" : "Image sharing is off");
        });

        api.route("GET", "chat_rooms/{id}/favourite", req -> {
            Room room = room(req);
            if (req.bool("remove")) {
                room.favourites.remove(req.user.id);
                return StandIn.done(room.name + " is removed from your favorites");
            }
            room.favourites.add(req.user.id);
            return StandIn.done(room.name + " is added to your favorites");
        });

        api.route("POST", "chat_rooms/{id}/change_owner", req -> {
            Room room = owned(req);
            User next = store.userByLogin(req.need("username", "Please enter a username"));
            if (next == null) throw new StandIn.Fail("No such user");
            if (next == room.owner) throw new StandIn.Fail(next.username + " already owns this room");
            // The owner before stays on as a moderator.
            room.moderators.remove(next);
            if (!room.moderators.contains(room.owner)) room.moderators.add(room.owner);
            room.owner = next;
            return J.ok("message", next.username + " owns " + room.name + " now", "chat_room", room.json(store, req.user));
        });

        api.route("POST", "chat_rooms/{id}/remove_moderator", req -> {
            Room room = owned(req);
            User moderator = req.userById(req.need("user_id", "Please choose a moderator"));
            if (!room.moderators.remove(moderator)) throw new StandIn.Fail(moderator.username + " is not a moderator of this room");
            return StandIn.done(moderator.username + " is no longer a moderator of " + room.name);
        });

        api.route("GET", "chat_rooms/{id}/join", req -> J.ok("chat_room", join(room(req), req.user).json(store, req.user)));

        api.route("POST", "chat_rooms/{id}/leave", req -> {
            Room room = member(req);
            room.users.remove(req.user);
            publish(room, note(room, "leave", req.user.username + " has left the room", req.user), null);
            return StandIn.done("You left " + room.name);
        });

        // Removes a private chat for the caller (Home's Remove Chat): its messages so far are deleted for them and it leaves their
        // recent chats until a new message comes.
        api.route("DELETE", "chat_rooms/{id}/delete_chat", req -> {
            Room room = member(req);
            if (!room.personal()) throw new StandIn.Fail(403, "Only a private chat can be removed");
            for (Msg msg : room.messages) msg.hidden.add(req.user.id);
            room.closed.add(req.user.id);
            return StandIn.done("Chat removed");
        });

        api.route("GET", "chat_rooms/{id}/close", req -> {
            Room room = member(req);
            room.closed.add(req.user.id);
            return StandIn.done("Chat closed");
        });

        api.route("POST", "chat_rooms/{id}/kicks", req -> {
            Room room = member(req);
            User target = req.userById(req.need("user_id", "Please choose a user"));
            if (!room.manages(req.user) && !room.publicKick) throw new StandIn.Fail(403, "Only the owner and the moderators can kick in this room");
            if (!room.users.contains(target)) throw new StandIn.Fail(target.username + " is not in this room");
            if (target == room.owner || target == req.user) throw new StandIn.Fail("You can't kick " + target.username);
            room.users.remove(target);
            room.kicked.add(target.id);
            JsonObject kick = note(room, "leave", target.username + " has been kicked by " + req.user.username, target);
            publish(room, kick, null);
            tell(room, target, kick);
            return StandIn.done(target.username + " is kicked out of " + room.name);
        });

        api.route("GET", "chat_rooms/{id}/participants", req -> {
            List<JsonObject> users = new ArrayList<>();
            for (User user : member(req).users) {
                JsonObject row = user.json();
                row.add("user", user.json());
                users.add(row);
            }
            return J.ok("users", users);
        });

        api.route("GET", "chat_rooms/{id}", req -> {
            Room room = member(req);
            List<Msg> visible = new ArrayList<>();
            for (Msg msg : room.messages) {
                if (msg.visibleTo(req.user)) visible.add(msg);
                if (msg.user != req.user) msg.seen = true;
            }
            // Page 0 is the latest messages; each next page the ones before, oldest first.
            int end = Math.max(0, visible.size() - req.integer("page", 0) * PAGE);
            List<JsonObject> page = new ArrayList<>();
            for (Msg msg : visible.subList(Math.max(0, end - PAGE), end)) page.add(msg.json(req.user));
            JsonObject json = room.json(store, req.user);
            json.add("messages", J.a(page));
            return J.ok("chat_room", json);
        });

        api.route("GET", "chat_rooms/{chatroom_id}/messages/{id}", req -> {
            Msg msg = message(member(req, "chatroom_id"), req.param("id"));
            if (!msg.visibleTo(req.user)) throw new StandIn.Fail(404, "Message not found");
            return J.ok("message_new", msg.json(req.user));
        });

        api.route("POST", "chat_rooms/{id}/send_message", req -> send(req, member(req)));

        api.route("GET", "chat_rooms/{id}/delete_message/{message_id}/{delete_for}", req -> {
            Room room = member(req);
            Msg msg = message(room, req.param("message_id"));
            if ("me".equals(req.param("delete_for"))) {
                msg.hidden.add(req.user.id);
                return StandIn.done("Message deleted for you");
            }
            if (msg.user != req.user && !room.manages(req.user)) throw new StandIn.Fail(403, "Only the sender can delete this message for everyone");
            room.messages.remove(msg);
            // The others' rows of the message (the same id) become this notice.
            JsonObject notice = J.o("id", msg.id, "chat_room_id", room.id, "category", "notification", "action", "delete",
                    "text", "This message was deleted", "created_at", Store.now());
            publish(room, notice, req.user);
            return StandIn.done("Message deleted for everyone");
        });

        api.route("POST", "chat_rooms/{id}/reaction", req -> {
            Room room = member(req, "chatroom_id");
            Msg msg = message(room, req.param("id"));
            String type = req.need("type", "Please choose a reaction");
            boolean removed = type.equals(msg.reactions.get(req.user.id));
            if (removed) msg.reactions.remove(req.user.id);
            else msg.reactions.put(req.user.id, type);
            JsonObject update = msg.json(null);
            update.addProperty("action", removed ? "reaction_delete" : "reaction_update");
            publish(room, update, null);
            return J.ok("message_new", msg.json(req.user));
        });

        api.route("GET", "chat_rooms/{id}/message_reactions", req -> {
            Msg msg = message(member(req), req.need("message_id", "Message not found"));
            List<JsonObject> reactions = new ArrayList<>();
            for (Map.Entry<Integer, String> reaction : msg.reactions.entrySet()) {
                User user = store.users.get(reaction.getKey());
                reactions.add(J.o("reaction", J.o("message_id", String.valueOf(msg.id), "type", reaction.getValue(), "score", 1),
                        "user", user.json()));
            }
            return J.ok("reactions", reactions);
        });

        api.route("GET", "chat_rooms/{id}/keystroke/{is_typing}", req -> {
            Room room = member(req);
            boolean typing = Boolean.parseBoolean(req.param("is_typing"));
            JsonObject note = note(room, typing ? "start_typing" : "stop_typing", req.user.username + " is typing", req.user);
            publish(room, note, req.user);
            return true;
        });

        // The app sends no token here: the message's other user has seen it (and those before it).
        api.open("POST", "chat_rooms/{message_id}/message_seen", req -> {
            for (Room room : rooms.values()) {
                for (Msg msg : room.messages) {
                    if (String.valueOf(msg.id).equals(req.param("message_id"))) {
                        for (Msg before : room.messages) {
                            if (before.user == msg.user && before.id <= msg.id) before.seen = true;
                        }
                        return true;
                    }
                }
            }
            return false;
        });

        api.route("POST", "chat_rooms/personal_chat", req -> {
            User other = store.userByLogin(req.need("username", "Please choose a user"));
            if (other == null) throw new StandIn.Fail(404, "User not found");
            if (other == req.user) throw new StandIn.Fail("You can't chat with yourself");
            if (store.blocked(req.user, other)) throw new StandIn.Fail(403, "You can't chat with " + other.username);
            Room room = personal(req.user, other);
            room.closed.remove(req.user.id);
            return J.ok("chat_room", room.json(store, req.user));
        });

        api.route("GET", "friendship/recent_activity", req -> {
            List<Room> chats = new ArrayList<>();
            for (Room room : rooms.values()) {
                if (room.personal() && room.users.contains(req.user) && !room.closed.contains(req.user.id) && !room.messages.isEmpty()) chats.add(room);
            }
            chats.sort(Comparator.comparingInt((Room room) -> room.messages.get(room.messages.size() - 1).id).reversed());
            List<JsonObject> messages = new ArrayList<>();
            for (Room room : chats) messages.add(recent(room, req.user));
            return J.ok("messages", messages);
        });
    }

    /** The rooms of a section of the rooms page, for [user]; "all" is the public rooms they are in. */
    private List<JsonObject> list(String section, User user) {
        List<Room> found = new ArrayList<>();
        if (section.equals("recent")) {
            found.addAll(joined.getOrDefault(user.id, List.of()));
        } else {
            for (Room room : rooms.values()) {
                boolean in = switch (section) {
                    case "own_rooms" -> !room.personal() && (room.owner == user || room.favourites.contains(user.id));
                    // Home's current rooms; its recent conversations list the personal chats.
                    case "all" -> !room.personal() && room.users.contains(user);
                    case "random" -> !room.personal();
                    default -> section.equals(room.section);
                };
                if (in) found.add(room);
            }
        }
        if (section.equals("random")) {
            // What's hot: the fullest public rooms.
            found.sort(Comparator.comparingInt((Room room) -> room.users.size()).reversed());
            found = found.subList(0, Math.min(10, found.size()));
        }
        List<JsonObject> list = new ArrayList<>();
        for (Room room : found) list.add(room.json(store, user));
        return list;
    }

    private JsonObject info(Room room, User viewer) {
        List<JsonObject> moderators = new ArrayList<>();
        for (User moderator : room.moderators) moderators.add(J.o("is_super_mod", false, "user", moderator.json()));
        return J.o("owner", room.owner.username, "role", room.role(viewer), "rome", room.json(store, viewer), "moderators", moderators);
    }

    private Room join(Room room, User user) {
        if (room.personal()) {
            if (!room.users.contains(user)) throw new StandIn.Fail(403, "This is a private chat");
            room.closed.remove(user.id);
            return room;
        }
        if (!room.users.contains(user)) {
            if (room.kicked.contains(user.id)) throw new StandIn.Fail(403, "You were kicked out of " + room.name);
            if (room.users.size() >= room.capacity) throw new StandIn.Fail(403, "Room is full");
            if (user.level < room.levelLock) throw new StandIn.Fail(403, room.name + " is open from level " + room.levelLock);
            room.users.add(user);
            publish(room, note(room, "join", user.username + " has entered the room", user), user);
        }
        List<Room> mine = joined.computeIfAbsent(user.id, id -> new ArrayList<>());
        mine.remove(room);
        mine.add(0, room);
        return room;
    }

    private Room personal(User a, User b) {
        for (Room room : rooms.values()) {
            if (room.personal() && room.users.contains(a) && room.users.contains(b)) return room;
        }
        // Named owner_other, as Home's room rows read the other user's name out of it.
        Room room = new Room(store.next("room"), a.username + "_" + b.username, "", "Personal", null, null, a);
        room.users.add(a);
        room.users.add(b);
        room.shareImage = true;
        rooms.put(room.id, room);
        return room;
    }

    /** Sends a message: text, a picture or voice (base64), a sticker, a gift, a command or a game's bot command; or forwards one. */
    private JsonElement send(Req req, Room room) {
        User user = req.user;
        String type = req.str("type") == null ? "text" : req.str("type");
        String text = req.str("message") == null ? "" : req.str("message").trim();
        String file = req.str("base64_file");
        if (room.personal() && store.blocked(user, room.partner(user))) throw new StandIn.Fail(403, "You can't chat with " + room.partner(user).username);
        Msg msg;
        boolean forward = "forward".equals(req.str("category"));
        if (forward) {
            // The room's message [message_id] goes to the personal chat with the friend named in to_reply.
            Msg original = message(room, req.need("message_id", "Please choose a message"));
            if (!original.visibleTo(user)) throw new StandIn.Fail(404, "Message not found");
            User friend = store.userByLogin(req.need("to_reply", "Please choose a friend"));
            if (friend == null) throw new StandIn.Fail(404, "User not found");
            if (friend == user) throw new StandIn.Fail("You can't chat with yourself");
            if (store.blocked(user, friend)) throw new StandIn.Fail(403, "You can't chat with " + friend.username);
            room = personal(user, friend);
            boolean kept = List.of("image", "audio", "sticker", "rich_link").contains(original.category);
            msg = new Msg(store.next("message"), room, user, original.text, kept ? original.category : "text");
            msg.image = original.image;
        } else switch (type) {
            case "image", "audio" -> {
                if (file == null || file.isBlank()) throw new StandIn.Fail("Please choose a file");
                if (type.equals("image") && !room.personal() && !room.shareImage && !room.manages(user)) {
                    throw new StandIn.Fail(403, "Image sharing is off in this room");
                }
                msg = new Msg(store.next("message"), room, user, text, type);
                msg.image = store.saveFile(file, req.origin);
            }
            case "gift", "command" -> {
                String word = text.startsWith("/") ? text.substring(1).split("\\s+")[0] : "";
                Store.Command command = store.commands.get(type.equals("gift") ? "gift" : word);
                if (command == null) throw new StandIn.Fail(type.equals("gift") ? "Gifts are not available" : "Unknown command /" + word);
                String shown = command.run(user, room.id, text.substring(Math.min(text.length(), word.length() + 1)).trim());
                msg = new Msg(store.next("message"), room, user, shown, type);
            }
            case "game" -> {
                if (text.isEmpty()) throw new StandIn.Fail("Message can't be blank");
                msg = new Msg(store.next("message"), room, user, text, "game");
            }
            default -> {
                if (text.isEmpty()) throw new StandIn.Fail("Message can't be blank");
                msg = new Msg(store.next("message"), room, user, text, type.equals("rich_link") || type.equals("sticker") ? type : "text");
            }
        }
        Integer quoted = req.str("message_id") == null || forward ? null : req.integer("message_id", 0);
        if (quoted != null) msg.quote = message(room, String.valueOf(quoted));
        room.messages.add(msg);
        room.closed.clear();
        room.updatedAt = msg.createdAt;
        // The sender shows their own text, picture, voice and sticker at once; the room's other
        // messages (gifts, commands, game commands) come to everyone.
        boolean shownBySender = List.of("text", "rich_link", "image", "audio", "sticker").contains(msg.category);
        publish(room, msg, shownBySender ? user : null);
        if (room.personal()) {
            User partner = room.partner(user);
            store.relay.publish(Store.publicChannel(partner), J.o("message", J.o("type", "chat", "room_id", room.id,
                    "chat_room", room.json(store, partner), "recent_message", recent(room, partner))));
        }
        mention(room, msg, req);
        if (msg.category.equals("game")) bots.answer(room, user, text);
        return J.ok("message_new", msg.json(user));
    }

    /** Tells each user the message names (@username, or in mentionedUsersIds) that they were mentioned. */
    private void mention(Room room, Msg msg, Req req) {
        Set<User> named = new LinkedHashSet<>();
        JsonElement listed = req.json().get("mentionedUsersIds");
        if (listed != null && listed.isJsonArray()) {
            for (JsonElement name : listed.getAsJsonArray()) named.add(store.userByLogin(name.getAsString()));
        }
        for (String word : msg.text.split("\\s+")) {
            if (word.startsWith("@")) named.add(store.userByLogin(word.substring(1).replaceAll("[^A-Za-z0-9_.]", "")));
        }
        for (User user : named) {
            if (user != null && user != msg.user && room.users.contains(user)) {
                store.addEvent(user, msg.user, "mention", msg.text, J.o("title", room.name, "type", "chat_mention"));
            }
        }
    }

    /** A personal chat's last message as Home lists it for [viewer]: the user is the other one. */
    private JsonObject recent(Room room, User viewer) {
        Msg last = room.messages.get(room.messages.size() - 1);
        int unseen = 0;
        for (Msg msg : room.messages) if (msg.user != viewer && !msg.seen && msg.visibleTo(viewer)) unseen++;
        return J.o("id", String.valueOf(last.id), "message", last.text, "category", last.category, "date", last.createdAt,
                "unseen_count", unseen, "user", room.partner(viewer).json(), "chat_room_id", String.valueOf(room.id));
    }

    /** A room event that is not kept (a join, a leave, typing, a game's widget), about [user]. */
    JsonObject note(Room room, String action, String text, User user) {
        JsonObject note = J.o("id", store.next("message"), "chat_room_id", room.id, "category", "notification",
                "action", action, "text", text, "created_at", Store.now());
        if (user != null) {
            note.addProperty("user_id", user.id);
            note.add("user", user.json());
        }
        return note;
    }

    /** Keeps and sends a bot's message to the room, or to [to] alone. */
    void say(Room room, String bot, String text, User to) {
        Msg msg = new Msg(store.next("message"), room, null, text, "bot");
        msg.botName = bot;
        msg.to = to;
        room.messages.add(msg);
        if (to == null) publish(room, msg, null);
        else tell(room, to, msg.json(to));
    }

    void publish(Room room, Msg msg, User except) {
        for (User user : room.users) if (user != except) tell(room, user, msg.json(user));
    }

    /** Sends [message] to the channel of every user of the room but [except]. */
    void publish(Room room, JsonObject message, User except) {
        for (User user : room.users) if (user != except) tell(room, user, message);
    }

    void tell(Room room, User user, JsonObject message) {
        store.relay.publish(Store.roomChannel(room.id, user), J.o("message", J.o("type", "message", "room_id", room.id, "message", message)));
    }

    /** Sends [notes] to [user] as one draw notification (app/chat/ChatEventHandler shows each in turn). */
    void tellDraw(Room room, User user, List<JsonObject> notes) {
        store.relay.publish(Store.roomChannel(room.id, user), J.o("message", J.o("type", "draw_notification", "room_id", room.id,
                "draw_notifications", notes)));
    }

    private Room room(Req req) {
        return room(req.param("id"));
    }

    private Room room(String id) {
        Room room = null;
        try {
            room = rooms.get(Integer.parseInt(id.trim()));
        } catch (NumberFormatException e) {
            // not a room id
        }
        if (room == null) throw new StandIn.Fail(404, "Chat room not found");
        return room;
    }

    /** The room of the path's {id} (or the query's [name]), which the caller must be in. */
    private Room member(Req req, String name) {
        Room room = room(req.param(name) != null ? req.param(name) : req.need(name, "Chat room not found"));
        if (!room.users.contains(req.user)) throw new StandIn.Fail(403, "You are not in " + room.name);
        return room;
    }

    private Room member(Req req) {
        return member(req, "id");
    }

    private Room owned(Req req) {
        Room room = room(req);
        if (room.owner != req.user) throw new StandIn.Fail(403, "Only the owner of " + room.name + " can do this");
        return room;
    }

    private static Msg message(Room room, String id) {
        for (Msg msg : room.messages) if (String.valueOf(msg.id).equals(id)) return msg;
        throw new StandIn.Fail(404, "Message not found");
    }
}
