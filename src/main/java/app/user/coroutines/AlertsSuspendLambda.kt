/*
 * Loads in-app notifications between onLoading(true) and onLoading(false), maps them to AlertItem
 * values on Dispatchers.Default, then passes the list to linker.
 */
package app.user.coroutines

import alert.ui.AlertItem
import app.error.SmartError
import app.model3.InAppNotification
import com.torbenex.live.features.user.viewmodel.UserViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend inline fun alerts(
    noinline onLoading: (Boolean) -> Unit,
    viewModel: UserViewModel,
    linker: (List<AlertItem>, SmartError?) -> Unit,
) {
    onLoading(true)
    var alerts: List<InAppNotification>? = null
    var error: SmartError? = null

    try {
        alerts = viewModel.userRepository.alerts()
    } catch (err: SmartError) {
        error = err
    }

    onLoading(false)


    // linker runs only after a successful load, so the error it receives is always null. A caught
    // SmartError ends the function with no linker call.
    if (alerts != null) {
        // Mapping to list items runs off the main thread
        val items: List<AlertItem> = withContext(Dispatchers.Default) {
            alerts.toAlertItems()
        }
        linker(items, error)
    }
}
