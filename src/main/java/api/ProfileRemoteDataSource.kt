/*
 * Implements FriendService by sending friend actions, profile loads and profile edits through
 * FriendApi, each inside the inherited safeApiCall. Every method reads the current token from
 * SessionStore and turns it into a header map. It then runs the call synchronously inside the
 * suspend block and narrows the response to one field: message for actions, user for profiles,
 * activities for the feed. A null from safeApiCall passes straight through as a null result.
 */
package api

import app.activity.Activity2
import app.api.FriendService
import app.model.CoverPhoto
import app.model.FileUpload
import app.model.ProfileInfo
import app.model3.User2
import app.remote.BaseRemoteDataSource
import models.AccountRequest
import models.ProfileRequest
import models.UserPayload
import session.SessionStore

/** Request headers carrying this string as bearer token plus the app version. */
private val String.header: HashMap<String, String>
    get() {
        // A new map is built on each access, so a token changed in SessionStore is used by the
        // next request.
        val map = HashMap<String, String>()
        map["Authorization"] = "Bearer $this"
        // Fixed literal sent with every request, independent of the build.
        map["VersionName"] = "5.4.13"
        return map
    }

/**
 * Holds no state beyond its two collaborators, so each call is independent of the others.
 */
class ProfileRemoteDataSource(
    private val pref: SessionStore,
    private val service: FriendApi
) : BaseRemoteDataSource(), FriendService {

    override suspend fun accept(userId: String): String? {
        return safeApiCall {
            // with makes the header map the receiver, so this in the service call below is the
            // headers, not the data source.
            with(pref.token.header) {
                service.accept(this, userId).execute()
            }
        }?.message
    }

    override suspend fun block(userId: String): String? {
        return safeApiCall {
            with(pref.token.header) {
                service.block(this, userId).execute()
            }
        }?.message
    }

    /**
     * update() runs on the whole response before user is taken, and only when safeApiCall returned
     * non-null.
     */
    override suspend fun loadFriendProfile(id: String): User2? {
        return safeApiCall {
            with(pref.token.header) {
                service.loadFriendProfile(this, id).execute()
            }
        }?.also { it.update() }?.user
    }

    override suspend fun loadMyProfile(): User2? {
        return safeApiCall {
            with(pref.token.header) {
                service.loadMyProfile(this).execute()
            }
        }?.also { it.update() }?.user
    }

    override suspend fun recentActivities(userId: String): List<Activity2?>? {
        return safeApiCall {
            with(pref.token.header) {
                service.recentActivities(this, userId).execute()
            }
        }?.activities
    }

    override suspend fun reject(userId: String): String? {
        return safeApiCall {
            with(pref.token.header) {
                service.reject(this, userId).execute()
            }
        }?.message
    }

    override suspend fun request(userId: String): String? {
        return safeApiCall {
            with(pref.token.header) {
                service.request(this, userId).execute()
            }
        }?.message
    }

    override suspend fun unfriend(userId: String): String? {
        return safeApiCall {
            with(pref.token.header) {
                service.unfriend(this, userId).execute()
            }
        }?.message
    }

    override suspend fun updateCover(data: String): String? {
        return safeApiCall {
            with(pref.token.header) {
                // The raw string is wrapped as CoverPhoto inside UserPayload, whereas updatePhoto
                // wraps it as FileUpload inside ProfileRequest.
                service.updateCover(this, UserPayload(CoverPhoto(data))).execute()
            }
        }?.message
    }

    override suspend fun updatePhoto(data: String): String? {
        return safeApiCall {
            with(pref.token.header) {
                service.updatePhoto(this, ProfileRequest(FileUpload(data))).execute()
            }
        }?.message
    }

    override suspend fun updateProfile(
        name: String,
        about: String,
        birth: String,
        phone: String,
        relationshipStatus: String
    ): String? {
        return safeApiCall {
            with(pref.token.header) {
                // The five strings go to ProfileInfo by position, so their order must match its
                // constructor.
                service.updateProfile(
                    this, AccountRequest(
                        ProfileInfo(
                            name,
                            about,
                            birth,
                            phone,
                            relationshipStatus
                        )
                    )
                ).execute()
            }
        }?.message
    }
}
