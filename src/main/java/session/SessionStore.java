/*
 * Keeps the signed-in session in shared preferences through two PreferenceStore wrappers, one over
 * the default preferences and one over the private file named pref. Every read and write shown
 * here goes through the pref store, which keeps the token and user under fixed keys and flags and
 * values under a given name.
 */
package session;

import android.content.Context;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

import app.model3.Auth;
import app.model3.User2;
import app.prefs.PreferenceStore;
import kotlin.jvm.internal.Intrinsics;

public final class SessionStore {

    public SessionStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.defaultStore = new PreferenceStore(PreferenceManager.getDefaultSharedPreferences(context), new Gson());
        this.prefStore = new PreferenceStore(context.getSharedPreferences("pref", 0), new Gson());
    }

    public final PreferenceStore prefStore;
    public final PreferenceStore defaultStore;

    public final String getToken() {
        Auth auth = (Auth) this.prefStore.get(Auth.class, null, "auth");
        String token = auth != null ? auth.getToken() : null;
        // A missing auth entry and a null token both yield an empty string, so callers never get
        // null.
        return token == null ? "" : token;
    }

    public final User2 getUser() {
        return (User2) this.prefStore.get(User2.class, null, "user");
    }

    public final void logout() {
        // Only sets the login flag to false; the stored auth and user entries are left in place.
        putFlag("login", false);
    }

    public final String getUserId() {
        String id;
        User2 user = getUser();
        return (user == null || (id = user.getId()) == null) ? "" : id;
    }

    public final void putValue(Object value, String name) {
        this.prefStore.put(value, name);
    }

    public final void putFlag(String name, boolean value) {
        this.prefStore.put(Boolean.valueOf(value), name);
    }

    /** The session user under the name the chat menus read it by (they hand it to buildSenderName). */
    public final User2 getUserName() {
        return getUser();
    }
}
