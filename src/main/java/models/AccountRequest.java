/*
 * Wraps a non-null ProfileInfo under the field name user, and the constructor rejects null.
 */
package models;

import app.model.ProfileInfo;
import kotlin.jvm.internal.Intrinsics;

public final class AccountRequest {
    private final ProfileInfo user;

    public AccountRequest(ProfileInfo user) {
        Intrinsics.checkNotNullParameter(user, "user");
        this.user = user;
    }

    public final ProfileInfo getUser() {
        return this.user;
    }
}
