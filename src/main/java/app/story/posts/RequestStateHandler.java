/*
 * Chooses how to send a comment from the reactions part of the comments state, and is run by
 * CommentsViewModel through withState. In ErrorState it passes a regular send coroutine to
 * t4.a_2.n0. In ReactionsLoadedState it passes a reply send coroutine that also carries the loaded
 * state. Each branch then applies its reducer, ClearStatusUpdate or ClearStatusUpdate2. Any other
 * reactions state does nothing.
 */
package app.story.posts;

import app.comment.CommentUiState;
import app.comment.ReactionsUiState;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class RequestStateHandler extends Lambda implements Function1 {
    public final CommentsViewModel viewModel;
    public final CommentAction.SendComment sendComment;

    public RequestStateHandler(CommentsViewModel commentsViewModel, CommentAction.SendComment sendComment) {
        super(1);
        this.viewModel = commentsViewModel;
        this.sendComment = sendComment;
    }

    public final Object invoke(Object obj) {
        CommentUiState commentUiState = (CommentUiState) obj;
        Intrinsics.checkNotNullParameter(commentUiState, "state");
        ReactionsUiState reactionsUiState = commentUiState.reactions;
        if (reactionsUiState instanceof ReactionsUiState.ErrorState) {
            CommentsViewModel commentsViewModel = this.viewModel;
            t4.a_2.n0(commentsViewModel.b, null, 0, new SendRegularCommentCoroutine(this.sendComment, commentsViewModel, null), 3);
            // The reducer is applied right after the coroutine is handed off, without waiting for
            // the send to finish.
            this.viewModel.b(ClearStatusUpdate.INSTANCE);
        } else if (reactionsUiState instanceof ReactionsUiState.ReactionsLoadedState) {
            CommentsViewModel commentsViewModel2 = this.viewModel;
            ReactionsUiState.ReactionsLoadedState reactionsLoadedState = (ReactionsUiState.ReactionsLoadedState) reactionsUiState;
            t4.a_2.n0(commentsViewModel2.b, null, 0, new SendReplyCommentCoroutine(this.sendComment, commentsViewModel2, reactionsLoadedState, null), 3);
            this.viewModel.b(ClearStatusUpdate2.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
