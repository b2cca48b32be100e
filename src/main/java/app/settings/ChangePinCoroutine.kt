package app.settings

import app.error.SmartError
import timber.log.Timber
import com.torbenex.live.features.settings.SettingsViewModel

// Changes the PIN, toggling the loading state around the call and reporting the result or error.
suspend fun ChangePinCoroutine(
    onLoadingChanged: (Boolean) -> Unit,
    viewModel: SettingsViewModel,
    oldPin: String,
    newPin: String,
    confirmPin: String,
    onResult: (String?, SmartError?) -> Unit,
) {
    onLoadingChanged(true)
    var result: String? = null
    var error: SmartError? = null
    try {
        result = viewModel.repository.changePin(oldPin, newPin, confirmPin)
    } catch (e: SmartError) {
        // The error is logged here and also handed to onResult.
        error = e
        Timber.e(e)
    }
    onLoadingChanged(false)
    // On success the error is null; on failure the result is null.
    onResult(result, error)
}
