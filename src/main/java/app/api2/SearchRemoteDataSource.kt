/*
 * Runs an authenticated post search inside safeApiCall, reading the stored session token on every
 * call and sending it as a Bearer header alongside a fixed version header.
 */
package app.api2

import app.api.PostSearchService
import app.feed2.HashtagResponse
import app.remote.BaseRemoteDataSource
import session.SessionStore

class SearchRemoteDataSource(
    private val pref: SessionStore,
    private val service: SearchApi
) : BaseRemoteDataSource(), PostSearchService {

    override suspend fun searchPost(
        query: String,
        type: String
    ): HashtagResponse? {
        return safeApiCall {
            val token = pref.getToken()
            val headers = HashMap<String, String>()
            headers["Authorization"] = "Bearer $token"
            headers["VersionName"] = "5.4.13"

            service.searchPost(query, type, headers).execute()
        }
    }
}
