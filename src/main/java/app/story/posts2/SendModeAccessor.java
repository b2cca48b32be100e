/*
 * Kotlin property reference to CommentUiState.reactions, so the reactions getter can be passed as
 * a value and read from any CommentUiState instance.
 */
package app.story.posts2;

import app.comment.CommentUiState;

public final class SendModeAccessor extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final SendModeAccessor INSTANCE = new SendModeAccessor();

    public SendModeAccessor() {
        super(CommentUiState.class, "reactions", "getReactions()Lapp/comment/ReactionsUiState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CommentUiState) obj).getReactions();
    }
}
