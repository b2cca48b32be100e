package app.settings

import app.error.SmartError
import timber.log.Timber
import app.remote.ApiResponse
import com.torbenex.live.features.settings.SettingsViewModel

// Disables the profile rating, toggling the loading state around the call and reporting the result or error.
suspend fun DisableProfileRatingCoroutine(
    onLoadingChanged: (Boolean) -> Unit,
    viewModel: SettingsViewModel,
    onResult: (ApiResponse?, SmartError?) -> Unit,
) {
    onLoadingChanged(true)
    var result: ApiResponse? = null
    var error: SmartError? = null
    try {
        result = viewModel.repository.disableProfileRating()
    } catch (e: SmartError) {
        // On failure result stays null and error holds the cause; on success error stays null.
        error = e
        Timber.e(e)
    }
    // This runs before onResult, so the callback sees loading off.
    onLoadingChanged(false)
    onResult(result, error)
}
