/*
 * Kotlin property reference to CommentUiState.post, so the post getter can be passed as a value
 * and read from any CommentUiState.
 */
package app.story.posts2;

import app.comment.CommentUiState;

public final class ActiveStoryAccessor extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final ActiveStoryAccessor INSTANCE = new ActiveStoryAccessor();

    public ActiveStoryAccessor() {
        super(CommentUiState.class, "post", "getPost()Lapp/feed/Post;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CommentUiState) obj).getPost();
    }
}
