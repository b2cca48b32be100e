/*
 * Holds the auth, user and setting parts of a login or registration reply on top of ApiResponse,
 * each readable only through its getter.
 */
package account;

import app.model3.Auth;
import app.model3.Setting;
import app.model3.User2;
import app.remote.ApiResponse;

public final class AuthResponse extends ApiResponse {

    private Auth auth;

    private User2 user;

    private Setting setting;

    public final Auth getAuth() {
        return this.auth;
    }

    public final Setting getSetting() {
        return this.setting;
    }

    public final User2 getUser() {
        return this.user;
    }
}
