/*
 * Implements SettingsService by forwarding each of its six overrides, with arguments unchanged, to
 * the remote SettingsService on Dispatchers.IO. Every method is a suspend function, so callers
 * wait for the remote result without blocking their own thread. Nothing is cached or altered
 * between caller and remote.
 */
package data.repository

import app.api.SettingsService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import session.SessionStore

class SettingsRepositoryImpl(
    pref: SessionStore,
    private val remote: SettingsService,
) : SettingsService {

    /**
     * The old password, both new-password entries and the PIN reach the remote in this same order.
     */
    override suspend fun changePassword(
        oldPassword: String,
        newPassword: String,
        repeatPassword: String,
        pin: String,
    ) = withContext(Dispatchers.IO) {
        remote.changePassword(oldPassword, newPassword, repeatPassword, pin)
    }

    /**
     * The current, new and confirming PIN are passed on in the order received.
     */
    override suspend fun changePin(currentPin: String, newPin: String, confirmPin: String) =
        withContext(Dispatchers.IO) {
            remote.changePin(currentPin, newPin, confirmPin)
        }

    override suspend fun changeSecurityQuestion(question: String, answer: String, password: String) =
        withContext(Dispatchers.IO) {
            remote.changeSecurityQuestion(question, answer, password)
        }

    override suspend fun disableProfileRating() = withContext(Dispatchers.IO) {
        remote.disableProfileRating()
    }

    override suspend fun loadAppSettings() = withContext(Dispatchers.IO) {
        remote.loadAppSettings()
    }

    override suspend fun updateSettings(key: String, enabled: Boolean) = withContext(Dispatchers.IO) {
        remote.updateSettings(key, enabled)
    }
}
