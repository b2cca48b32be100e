/*
 * Closed set of UI events for the account screens: a loading toggle, a success carrying a result,
 * a failure carrying an error, a registration request holding the form values, and bare error
 * kinds. Loading, Success, Failure and Register are value classes whose equals, hashCode and
 * toString cover every field, so two events with the same contents are interchangeable. The error
 * kinds compare by identity. RegisterEventHandler tells events apart with instanceof, so a
 * subclass it does not test for has no effect there.
 */
package account.ui;

import app.error.SmartError;
import app.model3.User2;

import event.UiEvent;

import kotlin.jvm.internal.Intrinsics;

public abstract class AuthEvent implements UiEvent {

    public static final class Loading extends AuthEvent {

        /**
         * True asks for the progress display to be shown and false for it to be hidden;
         * RegisterEventHandler passes this value straight to updateProgress.
         */
        public final boolean show;

        @Override
        public final String toString() {
            return new StringBuilder("Loading(show=").append(show).append(')').toString();
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof AuthEvent.Loading)) {
                return false;
            } else {
                AuthEvent.Loading loading = (AuthEvent.Loading) other;
                return this.show == loading.show;
            }
        }

        @Override
        public final int hashCode() {
            // The branches reduce to converting the flag: Loading(true) hashes to 1 and
            // Loading(false) to 0, which agrees with equals comparing show alone.
            int value = this.show ? 1 : 0;
            int result;
            if (value == 0) {
                result = value;
            } else {
                result = 1;
            }

            return result;
        }

        public Loading(boolean show) {
            this.show = show;
        }
    }

    public static final class Success extends AuthEvent {

        /**
         * Typed Object even though the only constructor takes a User2, so readers check it with
         * instanceof, as RegisterEventHandler does. A null result is allowed and hashes to 0.
         */
        public final Object result;

        @Override
        public final String toString() {
            return new StringBuilder("Success(result=").append(result).append(')').toString();
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof AuthEvent.Success)) {
                return false;
            } else {
                AuthEvent.Success success = (AuthEvent.Success) other;
                // Intrinsics.areEqual is null-safe, so two Success events with null results are
                // equal.
                if (!Intrinsics.areEqual(this.result, success.result)) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public final int hashCode() {
            Object result = this.result;
            int hash;
            if (result == null) {
                hash = 0;
            } else {
                hash = result.hashCode();
            }

            return hash;
        }

        public Success(User2 result) {
            this.result = result;
        }
    }

    public static final class Failure extends AuthEvent {

        public final SmartError error;

        @Override
        public final String toString() {
            return new StringBuilder("Failure(error=").append(error).append(')').toString();
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof AuthEvent.Failure)) {
                return false;
            } else {
                AuthEvent.Failure failure = (AuthEvent.Failure) other;
                if (!Intrinsics.areEqual(this.error, failure.error)) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public final int hashCode() {
            // Unlike equals, this dereferences error directly, so a Failure built with a null
            // error throws NullPointerException when hashed.
            return this.error.hashCode();
        }

        public Failure(SmartError error) {
            this.error = error;
        }
    }

    public static final class Register extends AuthEvent {

        public final String username;

        public final String email;

        public final String password;

        public final String confirmedPassword;

        public final String gender;

        public final String country;

        public final String referrerId;

        @Override
        public final int hashCode() {
            // Combines all seven field hashes with the multiplier 31 in declaration order.
            // Username through gender are dereferenced directly and must be non-null, while a null
            // country or referrerId contributes 0. Worked for two fields: hashes 5 and 7 give
            // 5*31+7 = 162.
            int result = this.username.hashCode() * 31;
            result = (result + email.hashCode()) * 31;
            result = (result + password.hashCode()) * 31;
            result = (result + confirmedPassword.hashCode()) * 31;
            result = (result + gender.hashCode()) * 31;
            String country = this.country;
            int countryHash;
            if (country == null) {
                countryHash = 0;
            } else {
                countryHash = country.hashCode();
            }

            result = (result + countryHash) * 31;
            String referrerId = this.referrerId;
            int referrerHash;
            if (referrerId == null) {
                referrerHash = 0;
            } else {
                referrerHash = referrerId.hashCode();
            }

            return result + referrerHash;
        }

        @Override
        public final String toString() {
            // The output lists every field in declaration order, the password and its confirmation
            // among them.
            StringBuilder builder = new StringBuilder("Register(username=");
            builder.append(username);
            builder.append(", email=");
            builder.append(email);
            builder.append(", password=");
            builder.append(password);
            builder.append(", confirmedPassword=");
            builder.append(confirmedPassword);
            builder.append(", gender=");
            builder.append(gender);
            builder.append(", country=");
            builder.append(country);
            builder.append(", referrerId=");
            builder.append(referrerId);
            builder.append(')');
            return builder.toString();
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof AuthEvent.Register)) {
                return false;
            } else {
                AuthEvent.Register register = (AuthEvent.Register) other;
                // Fields are compared in declaration order and the comparison stops at the first
                // mismatch. A null country or referrerId equals another null.
                if (!Intrinsics.areEqual(this.username, register.username)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.email, register.email)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.password, register.password)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.confirmedPassword, register.confirmedPassword)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.gender, register.gender)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.country, register.country)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.referrerId, register.referrerId)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        /**
         * The argument order must follow the field order. Swapping two String arguments still
         * compiles but builds a different event.
         */
        public Register(String username, String email, String password, String confirmedPassword, String gender, String country, String referrerId) {
            this.username = username;
            this.email = email;
            this.password = password;
            this.confirmedPassword = confirmedPassword;
            this.gender = gender;
            this.country = country;
            this.referrerId = referrerId;
        }
    }

    /**
     * Registration outcomes that RegisterActivity tells apart; each carries nothing but its kind.
     */
    public static final class ErrorEmailAlreadyExistsInUse extends AuthEvent {
    }

    /**
     * Like the other bare error kinds, this class has no equals override, so each instance equals
     * only itself and the kinds must be told apart with instanceof.
     */
    public static final class ErrorPasswordWeak extends AuthEvent {
    }

    public static final class ErrorPasswordsDontMatch extends AuthEvent {
    }

    public static final class ErrorNetworkIssue extends AuthEvent {
    }

    public static final class ErrorGeneric extends AuthEvent {
    }
}
