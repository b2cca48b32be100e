/*
 * Fetches level progress from the view model's repository and passes it, or a caught SmartError,
 * to onResult, without any loading callback.
 */
package app.user.coroutines

import app.error.SmartError
import app.model3.UserLevel
import com.torbenex.live.features.user.viewmodel.UserViewModel

/**
 * Load level progress
 *
 * @param onResult {@link UserLevel}
 * @param viewModel {@link UserViewModel}
 */
suspend fun levelProgressLoader(
    viewModel: UserViewModel,
    onResult: (result: UserLevel?, error: SmartError?) -> Unit
) {
    val result = try {
        val levelProgress = viewModel.repository.levelProgress()
        levelProgress
    } catch (smartError: SmartError) {
        onResult(null, smartError)
        // Returning here stops onResult from being called a second time with a null error.
        return
    }
    onResult(result, null)
}
