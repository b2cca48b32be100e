/*
 * Part of the stand-in of the app's server (see StandIn): what credit buys and what the boards rank
 * (app/api3/LiveApi, app/api4/LotteryApi and SocialApi's gift lists): the gift store and the
 * "/gift" chat command, each user's sent and received gifts, the gift leaderboard and the other
 * boards, the people lists, the lottery, the cent packages (a card payment is always declined),
 * the country check and the chat command list. Its starting data is seed.json's "market"; the
 * wallet (Wallet), the email (Mail) and the merchant programme (Merchants) register from here.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

final class Market {
    /** A gift that [from] sent [to]. */
    private static final class Gift {
        final User from;
        final User to;
        final String name;
        final double credit;
        final LocalDateTime at = LocalDateTime.now();

        Gift(User from, User to, String name, double credit) {
            this.from = from;
            this.to = to;
            this.name = name;
            this.credit = credit;
        }
    }

    /** A lottery ticket of draw [draw]. */
    private static final class Ticket {
        final int id;
        final int draw;
        final User owner;
        final String number;
        final LocalDateTime at = LocalDateTime.now();

        Ticket(int id, int draw, User owner, String number) {
            this.id = id;
            this.draw = draw;
            this.owner = owner;
            this.number = number;
        }
    }

    /** Something a board counts: [user] scored [value] at [at]. */
    private static final class Score {
        final User user;
        final double value;
        final LocalDateTime at;

        Score(User user, double value, LocalDateTime at) {
            this.user = user;
            this.value = value;
            this.at = at;
        }
    }

    private final Store store;
    private final JsonObject seed;
    private final Wallet wallet;
    private final List<Gift> gifts = new ArrayList<>();
    private final List<Ticket> tickets = new ArrayList<>();
    private final Random random = new Random();
    private int draw = 1;
    /** What the current draw's tickets cost: its winner's prize. */
    private double pot;
    private LocalDateTime drawAt;
    private String lastResult = "No draw yet: the first one is on its way";

    private Market(Store store, Wallet wallet) {
        this.store = store;
        this.wallet = wallet;
        this.seed = store.seed.getAsJsonObject("market");
        this.drawAt = LocalDateTime.now(ZoneOffset.UTC).plusHours(lottery("draw_every_hours"));
    }

    static void register(StandIn api) {
        Store store = api.store;
        Wallet wallet = new Wallet(store);
        wallet.register(api);
        new Mail(store).register(api);
        new Merchants(store, wallet).register(api);
        new Market(store, wallet).routes(api);
    }

    private int lottery(String name) {
        return seed.getAsJsonObject("lottery").get(name).getAsInt();
    }

    private List<JsonObject> seedList(String name) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : seed.getAsJsonArray(name)) list.add(element.getAsJsonObject());
        return list;
    }

    /** The gift store's gift named [name], in any case; null when there is none. */
    private JsonObject gift(String name) {
        for (JsonObject gift : seedList("gifts")) if (gift.get("name").getAsString().equalsIgnoreCase(name)) return gift;
        return null;
    }

    /**
     * The "/gift <username> <gift name>" command of a chat room (the app puts the username that the
     * user picked after "/gift "): charges the sender the gift's price and keeps the gift.
     */
    private String sendGift(User sender, String args) {
        String[] parts = args == null ? new String[0] : args.trim().split("\\s+", 2);
        if (parts.length < 2) throw new StandIn.Fail("Type /gift, the username, then the gift's name");
        User receiver = store.userByLogin(parts[0].replace("@", ""));
        if (receiver == null) throw new StandIn.Fail(404, "No user named " + parts[0]);
        JsonObject gift = gift(parts[1].trim());
        if (gift == null) throw new StandIn.Fail(404, "No gift named " + parts[1].trim() + " in the gift store");
        String name = gift.get("name").getAsString();
        double credit = gift.get("credit").getAsDouble();
        wallet.pay(sender, null, credit, "Gift Exchange", "You sent a " + name + " to " + receiver.username, null);
        gifts.add(new Gift(sender, receiver, name, credit));
        return sender.username + " sent a " + name + " (" + Wallet.cents(credit) + ") to " + receiver.username;
    }

    /** The users of [scores] from [from] on (null: all), the highest total first, as the app's Winner rows. */
    private static List<JsonObject> rank(List<Score> scores, LocalDateTime from, LocalDateTime until) {
        Map<User, Double> totals = new LinkedHashMap<>();
        for (Score score : scores) {
            if ((from == null || !score.at.isBefore(from)) && (until == null || score.at.isBefore(until))) {
                totals.merge(score.user, score.value, Double::sum);
            }
        }
        List<Map.Entry<User, Double>> entries = new ArrayList<>(totals.entrySet());
        entries.sort(Map.Entry.<User, Double>comparingByValue().reversed());
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<User, Double> entry : entries) {
            rows.add(J.o("id", String.valueOf(entry.getKey().id), "username", entry.getKey().username,
                    "winner", Math.round(entry.getValue())));
        }
        return rows;
    }

    private List<Score> giftScores(boolean byReceiver, List<String> only) {
        List<Score> scores = new ArrayList<>();
        for (Gift gift : gifts) {
            if (only == null || only.contains(gift.name)) scores.add(new Score(byReceiver ? gift.to : gift.from, gift.credit, gift.at));
        }
        return scores;
    }

    /** The campaign's gifts (seed market.campaign.gifts). */
    private List<String> campaignGifts() {
        List<String> names = new ArrayList<>();
        for (JsonElement name : seed.getAsJsonObject("campaign").getAsJsonArray("gifts")) names.add(name.getAsString());
        return names;
    }

    /** What the board of [type] counts; null for a board that there is not. */
    private List<Score> scores(String type) {
        List<Score> scores = new ArrayList<>();
        switch (type) {
            case "Legend":
                return giftScores(true, null);
            case "lottery":
                for (Ticket ticket : tickets) scores.add(new Score(ticket.owner, 1, ticket.at));
                return scores;
            case "transfer":
                for (Wallet.Tx tx : wallet.ledger) {
                    if ((tx.purpose.equals("Transfer") || tx.purpose.equals("Tag transfer")) && tx.from != null) scores.add(new Score(tx.from, tx.amount, tx.at));
                }
                return scores;
            default:
                return null;
        }
    }

    /** Draws the lottery when its time has come: a random ticket of the draw wins its pot. */
    private void drawIfDue() {
        while (!LocalDateTime.now(ZoneOffset.UTC).isBefore(drawAt)) {
            List<Ticket> sold = new ArrayList<>();
            for (Ticket ticket : tickets) if (ticket.draw == draw) sold.add(ticket);
            if (sold.isEmpty()) {
                lastResult = "Draw " + draw + " had no tickets";
            } else {
                Ticket winner = sold.get(random.nextInt(sold.size()));
                wallet.pay(null, winner.owner, pot, "Lottery winner!", null, "Your ticket " + winner.number + " won the lottery");
                lastResult = "Draw " + draw + ": <b>" + winner.owner.username + "</b> won " + Wallet.cents(pot)
                        + " with ticket " + winner.number;
                pot = 0;
            }
            draw++;
            drawAt = drawAt.plusHours(lottery("draw_every_hours"));
        }
    }

    /** The current draw as the app's Draw, with [user]'s tickets of it. */
    private JsonObject currentDraw(User user) {
        List<JsonObject> mine = new ArrayList<>();
        for (Ticket ticket : tickets) {
            if (ticket.draw == draw && ticket.owner == user) {
                mine.add(J.o("id", String.valueOf(ticket.id), "number", ticket.number, "created_at", ticket.at.format(Wallet.TIME)));
            }
        }
        return J.o("id", String.valueOf(draw), "draw_at", drawAt.format(Wallet.TIME), "result", lastResult, "tickets", mine);
    }

    private void routes(StandIn api) {
        store.commands.put("gift", (sender, roomId, args) -> sendGift(sender, args));

        // The store's page (from 0, 25 a page), searched by name and sorted by name or credit.
        api.route("GET", "gift_stores", req -> {
            String search = req.str("search");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject gift : seedList("gifts")) {
                String name = gift.get("name").getAsString();
                if (search == null || name.toLowerCase(Locale.ROOT).contains(search.trim().toLowerCase(Locale.ROOT))) {
                    list.add(J.o("id", gift.get("id").getAsString(), "name", name, "credit", gift.get("credit").getAsDouble()));
                }
            }
            if ("name".equals(req.str("order_by"))) list.sort(Comparator.comparing(gift -> gift.get("name").getAsString()));
            if ("credit".equals(req.str("order_by"))) list.sort(Comparator.comparingDouble(gift -> gift.get("credit").getAsDouble()));
            if ("desc".equals(req.str("order"))) Collections.reverse(list);
            return J.ok("gifts", Store.page(list, req.integer("page", 0) + 1, 25));
        });

        // type "received" or "send"; pages from 0.
        api.route("GET", "transactions/gift_details", req -> {
            boolean received = !"send".equals(req.str("type"));
            List<JsonObject> list = new ArrayList<>();
            for (Gift gift : gifts) {
                if ((received ? gift.to : gift.from) == req.user) {
                    list.add(0, J.o("ammount", gift.credit, "purpose", "Gift Exchange", "created_at", gift.at.format(Wallet.TIME),
                            "sent", "You sent a <b>" + gift.name + "</b> to <b>" + gift.to.username + "</b>",
                            "received", "<b>" + gift.from.username + "</b> sent you a <b>" + gift.name + "</b>"));
                }
            }
            return J.ok("gifts", Store.page(list, req.integer("page", 0) + 1, 20));
        });

        api.route("GET", "leader_boards/gift_leader_board", req -> J.ok(
                "received_gifts", rank(giftScores(true, null), null, null),
                "sent_gifts", rank(giftScores(false, null), null, null),
                "campaign", rank(giftScores(true, campaignGifts()), null, null),
                "campaign_title", seed.getAsJsonObject("campaign").get("title").getAsString()));

        api.route("GET", "users/leaderboard_list", req -> {
            List<JsonObject> boards = new ArrayList<>();
            for (JsonObject board : seedList("boards")) {
                JsonObject row = board.deepCopy();
                row.add("image_url", J.o("url", null));
                boards.add(row);
            }
            return J.ok("leader_board_list", boards);
        });

        // Two lists: this week and last week for a weekly board, else today and all time.
        api.route("GET", "users/leader_board", req -> {
            List<Score> scores = scores(req.need("type", "Please choose a board"));
            if (scores == null) throw new StandIn.Fail(404, "No board " + req.str("type"));
            LocalDateTime today = LocalDate.now().atStartOfDay();
            if (req.bool("is_weekly")) {
                LocalDateTime week = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).atStartOfDay();
                return J.ok("new_leader_board", List.of(
                        J.o("title", "This week", "rank_list", rank(scores, week, null)),
                        J.o("title", "Last week", "rank_list", rank(scores, week.minusWeeks(1), week))));
            }
            return J.ok("new_leader_board", List.of(
                    J.o("title", "Today", "rank_list", rank(scores, today, null)),
                    J.o("title", "All time", "rank_list", rank(scores, null, null))));
        });

        // A role's people, the highest levels ("top_level") or the campaign's legends; pages from 0.
        api.route("GET", "users/people", req -> {
            String type = req.need("type", "Please choose a kind of people");
            List<User> people = new ArrayList<>();
            if (type.equals("legend_campaign")) {
                // Each legend with the rank (position) and the campaign gifts' credit received (spent) its row shows.
                List<JsonObject> legends = new ArrayList<>();
                for (JsonObject row : rank(giftScores(true, campaignGifts()), null, null)) {
                    JsonObject legend = store.user(row.get("id").getAsString()).json();
                    legend.addProperty("position", legends.size() + 1);
                    legend.addProperty("spent", row.get("winner").getAsString());
                    legends.add(legend);
                }
                return J.ok("people", Store.page(legends, req.integer("page", 0) + 1, 20));
            } else if (type.equals("top_level")) {
                people.addAll(store.users.values());
                people.sort(Comparator.comparingInt((User user) -> user.level).reversed());
            } else {
                for (User user : store.users.values()) if (user.hasRole(type)) people.add(user);
            }
            return J.ok("people", Store.page(people, req.integer("page", 0) + 1, 20));
        });

        api.route("GET", "lotteries", req -> {
            drawIfDue();
            return J.ok("lottery", currentDraw(req.user));
        });

        // One ticket costs ticket_price, five together five_tickets_price.
        api.route("POST", "lotteries", req -> {
            drawIfDue();
            int quantity = req.integer("quantity", 0);
            if (quantity < 1) throw new StandIn.Fail("Please choose how many tickets to buy");
            double price = quantity == 5 ? lottery("five_tickets_price") : quantity * lottery("ticket_price");
            wallet.pay(req.user, null, price, "Purchase Ticket",
                    "You bought " + quantity + (quantity == 1 ? " lottery ticket" : " lottery tickets"), null);
            pot += price;
            for (int i = 0; i < quantity; i++) {
                String number;
                do {
                    number = store.code(4);
                } while (taken(number));
                tickets.add(new Ticket(store.next("ticket"), draw, req.user, number));
            }
            return J.ok("message", "You bought " + quantity + (quantity == 1 ? " ticket" : " tickets"), "lottery", currentDraw(req.user));
        });

        // The app's CentPackage: its id, the credit it buys and its price in USD (mentor_access: the mentors' packages).
        api.route("GET", "coin_stores", req -> {
            boolean mentor = req.bool("mentor_access");
            if (mentor && !req.user.hasRole("mentor")) throw new StandIn.Fail(403, "Mentor access is for mentors");
            List<JsonObject> packages = new ArrayList<>();
            for (JsonObject pack : seedList(mentor ? "mentor_coin_stores" : "coin_stores")) {
                packages.add(J.o("id", pack.get("id"), "credit", pack.get("credit"), "price", pack.get("price")));
            }
            return J.ok("coin_stores", packages);
        });

        // Paying by card is never made here: every order is declined and nothing is charged. The
        // answer names the ordered package (package_id) and its price.
        api.route("POST", "coin_stores/order", req -> {
            String card = req.str("card_id") == null ? "" : req.str("card_id").replaceAll("\\D", "");
            String end = card.length() > 4 ? card.substring(card.length() - 4) : card;
            JsonObject pack = null;
            for (String list : List.of("coin_stores", "mentor_coin_stores")) {
                for (JsonObject candidate : seedList(list)) if (candidate.get("id").getAsString().equals(req.str("package_id"))) pack = candidate;
            }
            if (pack == null) throw new StandIn.Fail(404, "Please choose a cent package");
            throw new StandIn.Fail(402, "Your card" + (end.isEmpty() ? "" : " ending " + end) + " was declined: nothing was charged for "
                    + pack.get("credit").getAsLong() + " cents (USD " + pack.get("price").getAsString() + ")");
        });

        // Whether cents may be bought from the user's country (seed market.purchase_countries: codes and names).
        api.route("GET", "users/check_country_ip", req -> {
            for (Map.Entry<String, JsonElement> country : seed.getAsJsonObject("purchase_countries").entrySet()) {
                if (country.getKey().equalsIgnoreCase(req.user.country) || country.getValue().getAsString().equalsIgnoreCase(req.user.country)) {
                    return StandIn.done("Cents can be bought from " + country.getValue().getAsString());
                }
            }
            return J.o("success", false, "status", 200, "error", "Cents can't be bought from " + req.user.country);
        });

        api.route("GET", "chat_rooms/commands", req -> J.ok("commands", seed.getAsJsonArray("commands")));
    }

    private boolean taken(String number) {
        for (Ticket ticket : tickets) if (ticket.draw == draw && ticket.number.equals(number)) return true;
        return false;
    }
}
