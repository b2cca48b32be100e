/*
 * Calls the repository logout and reports the response or caught SmartError through one callback,
 * with no loading signals.
 */
package account2

import app.error.SmartError
import app.remote.ApiResponse
import com.torbenex.live.features.account.vm.AccountViewModel

suspend fun AccountViewModel.logout(
    onResult: (ApiResponse?, error: SmartError?) -> Unit
) {
    var error: SmartError? = null
    var result: ApiResponse? = null
    try {
        result = repo.logout()
    } catch (err: SmartError) {
        error = err
    }
    onResult(result, error)
}
