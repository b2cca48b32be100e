/*
 * Sends a story reaction between Loading(true) and Loading(false) events. The response sets the
 * post's reaction count and own reactions, and the post is then sent again.
 */
package app.story.posts

import app.error.SmartError

suspend fun CommentsViewModel.sendStoryReaction(request: CommentAction.SendStoryReaction) {
    mutableState.offer(PostLoadEvent.Loading(true))

    try {
        val response = repo.sendReaction(request.storyId, request.reactionType)

        setState {
            val updatedPost = post.copy()

            // If the response says liked, the count goes up by one and the returned own reactions
            // are kept; otherwise the count goes down by one and own reactions are cleared.
            if (response.liked) {
                updatedPost.reactionCount++
                updatedPost.ownReactions = response.ownReactions
            } else {
                updatedPost.reactionCount--
                updatedPost.ownReactions = null
            }

            copy(
                post = updatedPost
            )
        }

        mutableState.offer(PostLoadEvent.Loading(false))
        // The screen draws the post's header from OnPostLoaded: it shows the new reaction.
        mutableState.offer(PostLoadEvent.OnPostLoaded(awaitState().post))
    } catch (e: SmartError) {
        mutableState.offer(PostLoadEvent.Failure(e))
    }
}
