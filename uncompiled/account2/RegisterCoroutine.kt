package account2

import account.ui.AuthEvent
import app.error.SmartError
import app.model3.User2
import com.torbenex.live.features.account.vm.AccountViewModel

suspend fun AccountViewModel.register(phone: String, name: String, address: String, description: String, logo: String, password: String, email: String, timestamp: String) {
    mutableEvents.send(AuthEvent.Loading(true))
    var throwable: SmartError? = null
    val result: User2? = try {
        repo.register(phone, name, address, description, logo, password, email, timestamp)
    } catch (err: SmartError) {
        throwable = err
        // Failure is sent before Loading(false), and Success still follows with a null user.
        mutableEvents.send(AuthEvent.Failure(throwable))
        null
    }
    mutableEvents.send(AuthEvent.Loading(false))
    // The user and login flag are stored only when the repo returned a user.
    if (result != null) {
        pref.prefStore.putValue(result, "user")
        pref.putFlag("login", true)
    }
    mutableEvents.send(AuthEvent.Success(result))
}
