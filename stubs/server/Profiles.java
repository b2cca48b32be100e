/*
 * Part of the stand-in of the app's server (see StandIn): profiles (api/FriendApi: my profile with
 * Home's counts, another user's profile, editing the fields, the photo and the cover, the recent
 * activity), who viewed my profile (users/footprints) and the ratings (review2/ReviewApi). The
 * events these lists are made of are described in Social.java.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class Profiles {
    /** The times the server writes (Store.now). */
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    /** The birth dates the edit screen sends ("05, Mar 1990") or the app stores ("05-03-1990"). */
    private static final List<DateTimeFormatter> BIRTH = List.of(DateTimeFormatter.ofPattern("dd, MMM yyyy", Locale.US),
            DateTimeFormatter.ofPattern("dd-MM-yyyy", Locale.US));

    /** One user's rating of another. */
    private static final class Review {
        final int id;
        final User by;
        final User of;
        int rating;
        String comment;
        final String createdAt = Store.now();
        String updatedAt = createdAt;

        Review(int id, User by, User of) {
            this.id = id;
            this.by = by;
            this.of = of;
        }

        JsonObject json() {
            return J.o("id", id, "rating", rating, "comment", comment, "reviewable_type", "User", "reviewable_id", of.id,
                    "reviewed_by", by.id, "reviewer", by.json(), "created_at", createdAt, "updated_at", updatedAt);
        }
    }

    private final Store store;
    private final Social social;
    private final List<Review> reviews = new ArrayList<>();

    private Profiles(Store store, Social social) {
        this.store = store;
        this.social = social;
    }

    static void register(StandIn api, Social social) {
        Profiles profiles = new Profiles(api.store, social);
        Store store = api.store;

        // My profile, with the counts of Home's rows.
        api.route("GET", "users/profile", req -> {
            User me = req.user;
            return J.ok("profile", profiles.profile(me, me.own()), "friends", store.friendsOf(me).size(),
                    "friend_requests", social.requestsTo(me).size(), "alerts", store.unread(me, "alert"),
                    "emails", store.unreadEmails.applyAsInt(me), "balance", me.balance);
        });

        // Another user's profile, by id or by username (a post's author, an @mention, a chat
        // participant are opened by their name): viewing it leaves the viewer's footprint (one per
        // viewer, the last).
        api.route("GET", "users/user_profile", req -> {
            User me = req.user;
            String id = req.need("user_id", "Please choose a user");
            User named = store.user(id) == null ? store.userByName(id) : null;
            User other = named != null ? named : req.userById(id);
            if (other != me) {
                store.events.removeIf(event -> event.to == other && event.from == me && event.kind.equals("footprint"));
                store.addEvent(other, me, "footprint", "", null);
            }
            return J.ok("profile", profiles.profile(other, other.json()), "friends", store.friendsOf(other).size(),
                    "friend", store.areFriends(me, other), "pending", social.requested(me, other),
                    "sent_request", social.requested(other, me));
        });

        // The fields, the photo or the cover, each sent as its own {"user": {...}}.
        api.route("POST", "users/update_profile", req -> {
            User me = req.user;
            JsonObject fields = req.json().getAsJsonObject("user");
            if (fields == null) throw new StandIn.Fail("Please fill in your profile");
            String photo = Accounts.text(fields, "base64_file");
            String cover = Accounts.text(fields, "base64_cover_photo");
            if (photo != null) {
                me.picture = store.saveFile(photo, req.origin);
                store.addEvent(me, null, "activity", "Changed the profile photo", J.o("photo", me.picture));
                return StandIn.done("Your profile photo has been updated");
            }
            if (cover != null) {
                me.cover = store.saveFile(cover, req.origin);
                store.addEvent(me, null, "activity", "Changed the cover photo", J.o("photo", me.cover));
                return StandIn.done("Your cover photo has been updated");
            }
            if (fields.has("dob") && !blank(Accounts.text(fields, "dob")) && age(Accounts.text(fields, "dob")) == null) {
                throw new StandIn.Fail("Date of birth is invalid");
            }
            if (fields.has("name")) me.name = orNull(Accounts.text(fields, "name"));
            if (fields.has("about")) me.about = orNull(Accounts.text(fields, "about"));
            if (fields.has("dob")) me.dob = orNull(Accounts.text(fields, "dob"));
            if (fields.has("phone")) me.phone = orNull(Accounts.text(fields, "phone"));
            if (fields.has("relationship_status")) me.relationship = orNull(Accounts.text(fields, "relationship_status"));
            return StandIn.done("Your profile has been updated");
        });

        api.route("GET", "users/recent_activity", req -> {
            String id = req.str("user_id");
            User user = id == null || id.isBlank() ? req.user : req.userById(id);
            JsonArray activities = new JsonArray();
            for (Store.Event event : store.events(user, "activity")) {
                String photo = Social.data(event, "photo");
                activities.add(J.o("id", event.id, "text", event.text, "date", Social.shortTime(event.createdAt), "type", Social.type(event),
                        "photo", photo != null ? photo : event.from != null ? event.from.picture : user.picture));
            }
            return J.ok("activities", activities);
        });

        api.route("GET", "users/footprints", req -> {
            JsonArray footPrints = new JsonArray();
            for (Store.Event event : store.events(req.user, "footprint")) {
                event.read = true;
                footPrints.add(J.o("id", event.id, "viewer", event.from.json(), "viewer_id", event.from.id,
                        "created_at", event.createdAt, "updated_at", event.createdAt));
            }
            return J.ok("footPrints", footPrints);
        });

        // Ratings: one per reviewer and user, which rating again replaces.
        api.route("POST", "reviews", req -> {
            User me = req.user;
            JsonObject body = req.json().getAsJsonObject("review");
            if (body == null) throw new StandIn.Fail("Please rate the user");
            User other = profiles.rateable(me, req.userById(Accounts.text(body, "reviewable_id")));
            String rating = Accounts.text(body, "rating");
            if (rating == null || !rating.matches("[1-5]")) throw new StandIn.Fail("Please give 1 to 5 stars");
            Review review = profiles.review(me, other);
            if (review == null) {
                review = new Review(store.next("review"), me, other);
                profiles.reviews.add(review);
                store.addEvent(me, other, "activity", "Rated <b>" + other.username + "</b>", null);
            } else {
                review.updatedAt = Store.now();
            }
            review.rating = Integer.parseInt(rating);
            review.comment = orNull(Accounts.text(body, "comment"));
            return J.ok("message", "Thank you for rating " + other.username, "score", profiles.score(other));
        });

        api.route("GET", "reviews/new", req -> {
            User other = profiles.rateable(req.user, req.userById(req.str("reviewable_id")));
            Review review = profiles.review(req.user, other);
            return J.ok("review", review == null ? null : review.json());
        });

        // A user's reviews, newest first, under their average; the app counts pages from 0, 25 a page.
        api.route("GET", "reviews", req -> {
            User other = req.userById(req.str("reviewable_id"));
            List<JsonObject> list = new ArrayList<>();
            for (Review review : profiles.reviews) if (review.of == other) list.add(0, review.json());
            return J.ok("score", profiles.score(other), "reviews", Store.page(list, req.integer("page", 0) + 1, 25));
        });

        api.route("DELETE", "reviews/{id}", req -> {
            Review review = null;
            for (Review candidate : profiles.reviews) if (String.valueOf(candidate.id).equals(req.param("id"))) review = candidate;
            if (review == null) throw new StandIn.Fail(404, "Review not found");
            if (review.by != req.user) throw new StandIn.Fail(403, "You can only delete your own review");
            profiles.reviews.remove(review);
            return StandIn.done("Your review has been deleted");
        });
    }

    /**
     * A profile answer: the user's fields, age, rating score and footprint count, and "locked" when
     * the user turned profile rating off (the app then hides its rate button).
     */
    private JsonObject profile(User user, JsonObject json) {
        json.addProperty("age", age(user.dob));
        json.addProperty("score", score(user));
        json.addProperty("footprint", store.events(user, "footprint").size());
        json.addProperty("locked", !user.settings.get("profile_rating").getAsBoolean());
        return json;
    }

    /** [other], whom [me] may rate, or a refusal that the app shows. */
    private User rateable(User me, User other) {
        if (other == me) throw new StandIn.Fail("You can't rate yourself");
        if (!other.settings.get("profile_rating").getAsBoolean()) throw new StandIn.Fail(other.username + " has turned off profile rating");
        return other;
    }

    private Review review(User by, User of) {
        for (Review review : reviews) if (review.by == by && review.of == of) return review;
        return null;
    }

    /** The average of [user]'s ratings, to one decimal (0 without any). */
    private float score(User user) {
        int sum = 0;
        int count = 0;
        for (Review review : reviews) {
            if (review.of == user) {
                sum += review.rating;
                count++;
            }
        }
        return count == 0 ? 0f : Math.round(sum * 10f / count) / 10f;
    }

    /** The age in years of a birth date in either of the app's forms; null when it reads as neither. */
    static String age(String dob) {
        if (dob == null) return null;
        for (DateTimeFormatter format : BIRTH) {
            try {
                return String.valueOf(Period.between(LocalDate.parse(dob.trim(), format), LocalDate.now()).getYears());
            } catch (RuntimeException e) {
                // the other form
            }
        }
        return null;
    }

    private static boolean blank(String text) {
        return text == null || text.isBlank();
    }

    private static String orNull(String text) {
        return blank(text) ? null : text.trim();
    }
}
