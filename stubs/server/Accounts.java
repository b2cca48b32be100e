/*
 * Part of the stand-in of the app's server (see StandIn): accounts (account/UserService), the app
 * settings check, the server-side settings (network/api/UserApiService) and feedback.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class Accounts {
    private Accounts() {
    }

    static void register(StandIn api) {
        Store store = api.store;

        api.open("POST", "users/login", req -> {
            String login = req.need("login", "Please enter your username");
            String password = req.need("password", "Please enter your password");
            User user = store.userByLogin(login);
            if (user == null || !user.password.equals(password)) throw new StandIn.Fail("Invalid username or password");
            if (!user.confirmed) throw new StandIn.Fail(403, "Your account is not activated yet: enter the code sent to " + user.email);
            String appearance = req.str("appearance");
            user.appearance = appearance == null || appearance.isBlank() ? "online" : appearance;
            user.online = !"offline".equals(user.appearance);
            // A login elsewhere ends the earlier session: its Home hears the logout (app/home/HomeTabController).
            if (store.dropTokens(user)) store.relay.publish(Store.publicChannel(user), J.o("message", J.o("type", "action", "action", "logout")));
            return J.ok("message", "Welcome " + user.username, "user", user.own(),
                    "auth", J.o("auth_token", store.newToken(user)), "setting", store.seed.get("app_settings"));
        });

        api.open("POST", "users/registration", req -> {
            String username = req.need("user[username]", "Username can't be blank");
            String email = req.need("user[email]", "Email can't be blank");
            String password = req.need("user[password]", "Password can't be blank");
            if (!username.matches("[A-Za-z0-9_.]{3,20}")) throw new StandIn.Fail("Username must be 3 to 20 letters, digits, _ or .");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new StandIn.Fail("Email is invalid");
            if (store.userByLogin(username) != null) throw new StandIn.Fail("Username has already been taken");
            if (store.userByLogin(email) != null) throw new StandIn.Fail("Email has already been taken");
            if (password.length() < 6) throw new StandIn.Fail("Password is too short (minimum is 6 characters)");
            if (!password.equals(req.str("user[password_confirmation]"))) throw new StandIn.Fail("Password confirmation doesn't match Password");
            User user = store.addUser(username, email, password, req.str("user[gender]"), req.str("user[country]"));
            String referrer = req.str("user[referrer]");
            if (referrer != null && !referrer.isBlank()) {
                User inviter = store.user(referrer) != null ? store.user(referrer) : store.userByLogin(referrer.trim());
                if (inviter != null) user.referrer = inviter.id;
            }
            user.activationCode = store.code(6);
            User inviter = store.users.get(user.referrer == null ? -1 : user.referrer);
            System.out.println("USER " + username + " registered" + (inviter != null ? ", invited by " + inviter.username : ""));
            store.mail(email, "Activate your account", "Your activation code is " + user.activationCode);
            return J.ok("message", "A message with an activation code has been sent to " + email, "user", user.own());
        });

        api.open("GET", "users/confirm_account", req -> {
            String code = req.need("token", "Please enter the activation code");
            for (User user : store.users.values()) {
                if (code.equals(user.activationCode)) {
                    user.confirmed = true;
                    user.activationCode = null;
                    return StandIn.done("Your account has been activated. Please log in");
                }
            }
            throw new StandIn.Fail("Invalid activation code");
        });

        api.open("POST", "users/resend_confirmation", req -> {
            User user = store.userByLogin(req.need("email", "Please enter your email"));
            if (user == null) throw new StandIn.Fail(404, "No account with this email");
            if (user.confirmed) throw new StandIn.Fail("This account is already activated");
            user.activationCode = store.code(6);
            store.mail(user.email, "Activate your account", "Your activation code is " + user.activationCode);
            return StandIn.done("A new activation code has been sent to " + user.email);
        });

        api.open("POST", "users/forgot_password", req -> {
            User user = store.userByLogin(req.need("login", "Please enter your username or email"));
            if (user == null) throw new StandIn.Fail(404, "No account with this username or email");
            user.resetToken = store.code(8);
            store.mail(user.email, "Reset your password", "Your password reset token is " + user.resetToken);
            return StandIn.done("A password reset token has been sent to " + user.email);
        });

        api.open("POST", "users/reset_password", req -> {
            String token = req.need("reset_password_token", "Please enter the reset token");
            User user = null;
            for (User candidate : store.users.values()) if (token.equals(candidate.resetToken)) user = candidate;
            if (user == null) throw new StandIn.Fail("Reset password token is invalid");
            user.password = newPassword(req.str("user[password]"), req.str("user[password_confirmation]"));
            user.resetToken = null;
            store.dropTokens(user);
            return StandIn.done("Your password has been changed. Please log in");
        });

        api.route("POST", "users/logout", req -> {
            store.dropToken(req.token);
            req.user.online = false;
            return StandIn.done("Signed out");
        });

        api.route("POST", "users/refer_friend", req -> {
            String email = req.need("friend_email", "Please enter your friend's email");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new StandIn.Fail("Email is invalid");
            store.mail(email, req.user.username + " invites you", "Join me: " + req.str("share_link"));
            return StandIn.done("Your invitation has been sent to " + email);
        });

        api.route("GET", "users/app_settings", req -> {
            JsonObject settings = store.seed.getAsJsonObject("app_settings").deepCopy();
            settings.addProperty("success", true);
            return settings;
        });

        api.route("GET", "users/users_setting", req -> {
            JsonObject answer = J.ok();
            for (Map.Entry<String, JsonElement> entry : req.user.settings.entrySet()) answer.add(entry.getKey(), entry.getValue());
            return answer;
        });

        api.route("POST", "users/update_settings", req -> {
            String field = req.need("field", "Unknown setting");
            if (!req.user.settings.has(field)) throw new StandIn.Fail("Unknown setting " + field);
            req.user.settings.addProperty(field, req.bool("value"));
            return StandIn.done("Setting saved");
        });

        api.route("POST", "reviews/locked_profile", req -> {
            if (!req.user.settings.get("profile_rating").getAsBoolean()) throw new StandIn.Fail("Profile rating is already disabled");
            req.user.settings.addProperty("profile_rating", false);
            return StandIn.done("Profile rating is disabled; it can be enabled again after 30 days");
        });

        api.route("PATCH", "users/update_password", req -> {
            JsonObject body = req.json().getAsJsonObject("user");
            if (body == null) throw new StandIn.Fail("Please fill in the form");
            User user = req.user;
            if (!user.password.equals(text(body, "current_password"))) throw new StandIn.Fail("Current password is invalid");
            checkAnswer(user, text(body, "security_answer"));
            user.password = newPassword(text(body, "password"), text(body, "password_confirmation"));
            return StandIn.done("Your password has been changed");
        });

        api.route("POST", "users/change_pin", req -> {
            JsonObject body = req.json();
            User user = req.user;
            if (user.pin != null && !user.pin.equals(text(body, "old_pin"))) throw new StandIn.Fail("Old PIN is invalid");
            String pin = text(body, "pin");
            if (pin == null || !pin.matches("\\d{4,6}")) throw new StandIn.Fail("PIN must be 4 to 6 digits");
            if (!pin.equals(text(body, "pin_confirmation"))) throw new StandIn.Fail("PIN confirmation doesn't match PIN");
            user.pin = pin;
            return StandIn.done("Your PIN has been changed");
        });

        api.route("POST", "users/change_security_question", req -> {
            JsonObject body = req.json();
            User user = req.user;
            checkAnswer(user, text(body, "old_answer"));
            String question = text(body, "security_question");
            String answer = text(body, "security_answer");
            if (question == null || question.isBlank()) throw new StandIn.Fail("Please choose a security question");
            if (answer == null || answer.isBlank()) throw new StandIn.Fail("Please enter the answer");
            user.securityQuestion = question;
            user.securityAnswer = answer.trim();
            return StandIn.done("Your security question has been changed");
        });

        api.route("POST", "users/feedback", req -> {
            String feedback = text(req.json(), "feedback");
            if (feedback == null || feedback.isBlank()) throw new StandIn.Fail("Please write your feedback");
            String attached = text(req.json(), "base64_file");
            boolean file = attached != null && !attached.isEmpty();
            // A report (the report screen, a comment's sheet) is "report_<what> <its id>[: <reason>]".
            java.util.regex.Matcher report = java.util.regex.Pattern.compile("report_(\\w+) (\\S+?)(?:: (.*))?").matcher(feedback);
            if (report.matches()) {
                System.out.println("REPORT from " + req.user.username + " | " + report.group(1) + " " + report.group(2)
                        + " | " + (report.group(3) == null ? "no reason given" : "reason: " + report.group(3)));
            } else {
                System.out.println("FEEDBACK from " + req.user.username + (file ? " (with a file)" : "") + ": " + feedback);
            }
            return StandIn.done("Thank you for your feedback");
        });
    }

    /** The answer to the security question, when the user has set one. */
    private static void checkAnswer(User user, String answer) {
        if (user.securityAnswer != null && !user.securityAnswer.equalsIgnoreCase(answer == null ? "" : answer.trim())) {
            throw new StandIn.Fail("Security answer is invalid");
        }
    }

    private static String newPassword(String password, String confirmation) {
        if (password == null || password.length() < 6) throw new StandIn.Fail("Password is too short (minimum is 6 characters)");
        if (!password.equals(confirmation)) throw new StandIn.Fail("Password confirmation doesn't match Password");
        return password;
    }

    static String text(JsonObject object, String name) {
        JsonElement element = object == null ? null : object.get(name);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }
}
