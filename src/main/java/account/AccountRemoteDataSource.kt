/*
 * Maps each AuthService account operation onto a UserService request, wrapped in the inherited
 * safeApiCall and run with the blocking execute() inside a suspend function. Each result is cut
 * down to the field its caller needs, and a null from safeApiCall becomes null. Logout and
 * referral build their headers from the token held in the SessionStore, so a token must be stored
 * before those calls.
 */
package account

import app.api.AuthService
import app.misc.StringUtils
import app.model3.Auth
import app.model3.Setting
import app.model3.User2
import app.remote.BaseRemoteDataSource
import session.SessionStore

class AccountRemoteDataSource(
    private val pref: SessionStore,
    private val service: UserService,
) : BaseRemoteDataSource(), AuthService {

    /**
     * The caller gets only the response message, or null when safeApiCall yields null.
     */
    override suspend fun activate(token: String): String? {
        return safeApiCall {
            service.activate(token).execute()
        }?.message
    }

    override suspend fun login(
        username: String,
        password: String,
        remember: Boolean,
        appearance: String,
        device_id: String?,
    ): Triple<User2?, Auth?, Setting?> {
        val apiResponse = safeApiCall {
            service.login(username, password, remember, appearance, device_id).execute()
        }
        // One login response is split three ways: if safeApiCall yields null all three are null,
        // while a non-null response can still carry null fields.
        return Triple(apiResponse?.user, apiResponse?.auth, apiResponse?.setting)
    }

    /**
     * Unlike the other calls, this returns the whole safeApiCall result rather than one field.
     */
    override suspend fun logout() = safeApiCall {
        // A fresh map is built per call, so a changed token is picked up on the next request.
        val map = HashMap<String, String>().apply {
            // Authorization header: "Bearer " + token
            StringUtils.putConcatenated("Bearer ", pref.token, this, "Authorization")
            this["VersionName"] = "5.4.13"
        }
        service.logout(map).execute()
    }

    override suspend fun referFriend(email: String, shareLink: String) = safeApiCall {
        val map = HashMap<String, String>().apply {
            // Authorization header: "Bearer " + token
            StringUtils.putConcatenated("Bearer ", pref.token, this, "Authorization")
            this["VersionName"] = "5.4.13"
        }
        service.referFriend(email, shareLink, map).execute()
    }?.message

    override suspend fun register(
        username: String,
        email: String,
        password: String,
        confirmPassword: String,
        gender: String,
        country: String,
        referrerId: String,
    ): User2? {
        // Registration returns only the user; no auth or setting is kept.
        return safeApiCall {
            service.register(
                username,
                email,
                password,
                confirmPassword,
                gender,
                country,
                referrerId,
            ).execute()
        }?.user
    }

    /**
     * The resend, reset and update calls below all surface only the response message.
     */
    override suspend fun resend(username: String) = safeApiCall {
        service.resend(username).execute()
    }?.message

    override suspend fun resetPassword(username: String) = safeApiCall {
        service.resetPassword(username).execute()
    }?.message

    override suspend fun updatePassword(token: String, password: String, confirmPassword: String) = safeApiCall {
        service.updatePassword(token, password, confirmPassword).execute()
    }?.message

}
