/*
 * Sends the post view model's events to the fragment: loading states toggle its indicator and
 * errors are shown, while all other states are ignored. invoke suspends until the flow ends or is
 * cancelled.
 */
package app.story

import app.comment.CommentState
import com.torbenex.live.features.story.fragments.PostFragment

class PostSubscriptionJob(
    private val fragment: PostFragment
) {

    suspend operator fun invoke() {
        fragment.postViewModel.eventFlow.collect {
            when (it) {
                is CommentState.Loading ->
                    fragment.showLoading(null, it.isLoading)
                is CommentState.Error ->
                    fragment.showError(it.error)
                else -> {
                }
            }
        }
    }
}
