/*
 * Gives remote data sources one wrapper for Retrofit calls, so each call either returns a typed
 * ApiResponse body or null, or throws a SmartError. A call counts as successful only when the HTTP
 * status succeeds and the body's own success flag is set. Error bodies are parsed with the shared
 * Gson instance through convertErrorBody.
 */
package app.remote

import app.error.SmartError
import retrofit2.Response
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.net.UnknownServiceException
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import timber.log.Timber

abstract class BaseRemoteDataSource {

    private val gson = Gson()

    suspend fun <T : ApiResponse> safeApiCall(apiCall: suspend () -> Response<T>): T? {
        return try {
            val result = apiCall.invoke()
            if (result.isSuccessful) {
                // An HTTP success with no body yields null, not an error.
                val body = result.body() ?: return null
                if (!body.success) {
                    return throw SmartError(body.error, body.status)
                }
                return body
            } else {
                val error = convertErrorBody(result.errorBody())
                // A null parse result, for example from a missing or empty error body, returns
                // null. Otherwise the parsed message is thrown together with the HTTP status code.
                if (error != null) throw SmartError(error.message, result.code())
                return null
            }
        } catch (e: Throwable) {
            Timber.d("error - $e")
            // SmartErrors thrown above pass through unchanged. Host and service failures are
            // wrapped with their cause, timeouts return null like an empty body, and anything else
            // becomes a bare SmartError.
            if (e is SmartError) {
                throw e
            }
            if (e is UnknownHostException) {
                throw SmartError(e.message, null, e)
            }
            if (e is UnknownServiceException) {
                throw SmartError(e.message, null, e)
            }
            if (e is SocketTimeoutException) {
                return null
            }
            throw SmartError()
        }
    }

    private fun convertErrorBody(errorBody: ResponseBody?): ApiResponse? {
        val type = ErrorTypeToken().type
        return try {
            gson.fromJson<ApiResponse>(errorBody?.string(), type)
        } catch (exception: Exception) {
            exception.printStackTrace()
            // Error text that cannot be parsed is replaced by a generic message, so the caller
            // still throws a SmartError.
            ApiResponse().apply { message = "Internal Server Error" }
        }
    }

    private class ErrorTypeToken : TypeToken<ApiResponse>() {}
}
