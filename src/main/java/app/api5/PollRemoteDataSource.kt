/*
 * Creates a poll by sending the request with auth and version headers through the create-poll
 * service, with the call wrapped in safeApiCall.
 */
package app.api5

import app.api.PollService
import app.feed2.PostV2Response
import app.poll.Poll
import app.remote.BaseRemoteDataSource
import session.SessionStore

class PollRemoteDataSource(private val pref: SessionStore, private val service: CreatePollService) :
    PollService, BaseRemoteDataSource() {
    override suspend fun createPoll(createPollRequest: Poll): PostV2Response? {
        return safeApiCall {
            val headers = HashMap<String, String>()
            headers.apply {
                // The token is read from pref on each call, so a changed session applies to the
                // next request.
                put("Authorization", "Bearer " + pref.getToken())
                put("VersionName", "5.4.13")
            }
            // execute() runs the request synchronously within safeApiCall.
            service.createPoll(headers, createPollRequest).execute()
        }
    }

}
