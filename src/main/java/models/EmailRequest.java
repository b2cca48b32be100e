/*
 * Wraps a non-null EmailMessage under the field name email, and the constructor rejects null.
 */
package models;

import app.model.EmailMessage;
import kotlin.jvm.internal.Intrinsics;

public final class EmailRequest {
    private final EmailMessage email;

    public EmailRequest(EmailMessage email) {
        Intrinsics.checkNotNullParameter(email, "email");
        this.email = email;
    }

    public final EmailMessage getEmail() {
        return this.email;
    }
}
