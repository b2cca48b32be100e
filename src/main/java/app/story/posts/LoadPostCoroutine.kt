/*
 * Loads a post and its next page of comments at the same time under supervisorScope, so one failed
 * request does not cancel the other. Comments reach state before the post does, and each failure
 * is sent as its own Failure event.
 */
package app.story.posts

import app.error.SmartError
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope

suspend fun CommentsViewModel.loadPost(postId: String) {

    supervisorScope {

        val loadPostDeferred = async { repo.loadPost(postId) }

        val loadCommentsDeferred = async {
            // lastCommentIndex goes up before the call, so each load asks for the next index.
            repo.loadComments(postId, ++lastCommentIndex)?.comments
        }

        try {
            val comments = loadCommentsDeferred.await() ?: emptyList()
            setState {
                this.comments = emptyList()
                copy(comments = comments)
            }
        } catch (e: SmartError) {
            mutableState.offer(PostLoadEvent.Failure(e))
        }

        try {
            // A null post ends the scope with no state change and no event.
            val post = loadPostDeferred.await() ?: return@supervisorScope

            setState { copy(post = post) }
            mutableState.offer(PostLoadEvent.OnPostLoaded(post))
        } catch (e: SmartError) {
            mutableState.offer(PostLoadEvent.Failure(e))
        }

    }
}
