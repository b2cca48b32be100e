/*
 * Declares coin store, leaderboard, people search and merchant application calls as Kotlin suspend
 * functions. Each returns Object, which is either the result or the suspension marker, and
 * delivers its typed result to the trailing Continuation. Merchant requests come in pairs of
 * accept and reject calls keyed by a pending id.
 */
package app.api;

import java.util.List;

import kotlin.coroutines.Continuation;
import app.model3.LeaderBoardResponse;
import app.model3.MentorRequest;
import app.model3.Prize;
import app.model3.Snippet;
import app.model3.User2;
import app.payment.PaymentRequest;
import app.remote.ApiResponse;
import app.rewards.dto.CoinStoreListData;
import app.rewards.dto.LeaderBoardCampaignData;
import app.rewards.dto.LeaderBoardData;
import app.rewards.dto.MerchantListData;
import app.rewards.dto.MerchantMentorData;

public interface MerchantService {
    /**
     * The merchant flag selects which package list is requested; both kinds resume with
     * CoinStoreListData.
     */
    Object getCentsPackages(boolean merchant, Continuation<? super CoinStoreListData> continuation);

    Object purchaseCent(PaymentRequest paymentRequest, Continuation<? super ApiResponse> continuation);

    /**
     * Period, friend and global are sent together, so a caller picks the scope by setting these
     * two flags.
     */
    Object leaderBoard(String period, boolean friend, boolean global, Continuation<? super LeaderBoardResponse> continuation);

    Object people(int page, String query, Continuation<? super List<User2>> continuation);

    Object blockUsers(int page, Continuation<? super List<User2>> continuation);

    Object unBlockUser(int userId, Continuation<? super ApiResponse> continuation);

    Object getLeaderBoardItems(Continuation<? super LeaderBoardData> continuation);

    Object commands(Continuation<? super List<Snippet>> continuation);

    /**
     * Gift store results are paged and filtered by category, subcategory and a search string in
     * one call.
     */
    Object giftStores(int page, String category, String subCategory, String search, Continuation<? super List<Prize>> continuation);

    Object checkCountryIp(Continuation<? super ApiResponse> continuation);

    Object merchantPanel(Continuation<? super MentorRequest> continuation);

    Object loadMerchantDetails(Continuation<? super MerchantMentorData> continuation);

    Object giftLeaderBoard(Continuation<? super LeaderBoardCampaignData> continuation);

    Object becomeMerchantRequests(Continuation<? super MerchantListData> continuation);

    /**
     * Accepting a new request carries an amount, which the renewal accept call does not take.
     */
    Object merchantRequestAccept(String pendingId, double amount, Continuation<? super ApiResponse> continuation);

    Object merchantRequestReject(String pendingId, Continuation<? super ApiResponse> continuation);

    /**
     * Renewal requests use their own accept and reject calls, separate from first-time merchant
     * requests.
     */
    Object renewMerchantRequestAccept(String pendingId, Continuation<? super ApiResponse> continuation);

    Object renewMerchantRequestReject(String pendingId, Continuation<? super ApiResponse> continuation);

    Object renewMerchantShip(Continuation<? super ApiResponse> continuation);

    /**
     * The application letter is sent as a single string.
     */
    Object becomeMerchant(String applicationLetter, Continuation<? super ApiResponse> continuation);
}
