package app.remote

import app.error.SmartError
import en.a0
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.net.UnknownServiceException
import kb.i_2
import yl.f0_2

abstract class BaseRemoteDataSource {

    private val gson = i_2()

    /**
     * Returns the body only when it reports success; an empty body or a socket timeout gives null,
     * and every other failure ends in a SmartError.
     */
    suspend fun <T : ApiResponse> safeApiCall(apiCall: suspend () -> a0<T>): T? {
        return try {
            val result = apiCall.invoke()
            if (result.a()) {
                val body = result.b ?: return null
                if (!body.success) {
                    return throw SmartError(body.error, body.status)
                }
                return body
            } else {
                val error = convertErrorBody(result.c)
                if (error != null) throw SmartError(error.message, result.a.t)
                return null
            }
        } catch (e: Throwable) {
            hn.a_2.a("error - $e")
            // Rethrown unchanged so the message and status set above reach the caller.
            if (e is SmartError) {
                throw e
            }
            if (e is UnknownHostException) {
                throw SmartError(e.message, cause = e)
            }
            if (e is UnknownServiceException) {
                throw SmartError(e.message, cause = e)
            }
            if (e is SocketTimeoutException) {
                return null
            }
            // Other failures become a SmartError with no message or cause.
            throw SmartError()
        }
    }

    /**
     * An unparseable error body becomes an ApiResponse with a generic message, so the caller still
     * throws.
     */
    private fun convertErrorBody(errorBody: f0_2?): ApiResponse? {
        val type = ErrorTypeToken().b
        return try {
            gson.b<ApiResponse>(errorBody?.a(), type)
        } catch (exception: Exception) {
            exception.printStackTrace()
            ApiResponse().apply { message = "Internal Server Error" }
        }
    }

    private class ErrorTypeToken : pb.a_2<ApiResponse>() {}
}
