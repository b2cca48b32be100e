/*
 * Holds feedback text, which must not be null, and a base64_file string, which may be null.
 */
package models;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackRequest {
    private final String base64_file;
    private final String feedback;

    public FeedbackRequest(String feedback, String base64_file) {
        Intrinsics.checkNotNullParameter(feedback, "feedback");
        this.feedback = feedback;
        this.base64_file = base64_file;
    }

    public final String getBase64_file() {
        return this.base64_file;
    }

    public final String getFeedback() {
        return this.feedback;
    }
}
