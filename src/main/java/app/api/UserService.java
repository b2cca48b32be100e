/*
 * Declares the user calls as Kotlin suspend functions. These cover friendship, notifications,
 * messages, wallet, friends lists, level progress, search and announcements. Each returns Object,
 * which is either the result or the suspension marker, and delivers its typed result to the
 * trailing Continuation.
 */
package app.api;

import java.util.List;

import kotlin.coroutines.Continuation;
import app.mention.FriendsResponse;
import app.mention.MentionsResponse;
import app.model3.Announcement;
import app.model3.AppConfig;
import app.model3.InAppNotification;
import app.model3.NotificationBatch;
import app.model3.OtpMessage;
import app.model3.ProfileView;
import app.model3.RecentMessage;
import model.Transaction;
import app.model3.User2;
import app.model3.UserLevel;
import app.model3.Wallet;
import app.remote.ApiResponse;
import models.FeedbackRequest;

public interface UserService {
    Object accept(String userId, Continuation<? super String> continuation);

    Object reject(String userId, Continuation<? super String> continuation);

    Object request(String userId, Continuation<? super String> continuation);

    Object block(String userId, Continuation<? super String> continuation);

    Object unfriend(String userId, Continuation<? super String> continuation);

    /**
     * Notifications come as one NotificationBatch, while alerts come as a plain list of
     * InAppNotification.
     */
    Object notifications(Continuation<? super NotificationBatch> continuation);

    Object alerts(Continuation<? super List<InAppNotification>> continuation);

    Object recentMessages(Continuation<? super List<RecentMessage>> continuation);

    Object friendRequests(Continuation<? super List<User2>> continuation);

    Object footPrints(Continuation<? super List<ProfileView>> continuation);

    Object mentions(Continuation<? super MentionsResponse> continuation);

    Object sendFeedback(FeedbackRequest feedbackRequest, Continuation<? super ApiResponse> continuation);

    Object appSettings(Continuation<? super AppConfig> continuation);

    Object accountBalance(Continuation<? super Wallet> continuation);

    /**
     * Resumes with an OtpMessage rather than a finished transfer. isItem is a boxed Boolean and
     * may be passed as null.
     */
    Object transferCredit(String userId, double amount, String currency, String note, Boolean isItem, Continuation<? super OtpMessage> continuation);

    /**
     * Returns app.model3.Transaction items. getUserGifts returns the model.Transaction type from
     * its import, a different class.
     */
    Object transactionHistory(int page, Continuation<? super List<app.model3.Transaction>> continuation);

    Object getUserGifts(int userId, String transactionType, Continuation<? super List<Transaction>> continuation);

    Object updateStatusMessage(String statusMessage, Continuation<? super String> continuation);

    Object updateAppearance(String theme, Continuation<? super String> continuation);

    /**
     * The page is a boxed Integer here and may be null, while onlineFriends and offlineFriends
     * take a primitive int page.
     */
    Object friends(Integer page, Continuation<? super FriendsResponse> continuation);

    Object onlineFriends(int page, Continuation<? super List<User2>> continuation);

    Object offlineFriends(int page, Continuation<? super List<User2>> continuation);

    Object levelProgress(Continuation<? super UserLevel> continuation);

    Object search(String query, Continuation<? super List<User2>> continuation);

    Object announcements(int page, Continuation<? super List<Announcement>> continuation);

    /**
     * Fetches a single announcement by id; the list call above is paged.
     */
    Object announcement(String id, Continuation<? super Announcement> continuation);
}
