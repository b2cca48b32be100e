/*
 * Part of the stand-in of the app's server (see StandIn): the users' credit (cents). Every move of
 * credit is one entry of the ledger here, which the history (transactions), the balance's spend of
 * the day (users/balance) and the boards read; transfers go with the sender's PIN and then an OTP
 * that the server mails to the sender. Market and the lottery charge through pay().
 */
package server;

import com.google.gson.JsonObject;

import java.text.NumberFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Wallet {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

    /** One move of credit: [from] pays [amount] to [to]; either is null for the house (a purchase, a grant). */
    static final class Tx {
        final int id;
        final User from;
        final User to;
        final double amount;
        final String purpose;
        final String debitText;
        final String creditText;
        final LocalDateTime at = LocalDateTime.now();

        Tx(int id, User from, User to, double amount, String purpose, String debitText, String creditText) {
            this.id = id;
            this.from = from;
            this.to = to;
            this.amount = amount;
            this.purpose = purpose;
            this.debitText = debitText;
            this.creditText = creditText;
        }

        /** The app's app.model3.Transaction. */
        JsonObject json() {
            return J.o("id", String.valueOf(id), "amount", amount, "purpose", purpose,
                    "sender_id", from == null ? null : from.id, "receiver_id", to == null ? null : to.id,
                    "debit_text", debitText, "credit_text", creditText, "created_at", at.format(TIME));
        }
    }

    /** A transfer waiting for its OTP. */
    private static final class Pending {
        final User receiver;
        final double amount;
        final String otp;

        Pending(User receiver, double amount, String otp) {
            this.receiver = receiver;
            this.amount = amount;
            this.otp = otp;
        }
    }

    /** Every move of credit, oldest first. */
    final List<Tx> ledger = new ArrayList<>();
    /** A merchant's or mentor's tagged users: the tagging user's id to tagged user's id and the tag's end. */
    final Map<Integer, Map<Integer, LocalDateTime>> tags = new HashMap<>();
    private final Map<Integer, Pending> pending = new HashMap<>();
    private final Store store;

    Wallet(Store store) {
        this.store = store;
    }

    /** Cents as the app writes them: ¢1,250.5. */
    static String cents(double amount) {
        return "\u00a2" + NumberFormat.getNumberInstance(Locale.US).format(amount);
    }

    /**
     * Moves [amount] from [from] to [to] (null: the house) and notes it; refuses when the payer's
     * balance is below it.
     */
    Tx pay(User from, User to, double amount, String purpose, String debitText, String creditText) {
        if (from != null && from.balance < amount) throw new StandIn.Fail("Your balance is too low: you have " + cents(from.balance));
        if (from != null) from.balance -= amount;
        if (to != null) to.balance += amount;
        Tx tx = new Tx(store.next("transaction"), from, to, amount, purpose, debitText, creditText);
        ledger.add(tx);
        return tx;
    }

    /** What [user] paid out today. */
    double spentToday(User user) {
        double spent = 0;
        for (Tx tx : ledger) if (tx.from == user && tx.at.toLocalDate().equals(LocalDate.now())) spent += tx.amount;
        return spent;
    }

    void register(StandIn api) {
        api.route("GET", "users/balance", req ->
                J.ok("balance", req.user.balance, "today_spent", spentToday(req.user)));

        api.route("GET", "transactions", req -> {
            List<JsonObject> mine = new ArrayList<>();
            for (Tx tx : ledger) if (tx.from == req.user || tx.to == req.user) mine.add(0, tx.json());
            return J.ok("histories", Store.page(mine, req.integer("page", 0) + 1, 20));
        });

        api.route("POST", "transfers", req -> {
            User sender = req.user;
            User receiver = store.userByLogin(req.need("receiver", "Please enter the receiver's username"));
            if (receiver == null) throw new StandIn.Fail(404, "User not found");
            if (receiver == sender) throw new StandIn.Fail("You can't transfer credit to yourself");
            double amount = Double.parseDouble(req.need("amount", "Please enter the amount"));
            if (amount <= 0) throw new StandIn.Fail("The amount must be more than 0");
            if (amount > sender.balance) throw new StandIn.Fail("Your balance is too low: you have " + cents(sender.balance));
            if (sender.pin == null) throw new StandIn.Fail("Please set your PIN in the settings first");
            if (!sender.pin.equals(req.str("pin"))) throw new StandIn.Fail("Invalid PIN");
            String otp = req.str("otp");
            Pending waiting = pending.get(sender.id);
            if (otp == null || otp.isBlank() || waiting == null || waiting.receiver != receiver || waiting.amount != amount) {
                waiting = new Pending(receiver, amount, store.code(6));
                pending.put(sender.id, waiting);
                store.mail(sender.email, "Your transfer's OTP", "Type " + waiting.otp + " to transfer "
                        + cents(amount) + " to " + receiver.username);
                return J.ok("send_otp", false, "otp", "the code mailed to " + sender.email);
            }
            if (!waiting.otp.equals(otp.trim())) throw new StandIn.Fail("Invalid OTP");
            pending.remove(sender.id);
            boolean tag = req.bool("tag") && (sender.hasRole("merchant") || sender.hasRole("mentor"))
                    && receiver.settings.get("taggable").getAsBoolean();
            if (tag) tags.computeIfAbsent(sender.id, id -> new HashMap<>()).put(receiver.id, LocalDateTime.now().plusDays(30));
            pay(sender, receiver, amount, tag ? "Tag transfer" : "Transfer",
                    "You sent " + cents(amount) + " to " + receiver.username,
                    sender.username + " sent you " + cents(amount));
            return J.ok("send_otp", true, "balance", sender.balance,
                    "message", "You transferred " + cents(amount) + " to " + receiver.username);
        });
    }
}
