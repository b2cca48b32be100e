/*
 * Wraps a non-null FileUpload under the field name user, and the constructor rejects null.
 */
package models;

import app.model.FileUpload;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileRequest {
    private final FileUpload user;

    public ProfileRequest(FileUpload user) {
        Intrinsics.checkNotNullParameter(user, "user");
        this.user = user;
    }

    public final FileUpload getUser() {
        return this.user;
    }
}
