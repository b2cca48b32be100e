/*
 * Mutable holder for login input: a username, a password, and two Boolean flags for remembering
 * the login and for logging in offline. Any of the four fields may be null. Equals, hashCode and
 * toString treat the holder as a value, so two holders with the same contents are equal. The
 * fields are public and writable, so editing a holder that is already a hash key changes its hash.
 */
package account.ui;

import kotlin.jvm.internal.Intrinsics;

public final class UserCredentials {

    public String username;

    public String password;

    /**
     * Boxed, so a flag can be null and distinct from false. The no-argument constructor starts
     * both flags at false.
     */
    public Boolean rememberMe;

    public Boolean loginAsOffline;

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("UserCredentials(username=");
        builder.append(username);
        builder.append(", password=");
        builder.append(password);
        builder.append(", rememberMe=");
        builder.append(rememberMe);
        builder.append(", loginAsOffline=");
        builder.append(loginAsOffline);
        builder.append(')');
        return builder.toString();
    }

    /**
     * Null-safe comparison of all four fields; two fresh default instances are equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof UserCredentials)) {
            return false;
        } else {
            UserCredentials credentials = (UserCredentials) other;
            if (!Intrinsics.areEqual(this.username, credentials.username)) {
                return false;
            } else if (!Intrinsics.areEqual(this.password, credentials.password)) {
                return false;
            } else if (!Intrinsics.areEqual(this.rememberMe, credentials.rememberMe)) {
                return false;
            } else if (!Intrinsics.areEqual(this.loginAsOffline, credentials.loginAsOffline)) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Combines the four field hashes with the multiplier 31, counting null as 0. Worked example:
     * the default instance has null strings and two Boolean.FALSE flags, each hashing to 1237,
     * giving 1237*31+1237 = 39584.
     */
    @Override
    public final int hashCode() {
        String username = this.username;
        int result;
        if (username == null) {
            result = 0;
        } else {
            result = username.hashCode();
        }

        result = result * 31;
        String password = this.password;
        int passwordHash;
        if (password == null) {
            passwordHash = 0;
        } else {
            passwordHash = password.hashCode();
        }

        result = (result + passwordHash) * 31;
        Boolean rememberMe = this.rememberMe;
        int rememberMeHash;
        if (rememberMe == null) {
            rememberMeHash = 0;
        } else {
            rememberMeHash = rememberMe.hashCode();
        }

        result = (result + rememberMeHash) * 31;
        Boolean loginAsOffline = this.loginAsOffline;
        int offlineHash = 0;
        if (loginAsOffline != null) {
            offlineHash = loginAsOffline.hashCode();
        }

        return result + offlineHash;
    }

    public UserCredentials(String username, String password, Boolean rememberMe, Boolean loginAsOffline) {
        this.username = username;
        this.password = password;
        this.rememberMe = rememberMe;
        this.loginAsOffline = loginAsOffline;
    }

    /**
     * Starts with no username or password and with both flags set to false rather than null.
     */
    public UserCredentials() {
        this(null, null, Boolean.FALSE, Boolean.FALSE);
    }
}
