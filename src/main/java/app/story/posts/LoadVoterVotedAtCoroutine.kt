/*
 * Fetches the reactions response for one voter and offset from the repository, toggling onLoading
 * around the call and handing onResult either the response or the caught SmartError.
 */
package app.story.posts

import app.error.SmartError
import app.feed2.PostReactionsResponse
import com.torbenex.live.features.story.viewmodel.OwnPostViewModel

class LoadVoterVotedAtCoroutine(
    private val onLoading: (Boolean) -> Unit,
    private val viewModel: OwnPostViewModel,
    private val voterId: String,
    private val offset: Int,
    private val onResult: (PostReactionsResponse?, SmartError?) -> Unit
) {
    suspend operator fun invoke() {
        onLoading(true)
        var response: PostReactionsResponse? = null
        var error: SmartError? = null
        try {
            response = viewModel.repository.loadVoterVotedAt(voterId, offset)
        } catch (e: SmartError) {
            error = e
        }
        // Loading is cleared before onResult, on success and failure alike.
        onLoading(false)
        onResult(response, error)
    }
}
