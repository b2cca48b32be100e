/*
 * Every call forwards its arguments unchanged to the wrapped remote UserService and returns that
 * result as is, after moving the coroutine onto Dispatchers.IO so the network or disk work does
 * not run on the caller's dispatcher. Because the class implements UserService itself, it can
 * stand in wherever the service is expected. No method caches, validates or transforms data, and
 * none shares state with another, so calls need no particular order.
 */
package data.repository

import app.api.UserService
import model.Transaction as UserGift
import app.mention.FriendsResponse
import app.model3.Announcement
import app.model3.AppConfig
import app.model3.InAppNotification
import app.model3.NotificationBatch
import app.model3.OtpMessage
import app.model3.RecentMessage
import app.model3.Transaction
import app.model3.User2
import app.model3.UserLevel
import app.model3.Wallet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import models.FeedbackRequest
import session.SessionStore

/**
 * Exceptions thrown inside remote calls pass out of withContext unchanged, so callers see the same
 * failures the remote service raises.
 */
class UserRepository(
    pref: SessionStore,
    private val remote: UserService,
) : UserService {

    /**
     * index is nullable here and a null is passed through without any default being chosen.
     */
    override suspend fun friends(index: Int?): FriendsResponse =
        withContext(Dispatchers.IO) {
            remote.friends(index)
        }

    override suspend fun onlineFriends(index: Int): List<User2> =
        withContext(Dispatchers.IO) {
            remote.onlineFriends(index)
        }

    override suspend fun offlineFriends(index: Int): List<User2> =
        withContext(Dispatchers.IO) {
            remote.offlineFriends(index)
        }

    override suspend fun unfriend(id: String): String =
        withContext(Dispatchers.IO) {
            remote.unfriend(id)
        }

    override suspend fun request(id: String): String =
        withContext(Dispatchers.IO) {
            remote.request(id)
        }

    override suspend fun alerts(): List<InAppNotification> =
        withContext(Dispatchers.IO) {
                remote.alerts()
            }

    /**
     * The return type is inferred from remote.accept, so it follows whatever the interface
     * declares.
     */
    override suspend fun accept(id: String) =
        withContext(Dispatchers.IO) {
            remote.accept(id)
        }

    override suspend fun reject(id: String): String =
        withContext(Dispatchers.IO) {
            remote.reject(id)
        }

    /**
     * A null list is returned as received, so callers must handle null as well as an empty list.
     */
    override suspend fun recentMessages(): List<RecentMessage>? =
        withContext(Dispatchers.IO) {
            remote.recentMessages()
        }

    override suspend fun updateStatusMessage(status: String): String =
        withContext(Dispatchers.IO) {
            remote.updateStatusMessage(status)
        }

    override suspend fun updateAppearance(appearance: String): String =
        withContext(Dispatchers.IO) {
            remote.updateAppearance(appearance)
        }

    override suspend fun levelProgress(): UserLevel =
        withContext(Dispatchers.IO) {
            remote.levelProgress()
        }

    override suspend fun transferCredit(
        receiver: String?,
        amount: Double,
        plan: String?,
        password: String?,
        viaCash: Boolean?
    ): OtpMessage =
        withContext(Dispatchers.IO) {
            // Arguments are positional and plan and password are both String?, so reordering them
            // here would still compile but send each value in the other's place.
            remote.transferCredit(
                receiver,
                amount,
                plan,
                password,
                viaCash
            )
        }

    override suspend fun transactionHistory(entries: Int): List<Transaction> =
        withContext(Dispatchers.IO) {
            remote.transactionHistory(entries)
        }

    override suspend fun accountBalance(): Wallet =
        withContext(Dispatchers.IO) {
            remote.accountBalance()
        }

    override suspend fun announcements(entries: Int): List<Announcement> =
        withContext(Dispatchers.IO) {
            remote.announcements(entries)
        }

    override suspend fun announcement(postId: String): Announcement =
        withContext(Dispatchers.IO) {
            remote.announcement(postId)
        }

    /**
     * The result type comes from remote.mentions by inference, as with footPrints and sendFeedback
     * below.
     */
    override suspend fun mentions() =
        withContext(Dispatchers.IO) {
            remote.mentions()
        }

    /**
     * UserGift is the import alias for model.Transaction, a different type from the
     * app.model3.Transaction returned by transactionHistory.
     */
    override suspend fun getUserGifts(page: Int, receiverId: String): List<UserGift> =
        withContext(Dispatchers.IO) {
            remote.getUserGifts(page, receiverId)
        }

    override suspend fun footPrints() =
        withContext(Dispatchers.IO) {
            remote.footPrints()
        }

    override suspend fun sendFeedback(request: FeedbackRequest) =
        withContext(Dispatchers.IO) {
            remote.sendFeedback(request)
        }

    override suspend fun notifications(): NotificationBatch =
        withContext(Dispatchers.IO) {
            remote.notifications()
        }

    override suspend fun block(id: String): String =
        withContext(Dispatchers.IO) {
            remote.block(id)
        }

    override suspend fun friendRequests(): List<User2> =
        withContext(Dispatchers.IO) {
            remote.friendRequests()
        }

    override suspend fun appSettings(): AppConfig =
        withContext(Dispatchers.IO) {
            remote.appSettings()
        }

    /**
     * term is forwarded without trimming or length checks, so an empty string reaches the remote
     * search as is.
     */
    override suspend fun search(term: String): List<User2> =
        withContext(Dispatchers.IO) {
            remote.search(term)
        }
}
