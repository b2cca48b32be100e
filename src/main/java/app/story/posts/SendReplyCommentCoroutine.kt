/*
 * Sends a reply to a comment and adds the returned reply under its parent in state. It then raises
 * the post's comment count and sends OnPostLoaded; a SmartError is printed and sent as Failure.
 */
package app.story.posts

import app.comment.ReactionsUiState
import app.error.SmartError

suspend fun CommentsViewModel.sendReplyComment(
    request: CommentAction.SendComment,
    replyTarget: ReactionsUiState.ReactionsLoadedState
) {

    try {

        val commentBody = request.commentBody
        attachMentionedUsers(commentBody)
        // The reply goes to the selected comment when there is one, otherwise to the comment the
        // reactions state was opened for.
        val parentComment = replyTarget.selectedComment ?: replyTarget.comment
        val addedReply = repo.replyComment(request.postId, parentComment.id, commentBody)

        setState {
            val reply = addedReply!!
            val updatedComments = comments.map { comment ->

                if (comment.id == parentComment.id) {
                    // A null replies list counts as empty before the reply is added.
                    comment.replies = comment.replies.orEmpty() + reply
                }
                comment
            }

            comments = emptyList()

            copy(
                post = post.copy(comment_count = post.comment_count + 1),
                comments = updatedComments
            )
        }
        // Sent: the screen clears its input on this event, which hands it the post as it now stands.
        mutableState.offer(PostLoadEvent.OnPostLoaded(awaitState().post))

    } catch (e: SmartError) {
        e.printStackTrace()
        mutableState.offer(PostLoadEvent.Failure(e))
    }
}
