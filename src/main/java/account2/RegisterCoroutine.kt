/*
 * Registers a user through the repository, emitting AuthEvent loading, failure and success offers,
 * and on success storing the user and setting the login flag.
 */
package account2

import account.ui.AuthEvent
import app.error.SmartError
import app.model3.User2
import com.torbenex.live.features.account.vm.AccountViewModel

suspend fun AccountViewModel.register(username: String, email: String, password: String, confirmPassword: String, gender: String, country: String, referrerId: String) {
    mutableEvents.offer(AuthEvent.Loading(true))
    var throwable: SmartError? = null
    val result: User2? = try {
        repo.register(username, email, password, confirmPassword, gender, country, referrerId)
    } catch (err: SmartError) {
        throwable = err
        // Failure is offered inside the catch, so it comes before Loading(false).
        mutableEvents.offer(AuthEvent.Failure(throwable))
        null
    }
    mutableEvents.offer(AuthEvent.Loading(false))
    if (result != null) {
        pref.prefStore.put(result, "user")
        pref.putFlag("login", true)
    }
    // Success is offered even when result is null.
    mutableEvents.offer(AuthEvent.Success(result))
}
