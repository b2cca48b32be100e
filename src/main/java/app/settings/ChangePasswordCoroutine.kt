package app.settings

import app.error.SmartError
import timber.log.Timber
import com.torbenex.live.features.settings.SettingsViewModel

// Changes the password, toggling the loading state around the call and reporting the result or error.
suspend fun ChangePasswordCoroutine(
    onLoadingChanged: (Boolean) -> Unit,
    viewModel: SettingsViewModel,
    oldPassword: String,
    newPassword: String,
    confirmPassword: String,
    pin: String,
    onResult: (String?, SmartError?) -> Unit,
) {
    onLoadingChanged(true)
    var result: String? = null
    var error: SmartError? = null
    try {
        // All four fields go straight to the repository; nothing here compares newPassword with
        // confirmPassword.
        result = viewModel.repository.changePassword(oldPassword, newPassword, confirmPassword, pin)
    } catch (e: SmartError) {
        error = e
        Timber.e(e)
    }
    onLoadingChanged(false)
    onResult(result, error)
}
