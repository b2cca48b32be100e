/*
 * Loads reactions for one comment and forwards them on the view model's intent channel, bracketing
 * the work with loading events. A SmartError is offered as a failure event.
 */
package app.story.posts

import app.error.SmartError
import app.feed2.PostReactionsResponse

class LoadCommentReactionsJob(
    private val viewModel: CommentsViewModel,
    private val request: CommentAction.LoadCommentReaction
) {
    suspend fun run() {
        viewModel.mutableState.offer(PostLoadEvent.Loading(true))
        try {
            val response: PostReactionsResponse? = viewModel.repo.loadCommentReactions(request.storyId, request.commentId)
            // A missing response ends the job without clearing the loading state
            if (response == null) {
                return
            }
            // The response is handed on as an intent instead of being written into state here.
            viewModel.intentChannel.emit(response)
        } catch (e: SmartError) {
            viewModel.mutableState.offer(PostLoadEvent.Failure(e))
        }
        // This line is also reached after a caught SmartError.
        viewModel.mutableState.offer(PostLoadEvent.Loading(false))
    }
}
