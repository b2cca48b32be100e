/*
 * Loads the reactions response for a post at a given position. Progress is reported through
 * onLoadingChanged and the outcome through onResult.
 */
package app.story.posts

import app.error.SmartError
import app.feed2.PostReactionsResponse
import com.torbenex.live.features.story.viewmodel.PostViewModel

class LoadVoterVotedAtTask(
    private val onLoadingChanged: (Boolean) -> Unit,
    private val viewModel:PostViewModel,
    private val postId: String,
    private val position: Int,
    private val onResult: (PostReactionsResponse?, SmartError?) -> Unit
) {
    suspend operator fun invoke() {
        onLoadingChanged(true)
        var result: PostReactionsResponse? = null
        var error: SmartError? = null
        try {
            result = viewModel.repository.loadVoterVotedAt(postId, position)
        } catch (e: SmartError) {
            // The error goes to onResult, and the result stays null.
            error = e
        }
        // Loading is switched off before onResult runs, on both success and SmartError.
        onLoadingChanged(false)
        onResult(result, error)
    }
}
