/*
 * Activates an account with a token through the repository, wrapping the call in loading callbacks
 * and passing the returned email or caught SmartError to onResult.
 */
package account2

import app.error.SmartError
import com.torbenex.live.features.account.vm.AccountViewModel

suspend fun AccountViewModel.activate(
    token: String,
    onLoading: (Boolean) -> Unit,
    onResult: (value: String?, error: SmartError?) -> Unit
) {
    var throwable: SmartError? = null
    onLoading(true)
    val email = try {
        repo.activate(token)
    } catch (err: SmartError) {
        throwable = err
        null
    }
    onLoading(false)

    if (email != null) {
        // The "activate" flag is set only after a non-null email, with pref locked during the
        // write.
        synchronized(pref) { pref.putFlag("activate", true) }
    }
    onResult(email, throwable)
}
