/*
 * Logs in through the repository and reports progress as AuthEvent offers, storing each non-null
 * part of the returned triple in the preference store.
 */
package account2

import account.ui.AuthEvent
import app.error.SmartError
import com.torbenex.live.features.account.vm.AccountViewModel

suspend fun AccountViewModel.login(
    phone: String,
    password: String,
    code: Boolean,
    timestamp: String,
    device: String
) {
    mutableEvents.offer(AuthEvent.Loading(true))
    var throwable: SmartError? = null
    // Result holds the user, auth and setting, in that order
    val user = try {
        repo.login(phone, password, code, timestamp, device)
    } catch (err: SmartError) {
        throwable = err
        null
    }
    // Failure is offered only when repo.login threw a SmartError.
    if (throwable != null) {
        mutableEvents.offer(AuthEvent.Failure(throwable))
    }
    // Only the user part sets the login flag; auth and setting are stored under their own keys
    // independently.
    user?.first?.let {
        pref.prefStore.put(it, "user")
        pref.putFlag("login", true)
    }
    user?.second?.let {
        pref.prefStore.put(it, "auth")
    }
    user?.third?.let {
        pref.prefStore.put(it, "setting")
    }
    mutableEvents.offer(AuthEvent.Loading(false))
    // On failure user is null, so this Success carries null.
    mutableEvents.offer(AuthEvent.Success(user?.first))
}
