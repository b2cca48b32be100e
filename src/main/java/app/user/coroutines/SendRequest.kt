package app.user.coroutines

import app.error.SmartError
import com.torbenex.live.features.user.viewmodel.UserViewModel

/**
 * Request a friendship
 *
 * @param onLoading callback notified when loading starts and when it is finished
 * @param viewModel {@link UserViewModel}
 * @param userId the userId
 * @param onResult result if the request has been sent successfully @see [{@link String}]
 */
suspend fun sendRequest(
    onLoading: (loading: Boolean) -> Unit,
    viewModel: UserViewModel,
    userId: String,
    onResult: (result: String?, error: SmartError?) -> Unit
) {
    onLoading(true)
    var smartError: SmartError? = null
    // A SmartError becomes the callback's error; any other exception propagates and loading is
    // never reported finished.
    val result = try {
        val requestResult = viewModel.repository.request(userId)
        requestResult
    } catch (err: SmartError) {
        smartError = err
        null
    }
    onLoading(false)
    // Runs once per request, after onLoading(false).
    onResult(result, smartError)
}
