/*
 * Fetches who reacted to one post through the repository, wrapping the call in onLoading(true) and
 * onLoading(false), then reports the response or the caught SmartError to onResult.
 */
package app.story.posts

import app.error.SmartError
import app.feed2.PostReactionsResponse
import com.torbenex.live.features.story.viewmodel.OwnPostViewModel

class LoadWhoReactedCoroutine(
    private val onLoading: (Boolean) -> Unit,
    private val viewModel: OwnPostViewModel,
    private val postId: String,
    private val onResult: (PostReactionsResponse?, SmartError?) -> Unit
) {
    suspend operator fun invoke() {
        onLoading(true)
        var response: PostReactionsResponse? = null
        var error: SmartError? = null
        try {
            response = viewModel.repository.loadWhoReacted(postId)
        } catch (e: SmartError) {
            error = e
        }
        onLoading(false)
        // On success the error argument is null; on a SmartError the response is null.
        onResult(response, error)
    }
}
