/*
 * Function that receives a CommentUiState and sends the state comment's own reaction as a story
 * reaction for the activity's storyId, through the CommentsViewModel. CommentClickListener passes
 * it to collectState.
 */
package app.story.posts2;

import com.torbenex.live.features.story.activity.CommentActivity;

import app.comment.CommentUiState;

import app.story.posts.CommentAction;
import app.story.posts.CommentsViewModel;

import kotlin.jvm.functions.Function1;

import jvminternal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class CommentOwnReactionAction extends Lambda implements Function1 {
    public final CommentActivity activity;

    public CommentOwnReactionAction(CommentActivity commentActivity) {
        super(1);
        this.activity = commentActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        CommentUiState commentUiState = (CommentUiState) obj;
        Intrinsics.checkNotNullParameter(commentUiState, "it");
        // The reaction is read from the state passed in, not from the activity, so it reflects
        // whatever comment that state holds.
        String ownReaction = commentUiState.comment.getOwnReaction();
        CommentActivity commentActivity = this.activity;
        int i = CommentActivity.DEFAULT_CODE;
        CommentsViewModel storyViewModel = commentActivity.getStoryViewModel();
        String str = this.activity.storyId;
        // storyId must already be assigned on the activity. Otherwise the path goes through
        // throwUninitializedPropertyAccessException and throw null, and no event is sent.
        if (str != null) {
            storyViewModel.handleEvent(new CommentAction.SendStoryReaction(str, ownReaction));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("storyId");
            throw null;
        }
        return Unit.INSTANCE;
    }
}
