package app.settings

import app.error.SmartError
import timber.log.Timber
import com.torbenex.live.features.settings.SettingsViewModel

// Changes the security question, toggling the loading state around the call and reporting the result or error.
suspend fun ChangeSecurityQuestionCoroutine(
    onLoadingChanged: (Boolean) -> Unit,
    viewModel: SettingsViewModel,
    securityQuestion: String,
    securityAnswer: String,
    password: String,
    onResult: (String?, SmartError?) -> Unit,
) {
    onLoadingChanged(true)
    var result: String? = null
    var error: SmartError? = null
    // Only SmartError is caught; any other exception leaves before loading is reset or onResult
    // runs.
    try {
        result = viewModel.repository.changeSecurityQuestion(securityQuestion, securityAnswer, password)
    } catch (e: SmartError) {
        error = e
        Timber.e(e)
    }
    // Loading is turned off before onResult, so the callback sees the idle state.
    onLoadingChanged(false)
    onResult(result, error)
}
