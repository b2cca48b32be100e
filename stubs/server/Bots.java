/*
 * Part of the stand-in of the app's server (see StandIn): the game rooms' bots. The games' own server
 * is not rebuilt: each bot command that the app sends (app/chat2/MessageConstants.botCommands) is
 * answered with the bot's line and the notification that the chat's game widgets show for it (start
 * and join buttons, the players, a dealt hand from a shuffled deck, a played card, a wheel or coin
 * result drawn at random), with no game rules or scores.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Bots {
    private static final String[] RANKS = {"2", "3", "4", "5", "6", "7", "8", "9", "10", "j", "q", "k", "a"};
    private static final String[] SUITS = {"s", "h", "d", "c"};
    /** The codes the chat's wheel segments bet on (app/chat/GameActionListener). */
    private static final String[] WHEEL = {"1", "2", "3", "5", "7", "9", "d", "k", "m", "w"};
    private static final Map<String, String> BOT = Map.of("cards", "Card Bot", "wheel", "Wheel Bot", "coin", "Coin Bot");

    /** A card game of a room: who plays, and what each one holds once the cards are dealt. */
    private static final class Table {
        final List<User> players = new ArrayList<>();
        final Map<User, List<String>> hands = new LinkedHashMap<>();
    }

    private final Rooms rooms;
    private final Map<Integer, Table> tables = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    Bots(Rooms rooms) {
        this.rooms = rooms;
    }

    /** Answers [text], a bot command that [user] sent in [room]. */
    void answer(Rooms.Room room, User user, String text) {
        String[] words = text.trim().split("\\s+");
        String command = words[0].toLowerCase();
        String arg = words.length > 1 ? words[1].toLowerCase() : "";
        if (room.game == null) {
            say(room, "No game is played in " + room.name + ": the game rooms are on the rooms page");
            return;
        }
        if (command.equals("!h") || command.equals("/bot")) {
            say(room, help(room.game));
            return;
        }
        switch (room.game) {
            case "wheel" -> wheel(room, user, command, words);
            case "coin" -> coin(room, user, command, arg);
            default -> cards(room, user, command, arg);
        }
    }

    private void cards(Rooms.Room room, User user, String command, String arg) {
        Table table = tables.get(room.id);
        switch (command) {
            case "!start", "!restart" -> {
                if (table != null && command.equals("!start")) {
                    say(room, "A game is on: type !j to join it, or !restart");
                    return;
                }
                if (table != null) stop(room, user);
                table = new Table();
                table.players.add(user);
                tables.put(room.id, table);
                say(room, user.username + " starts a card game: type !j to join, then !deal");
                notify(room, "show_join_button", null, null, user);
            }
            case "!j" -> {
                if (table == null) {
                    say(room, "No game yet: type !start");
                } else if (!table.hands.isEmpty()) {
                    say(room, "The cards are dealt: wait for the next game, " + user.username);
                } else if (!table.players.contains(user)) {
                    table.players.add(user);
                    say(room, user.username + " joins the game (" + table.players.size() + " players)");
                    rooms.tell(room, user, rooms.note(room, "remove_join_button", "", user));
                    turn(room, table, 0);
                }
            }
            case "!deal", "!d" -> {
                if (table == null || !table.players.contains(user)) {
                    say(room, "Start a game with !start, or join one with !j");
                } else if (!table.hands.isEmpty()) {
                    say(room, "The cards are dealt already");
                } else {
                    deal(room, table);
                    say(room, user.username + " deals " + table.hands.get(user).size() + " cards to each player");
                    notify(room, "remove_join_button", null, null, user);
                }
            }
            case "!p" -> {
                List<String> hand = table == null ? null : table.hands.get(user);
                if (hand == null || !hand.remove(arg)) {
                    say(room, user.username + " holds no " + (arg.isEmpty() ? "such card" : label(arg)));
                    return;
                }
                notify(room, "played_card", user.username + " plays " + label(arg), "card_" + arg, user);
                hand(room, user, hand);
                turn(room, table, table.players.indexOf(user) + 1);
                boolean over = true;
                for (List<String> left : table.hands.values()) over &= left.isEmpty();
                if (over) {
                    tables.remove(room.id);
                    say(room, "All the cards are played: type !start for a new game");
                }
            }
            case "!stop" -> {
                if (table == null) say(room, "No game is on");
                else stop(room, user);
            }
            default -> say(room, user.username + " says " + command + (arg.isEmpty() ? "" : " " + arg)
                    + ": the card bot answers !start, !j, !deal, !p and !stop (!h for help)");
        }
    }

    private void deal(Rooms.Room room, Table table) {
        List<String> deck = new ArrayList<>();
        for (String suit : SUITS) for (String rank : RANKS) deck.add(rank + suit);
        Collections.shuffle(deck, random);
        int each = Math.min(13, deck.size() / table.players.size());
        for (int i = 0; i < table.players.size(); i++) {
            User player = table.players.get(i);
            List<String> hand = new ArrayList<>(deck.subList(i * each, (i + 1) * each));
            table.hands.put(player, hand);
            hand(room, player, hand);
        }
    }

    /** Shows [player] their hand: the cards widget and the bot's line for them alone. */
    private void hand(Rooms.Room room, User player, List<String> hand) {
        JsonArray cards = new JsonArray();
        List<String> labels = new ArrayList<>();
        for (String card : hand) {
            cards.add(J.o("image", "card_" + card, "command", "!p " + card, "type", card.substring(card.length() - 1)));
            labels.add(label(card));
        }
        JsonObject note = rooms.note(room, hand.isEmpty() ? "remove_cards" : "user_cards", "", player);
        note.add("cards", cards);
        rooms.tell(room, player, note);
        if (!hand.isEmpty()) rooms.say(room, BOT.get("cards"), "Your cards: " + String.join(" ", labels), player);
    }

    private void stop(Rooms.Room room, User user) {
        Table table = tables.remove(room.id);
        notify(room, "remove_all_button", null, null, user);
        for (User player : table.hands.keySet()) hand(room, player, List.of());
        say(room, user.username + " stops the game");
    }

    /** The turn widget: the player of seat [seat] and the next one, round the table (no rule checks whose turn it is). */
    private void turn(Rooms.Room room, Table table, int seat) {
        int players = table.players.size();
        if (players < 2) return;
        String names = table.players.get(seat % players).username + ", " + table.players.get((seat + 1) % players).username;
        notify(room, "player_serial", null, names, null);
    }

    private void wheel(Rooms.Room room, User user, String command, String[] words) {
        switch (command) {
            case "!start", "!restart" -> {
                say(room, user.username + " opens the wheel: tap a number, set the bet and tap again");
                notify(room, "show_wheel_number", null, "18000", user);
            }
            case "!b" -> {
                if (words.length < 3 || !words[2].matches("\\d+")) {
                    say(room, "Bet with !b <number> <amount>");
                    return;
                }
                String result = WHEEL[random.nextInt(WHEEL.length)];
                notify(room, "wheel", null, result, user);
                say(room, user.username + " bets " + words[2] + " on " + words[1] + ": the wheel stops at " + result);
            }
            case "!stop" -> {
                notify(room, "hide_wheel_number", null, null, user);
                say(room, user.username + " closes the wheel");
            }
            default -> say(room, "The wheel bot answers !start, !b <number> <amount> and !stop (!h for help)");
        }
    }

    private void coin(Rooms.Room room, User user, String command, String arg) {
        switch (command) {
            case "!start", "!restart" -> {
                say(room, user.username + " tosses a coin: heads or tails? (!d h or !d t)");
                notify(room, "show_start_button", null, null, user);
                notify(room, "show_join_button", null, null, user);
            }
            case "!d" -> {
                if (!arg.equals("h") && !arg.equals("t")) {
                    say(room, "Pick a side: !d h for heads, !d t for tails");
                    return;
                }
                String result = random.nextBoolean() ? "h" : "t";
                notify(room, "head_and_tail", null, result, user);
                say(room, user.username + " picks " + side(arg) + ": the coin shows " + side(result));
            }
            case "!stop" -> {
                notify(room, "remove_start_button", null, null, user);
                notify(room, "remove_join_button", null, null, user);
                say(room, user.username + " puts the coin away");
            }
            default -> say(room, "The coin bot answers !start, !d h, !d t and !stop (!h for help)");
        }
    }

    private static String help(String game) {
        return switch (game) {
            case "wheel" -> "Wheel: !start opens the wheel, !b <number> <amount> bets and spins, !stop closes it";
            case "coin" -> "Heads or tails: !start shows the buttons, !d h or !d t picks a side and tosses, !stop ends";
            default -> "Cards: !start starts a game, !j joins it, !deal deals the cards, !p <card> plays one, !stop ends it";
        };
    }

    private static String side(String code) {
        return code.equals("h") ? "heads" : "tails";
    }

    /** A card's name as the bot writes it: "10h" is 10♥. */
    private static String label(String card) {
        String suit = card.substring(card.length() - 1);
        String symbol = switch (suit) {
            case "s" -> "\u2660";
            case "h" -> "\u2665";
            case "d" -> "\u2666";
            default -> "\u2663";
        };
        return card.substring(0, card.length() - 1).toUpperCase() + symbol;
    }

    private void say(Rooms.Room room, String text) {
        rooms.say(room, BOT.getOrDefault(room.game, "Game Bot"), text, null);
    }

    /** A widget's notification to the whole room. */
    private void notify(Rooms.Room room, String action, String text, String extra, User user) {
        JsonObject note = rooms.note(room, action, text == null ? "" : text, user);
        if (extra != null) note.addProperty("extra", extra);
        rooms.publish(room, note, null);
    }
}
