/*
 * Creates, reads and deletes reviews through the remote review API. Each call reads the session
 * token, builds Authorization and VersionName headers, runs the service call synchronously inside
 * safeApiCall, and unwraps the response into a score, a review, or a score-and-list pair.
 */
package rate.remote

import review2.ReviewApi
import app.model3.Review
import app.remote.BaseRemoteDataSource
import review.ReviewRequest
import app.review.ReviewDto
import session.SessionStore
import app.api.RateService
import app.model.types.UserType
import java.util.HashMap

class RateRemoteDataSource(
        private val pref: SessionStore,
        private val service: ReviewApi) : BaseRemoteDataSource(), RateService {
    /**
     * Returns only the score from the response, or null when safeApiCall yields nothing; the
     * review sent carries the type's label rather than the enum itself.
     */
    override suspend fun createRate(id: String, rating: Int, type: UserType, revieweeId: String, reviewerId: String,
                                    comment: String): Float? {
        return safeApiCall {
            // The token is read from the session store on every call rather than kept in a field.
            val token = pref.token
            val data = ReviewDto(id, rating, type.label, revieweeId, reviewerId, null, comment, null, null)
            val header = HashMap<String, String>()
            header["Authorization"] = "Bearer $token"
            header["VersionName"] = "5.4.13"
            service.createRate(header, ReviewRequest(data)).execute()
        }?.score
    }

    override suspend fun deleteReview(ratingId: String) = safeApiCall {
        val token = pref.token
        val header = HashMap<String, String>()
        header["Authorization"] = "Bearer $token"
        header["VersionName"] = "5.4.13"
        service.deleteReview(header, ratingId).execute()
    }

    /**
     * Unwraps two nested rate levels, so a null at either level gives null.
     */
    override suspend fun getRate(type: UserType, revieweeId: String): Review? {
        return safeApiCall {
            val token = pref.token
            val header = HashMap<String, String>()
            header["Authorization"] = "Bearer $token"
            header["VersionName"] = "5.4.13"
            service.getRate(header, type.label, revieweeId).execute()
        }?.rate?.rate
    }

    /**
     * The pair is built even when the call yields null, so callers get a pair of nulls instead of
     * null.
     */
    override suspend fun getRates(type: UserType, revieweeId: String, page: Int): Pair<Float?, List<Review>?> {
        return safeApiCall {
            val token = pref.token
            val header = HashMap<String, String>()
            header["Authorization"] = "Bearer $token"
            header["VersionName"] = "5.4.13"
            service.getRates(header, type.label, revieweeId, page).execute()
        }.let { Pair(it?.score, it?.result) }
    }
}
