/*
 * Wraps the sending of a regular comment as a coroutine block, holding the request and the view
 * model until the block runs.
 */
package app.story.posts;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The block RequestStateHandler launches to send a regular comment: sendRegularComment on the
 * view model.
 */
public final class SendRegularCommentCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final CommentAction.SendComment request;
    public final CommentsViewModel viewModel;

    public SendRegularCommentCoroutine(CommentAction.SendComment request, CommentsViewModel viewModel, Continuation<?> continuation) {
        this.request = request;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // The result of sendRegularComment is returned as it is, so when that call suspends, this
        // block suspends with it.
        return SendRegularCommentCoroutineKt.sendRegularComment(this.viewModel, this.request, continuation);
    }
}
