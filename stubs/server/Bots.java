/*
 * Part of the stand-in of the app's server (see StandIn): the game rooms' bots. The games' own server
 * is not rebuilt: each bot command that the app sends (app/chat2/MessageConstants.botCommands) is
 * answered with the bot's line and the notification that the chat's game widgets show for it (start
 * and join buttons, the players, a dealt or drawn hand from a shuffled deck, a played card, auto-play,
 * Twenty-Nine's team buttons, calls, doubles, trump sheet and board, Call Bridge's call button and
 * board, the heads-or-tails bid board, the character boards, a wheel or coin result drawn at random),
 * with no game rules or scores. A room without a game has no bot.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Bots {
    private static final String[] RANKS = {"2", "3", "4", "5", "6", "7", "8", "9", "10", "j", "q", "k", "a"};
    private static final String[] SUITS = {"s", "h", "d", "c"};
    /** Twenty-Nine plays the sevens up to the aces. */
    private static final List<String> TWENTY_NINE = List.of("7", "8", "9", "10", "j", "q", "k", "a");
    /** The Card Table's two wild cards besides the 52: played with a colour (the chat's colour picker). */
    private static final List<String> WILDS = List.of("w1", "w2");
    private static final Map<String, String> COLOURS = Map.of("r", "red", "g", "green", "b", "blue", "y", "yellow");
    /** The trump sheet's picks (ui/chat/bottomsheets/TrumpCardsView): a suit, or the seventh card's. */
    private static final List<String> TRUMPS = List.of("s", "h", "d", "c", "7th");
    /** The codes the chat's wheel segments bet on (app/chat/GameActionListener). */
    private static final String[] WHEEL = {"1", "2", "3", "5", "7", "9", "d", "k", "m", "w"};
    /** The characters bet on by their letter (app/chat/MillionaireActionListener, GameActionListener). */
    private static final Map<String, String> CHARACTERS = Map.of("d", "Donkey", "j", "Jerry", "k", "King", "m", "Monkey",
            "q", "Queen", "t", "Tom");
    private static final Map<String, String> BOT = Map.of("cards", "Card Bot", "29", "Twenty-Nine Bot", "bridge", "Bridge Bot",
            "wheel", "Wheel Bot", "coin", "Coin Bot", "millionaire", "Millionaire Bot", "dmk", "Donkey Monkey King Bot");

    /** A card game of a room: who plays, what each one holds once the cards are dealt, and where the game is. */
    private static final class Table {
        final List<User> players = new ArrayList<>();
        final Map<User, List<String>> hands = new LinkedHashMap<>();
        /** The cards not dealt yet. */
        final List<String> deck = new ArrayList<>();
        final Set<User> autoPlay = new HashSet<>();
        /** Twenty-Nine: each player's team ("1" or "2"). Call Bridge: each player's call. */
        final Map<User, String> teams = new LinkedHashMap<>();
        final Map<User, String> calls = new LinkedHashMap<>();
        /** Who is asked now and what for ("call", "double", "redouble", "trump", "single"); null while the cards are played. */
        User asked;
        String step;
        User bidder;
        String bid;
        /** Twenty-Nine's trump card, and whether it is shown. */
        String trump;
        boolean shown;
    }

    private final Rooms rooms;
    private final Map<Integer, Table> tables = new HashMap<>();
    /** Heads or tails: each player's side this round, by room. */
    private final Map<Integer, Map<User, String>> picks = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    Bots(Rooms rooms) {
        this.rooms = rooms;
    }

    /** Answers [text], a bot command that [user] sent in [room]. */
    void answer(Rooms.Room room, User user, String text) {
        if (room.game == null) return;
        String[] words = text.trim().toLowerCase().split("\\s+");
        String command = words[0];
        if (command.equals("!h") || command.equals("/bot")) {
            say(room, help(room.game));
            return;
        }
        switch (room.game) {
            case "wheel" -> wheel(room, user, command, words);
            case "coin" -> coin(room, user, command, word(words, 1));
            case "millionaire", "dmk" -> characters(room, user, command, words);
            default -> cards(room, user, command, words);
        }
    }

    /** The card games: the Card Table, Twenty-Nine and Call Bridge. */
    private void cards(Rooms.Room room, User user, String command, String[] words) {
        Table table = tables.get(room.id);
        String arg = word(words, 1);
        boolean playing = table != null && table.hands.containsKey(user);
        switch (command) {
            case "!start", "!restart" -> {
                if (table != null && command.equals("!start")) {
                    say(room, "A game is on: type !j to join it, or !restart");
                    return;
                }
                if (table != null) stop(room, user);
                table = new Table();
                tables.put(room.id, table);
                if (room.game.equals("29")) {
                    say(room, user.username + " starts Twenty-Nine: join team 1 or 2 (!j 1, !j 2), then !deal");
                    notify(room, "show_twenty_nine_join_button", "1 or 2", null, user);
                } else {
                    table.players.add(user);
                    say(room, user.username + " starts a card game: type !j to join, then !deal");
                    notify(room, "show_join_button", null, null, user);
                }
            }
            case "!j" -> {
                boolean teams = room.game.equals("29");
                if (table == null) {
                    say(room, "No game yet: type !start");
                } else if (!table.hands.isEmpty()) {
                    say(room, "The cards are dealt: wait for the next game, " + user.username);
                } else if (teams && !arg.equals("1") && !arg.equals("2")) {
                    say(room, "Join a team: !j 1 or !j 2");
                } else if (teams && table.players.size() == 4 && !table.players.contains(user)) {
                    say(room, "The four seats are taken, " + user.username);
                } else if (!table.players.contains(user) || teams) {
                    if (!table.players.contains(user)) table.players.add(user);
                    if (teams) table.teams.put(user, arg);
                    say(room, user.username + " joins" + (teams ? " team " + arg : " the game") + " (" + table.players.size() + " players)");
                    rooms.tell(room, user, note(room, teams ? "hide_twenty_nine_join_button" : "remove_join_button", null, null, user));
                    turn(room, table, 0);
                }
            }
            case "!deal" -> {
                if (table == null || !table.players.contains(user)) {
                    say(room, "Start a game with !start, or join one with !j");
                } else if (!table.hands.isEmpty()) {
                    say(room, "The cards are dealt already");
                } else {
                    deal(room, table);
                    say(room, user.username + " deals " + table.hands.get(user).size() + " cards to each player");
                    notify(room, room.game.equals("29") ? "hide_twenty_nine_join_button" : "remove_join_button", null, null, user);
                    if (!room.game.equals("cards")) ask(room, table, table.players.get(0), "call");
                }
            }
            case "!d" -> {
                if (room.game.equals("29")) trump(room, table, user, arg);
                else if (!room.game.equals("cards")) say(room, help(room.game));
                else if (!playing) say(room, "Draw once the cards are dealt to you, " + user.username);
                else if (table.deck.isEmpty()) say(room, "No cards are left to draw");
                else {
                    String card = table.deck.remove(0);
                    table.hands.get(user).add(card);
                    JsonArray drawn = new JsonArray();
                    drawn.add(card(card));
                    JsonObject note = note(room, "user_drawn_card", "You draw " + label(card), null, user);
                    note.add("cards", drawn);
                    // The drawn card and the hand it joins come as one draw notification.
                    rooms.tellDraw(room, user, List.of(note, handNote(room, table, user)));
                    say(room, user.username + " draws a card");
                }
            }
            case "!c" -> call(room, table, user, arg);
            case "!r", "!s" -> flip(room, table, user, command.equals("!r"));
            case "!t" -> {
                if (table == null || table.trump == null) {
                    say(room, "No trump is chosen yet");
                } else {
                    rooms.tell(room, user, note(room, "remove_buttons", null, null, user));
                    if (!table.shown) {
                        table.shown = true;
                        notify(room, "show_tramp_card", user.username + " asks for the trump", "card_" + table.trump, user);
                        board(room, table);
                    }
                    say(room, "The trump is " + label(table.trump));
                }
            }
            case "!p" -> {
                List<String> hand = playing ? table.hands.get(user) : null;
                String colour = COLOURS.get(word(words, 2));
                if (hand == null || !hand.contains(arg)) {
                    say(room, user.username + " holds no " + (arg.isEmpty() || WILDS.contains(arg) ? "such card" : label(arg)));
                } else if (table.step != null) {
                    say(room, "Play once the calls are made, " + user.username);
                } else if (WILDS.contains(arg) && colour == null) {
                    say(room, "A wild card is played with a colour: !p " + arg + " r, g, b or y");
                } else {
                    hand.remove(arg);
                    notify(room, "played_card", user.username + " plays " + label(arg) + (colour == null ? "" : " for " + colour),
                            image(arg), user);
                    hand(room, table, user);
                    turn(room, table, table.players.indexOf(user) + 1);
                    boolean over = true;
                    for (List<String> left : table.hands.values()) over &= left.isEmpty();
                    if (over) {
                        tables.remove(room.id);
                        if (room.game.equals("29")) notify(room, "hide_twenty_nine_board", null, null, user);
                        if (room.game.equals("bridge")) notify(room, "hide_call_board", null, null, user);
                        say(room, "All the cards are played: type !start for a new game");
                    }
                }
            }
            case "!a" -> {
                if (!playing) {
                    say(room, "Auto-play is for a player with cards, " + user.username);
                } else {
                    boolean on = !table.autoPlay.remove(user);
                    if (on) table.autoPlay.add(user);
                    hand(room, table, user);
                    say(room, user.username + " turns auto-play " + (on ? "on" : "off"));
                }
            }
            case "!stop" -> {
                if (table == null) say(room, "No game is on");
                else stop(room, user);
            }
            default -> say(room, user.username + " says " + String.join(" ", words) + ": " + help(room.game));
        }
    }

    private void deal(Rooms.Room room, Table table) {
        List<String> deck = new ArrayList<>();
        for (String suit : SUITS) {
            for (String rank : RANKS) if (!room.game.equals("29") || TWENTY_NINE.contains(rank)) deck.add(rank + suit);
        }
        if (room.game.equals("cards")) deck.addAll(WILDS);
        Collections.shuffle(deck, random);
        // Twenty-Nine deals four cards each, and four more once the trump is chosen.
        int each = room.game.equals("29") ? 4 : Math.min(13, deck.size() / table.players.size());
        for (User player : table.players) {
            table.hands.put(player, new ArrayList<>(deck.subList(0, each)));
            deck.subList(0, each).clear();
            hand(room, table, player);
        }
        table.deck.addAll(deck);
    }

    /** Asks [player] for the game's next step: a call, a double, a redouble, the trump or a single. */
    private void ask(Rooms.Room room, Table table, User player, String step) {
        table.asked = player;
        table.step = step;
        if (room.game.equals("bridge")) {
            rooms.tell(room, player, note(room, "show_call_button", null, null, player));
            callBoard(room, table);
            say(room, player.username + " calls: !c and 1 to 13");
            return;
        }
        String action = switch (step) {
            case "call" -> "call_button_29";
            case "double" -> "double_bid";
            case "redouble" -> "redouble_bid";
            case "trump" -> "show_trump_button";
            default -> "single_twenty_nine";
        };
        JsonObject note = note(room, action, null, null, player);
        // The call board shows the caller's cards.
        if (step.equals("call")) note.add("cards", cards(table, player));
        rooms.tell(room, player, note);
        say(room, switch (step) {
            case "call" -> player.username + " calls: !c and 16 to 28, or !c passed";
            case "double" -> player.username + " may double " + table.bidder.username + "'s call (!r) or skip (!s)";
            case "redouble" -> table.bidder.username + " may redouble (!r) or skip (!s)";
            case "trump" -> table.bidder.username + " chooses the trump";
            default -> table.bidder.username + " may play a single (!r) or skip (!s)";
        });
    }

    /** A call: Twenty-Nine's bid (16 to 28, or passed) or Call Bridge's call (1 to 13) of the player asked. */
    private void call(Rooms.Room room, Table table, User user, String arg) {
        if (table == null || !"call".equals(table.step) || table.asked != user) {
            say(room, "It is not your call, " + user.username);
            return;
        }
        int next = (table.players.indexOf(user) + 1) % table.players.size();
        if (room.game.equals("bridge")) {
            if (!arg.matches("\\d+") || Integer.parseInt(arg) < 1 || Integer.parseInt(arg) > 13) {
                say(room, "Call 1 to 13 with !c");
                return;
            }
            table.calls.put(user, arg);
            rooms.tell(room, user, note(room, "hide_call_button", null, null, user));
            say(room, user.username + " calls " + arg);
            if (table.calls.size() < table.players.size()) {
                ask(room, table, table.players.get(next), "call");
            } else {
                table.asked = null;
                table.step = null;
                callBoard(room, table);
                turn(room, table, 0);
            }
            return;
        }
        if (!arg.equals("passed") && (!arg.matches("\\d+") || Integer.parseInt(arg) < 16 || Integer.parseInt(arg) > 28)) {
            say(room, "Call 16 to 28 with !c, or !c passed");
            return;
        }
        rooms.tell(room, user, note(room, "remove_buttons", null, null, user));
        if (arg.equals("passed")) {
            say(room, user.username + " passes");
            ask(room, table, table.players.get(next), "call");
            return;
        }
        table.bidder = user;
        table.bid = arg;
        say(room, user.username + " calls " + arg);
        board(room, table);
        ask(room, table, table.players.get(next), "double");
    }

    /** The flipper's answer: !r doubles, redoubles or plays a single; !s skips. */
    private void flip(Rooms.Room room, Table table, User user, boolean yes) {
        if (table == null || table.asked != user || table.step == null || table.step.equals("call") || table.step.equals("trump")) {
            say(room, "Nothing is asked of you, " + user.username);
            return;
        }
        rooms.tell(room, user, note(room, "remove_buttons", null, null, user));
        String step = table.step;
        if (yes) {
            if (!step.equals("single")) table.bid = table.bid + (step.equals("double") ? " doubled" : " redoubled");
            say(room, user.username + (step.equals("single") ? " plays a single" : step.equals("double") ? " doubles" : " redoubles"));
            board(room, table);
        } else {
            say(room, user.username + " skips");
        }
        if (step.equals("double") && yes) {
            ask(room, table, table.bidder, "redouble");
        } else if (!step.equals("single")) {
            ask(room, table, table.bidder, "trump");
        } else {
            table.asked = null;
            table.step = null;
            turn(room, table, table.players.indexOf(table.bidder));
        }
    }

    /** The bidder's trump (the trump sheet's !d pick): the rest of the cards are dealt and the trump stays hidden. */
    private void trump(Rooms.Room room, Table table, User user, String pick) {
        if (table == null || !"trump".equals(table.step) || table.asked != user) {
            say(room, "It is not your trump to choose, " + user.username);
            return;
        }
        if (!TRUMPS.contains(pick)) {
            say(room, "Choose the trump with !d s, !d h, !d d, !d c or !d 7th");
            return;
        }
        // The trump card is one of the four cards of its suit held, or the seventh card dealt.
        List<String> hand = table.hands.get(user);
        String chosen = null;
        for (String card : hand) if (card.endsWith(pick)) chosen = card;
        if (chosen == null && !pick.equals("7th")) {
            say(room, "Choose a suit you hold, " + user.username);
            return;
        }
        for (User player : table.players) {
            table.hands.get(player).addAll(table.deck.subList(0, 4));
            table.deck.subList(0, 4).clear();
            hand(room, table, player);
        }
        table.trump = pick.equals("7th") ? hand.get(6) : chosen;
        say(room, user.username + " chooses the trump; the rest of the cards are dealt");
        for (User player : table.players) {
            if (!table.teams.getOrDefault(player, "").equals(table.teams.get(user))) {
                rooms.tell(room, player, note(room, "tramp_card_button", null, null, player));
            }
        }
        ask(room, table, user, "single");
    }

    /** Twenty-Nine's board: the call and, once shown, the trump. */
    private void board(Rooms.Room room, Table table) {
        JsonObject note = note(room, "twenty_nine_board", null, null, null);
        note.add("board_29", J.o("trump_card", table.shown ? label(table.trump) : "", "call", table.bid + " by " + table.bidder.username));
        rooms.publish(room, note, null);
    }

    /** Call Bridge's board: each player's call, the one asked marked. */
    private void callBoard(Rooms.Room room, Table table) {
        List<JsonObject> calls = new ArrayList<>();
        for (User player : table.players) {
            calls.add(J.o("id", player.username, "turn", player == table.asked,
                    "score", player.username + ": " + table.calls.getOrDefault(player, "-")));
        }
        JsonObject note = note(room, "call_board", null, null, null);
        note.add("user_calls", J.a(calls));
        rooms.publish(room, note, null);
    }

    /** Shows [player] their hand and auto-play state: the cards widget and the bot's line for them alone. */
    private void hand(Rooms.Room room, Table table, User player) {
        List<String> hand = table.hands.get(player);
        rooms.tell(room, player, handNote(room, table, player));
        List<String> labels = new ArrayList<>();
        for (String card : hand) labels.add(label(card));
        if (!hand.isEmpty()) rooms.say(room, BOT.get(room.game), "Your cards: " + String.join(" ", labels), player);
    }

    /** [player]'s hand widget: their cards and auto-play state (their cards gone once the hand is empty). */
    private JsonObject handNote(Rooms.Room room, Table table, User player) {
        boolean bridge = room.game.equals("bridge");
        boolean empty = table.hands.get(player).isEmpty();
        JsonObject note = note(room, empty ? (bridge ? "hide_bridge_cards" : "remove_cards") : (bridge ? "bridge_cards" : "user_cards"), null, null, player);
        note.add("cards", cards(table, player));
        note.addProperty("auto_play", table.autoPlay.contains(player));
        return note;
    }

    private JsonArray cards(Table table, User player) {
        JsonArray cards = new JsonArray();
        for (String card : table.hands.get(player)) cards.add(card(card));
        return cards;
    }

    /** A card as the app's BridgeCommand reads it; a wild card opens the colour picker. */
    private static JsonObject card(String card) {
        boolean wild = WILDS.contains(card);
        return J.o("image", image(card), "command", "!p " + card, "type", wild ? "wild_card" : card.substring(card.length() - 1));
    }

    private static String image(String card) {
        return WILDS.contains(card) ? "card_wild" : "card_" + card;
    }

    private void stop(Rooms.Room room, User user) {
        Table table = tables.remove(room.id);
        if (room.game.equals("bridge")) {
            notify(room, "hide_call_board", null, null, user);
            if (table.asked != null) rooms.tell(room, table.asked, note(room, "hide_call_button", null, null, table.asked));
        }
        notify(room, "remove_all_button", null, null, user);
        for (User player : table.hands.keySet()) {
            table.hands.get(player).clear();
            hand(room, table, player);
        }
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
                    say(room, "Bet with !b, a number and an amount, such as !b 5 100");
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
            default -> say(room, help(room.game));
        }
    }

    /** Heads or tails: the players pick sides on the bid board, then one tosses. */
    private void coin(Rooms.Room room, User user, String command, String arg) {
        Map<User, String> sides = picks.computeIfAbsent(room.id, id -> new LinkedHashMap<>());
        switch (command) {
            case "!start", "!restart" -> {
                sides.clear();
                say(room, user.username + " brings out a coin: heads or tails? (!d h or !d t, then !d tosses)");
                notify(room, "show_start_button", null, null, user);
                notify(room, "show_join_button", null, null, user);
                notify(room, "head_or_tail_board", "Heads: 0,Tails: 0", null, user);
            }
            case "!d" -> {
                if (arg.equals("h") || arg.equals("t")) {
                    sides.put(user, arg);
                    int heads = Collections.frequency(sides.values(), "h");
                    int tails = sides.size() - heads;
                    notify(room, "head_and_tail_board", "<b>" + user.username + "</b> picks " + side(arg) + ",Heads: " + heads
                            + ",Tails: " + tails + ",Difference: " + Math.abs(heads - tails), null, user);
                    say(room, user.username + " picks " + side(arg) + ": type !d to toss");
                } else if (!arg.isEmpty() || sides.isEmpty()) {
                    say(room, "Pick a side: !d h for heads, !d t for tails");
                } else {
                    String result = random.nextBoolean() ? "h" : "t";
                    List<String> won = new ArrayList<>();
                    for (Map.Entry<User, String> pick : sides.entrySet()) if (pick.getValue().equals(result)) won.add(pick.getKey().username);
                    sides.clear();
                    notify(room, "head_and_tail", null, result, user);
                    notify(room, "remove_board", null, null, user);
                    say(room, user.username + " tosses: the coin shows " + side(result) + (won.isEmpty() ? "" : " for " + String.join(", ", won)));
                }
            }
            case "!stop" -> {
                sides.clear();
                notify(room, "remove_start_button", null, null, user);
                notify(room, "remove_join_button", null, null, user);
                notify(room, "remove_board", null, null, user);
                say(room, user.username + " puts the coin away");
            }
            default -> say(room, help(room.game));
        }
    }

    /** The character boards: Millionaire's and Donkey Monkey King's. A bet's character wins or not at random. */
    private void characters(Rooms.Room room, User user, String command, String[] words) {
        boolean dmk = room.game.equals("dmk");
        List<String> codes = dmk ? List.of("d", "m", "k") : List.of("d", "j", "k", "m", "q", "t");
        switch (command) {
            case "!start", "!restart" -> {
                say(room, user.username + " opens the board: tap a character to bet the slider's amount");
                notify(room, dmk ? "show_dmk_character" : "show_character", null, "18000", user);
            }
            case "!b" -> {
                if (words.length < 3 || !codes.contains(words[1]) || !words[2].matches("\\d+")) {
                    say(room, "Bet with !b, a character's letter (" + String.join(", ", codes) + ") and an amount, such as !b k 100");
                    return;
                }
                String won = CHARACTERS.get(codes.get(random.nextInt(codes.size())));
                say(room, user.username + " bets " + words[2] + " on " + CHARACTERS.get(words[1]) + ": " + won + " wins");
            }
            case "!stop" -> {
                say(room, user.username + " closes the board");
                notify(room, dmk ? "hide_dmk_character" : "hide_character", null, null, user);
            }
            default -> say(room, help(room.game));
        }
    }

    private static String help(String game) {
        return switch (game) {
            case "wheel" -> "Wheel: !start opens the wheel, !b with a number and an amount bets and spins (!b 5 100), !stop closes it";
            case "coin" -> "Heads or tails: !start shows the board, !d h or !d t picks a side, !d tosses, !stop ends";
            case "millionaire" -> "Millionaire: !start opens the board, !b with a letter (d, j, k, m, q, t) and an amount bets (!b k 100), !stop closes it";
            case "dmk" -> "Donkey Monkey King: !start opens the board, !b with d, m or k and an amount bets (!b m 100), !stop closes it";
            case "29" -> "Twenty-Nine: !start, !j 1 or !j 2 joins a team, !deal deals four cards each; then !c and 16 to 28 calls"
                    + " (or !c passed), !r doubles, !s skips, !d and a suit chooses the trump, !t shows it, !p and a card plays it (!p 10h)";
            case "bridge" -> "Call Bridge: !start, !j joins, !deal deals, !c and 1 to 13 calls, !p and a card plays it (!p 10h), !stop ends";
            default -> "Cards: !start starts a game, !j joins it, !deal deals, !d draws a card, !p and a card plays it (!p 10h;"
                    + " a wild card with a colour: !p w1 r), !a turns auto-play on or off, !stop ends it";
        };
    }

    private static String side(String code) {
        return code.equals("h") ? "heads" : "tails";
    }

    private static String word(String[] words, int index) {
        return words.length > index ? words[index] : "";
    }

    /** A card's name as the bot writes it: "10h" is 10♥, "w1" a wild card. */
    private static String label(String card) {
        if (WILDS.contains(card)) return "a wild card";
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
        rooms.say(room, BOT.get(room.game), text, null);
    }

    /** A widget's notification from the room's bot, about [user]; [extra] is the widget's value. */
    private JsonObject note(Rooms.Room room, String action, String text, String extra, User user) {
        JsonObject note = rooms.note(room, action, text == null ? "" : text, user);
        note.addProperty("bot_name", BOT.get(room.game));
        if (extra != null) note.addProperty("extra", extra);
        return note;
    }

    /** A widget's notification to the whole room. */
    private void notify(Rooms.Room room, String action, String text, String extra, User user) {
        rooms.publish(room, note(room, action, text, extra, user), null);
    }
}
