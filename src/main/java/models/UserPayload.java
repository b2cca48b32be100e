/*
 * Wraps a non-null CoverPhoto under the field name user, and the constructor rejects null.
 */
package models;

import app.model.CoverPhoto;
import kotlin.jvm.internal.Intrinsics;

public final class UserPayload {
    private final CoverPhoto user;

    public UserPayload(CoverPhoto user) {
        Intrinsics.checkNotNullParameter(user, "user");
        this.user = user;
    }

    public final CoverPhoto getUser() {
        return this.user;
    }
}
