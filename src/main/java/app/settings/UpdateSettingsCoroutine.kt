package app.settings

import app.error.SmartError
import timber.log.Timber
import app.remote.ApiResponse
import com.torbenex.live.features.settings.SettingsViewModel

// Updates a single setting, toggling the loading state around the call and reporting the result or error.
suspend fun UpdateSettingsCoroutine(
    onLoadingChanged: (Boolean) -> Unit,
    viewModel: SettingsViewModel,
    settingValue: String,
    enabled: Boolean,
    onResult: (ApiResponse?, SmartError?) -> Unit,
) {
    // Loading is set before the call so progress shows for the whole request, and it is reset
    // after the catch.
    onLoadingChanged(true)
    var result: ApiResponse? = null
    var error: SmartError? = null
    try {
        result = viewModel.repository.updateSettings(settingValue, enabled)
    } catch (e: SmartError) {
        error = e
        Timber.e(e)
    }
    onLoadingChanged(false)
    onResult(result, error)
}
