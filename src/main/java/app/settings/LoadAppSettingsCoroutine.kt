package app.settings

import app.error.SmartError
import timber.log.Timber
import com.torbenex.live.features.settings.SettingsViewModel

// Loads the app settings, toggling the loading state around the call and reporting the result or error.
suspend fun LoadAppSettingsCoroutine(
    onLoadingChanged: (Boolean) -> Unit,
    viewModel: SettingsViewModel,
    onResult: (notificationsettings.NotificationSettings?, SmartError?) -> Unit,
) {
    onLoadingChanged(true)
    var result: notificationsettings.NotificationSettings? = null
    var error: SmartError? = null
    try {
        // A null result with a null error means the repository returned null, not that it failed.
        result = viewModel.repository.loadAppSettings()
    } catch (e: SmartError) {
        error = e
        Timber.e(e)
    }
    // Loading is reset on both paths before the result is reported.
    onLoadingChanged(false)
    onResult(result, error)
}
