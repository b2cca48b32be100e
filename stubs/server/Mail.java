/*
 * Part of the stand-in of the app's server (see StandIn): the in-app email between users
 * (app/email/remote/EmailService): the inbox and the sent folder, reading, deleting one or several,
 * and sending with an optional picture. The receiver's Home is told its count of unread emails.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class Mail {
    /** One email; each side deletes it from its own folder. */
    private static final class Email {
        final int id;
        final User sender;
        final User receiver;
        final String subject;
        final String body;
        final String image;
        final String createdAt = Store.now();
        boolean read;
        boolean deletedBySender;
        boolean deletedByReceiver;

        Email(int id, User sender, User receiver, String subject, String body, String image) {
            this.id = id;
            this.sender = sender;
            this.receiver = receiver;
            this.subject = subject;
            this.body = body;
            this.image = image;
        }

        /** The app's app.model3.Message2; the screens read both photos and the image as objects. */
        JsonObject json() {
            JsonObject from = sender.json();
            from.add("profile_picture", J.o("url", sender.picture));
            return J.o("id", String.valueOf(id), "subject", subject, "body", body, "created_at", createdAt,
                    "is_read", read, "sender_id", sender.id, "receiver_id", receiver.id, "sender", from,
                    "receiver", J.o("id", String.valueOf(receiver.id), "username", receiver.username,
                            "profile_picture", J.o("url", receiver.picture)),
                    "image", J.o("url", image));
        }

        boolean in(User user, String folder) {
            return folder.equals("inbox") ? receiver == user && !deletedByReceiver : sender == user && !deletedBySender;
        }

        void deleteFor(User user) {
            if (receiver == user) deletedByReceiver = true;
            if (sender == user) deletedBySender = true;
        }
    }

    private final List<Email> emails = new ArrayList<>();
    private final Store store;

    Mail(Store store) {
        this.store = store;
        store.unreadEmails = this::unread;
    }

    private int unread(User user) {
        int count = 0;
        for (Email email : emails) if (email.in(user, "inbox") && !email.read) count++;
        return count;
    }

    private Email find(Req req) {
        for (Email email : emails) {
            if (String.valueOf(email.id).equals(req.param("id")) && (email.in(req.user, "inbox") || email.in(req.user, "sent"))) return email;
        }
        throw new StandIn.Fail(404, "Email not found");
    }

    void register(StandIn api) {
        // type: "inbox" or "outbox"; pages from 0.
        api.route("GET", "emails", req -> {
            String folder = "outbox".equals(req.str("type")) ? "sent" : "inbox";
            List<JsonObject> list = new ArrayList<>();
            for (Email email : emails) if (email.in(req.user, folder)) list.add(0, email.json());
            return J.ok("emails", Store.page(list, req.integer("page", 0) + 1, 20));
        });

        api.route("GET", "emails/{id}", req -> {
            Email email = find(req);
            if (email.receiver == req.user && !email.read) {
                email.read = true;
                store.tellHome(req.user, "email", unread(req.user));
            }
            return J.ok("email", email.json());
        });

        api.route("DELETE", "emails/{id}", req -> {
            find(req).deleteFor(req.user);
            return StandIn.done("Email deleted");
        });

        // {ids, delete_all, type}: type "inbox" or "sent_item"; delete_all empties the folder.
        api.route("DELETE", "emails", req -> {
            JsonObject body = req.json();
            String folder = "inbox".equals(Accounts.text(body, "type")) ? "inbox" : "sent";
            boolean all = req.bool("delete_all");
            List<String> ids = new ArrayList<>();
            if (body.has("ids")) for (JsonElement id : body.getAsJsonArray("ids")) ids.add(id.getAsString());
            int deleted = 0;
            for (Email email : emails) {
                if (email.in(req.user, folder) && (all || ids.contains(String.valueOf(email.id)))) {
                    email.deleteFor(req.user);
                    deleted++;
                }
            }
            return StandIn.done(deleted == 1 ? "1 email deleted" : deleted + " emails deleted");
        });

        // {email: {to, subject, body, base64_file}}
        api.route("POST", "emails", req -> {
            JsonObject email = req.json().getAsJsonObject("email");
            String to = Accounts.text(email, "to");
            String subject = Accounts.text(email, "subject");
            String body = Accounts.text(email, "body");
            if (to == null || to.isBlank()) throw new StandIn.Fail("Please enter the receiver's username");
            if (subject == null || subject.isBlank()) throw new StandIn.Fail("Please enter a subject");
            if (body == null || body.isBlank()) throw new StandIn.Fail("Please write the email");
            User receiver = store.userByLogin(to.trim());
            if (receiver == null) throw new StandIn.Fail(404, "No user named " + to.trim());
            if (store.blocked(req.user, receiver)) throw new StandIn.Fail("You can't email " + receiver.username);
            if (!receiver.settings.get("in_app_email").getAsBoolean()) throw new StandIn.Fail(receiver.username + " doesn't take emails");
            String file = Accounts.text(email, "base64_file");
            String image = file == null || file.isBlank() ? null : store.saveFile(file, req.origin);
            emails.add(new Email(store.next("email"), req.user, receiver, subject.trim(), body.trim(), image));
            store.tellHome(receiver, "email", unread(receiver));
            return StandIn.done("Your email has been sent to " + receiver.username);
        });
    }
}
