/*
 * Exposes the user-related server actions to the screens as callback-style methods. Each public
 * method launches one coroutine in viewModelScope, so it starts on the main thread and is
 * cancelled when the view model is cleared. Most methods hand their arguments, their callbacks and
 * this view model to a loader or function from app.user.coroutines, which reports back through the
 * callbacks. fetchPage and sendFeedback call the repository directly: they toggle the loading
 * callback, catch SmartError and pass the result and the error together to onResult. Nothing
 * orders the calls, so two calls made in a row may run at the same time.
 */
package com.torbenex.live.features.user.viewmodel

import alert.ui.AlertItem
import androidx.lifecycle.viewModelScope
import app.announcement.AnnouncementItem
import app.error.SmartError
import app.gift2.GiftMessageItem
import app.giftsend.UserSendGift
import app.home.adapter.RecentMessageItem
import app.mention2.MentionUserViewHolder
import app.model3.Announcement
import app.model3.AppConfig
import app.model3.NotificationBatch
import app.model3.OtpMessage
import app.model3.UserLevel
import app.model3.Wallet
import app.remote.ApiResponse
import app.user.coroutines.AppearanceUpdater
import app.user.coroutines.ForwardFriendsLoader
import app.user.coroutines.FriendRequestsLoader
import app.user.coroutines.FriendsLoader
import app.user.coroutines.StatusMessageUpdater
import app.user.coroutines.UserGiftLoader
import app.user.coroutines.UserSearchTask
import app.user.coroutines.UserSendGiftLoader
import app.user.coroutines.toUserItems
import app.users.list.UserItem
import data.repository.UserRepository
import event.UiEvent
import footprint.FootPrintItem
import java.util.LinkedList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import models.FeedbackRequest
import participant.ForwardUserItem
import session.SessionStore
import transactions.TransactionItem
import viewmodel.BaseViewModel

/**
 * View model of the friends, requests, search, alerts, mentions, gifts, account and announcement
 * screens. Each action starts in the view model's scope and runs its body from app.user.coroutines.
 */
