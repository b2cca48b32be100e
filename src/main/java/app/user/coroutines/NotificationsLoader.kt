package app.user.coroutines

import app.error.SmartError
import app.model3.NotificationBatch
import com.torbenex.live.features.user.viewmodel.UserViewModel

/**
 * Load notifications
 *
 * @param onLoading callback notified when loading starts and when it is finished
 * @param viewModel {@link UserViewModel}
 * @param onResult {@link NotificationBatch}
 */
suspend fun notificationsLoader(
    onLoading: (loading: Boolean) -> Unit,
    viewModel: UserViewModel,
    onResult: (result: NotificationBatch?, error: SmartError?) -> Unit
) {
    onLoading(true)
    var smartError: SmartError? = null
    // Only SmartError is caught; any other exception leaves onLoading(true) as the last loading
    // signal.
    val result = try {
        val notificationBatch = viewModel.repository.notifications()
        notificationBatch
    } catch (err: SmartError) {
        smartError = err
        null
    }
    onLoading(false)
    // One callback per load, always after onLoading(false).
    onResult(result, smartError)
}
