/*
 * Implements AuthService by passing each call on to another AuthService, the remote, inside
 * withContext(Dispatchers.IO), so the remote work runs on the IO pool and not on the caller's
 * thread. Every method hands its arguments unchanged to the remote method of the same name and
 * returns that result as is. Any exception thrown by the remote propagates out of withContext to
 * the suspended caller.
 */
package data.repository

import app.api.AuthService
import app.model3.Auth
import app.model3.Setting
import app.model3.User2
import app.remote.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import session.SessionStore

class AccountRepository(pref: SessionStore, private val remote: AuthService) : AuthService {

    override suspend fun activate(code: String): String =
        withContext(Dispatchers.IO) { remote.activate(code) }

    /**
     * The remote's Triple of user, auth and settings is returned whole; splitting or storing its
     * parts is left to the caller.
     */
    override suspend fun login(
        username: String,
        password: String,
        rememberMe: Boolean,
        deviceId: String,
        deviceType: String
    ): Triple<User2, Auth, Setting> =
        withContext(Dispatchers.IO) {
            remote.login(
                username,
                password,
                rememberMe,
                deviceId,
                deviceType
            )
        }

    override suspend fun logout(): ApiResponse = withContext(Dispatchers.IO) { remote.logout() }

    override suspend fun referFriend(token: String, phone: String): String =
        withContext(Dispatchers.IO) { remote.referFriend(token, phone) }

    override suspend fun register(
        account: String,
        password: String,
        nickname: String,
        email: String,
        phone: String,
        code: String,
        referral: String
    ): User2 =
        withContext(Dispatchers.IO) {
            remote.register(account, password, nickname, email, phone, code, referral)
        }

    override suspend fun resend(phone: String): String =
        withContext(Dispatchers.IO) { remote.resend(phone) }

    override suspend fun resetPassword(phone: String): String =
        withContext(Dispatchers.IO) { remote.resetPassword(phone) }

    /**
     * Old and new passwords go to the remote together, with no comparison or checks done here.
     */
    override suspend fun updatePassword(
        userId: String,
        oldPassword: String,
        newPassword: String
    ): String =
        withContext(Dispatchers.IO) {
            remote.updatePassword(userId, oldPassword, newPassword)
        }
}
