/*
 * Sends each settings request of SettingsService to UserApiService, one network call per method.
 * Every method reads the token from SessionStore inside the safeApiCall block, so each request
 * carries the token stored at that moment. Each builds the same two headers before calling
 * execute(). The three change methods keep only the message field of the result. No call order is
 * required.
 */
package settings.remote

import app.api.SettingsService
import app.remote.ApiResponse
import app.remote.BaseRemoteDataSource
import account.ChangePasswordBody
import account.ChangePasswordRequest
import account.ChangePinRequest
import account.ChangeSecurityQuestionRequest
import network.api.UserApiService
import notificationsettings.NotificationSettings
import session.SessionStore

class SettingsRemoteDataSource (private val pref: SessionStore,private val service: UserApiService):
    SettingsService, BaseRemoteDataSource() {

    override suspend fun disableProfileRating(): ApiResponse? {
        // The VersionName value is a literal repeated in every header map here, so changing it
        // means editing each method.
        return safeApiCall { val token =  pref.getToken(); service.disableProfileRating(hashMapOf("Authorization" to "Bearer $token", "VersionName" to "5.4.13")).execute() }  }
    override suspend fun updateSettings(field: String, value: Boolean): ApiResponse? {
        return safeApiCall { val token =  pref.getToken(); service.updateSettings(hashMapOf("Authorization" to "Bearer $token", "VersionName" to "5.4.13"),field,value).execute() }  }
    override suspend fun changePin(oldPin: String, newPin: String, confirmPin: String): String? {
        // The safe call ?.message turns a null result from safeApiCall into a null return instead
        // of an exception.
        return safeApiCall { val token =  pref.getToken(); service.changePin(hashMapOf("Authorization" to "Bearer $token", "VersionName" to "5.4.13"), ChangePinRequest(oldPin,newPin,confirmPin)).execute() }?.message }
    override suspend fun loadAppSettings(): NotificationSettings? {
        return safeApiCall { val token =  pref.getToken(); service.loadAppSettings(hashMapOf("Authorization" to "Bearer $token", "VersionName" to "5.4.13")).execute() }  }
    override suspend fun changeSecurityQuestion(
        oldAnswer: String,
        securityQuestion: String,
        securityAnswer: String
    ): String? {
        return safeApiCall { val token =  pref.getToken(); service.changeSecurityQuestion(hashMapOf("Authorization" to "Bearer $token", "VersionName" to "5.4.13"), ChangeSecurityQuestionRequest(oldAnswer,securityQuestion,securityAnswer)).execute() }?.message }
    override suspend fun changePassword(
        currentPassword: String,
        password: String,
        confirmPassword: String,
        securityAnswer: String
    ): String? {
        // The four arguments are wrapped twice, first in ChangePasswordBody and then in
        // ChangePasswordRequest, so the fields sit one level down in the request.
        return safeApiCall { val token =  pref.getToken(); service.changePassword(hashMapOf("Authorization" to "Bearer $token", "VersionName" to "5.4.13"), ChangePasswordRequest(
            ChangePasswordBody(currentPassword,password,confirmPassword,securityAnswer)
        )).execute() }?.message }

}
