/*
 * Wraps a FriendService and also implements FriendService, so it can stand in wherever the remote
 * is expected. Each override sends its arguments unchanged to the wrapped remote inside
 * withContext(Dispatchers.IO), so callers may invoke it from a main-thread coroutine. The wrapped
 * remote is the only state, and no call depends on another having run first.
 */
package data.repository

import app.api.FriendService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * @description 个人资料仓库
 */
class ProfileRepository(private val remote : FriendService)
    : FriendService {

    /**
     * withContext suspends the caller until the remote returns, passes its result back as the
     * inferred return type, and rethrows any exception from the remote to the caller.
     */
    override suspend fun loadMyProfile() = withContext(Dispatchers.IO) {
        remote.loadMyProfile()
    }

    override suspend fun loadFriendProfile(id: String) = withContext(Dispatchers.IO) {
        remote.loadFriendProfile(id)
    }

    override suspend fun updatePhoto(photo: String) = withContext(Dispatchers.IO) {
        remote.updatePhoto(photo)
    }

    override suspend fun updateCover(cover: String) = withContext(Dispatchers.IO) {
        remote.updateCover(cover)
    }

    /**
     * Null arguments are passed through as they are, so what a null field means is left to the
     * remote.
     */
    override suspend fun updateProfile(name: String?, mobile: String?, introduction: String?, gender: String?, city: String?) = withContext(Dispatchers.IO) {
        remote.updateProfile(name, mobile, introduction, gender, city)
    }

    override suspend fun request(id: String) = withContext(Dispatchers.IO) {
        remote.request(id)
    }

    override suspend fun accept(id: String) = withContext(Dispatchers.IO) {
        remote.accept(id)
    }

    override suspend fun reject(id: String) = withContext(Dispatchers.IO) {
        remote.reject(id)
    }

    override suspend fun block(id: String) = withContext(Dispatchers.IO) {
        remote.block(id)
    }

    override suspend fun unfriend(id: String) = withContext(Dispatchers.IO) {
        remote.unfriend(id)
    }

    override suspend fun recentActivities(id: String) = withContext(Dispatchers.IO) {
        remote.recentActivities(id)
    }

}
