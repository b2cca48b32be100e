/*
 * Sends a block request for the given content, calls onLoading around it, then always calls
 * onResult once with the repository's string or the caught SmartError.
 */
package app.user.coroutines

import app.error.SmartError
import com.torbenex.live.features.user.viewmodel.UserViewModel

internal suspend fun blockCoroutine(
    onLoading: (Boolean) -> Unit,
    viewModel: UserViewModel,
    content: String,
    onResult: (String?, SmartError?) -> Unit,
) {
    onLoading(true)
    var result: String? = null
    var error: SmartError? = null
    try {
        result = viewModel.repository.block(content)
    } catch (smartError: SmartError) {
        error = smartError
    }
    onLoading(false)
    onResult(result, error)
}
