/*
 * Function that receives a CommentUiState and sends a SendComment event. The event carries the
 * CommentMentions captured at construction and the id of the state's comment.
 */
package app.story.posts2;

import com.torbenex.live.features.story.activity.CommentActivity;

import app.comment.CommentUiState;

import app.comment2.CommentMentions;

import app.story.posts.CommentAction;
import app.story.posts.CommentsViewModel;

import kotlin.jvm.functions.Function1;

import jvminternal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class CommentReactionSelected extends Lambda implements Function1 {
    public final CommentActivity activity;
    /**
     * Captured when the function is built and sent unchanged on every invocation.
     */
    public final CommentMentions reactionModel;

    public CommentReactionSelected(CommentActivity commentActivity, CommentMentions commentMentions) {
        super(1);
        this.activity = commentActivity;
        this.reactionModel = commentMentions;
    }

    @Override
    public final Object invoke(Object obj) {
        CommentUiState commentUiState = (CommentUiState) obj;
        Intrinsics.checkNotNullParameter(commentUiState, "it");
        CommentActivity commentActivity = this.activity;
        int i = CommentActivity.DEFAULT_CODE;
        CommentsViewModel storyViewModel = commentActivity.getStoryViewModel();
        CommentMentions commentMentions = this.reactionModel;
        String id = commentUiState.comment.getId();
        // A comment without an id is sent with an empty string instead of null, so SendComment
        // always receives a non-null id.
        if (id == null) {
            id = "";
        }
        storyViewModel.handleEvent(new CommentAction.SendComment(commentMentions, id));
        return Unit.INSTANCE;
    }
}