class UserViewModel(
    val userHolder: SessionStore,
    val userRepository: UserRepository,
) : BaseViewModel<UiEvent>() {

    /**
     * Read-only alias of userRepository. fetchPage and sendFeedback go through it, and any code
     * holding this view model can reach the repository this way.
     */
    val repository: UserRepository get() = userRepository

    fun loadFriends(page: Int, onLoading: (Boolean) -> Unit, onResult: (List<UserItem>, Int, SmartError?) -> Unit) {
        // Inside launch, plain `this` is the CoroutineScope, so this@UserViewModel is needed to
        // pass the view model itself to the loader.
        viewModelScope.launch { FriendsLoader(onLoading, this@UserViewModel, page, onResult).load() }
    }

    /**
     * Here the progress callback comes before the page, the reverse of loadFriends. Callers that
     * pass lambdas by position must follow each method's own order.
     */
    fun loadForwardFriends(onProgress: (Boolean) -> Unit, page: Int, onResult: (List<ForwardUserItem>, SmartError?) -> Unit) {
        viewModelScope.launch { ForwardFriendsLoader(onProgress, this@UserViewModel, page, onResult).load() }
    }

    fun loadFriendRequests(onLoading: (Boolean) -> Unit, onResult: (List<UserItem>?, SmartError?) -> Unit) {
        viewModelScope.launch { FriendRequestsLoader(onLoading, this@UserViewModel, onResult).load() }
    }

    /**
     * Takes the Home adapter's UserItem from app.home.adapter, not the app.users.list.UserItem
     * used by loadFriends. The two share a simple name, so this type is written out in full.
     */
    fun loadOnlineFriends(onLoading: (Boolean) -> Unit, page: Int, onResult: (LinkedList<app.home.adapter.UserItem>?, SmartError?) -> Unit) {
        viewModelScope.launch { app.user.coroutines.onlineFriendsLoader(onLoading, this@UserViewModel, page, onResult) }
    }

    /**
     * Next page of the offline friends on Home.
     */
    fun fetchPage(page: Int, onLoading: (Boolean) -> Unit, onResult: (LinkedList<app.home.adapter.UserItem>?, SmartError?) -> Unit) {
        viewModelScope.launch {
            // The loading flag goes up before the request. It comes down after the request whether
            // or not it failed, but before the mapping below, so the indicator hides while items
            // are still being built.
            onLoading(true)
            var error: SmartError? = null
            // Only SmartError is caught. On that error friends becomes null and error keeps the
            // exception.
            val friends = try {
                repository.offlineFriends(page)
            } catch (smartError: SmartError) {
                error = smartError
                null
            }
            onLoading(false)
            // Maps the page to adapter items on Dispatchers.Default, then resumes on the scope's
            // dispatcher for onResult. A null page skips the mapping, so a failed request reaches
            // the screen as (null, error).
            val items = friends?.let { withContext(Dispatchers.Default) { it.toUserItems() } }
            onResult(items, error)
        }
    }

    /**
     * The query is forwarded exactly as given. Empty or blank text is not filtered here.
     */
    fun searchUsers(onLoading: (Boolean) -> Unit, query: String, onResult: (List<UserItem>?, SmartError?) -> Unit) {
        viewModelScope.launch { UserSearchTask(onLoading, this@UserViewModel, query, onResult).run() }
    }

    fun acceptRequest(onLoading: (Boolean) -> Unit, code: String, onResult: (String?, SmartError?) -> Unit) {
        viewModelScope.launch { app.user.coroutines.accept(onLoading, this@UserViewModel, code, onResult) }
    }

    fun rejectRequest(onLoading: (Boolean) -> Unit, requestId: String, onResult: (String?, SmartError?) -> Unit) {
        viewModelScope.launch { app.user.coroutines.rejectRequest(onLoading, this@UserViewModel, requestId, onResult) }
    }

    fun sendRequest(onLoading: (Boolean) -> Unit, userId: String, onResult: (String?, SmartError?) -> Unit) {
        viewModelScope.launch { app.user.coroutines.sendRequest(onLoading, this@UserViewModel, userId, onResult) }
    }

    fun unfriend(onLoading: (Boolean) -> Unit, targetId: String, onResult: (String?, SmartError?) -> Unit) {
        viewModelScope.launch { app.user.coroutines.unfriendCoroutine(onLoading, this@UserViewModel, targetId, onResult) }
    }

    fun block(onLoading: (Boolean) -> Unit, userId: String, onResult: (String?, SmartError?) -> Unit) {
        viewModelScope.launch { app.user.coroutines.blockCoroutine(onLoading, this@UserViewModel, userId, onResult) }
    }

    fun loadRecentMessages(onLoading: (Boolean) -> Unit, onResult: (LinkedList<RecentMessageItem>?, SmartError?) -> Unit) {
        viewModelScope.launch { app.user.coroutines.recentMessagesLoader(onLoading, this@UserViewModel, onResult) }
    }

    fun updateStatusMessage(onLoading: (Boolean) -> Unit, message: String, onResult: (String?, SmartError?) -> Unit) {
        viewModelScope.launch { StatusMessageUpdater(onLoading, this@UserViewModel, message, onResult).update() }
    }

    fun updateAppearance(onLoading: (Boolean) -> Unit, appearance: String, onResult: (String?, SmartError?) -> Unit) {
        viewModelScope.launch { AppearanceUpdater(onLoading, this@UserViewModel, appearance, onResult).update() }
    }

    /**
     * There is no loading callback: the screen receives only the result, so any progress display
     * is up to the screen.
     */
    fun loadAppSettings(onResult: (AppConfig?, SmartError?) -> Unit) {
        viewModelScope.launch { app.user.coroutines.appSettingsCoroutine(this@UserViewModel, onResult) }
    }

    fun loadLevelProgress(onResult: (UserLevel?, SmartError?) -> Unit) {
        viewModelScope.launch { app.user.coroutines.levelProgressLoader(this@UserViewModel, onResult) }
    }

    fun loadAlerts(onLoading: (Boolean) -> Unit, onResult: (List<AlertItem>, SmartError?) -> Unit) {
        viewModelScope.launch { app.user.coroutines.alerts(onLoading, this@UserViewModel, onResult) }
    }

    fun loadMentions(onLoading: (Boolean) -> Unit, onResult: (List<MentionUserViewHolder>?, SmartError?) -> Unit) {
        viewModelScope.launch { app.user.coroutines.mentionsLoader(onLoading, this@UserViewModel, onResult) }
    }

    fun loadNotifications(onLoading: (Boolean) -> Unit, onResult: (NotificationBatch?, SmartError?) -> Unit) {
        viewModelScope.launch { app.user.coroutines.notificationsLoader(onLoading, this@UserViewModel, onResult) }
    }

    fun loadFootPrints(onLoading: (Boolean) -> Unit, onResult: (List<FootPrintItem>, SmartError?) -> Unit) {
        viewModelScope.launch { app.user.coroutines.footPrintsCoroutine(onLoading, this@UserViewModel, onResult) }
    }

    fun getAnnouncements(onProgress: (Boolean) -> Unit, page: Int, onResult: (List<AnnouncementItem>, SmartError?) -> Unit) {
        viewModelScope.launch { app.user.coroutines.announcementsCoroutine(onProgress, this@UserViewModel, page, onResult) }
    }

    fun loadAnnouncement(onLoading: (Boolean) -> Unit, slug: String, onResult: (Announcement?, SmartError?) -> Unit) {
        viewModelScope.launch { app.user.coroutines.announcement(onLoading, this@UserViewModel, slug, onResult) }
    }

    /**
     * The result callback is named listCall here and in loadUserSendGifts. type is forwarded as a
     * plain string without any check.
     */
    fun loadUserGifts(onLoading: (Boolean) -> Unit, page: Int, type: String, listCall: (List<GiftMessageItem>?, SmartError?) -> Unit) {
        viewModelScope.launch { UserGiftLoader(onLoading, this@UserViewModel, page, type, listCall).load() }
    }

    fun loadUserSendGifts(onLoading: (Boolean) -> Unit, page: Int, type: String, listCall: (List<UserSendGift>?, SmartError?) -> Unit) {
        viewModelScope.launch { UserSendGiftLoader(onLoading, this@UserViewModel, page, type, listCall).load() }
    }

    fun loadAccountBalance(onLoading: (Boolean) -> Unit, onResult: (Wallet?, SmartError?) -> Unit) {
        viewModelScope.launch { app.user.coroutines.accountBalance(onLoading, this@UserViewModel, onResult) }
    }

    fun loadTransactionHistory(onLoading: (Boolean) -> Unit, page: Int, onResult: (List<TransactionItem>?, SmartError?) -> Unit) {
        viewModelScope.launch { app.user.coroutines.transactionHistoryCoroutine(onLoading, this@UserViewModel, page, onResult) }
    }

    /**
     * notify is nullable and is forwarded as it is, so the coroutine decides what null means.
     * amount, note and pin are not validated here either.
     */
    fun transferCredit(
        onLoading: (Boolean) -> Unit,
        recipientId: String,
        amount: Double,
        note: String,
        pin: String,
        notify: Boolean?,
        onResult: (OtpMessage?, SmartError?) -> Unit,
    ) {
        viewModelScope.launch {
            app.user.coroutines.transferCreditCoroutine(onLoading, this@UserViewModel, recipientId, amount, note, pin, notify, onResult)
        }
    }

    /**
     * Unlike the other actions, the request comes first and the progress callback second.
     */
    fun sendFeedback(request: FeedbackRequest, onProgress: (Boolean) -> Unit, onResult: (ApiResponse?, SmartError?) -> Unit) {
        viewModelScope.launch {
            onProgress(true)
            var response: ApiResponse? = null
            var error: SmartError? = null
            // response stays null if sendFeedback throws SmartError. Any other exception is not
            // caught here.
            try {
                response = repository.sendFeedback(request)
            } catch (smartError: SmartError) {
                error = smartError
            }
            // Progress ends before onResult, so the screen handles the result with the indicator
            // already off. onResult runs once per call unless cancellation or an uncaught
            // exception ends the coroutine first.
            onProgress(false)
            onResult(response, error)
        }
    }
}
