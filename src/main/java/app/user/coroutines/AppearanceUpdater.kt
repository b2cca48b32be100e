/*
 * Sends one appearance value to the user repository, with a loading flag toggled around the call,
 * and hands back the returned status or a caught SmartError.
 */
package app.user.coroutines

import app.error.SmartError
import com.torbenex.live.features.user.viewmodel.UserViewModel

class AppearanceUpdater(
    private val onLoadingChanged: (Boolean) -> Unit,
    private val viewModel: UserViewModel,
    private val appearance: String,
    private val onResult: (String?, SmartError?) -> Unit
) {
    suspend fun update() {
        onLoadingChanged(true)
        var status: String? = null
        var error: SmartError? = null

        try {
            status = viewModel.userRepository.updateAppearance(appearance)
        } catch (e: SmartError) {
            // A failure gives onResult(null, error); other exception types propagate and skip both
            // later callbacks.
            error = e
        }

        onLoadingChanged(false)

        onResult(status, error)
    }
}
