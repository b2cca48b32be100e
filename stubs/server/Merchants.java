/*
 * Part of the stand-in of the app's server (see StandIn): the merchant programme (app/api3/LiveApi).
 * A member applies to a mentor; the mentor accepts with an amount, which the new merchant receives
 * as credit ("Tag and Trail"), or rejects. A merchant's membership lasts seed market.merchant_days
 * and is renewed when the mentor accepts its renewal request. The panel shows the membership, the
 * mentor's merchants and requests, and the users a merchant or mentor tagged with a transfer.
 */
package server;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Merchants {
    /** A member's application to [mentor]. */
    private static final class Application {
        final int id;
        final User user;
        final User mentor;

        Application(int id, User user, User mentor) {
            this.id = id;
            this.user = user;
            this.mentor = mentor;
        }
    }

    /** A merchant's membership under [mentor]. */
    private static final class Membership {
        final int id;
        final User merchant;
        final User mentor;
        final double amount;
        final LocalDateTime start = LocalDateTime.now();
        LocalDateTime end;
        boolean renewRequest;

        Membership(int id, User merchant, User mentor, double amount, LocalDateTime end) {
            this.id = id;
            this.merchant = merchant;
            this.mentor = mentor;
            this.amount = amount;
            this.end = end;
        }
    }

    private final List<Application> applications = new ArrayList<>();
    /** Memberships by the merchant's id. */
    private final Map<Integer, Membership> memberships = new LinkedHashMap<>();
    private final Store store;
    private final Wallet wallet;

    Merchants(Store store, Wallet wallet) {
        this.store = store;
        this.wallet = wallet;
    }

    private int days() {
        return store.seed.getAsJsonObject("market").get("merchant_days").getAsInt();
    }

    private Application application(Req req) {
        for (Application application : applications) {
            if (String.valueOf(application.id).equals(req.param("id")) && application.mentor == req.user) return application;
        }
        throw new StandIn.Fail(404, "Application not found");
    }

    /** The membership of merchant [id] under the calling mentor that waits for its renewal. */
    private Membership renewal(Req req) {
        Membership membership = memberships.get(req.paramInt("id"));
        if (membership == null || membership.mentor != req.user || !membership.renewRequest) {
            throw new StandIn.Fail(404, "Renewal request not found");
        }
        return membership;
    }

    /** What [user] received as merchant credit from mentors. */
    private double trail(User user) {
        double trail = 0;
        for (Wallet.Tx tx : wallet.ledger) if (tx.to == user && tx.purpose.equals("Tag and Trail")) trail += tx.amount;
        return trail;
    }

    void register(StandIn api) {
        // A member names the mentor (username) it applies to.
        api.route("POST", "become_merchants", req -> {
            User mentor = store.userByLogin(req.need("username", "Mentor name is required"));
            if (mentor == null || !mentor.hasRole("mentor")) throw new StandIn.Fail(404, req.str("username") + " is not a mentor");
            if (!req.user.hasRole("member") || memberships.containsKey(req.user.id)) throw new StandIn.Fail("You are a merchant already");
            for (Application application : applications) {
                if (application.user == req.user) throw new StandIn.Fail("You have applied to " + application.mentor.username + " already");
            }
            applications.add(new Application(store.next("application"), req.user, mentor));
            return StandIn.done("Your application has been sent to " + mentor.username);
        });

        // A mentor's open applications and its merchants' renewal requests (a renewal's id is its merchant's).
        api.route("GET", "become_merchants", req -> {
            List<JsonObject> merchants = new ArrayList<>();
            for (Application application : applications) {
                if (application.mentor == req.user) merchants.add(J.o("id", String.valueOf(application.id), "user", application.user));
            }
            List<JsonObject> renewals = new ArrayList<>();
            for (Membership membership : memberships.values()) {
                if (membership.mentor == req.user && membership.renewRequest) {
                    renewals.add(J.o("id", String.valueOf(membership.merchant.id), "merchant", membership.merchant));
                }
            }
            return J.ok("merchants", merchants, "renew_merchants", renewals);
        });

        api.route("POST", "become_merchants/{id}/accept", req -> {
            Application application = application(req);
            double amount = Double.parseDouble(req.need("amount", "Amount is required"));
            if (amount <= 0) throw new StandIn.Fail("The amount must be more than 0");
            applications.remove(application);
            User merchant = application.user;
            merchant.roles.remove("member");
            merchant.roles.add("merchant");
            memberships.put(merchant.id, new Membership(store.next("membership"), merchant, req.user, amount,
                    LocalDateTime.now().plusDays(days())));
            wallet.pay(null, merchant, amount, "Tag and Trail", null,
                    req.user.username + " made you a merchant with " + Wallet.cents(amount));
            return StandIn.done(merchant.username + " is a merchant now");
        });

        api.route("GET", "become_merchants/{id}/reject", req -> {
            Application application = application(req);
            applications.remove(application);
            return StandIn.done("You rejected " + application.user.username + "'s application");
        });

        // The membership of the calling merchant and its mentor.
        api.route("GET", "users/merchant_details", req -> {
            Membership membership = memberships.get(req.user.id);
            if (membership == null) throw new StandIn.Fail(404, "You are not a merchant");
            return J.ok("mentor", membership.mentor, "merchant", J.o("id", String.valueOf(membership.id),
                    "user_id", String.valueOf(req.user.id), "parent_id", String.valueOf(membership.mentor.id),
                    "start_date", membership.start.format(Wallet.TIME), "end_date", membership.end.format(Wallet.TIME),
                    "active", membership.end.isAfter(LocalDateTime.now()), "amount", String.valueOf(membership.amount),
                    "renew_request", membership.renewRequest, "trail_received", trail(req.user)));
        });

        api.route("POST", "users/renew_merchantship", req -> {
            Membership membership = memberships.get(req.user.id);
            if (membership == null) throw new StandIn.Fail(404, "You are not a merchant");
            if (membership.renewRequest) throw new StandIn.Fail("You have asked to renew already");
            membership.renewRequest = true;
            return StandIn.done("Your renewal request has been sent to " + membership.mentor.username);
        });

        api.route("POST", "users/{id}/accept_renew_merchantship", req -> {
            Membership membership = renewal(req);
            LocalDateTime from = membership.end.isAfter(LocalDateTime.now()) ? membership.end : LocalDateTime.now();
            membership.end = from.plusDays(days());
            membership.renewRequest = false;
            return StandIn.done(membership.merchant.username + "'s merchantship is renewed");
        });

        api.route("GET", "users/{id}/reject_renew_merchantship", req -> {
            Membership membership = renewal(req);
            membership.renewRequest = false;
            return StandIn.done("You rejected " + membership.merchant.username + "'s renewal");
        });

        // The panel (TrailInfo): the caller's membership, a mentor's requests and merchants, the tagged users.
        api.route("GET", "users/merchants", req -> {
            Membership own = memberships.get(req.user.id);
            int requests = 0;
            for (Application application : applications) if (application.mentor == req.user) requests++;
            List<JsonObject> merchants = new ArrayList<>();
            for (Membership membership : memberships.values()) {
                if (membership.mentor != req.user) continue;
                if (membership.renewRequest) requests++;
                merchants.add(J.o("merchant", membership.merchant, "end_date", membership.end.format(Wallet.TIME)));
            }
            List<JsonObject> tags = new ArrayList<>();
            for (Map.Entry<Integer, LocalDateTime> tag : wallet.tags.getOrDefault(req.user.id, Map.of()).entrySet()) {
                if (tag.getValue().isAfter(LocalDateTime.now())) {
                    tags.add(J.o("tagged", store.users.get(tag.getKey()), "expire", tag.getValue().format(Wallet.TIME)));
                }
            }
            return J.ok("expire", own == null ? "" : own.end.format(Wallet.TIME), "mentor", own == null ? null : own.mentor,
                    "request", requests, "merchants", merchants, "trail_received", trail(req.user), "tags", tags);
        });
    }
}
