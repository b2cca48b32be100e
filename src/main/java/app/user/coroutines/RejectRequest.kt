package app.user.coroutines

import app.error.SmartError
import com.torbenex.live.features.user.viewmodel.UserViewModel

/**
 * Reject a friendship request
 *
 * @param onLoading callback notified when loading starts and when it is finished
 * @param viewModel {@link UserViewModel}
 * @param requestId the requestId to reject
 * @param onResult result if the request has been rejected successfully @see [{@link String}]
 */
suspend fun rejectRequest(
    onLoading: (loading: Boolean) -> Unit,
    viewModel: UserViewModel,
    requestId: String,
    onResult: (result: String?, error: SmartError?) -> Unit
) {
    onLoading(true)
    var smartError: SmartError? = null
    // Only SmartError is caught; other exceptions propagate after onLoading(true) with no matching
    // false.
    val result = try {
        val rejectResult = viewModel.repository.reject(requestId)
        rejectResult
    } catch (err: SmartError) {
        smartError = err
        null
    }
    onLoading(false)
    // Called once, after onLoading(false), with the reject result or the caught error.
    onResult(result, smartError)
}
