/*
 * Sends a reply to a comment through the repository. Only a SmartError produces an event, and no
 * loading state is offered.
 */
package app.story.posts

import app.error.SmartError

class ReplyCommentJob(
    private val viewModel: CommentsViewModel,
    private val request: CommentAction.ReplyComment
) {
    suspend fun run() {
        try {
            viewModel.repo.replyComment(
                request.postId,
                request.commentId,
                request.commentBody
            )
        } catch (e: SmartError) {
            viewModel.mutableState.offer(PostLoadEvent.Failure(e))
        }
    }
}
