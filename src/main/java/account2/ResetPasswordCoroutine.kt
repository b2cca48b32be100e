/*
 * Requests a password reset for an email, bracketing the repository call with onLoading and
 * passing the response or caught SmartError to onResult.
 */
package account2

import app.error.SmartError
import com.torbenex.live.features.account.vm.AccountViewModel

suspend fun AccountViewModel.resetPassword(
    email: String,
    onLoading: (Boolean) -> Unit,
    onResult: (value: String?, error: SmartError?) -> Unit
) {
    var throwable: SmartError? = null
    onLoading(true)
    val response = try {
        repo.resetPassword(email)
    } catch (err: SmartError) {
        throwable = err
        null
    }
    onLoading(false)
    onResult(response, throwable)
}
