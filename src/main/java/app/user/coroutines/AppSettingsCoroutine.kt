/*
 * Fetches the app configuration without loading callbacks and always calls onResult once, passing
 * a null config and the caught SmartError on failure.
 */
package app.user.coroutines

import app.error.SmartError
import app.model3.AppConfig
import com.torbenex.live.features.user.viewmodel.UserViewModel

internal suspend fun appSettingsCoroutine(
    viewModel: UserViewModel,
    onResult: (AppConfig?, SmartError?) -> Unit,
) {
    var appConfig: AppConfig? = null
    var error: SmartError? = null
    try {
        appConfig = viewModel.repository.appSettings()
    } catch (smartError: SmartError) {
        error = smartError
    }
    onResult(appConfig, error)
}
