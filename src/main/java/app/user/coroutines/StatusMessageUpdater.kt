/*
 * Sends a new status message to the user repository with a loading flag toggled around the call,
 * then returns the stored message or a caught SmartError.
 */
package app.user.coroutines

import app.error.SmartError
import com.torbenex.live.features.user.viewmodel.UserViewModel

class StatusMessageUpdater(
    private val onLoadingChanged: (Boolean) -> Unit,
    private val viewModel: UserViewModel,
    private val message: String,
    private val onResult: (String?, SmartError?) -> Unit
) {
    suspend fun update() {
        onLoadingChanged(true)
        var statusMessage: String? = null
        var error: SmartError? = null

        try {
            statusMessage = viewModel.userRepository.updateStatusMessage(message)
        } catch (e: SmartError) {
            // onResult then gets a null message and this error.
            error = e
        }

        onLoadingChanged(false)

        onResult(statusMessage, error)
    }
}
