package app.story.posts

import app.error.SmartError

suspend fun CommentsViewModel.sendRegularComment(request: CommentAction.SendComment) {
    try {
        val commentBody = request.commentBody
        attachMentionedUsers(commentBody)

        val addedComment = repo.addPostComment(request.postId, commentBody)

        // The comment count grows only after the repository returns the added comment. A
        // SmartError leaves state untouched.
        setState {
            copy(
                post = post.copy(comment_count = post.comment_count + 1),
                comments = this.comments + addedComment!!
            )
        }
        // Sent: the screen clears its input on this event, which hands it the post as it now stands.
        mutableState.offer(PostLoadEvent.OnPostLoaded(awaitState().post))

    } catch (e: SmartError) {
        mutableState.offer(PostLoadEvent.Failure(e))
    }
}
