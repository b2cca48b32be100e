/*
 * Wraps a non-null StatusPost under the field name post, and the constructor rejects null.
 */
package models;

import app.model.StatusPost;
import kotlin.jvm.internal.Intrinsics;

public final class PostRequest {
    private final StatusPost post;

    public PostRequest(StatusPost post) {
        Intrinsics.checkNotNullParameter(post, "post");
        this.post = post;
    }

    public final StatusPost getPost() {
        return this.post;
    }
}
