/*
 * Loads who reacted to a post from the view model's repository. Loading callbacks wrap the
 * request, and the response or a caught SmartError is passed to onResult.
 */
package app.story.posts

import app.error.SmartError
import app.feed2.PostReactionsResponse
import com.torbenex.live.features.story.viewmodel.PostViewModel

class LoadWhoReactedTask(
    private val onLoadingChanged: (Boolean) -> Unit,
    private val viewModel: PostViewModel,
    private val postId: String,
    private val onResult: (PostReactionsResponse?, SmartError?) -> Unit
) {
    suspend operator fun invoke() {
        onLoadingChanged(true)
        var result: PostReactionsResponse? = null
        var error: SmartError? = null
        try {
            result = viewModel.repository.loadWhoReacted(postId)
        } catch (e: SmartError) {
            error = e
        }
        // Loading ends before onResult is called, on both paths.
        onLoadingChanged(false)
        onResult(result, error)
    }
}
