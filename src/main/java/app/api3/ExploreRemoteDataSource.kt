/*
 * Implements MerchantService by forwarding each call to LiveApi with a header map that carries a
 * bearer token read from SessionStore and a fixed VersionName value. Every method runs its request
 * through safeApiCall, inherited from BaseRemoteDataSource, and then either returns that result as
 * is or takes one list field out of it. When safeApiCall yields null, the method also returns
 * null. Only merchantPanel copies its result into a new MentorRequest. The class holds no state
 * beyond its two constructor dependencies, so the methods can be called in any order.
 */
package app.api3

import app.api.MerchantService
import app.payment.PaymentRequest
import app.remote.ApiResponse
import app.remote.BaseRemoteDataSource
import app.model3.LeaderBoardResponse
import app.model3.MentorRequest
import app.model3.Prize
import app.model3.Snippet
import app.model3.User2
import app.rewards.dto.CoinStoreListData
import app.rewards.dto.LeaderBoardCampaignData
import app.rewards.dto.LeaderBoardData
import app.rewards.dto.MerchantListData
import app.rewards.dto.MerchantMentorData
import session.SessionStore

/**
 * Remote Data Source
 */
class ExploreRemoteDataSource(private val pref: SessionStore, private val service: LiveApi) :
    BaseRemoteDataSource(), MerchantService {
    /**
     * Returns only the commands list from the response; a null from safeApiCall gives null here,
     * not an empty list.
     */
    override suspend fun commands(): List<Snippet?>? {
        return safeApiCall {
            service.commands(
                hashMapOf("Authorization" to "Bearer ${pref.getToken()}", "VersionName" to "5.4.13")
            ).execute()
        }?.commands
    }

    override suspend fun becomeMerchant(mentor: String): ApiResponse? {
        return safeApiCall {
            // The token is read inside the safeApiCall block each time, so every request uses
            // whatever token SessionStore holds at that moment.
            val token = pref.getToken()
            // The mentor argument comes before the header map here, while most other calls pass
            // the headers first; each argument order must match that method's declaration in
            // LiveApi.
            service.becomeMerchant(
                mentor,
                hashMapOf("Authorization" to "Bearer $token", "VersionName" to "5.4.13")
            ).execute()
        }
    }

    override suspend fun renewMerchantRequestReject(id: String): ApiResponse? {
        return safeApiCall {
            // The header map comes before the id, unlike becomeMerchant; swapping them would not
            // match this LiveApi method.
            service.renewMerchantRequestReject(
                hashMapOf("Authorization" to "Bearer ${pref.getToken()}", "VersionName" to "5.4.13"),
                id
            ).execute()
        }
    }

    override suspend fun renewMerchantRequestAccept(id: String): ApiResponse? {
        return safeApiCall {
            service.renewMerchantRequestAccept(
                hashMapOf("Authorization" to "Bearer ${pref.getToken()}", "VersionName" to "5.4.13"),
                id
            ).execute()
        }
    }

    override suspend fun becomeMerchantRequests(): MerchantListData? {
        return safeApiCall {
            service.becomeMerchantRequests(
                hashMapOf("Authorization" to "Bearer ${pref.getToken()}", "VersionName" to "5.4.13")
            ).execute()
        }
    }

    override suspend fun merchantRequestAccept(id: String, amount: Double): ApiResponse? {
        return safeApiCall {
            // The amount is passed on after the id without any range check, so zero or negative
            // values are sent exactly as given.
            service.merchantRequestAccept(
                hashMapOf("Authorization" to "Bearer ${pref.getToken()}", "VersionName" to "5.4.13"),
                id,
                amount
            ).execute()
        }
    }

    override suspend fun merchantRequestReject(id: String): ApiResponse? {
        return safeApiCall {
            service.merchantRequestReject(
                hashMapOf("Authorization" to "Bearer ${pref.getToken()}", "VersionName" to "5.4.13"),
                id
            ).execute()
        }
    }

    override suspend fun people(page: Int, type: String): List<User2?>? {
        return safeApiCall {
            // LiveApi receives type before page, the reverse of this method's own parameter order;
            // only the people list is returned.
            service.people(
                hashMapOf("Authorization" to "Bearer ${pref.getToken()}", "VersionName" to "5.4.13"),
                type, page
            ).execute()
        }?.people
    }

    override suspend fun giftStores(page: Int, searchQuery: String?, orderBy: String?, order: String?): List<Prize?>? {
        return safeApiCall {
            val token = pref.getToken()
            // All three optional filters are forwarded unchanged, nulls included, and only the
            // gifts list is taken from the response.
            service.giftStores(
                page, searchQuery, orderBy, order,
                hashMapOf("Authorization" to "Bearer $token", "VersionName" to "5.4.13")
            ).execute()
        }?.gifts
    }

    override suspend fun loadMerchantDetails(): MerchantMentorData? {
        return safeApiCall {
            service.loadMerchantDetails(
                hashMapOf("Authorization" to "Bearer ${pref.getToken()}", "VersionName" to "5.4.13")
            ).execute()
        }
    }

    override suspend fun merchantPanel(): MentorRequest? {
        val response = safeApiCall {
            service.merchantPanel(
                hashMapOf("Authorization" to "Bearer ${pref.getToken()}", "VersionName" to "5.4.13")
            ).execute()
        }
        // Only six fields are copied into a fresh MentorRequest, and any other MentorRequest
        // property keeps its default. A new field added to the panel response reaches callers only
        // if it is also copied here.
        return if (response != null) {
            val mentorRequest = MentorRequest()
            mentorRequest.expire = response.expire
            mentorRequest.mentor = response.mentor
            mentorRequest.merchants = response.merchants
            mentorRequest.tags = response.tags
            mentorRequest.trail_received = response.trail_received
            mentorRequest.request = response.request


            mentorRequest
        } else null
    }

    override suspend fun renewMerchantShip(): ApiResponse? {
        return safeApiCall {
            service.renewMerchantShip(
                hashMapOf("Authorization" to "Bearer ${pref.getToken()}", "VersionName" to "5.4.13")
            ).execute()
        }
    }

    override suspend fun leaderBoard(type: String?, official: Boolean, isWeekly: Boolean): LeaderBoardResponse? {
        return safeApiCall {
            // A null type is forwarded as is, along with both caller-chosen flags; the response is
            // returned without change.
            service.leaderBoard(
                hashMapOf("Authorization" to "Bearer ${pref.getToken()}", "VersionName" to "5.4.13"),
                type, official, isWeekly
            ).execute()
        }
    }

    override suspend fun getCentsPackages(mentorAccess: Boolean): CoinStoreListData? {
        return safeApiCall {
            service.getCentsPackages(
                hashMapOf("Authorization" to "Bearer ${pref.getToken()}", "VersionName" to "5.4.13"),
                mentorAccess
            ).execute()
        }
    }

    override suspend fun purchaseCent(paymentRequest: PaymentRequest): ApiResponse? {
        return safeApiCall {
            // The PaymentRequest goes out as the last argument after the headers, exactly as the
            // caller built it.
            service.purchaseCent(
                hashMapOf("Authorization" to "Bearer ${pref.getToken()}", "VersionName" to "5.4.13"),
                paymentRequest
            ).execute()
        }
    }

    override suspend fun checkCountryIp(): ApiResponse? {
        return safeApiCall {
            // Sends only the shared headers, with no caller data, and returns the response without
            // inspecting it.
            service.checkCountryIp(
                hashMapOf("Authorization" to "Bearer ${pref.getToken()}", "VersionName" to "5.4.13")
            ).execute()
        }
    }

    override suspend fun getLeaderBoardItems(): LeaderBoardData? {
        return safeApiCall {
            service.getLeaderBoardItems(
                hashMapOf("Authorization" to "Bearer ${pref.getToken()}", "VersionName" to "5.4.13")
            ).execute()
        }
    }

    override suspend fun giftLeaderBoard(): LeaderBoardCampaignData? {
        return safeApiCall {
            service.giftLeaderBoard(
                hashMapOf("Authorization" to "Bearer ${pref.getToken()}", "VersionName" to "5.4.13")
            ).execute()
        }
    }

    override suspend fun blockUsers(page: Int): List<User2?>? {
        val list = safeApiCall {
            val token = pref.getToken()
            // The page comes before the header map here, the reverse of the people call.
            service.blockUsers(
                page,
                hashMapOf("Authorization" to "Bearer $token", "VersionName" to "5.4.13")
            ).execute()
        }
        // Takes the users list out of the response; a null result gives null, not an empty list.
        return list?.users
    }

    override suspend fun unBlockUser(user_id: Int): ApiResponse? {
        return safeApiCall {
            val token = pref.getToken()
            // The user_id comes before the headers, matching the argument order of blockUsers.
            service.unBlockUser(
                user_id, hashMapOf("Authorization" to "Bearer $token", "VersionName" to "5.4.13")
            ).execute()
        }
    }
}
