/*
 * Calls the email service for listing, fetching and deleting emails, sending each request with a
 * bearer token from the session store and a fixed version header. The first four methods share one
 * pattern: a successful response returns its body, while a failed status, a network lookup failure
 * or any other throwable ends in a thrown SmartError. Sending goes through the base class's
 * safeApiCall instead.
 */
package app.email.remote

import app.api.EmailService as EmailDataSource
import app.error.SmartError
import app.mention.EmailsResponse
import app.model3.EmptyRecord
import app.model3.Message2
import models.DeleteRequest
import models.EmailRequest
import app.remote.ApiResponse
import app.remote.BaseRemoteDataSource
import session.SessionStore
import java.net.UnknownHostException
import timber.log.Timber

class EmailRemoteDataSource(
    private val pref: SessionStore,
    private val service: EmailService
) : EmailDataSource, BaseRemoteDataSource() {

    override suspend fun emails(page: Int, type: String): List<Message2>? {
        try {
            val token = pref.getToken()
            // A fresh header map is built on each call, so a token change in the session store is
            // picked up on the next request.
            val map = HashMap<String, String>()
            map["Authorization"] = "Bearer $token"
            map["VersionName"] = "5.4.13"

            // execute() waits for the response before the status is checked.
            val response = service.emails(map, page, type).execute()
            if (response.isSuccessful) {
                val body = response.body() as EmailsResponse?
                return if (body == null) null else body.emails
            }
            // A failed status only logs here and falls through to the plain SmartError below.
            Timber.e("Request failed")
        } catch (error: Throwable) {
            // Only network lookup failures keep their cause; anything else ends in a plain SmartError
            if (error is SmartError) {
                throw error
            }
            if (error is UnknownHostException) {
                throw SmartError(error.message, null, error)
            }
        }
        // Reached after a failed status and after any throwable other than the two rethrown above,
        // whose cause is then lost.
        throw SmartError()
    }

    override suspend fun getEmail(id: String): Message2? {
        try {
            val token = pref.getToken()
            val map = HashMap<String, String>()
            map["Authorization"] = "Bearer $token"
            map["VersionName"] = "5.4.13"

            val response = service.getEmail(map, id).execute()
            if (response.isSuccessful) {
                val body = response.body() as EmailsResponse?
                return if (body == null) null else body.email
            }
            Timber.e("Request failed")
        } catch (error: Throwable) {
            if (error is SmartError) {
                throw error
            }
            if (error is UnknownHostException) {
                throw SmartError(error.message, null, error)
            }
        }
        throw SmartError()
    }

    override suspend fun deleteEmail(uid: String): ApiResponse? {
        try {
            val token = pref.getToken()
            val map = HashMap<String, String>()
            map["Authorization"] = "Bearer $token"
            map["VersionName"] = "5.4.13"

            val response = service.deleteEmail(map, uid).execute()
            if (response.isSuccessful) {
                // The body is read as EmptyRecord and returned as the general ApiResponse.
                return response.body() as EmptyRecord?
            }
            Timber.e("Request failed")
        } catch (error: Throwable) {
            if (error is SmartError) {
                throw error
            }
            if (error is UnknownHostException) {
                throw SmartError(error.message, null, error)
            }
        }
        throw SmartError()
    }

    override suspend fun deleteEmails(uids: List<String>, isEmails: Boolean, folder: String): ApiResponse? {
        try {
            val token = pref.getToken()
            val map = HashMap<String, String>()
            map["Authorization"] = "Bearer $token"
            map["VersionName"] = "5.4.13"

            // The uid list, the isEmails flag and the folder travel together in one request body.
            val response = service.deleteEmails(map, DeleteRequest(uids, isEmails, folder)).execute()
            if (response.isSuccessful) {
                return response.body() as EmptyRecord?
            }
            Timber.e("Request failed")
        } catch (error: Throwable) {
            if (error is SmartError) {
                throw error
            }
            if (error is UnknownHostException) {
                throw SmartError(error.message, null, error)
            }
        }
        throw SmartError()
    }

    override suspend fun sendEmail(data: EmailRequest): ApiResponse? {
        // Status and error handling are left to safeApiCall from BaseRemoteDataSource rather than
        // the try and catch used above.
        return safeApiCall {
            val token = pref.getToken()
            val map = HashMap<String, String>()
            map["Authorization"] = "Bearer $token"
            map["VersionName"] = "5.4.13"

            service.sendEmail(map, data).execute()
        }
    }

}
