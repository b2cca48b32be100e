/*
 * Wraps the sending of a reply as a coroutine block, holding the request, the view model and the
 * reply target until the block runs.
 */
package app.story.posts;

import app.comment.ReactionsUiState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The block RequestStateHandler launches to send a reply: sendReplyComment on the view model,
 * under the comment the reply state holds.
 */
public final class SendReplyCommentCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final CommentAction.SendComment request;
    public final CommentsViewModel viewModel;
    /**
     * Set at construction and passed unchanged to sendReplyComment.
     */
    public final ReactionsUiState.ReactionsLoadedState replyTarget;

    public SendReplyCommentCoroutine(CommentAction.SendComment request, CommentsViewModel viewModel, ReactionsUiState.ReactionsLoadedState replyTarget, Continuation<?> continuation) {
        this.request = request;
        this.viewModel = viewModel;
        this.replyTarget = replyTarget;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // The result is returned as it is, so a suspension of sendReplyComment suspends this block
        // too.
        return SendReplyCommentCoroutineKt.sendReplyComment(this.viewModel, this.request, this.replyTarget, continuation);
    }
}
