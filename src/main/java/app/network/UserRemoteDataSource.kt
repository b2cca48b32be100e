/*
 * Wraps the remote user endpoints of SocialApi behind UserService. Each blocking Retrofit call
 * becomes a suspend function that returns a domain value or throws SmartError. Every method reads
 * the session token from SessionStore at call time and sends it as a Bearer Authorization header,
 * together with a VersionName header. accept, appSettings, block, levelProgress and request
 * inspect the Response themselves and map failures in their own catch blocks. All other methods
 * pass the call to safeApiCall from BaseRemoteDataSource, then return its result whole, pick one
 * field from it, or build a model from it; a null from safeApiCall becomes a null result, except
 * in notifications.
 */
package app.network

import app.api.UserService
import app.error.SmartError
import app.model3.NotificationBatch
import app.model3.OtpMessage
import app.model3.UserLevel
import app.model3.Wallet
import app.remote.BaseRemoteDataSource
import java.net.UnknownHostException
import models.AppearanceRequest
import models.FeedbackRequest
import models.MessageResponse
import models.TransferRequest
import session.SessionStore
import timber.log.Timber

/**
 * pref supplies the token for each request, and service is the Retrofit interface whose calls run
 * synchronously through execute() inside these suspend functions.
 */
class UserRemoteDataSource(
    private val pref: SessionStore,
    private val service: SocialApi
) : BaseRemoteDataSource(), UserService {
    /**
     * Returns the message of a successful reply and null when a 2xx reply has no body. When the
     * reply reports success false, it throws SmartError with the body's error text and the HTTP
     * status.
     */
    override suspend fun accept(userId: String) = try {
        val token = pref.getToken()
        // The header map is rebuilt on every call, so a token changed in SessionStore takes effect
        // on the next request.
        val response = service.accept(hashMapOf("Authorization" to "Bearer $token", "VersionName" to "5.4.13"), userId).execute()
        val body = response.body()
        if (response.isSuccessful) {
            if (body != null) {
                if (body.success) {
                    body.message
                } else {
                    throw SmartError(body.error, response.raw().code)
                }
            } else null
        } else {
            // On a non-2xx status this branch throws only if a body was parsed; with a null body
            // the let is skipped and the whole expression yields null instead of an error.
            body?.let { throw SmartError(it.error, response.raw().code) }
        }
    } catch (ex: Throwable) {
        // A SmartError thrown above passes through unchanged, so its message and status code
        // survive; this check must stay first or the error would be replaced by a bare SmartError.
        if (ex is SmartError) throw ex
        // A failed host lookup keeps its message and is attached as the cause, with no status code
        // because no reply arrived.
        if (ex is UnknownHostException)
            throw SmartError(ex.message, null, ex)
        // Any other failure, such as a parse or I/O error, is replaced by a SmartError with no
        // message, so its details are dropped here.
        throw SmartError()
    }

    /**
     * Returns the whole settings body on success; a non-2xx reply throws only when a body exists
     * and otherwise yields null.
     */
    override suspend fun appSettings() = try {
        val token = pref.getToken()
        val response = service.appSettings(hashMapOf("Authorization" to "Bearer $token", "VersionName" to "5.4.13")).execute()
        val body = response.body()
        if (response.isSuccessful) {
            body
        } else {
            body?.let { throw SmartError(it.error, response.raw().code) }
        }
    } catch (ex: Throwable) {
        if (ex is SmartError) throw ex
        if (ex is UnknownHostException)
            throw SmartError(ex.message, null, ex)
        throw SmartError()
    }

    /**
     * Same flow as accept, except that a reply with success false builds the SmartError from
     * body.message instead of body.error.
     */
    override suspend fun block(userId: String) = try {
        val token = pref.getToken()
        val response = service.block(hashMapOf("Authorization" to "Bearer $token", "VersionName" to "5.4.13"), userId).execute()
        val body = response.body()
        if (response.isSuccessful) {
            if (body != null) {
                if (body.success) {
                    body.message
                } else {
                    throw SmartError(body.message, response.raw().code)
                }
            } else null
        } else {
            body?.let { throw SmartError(it.error, response.raw().code) }
        }
    } catch (ex: Throwable) {
        if (ex is SmartError) throw ex
        if (ex is UnknownHostException)
            throw SmartError(ex.message, null, ex)
        throw SmartError()
    }

    /**
     * Unlike the methods above, any non-2xx status here is logged and always throws, whatever the
     * body; a 2xx reply with no body still yields null.
     */
    override suspend fun levelProgress(): UserLevel? {
        return try {
            val token = pref.getToken()
            val response = service.levelProgress(hashMapOf("Authorization" to "Bearer $token", "VersionName" to "5.4.13"))
                .execute()
            if (response.isSuccessful) {
                response.body()
            } else {
                Timber.e("Request failed")
                throw SmartError()
            }
        } catch (ex: Throwable) {
            if (ex is SmartError) throw ex
            if (ex is UnknownHostException)
                throw SmartError(ex.message, null, ex)
            throw SmartError()
        }
    }

    /**
     * Uses the same success, null and error mapping as accept, for the call sent with userId.
     */
    override suspend fun request(userId: String) = try {
        val token = pref.getToken()
        val response = service.request(hashMapOf("Authorization" to "Bearer $token", "VersionName" to "5.4.13"), userId).execute()
        val body = response.body()
        if (response.isSuccessful) {
            if (body != null) {
                if (body.success) {
                    body.message
                } else {
                    throw SmartError(body.error, response.raw().code)
                }
            } else null
        } else {
            body?.let { throw SmartError(it.error, response.raw().code) }
        }
    } catch (ex: Throwable) {
        if (ex is SmartError) throw ex
        if (ex is UnknownHostException)
            throw SmartError(ex.message, null, ex)
        throw SmartError()
    }

    /**
     * All five arguments go into one TransferRequest body, and the OtpMessage is built only when
     * safeApiCall returns a value.
     */
    override suspend fun transferCredit(
        username: String,
        amount: Double,
        pin: String,
        otp: String,
        tagTransfer: Boolean?
    ) = safeApiCall {
        val token = pref.getToken()
        service.transferCredit(hashMapOf("Authorization" to "Bearer $token", "VersionName" to "5.4.13"), 
            TransferRequest(username, amount, pin, otp, tagTransfer)
        ).execute()
    }?.let {
        // The last two OtpMessage arguments are fixed at 0 and an empty string rather than read
        // from the response.
        OtpMessage(it.otp, it.send_otp, it.balance, it.message, it.tag, 0, "")
    }

    override suspend fun accountBalance() = safeApiCall {
        val token = pref.getToken()
        service.accountBalance(hashMapOf("Authorization" to "Bearer $token", "VersionName" to "5.4.13"))
            .execute()
    }?.let {
        // Only balance and today_spent come from the response; the other two Wallet arguments are
        // fixed.
        Wallet(it.balance, it.today_spent, 0, "")
    }

    override suspend fun alerts() = safeApiCall {
        val token = pref.getToken()
        service.alerts(hashMapOf("Authorization" to "Bearer $token", "VersionName" to "5.4.13")).execute()
    }?.alerts

    override suspend fun announcement(id: String) = safeApiCall {
        val token = pref.getToken()
        service.announcement(hashMapOf("Authorization" to "Bearer $token", "VersionName" to "5.4.13"), id)
            .execute()
    }?.announcement

    override suspend fun announcements(page: Int) = safeApiCall {
        val token = pref.getToken()
        service.announcements(hashMapOf("Authorization" to "Bearer $token", "VersionName" to "5.4.13"), page)
            .execute()
    }?.announcements

    override suspend fun footPrints() = safeApiCall {
        val token = pref.getToken()
        service.footPrints(hashMapOf("Authorization" to "Bearer $token", "VersionName" to "5.4.13"))
            .execute()
    }?.footPrints

    override suspend fun friendRequests() = safeApiCall {
        val token = pref.getToken()
        service.friendRequests(hashMapOf("Authorization" to "Bearer $token", "VersionName" to "5.4.13"))
            .execute()
    }?.users

    /**
     * friends, mentions and sendFeedback return whatever safeApiCall gives back, without picking a
     * field.
     */
    override suspend fun friends(page: Int?) = safeApiCall {
        val token = pref.getToken()
        service.friends(hashMapOf("Authorization" to "Bearer $token", "VersionName" to "5.4.13"), page)
            .execute()
    }

    /**
     * The service takes type before page, the reverse of this method's parameter order.
     */
    override suspend fun getUserGifts(page: Int, type: String) = safeApiCall {
        val token = pref.getToken()
        service.getUserGifts(hashMapOf("Authorization" to "Bearer $token", "VersionName" to "5.4.13"), type, page)
            .execute()
    }?.gifts

    /**
     * homeFriends, loadMentionUser and recentActivities have no override, so callers reach them
     * only through this class, not through UserService.
     */
    suspend fun homeFriends() = safeApiCall {
        val token = pref.getToken()
        service.homeFriends(hashMapOf("Authorization" to "Bearer $token", "VersionName" to "5.4.13"))
            .execute()
    }?.users

    suspend fun loadMentionUser() = safeApiCall {
        val token = pref.getToken()
        service.loadMentionUser(hashMapOf("Authorization" to "Bearer $token", "VersionName" to "5.4.13"))
            .execute()
    }?.users

    override suspend fun mentions() = safeApiCall {
        val token = pref.getToken()
        service.mentions(hashMapOf("Authorization" to "Bearer $token", "VersionName" to "5.4.13")).execute()
    }

    /**
     * Always returns a NotificationBatch; when safeApiCall yields null, both lists in it are null
     * instead of the method returning null.
     */
    override suspend fun notifications(): NotificationBatch {
        val response = safeApiCall {
            val token = pref.getToken()
            service.notifications(hashMapOf("Authorization" to "Bearer $token", "VersionName" to "5.4.13"))
                .execute()
        }
        return NotificationBatch(response?.notifications, response?.read_notifications)
    }

    override suspend fun offlineFriends(page: Int) = safeApiCall {
        val token = pref.getToken()
        service.offlineFriends(hashMapOf("Authorization" to "Bearer $token", "VersionName" to "5.4.13"), page)
            .execute()
    }?.users

    override suspend fun onlineFriends(page: Int) = safeApiCall {
        val token = pref.getToken()
        service.onlineFriends(hashMapOf("Authorization" to "Bearer $token", "VersionName" to "5.4.13"), page)
            .execute()
    }?.users

    suspend fun recentActivities(userId: String?) = safeApiCall {
        val token = pref.getToken()
        service.recentActivities(hashMapOf("Authorization" to "Bearer $token", "VersionName" to "5.4.13"), userId)
            .execute()
    }?.let {
        // parse() runs on the returned response object first, and the block then yields its
        // activities field; the whole call yields null when safeApiCall does.
        it.parse()
        it.activities
    }

    override suspend fun recentMessages() = safeApiCall {
        val token = pref.getToken()
        service.recentMessages(hashMapOf("Authorization" to "Bearer $token", "VersionName" to "5.4.13"))
            .execute()
    }?.messages

    /**
     * reject, unfriend, updateAppearance and updateStatusMessage all reduce the reply to its
     * message field.
     */
    override suspend fun reject(userId: String) = safeApiCall {
        val token = pref.getToken()
        service.reject(hashMapOf("Authorization" to "Bearer $token", "VersionName" to "5.4.13"), userId)
            .execute()
    }?.message

    override suspend fun search(query: String) = safeApiCall {
        val token = pref.getToken()
        service.search(hashMapOf("Authorization" to "Bearer $token", "VersionName" to "5.4.13"), query)
            .execute()
    }?.users

    override suspend fun sendFeedback(data: FeedbackRequest) = safeApiCall {
        val token = pref.getToken()
        service.sendFeedback(hashMapOf("Authorization" to "Bearer $token", "VersionName" to "5.4.13"), data)
            .execute()
    }

    override suspend fun transactionHistory(page: Int) = safeApiCall {
        val token = pref.getToken()
        service.transactionHistory(hashMapOf("Authorization" to "Bearer $token", "VersionName" to "5.4.13"), page)
            .execute()
    }?.histories

    override suspend fun unfriend(userId: String) = safeApiCall {
        val token = pref.getToken()
        service.unfriend(hashMapOf("Authorization" to "Bearer $token", "VersionName" to "5.4.13"), userId)
            .execute()
    }?.message

    override suspend fun updateAppearance(appearance: String) = safeApiCall {
        val token = pref.getToken()
        service.updateAppearance(hashMapOf("Authorization" to "Bearer $token", "VersionName" to "5.4.13"), 
            AppearanceRequest(appearance)
        ).execute()
    }?.message

    /**
     * The status text is sent as the request body, wrapped in a MessageResponse object.
     */
    override suspend fun updateStatusMessage(message: String) = safeApiCall {
        val token = pref.getToken()
        service.updateStatusMessage(hashMapOf("Authorization" to "Bearer $token", "VersionName" to "5.4.13"), 
            MessageResponse(message)
        ).execute()
    }?.message
}
