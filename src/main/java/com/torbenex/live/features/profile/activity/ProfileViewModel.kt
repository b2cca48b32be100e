/*
 * Holds the profile screen's state and runs its user actions. Two state flows carry that state:
 * one for a loading or error status and one for the profile state itself, which is seeded from the
 * session store. The block, reject, request and unfriend actions call the repository inline and
 * report back through two callbacks. The load, accept and update actions launch top-level
 * coroutine functions, passing this view model so those functions can reach its repository,
 * session store and flows.
 */
package com.torbenex.live.features.profile.activity

import app.error.SmartError
import app.model3.User2
import app.recent.ActivityItem
import app.profile.callbacks.loadFriendProfileCoroutine
import app.profile.callbacks.loadMyProfileCoroutine
import app.profile.callbacks.loadProfileCoroutine
import app.profile.callbacks.profileAcceptCoroutine
import app.profile.callbacks.recentActivitiesLoadCoroutine
import event.UiEvent
import data.repository.ProfileRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import session.SessionStore
import viewmodel.BaseViewModel

/**
 * Profile 屏幕视图模型
 */
class ProfileViewModel(
    val repository: ProfileRepository,
    val appPref: SessionStore
) : BaseViewModel<UiEvent>() {

    /**
     * 状态密封类
     */
    sealed class LoadState {
        /**
         * Carries a loading flag; the status flow starts with this variant set to false.
         */
        data class LoadingState(val isLoading: Boolean) : LoadState()
        /**
         * Replaces the status when postError is called, holding the failure to show.
         */
        data class LoadErrorState(val exception: SmartError) : LoadState()
    }

    /**
     * 屏幕状态
     */
    data class ProfileState(
        val isLoading: Boolean,
        val profileData: User2?,
        val recentActivities: List<ActivityItem>
    )
    {
        /**
         * Users compare by id alone, so a loaded profile equals the stored one; by that equality
         * the StateFlow would drop it. Each new state counts as a change.
         */
        override fun equals(other: Any?): Boolean = this === other

        /**
         * Matches the identity-based equals, so two states with the same fields still hash
         * differently, as equals requires.
         */
        override fun hashCode(): Int = System.identityHashCode(this)
    }

    val mutableStatus = MutableStateFlow<LoadState>(LoadState.LoadingState(false))
    /**
     * Refers to the same flow object as mutableStatus, so a write through either name reaches
     * every collector of both.
     */
    val status = mutableStatus

    /**
     * Forced on the next line, so the session store's user is read once, while the view model is
     * being built.
     */
    private val initialProfile = lazy { ProfileState(false, appPref.getUser(), emptyList()) }

    /**
     * Starts with loading off, the session's stored user and no recent activities.
     */
    val mutableProfile = MutableStateFlow(initialProfile.value)
    val profile = mutableProfile

    // 设置错误状态
    fun postError(exception: SmartError) {
        mutableStatus.value = LoadState.LoadErrorState(exception)
    }


    /**
     * Calls callback(true) before the repository call and callback(false) after it, whether it
     * succeeded or a SmartError was caught. callbackE then gets the result string, or null with
     * the caught error. Exceptions other than SmartError are not caught, so neither the second
     * callback nor callbackE runs for them.
     */
    fun block(userId: String, callback: (Boolean) -> Unit, callbackE: (String?, SmartError?) -> Unit) {
        viewModelScope.launch {
            callback(true)
            var block: String? = null
            var error: SmartError? = null
            try {
                block = repository.block(userId)
            } catch (err: SmartError) {
                error = err
            }
            callback(false)
            callbackE(block, error)
        }
    }

    /**
     * Follows the same callback order as block, but calls the repository's reject.
     */
    fun reject(userId: String, callback: (Boolean) -> Unit, callbackE: (String?, SmartError?) -> Unit) {
        viewModelScope.launch {
            callback(true)
            var block: String? = null
            var error: SmartError? = null
            try {
                block = repository.reject(userId)
            } catch (err: SmartError) {
                error = err
            }
            callback(false)
            callbackE(block, error)
        }
    }

    /**
     * Follows the same callback order as block, but calls the repository's request.
     */
    fun request(userId: String, callback: (Boolean) -> Unit, callbackE: (String?, SmartError?) -> Unit) {
        viewModelScope.launch {
            callback(true)
            var block: String? = null
            var error: SmartError? = null
            try {
                block = repository.request(userId)
            } catch (err: SmartError) {
                error = err
            }
            callback(false)
            callbackE(block, error)
        }
    }

    /**
     * Follows the same callback order as block, but calls the repository's unfriend.
     */
    fun unfriend(userId: String, callback: (Boolean) -> Unit, callbackE: (String?, SmartError?) -> Unit) {
        viewModelScope.launch {
            callback(true)
            var block: String? = null
            var error: SmartError? = null
            try {
                block = repository.unfriend(userId)
            } catch (err: SmartError) {
                error = err
            }
            callback(false)
            callbackE(block, error)
        }
    }

    /**
     * Runs in viewModelScope, so the load is cancelled when the view model is cleared.
     */
    fun loadProfile() {
        viewModelScope.launch { loadProfileCoroutine(this@ProfileViewModel) }
    }

    fun loadMyProfile(userId: String) {
        viewModelScope.launch { loadMyProfileCoroutine(this@ProfileViewModel, userId) }
    }

    fun loadFriendProfile(userId: String) {
        viewModelScope.launch { loadFriendProfileCoroutine(this@ProfileViewModel, userId) }
    }

    /**
     * The callbacks are passed on in an order that differs from this method's own parameters.
     */
    fun loadRecentActivities(userId: String, callback: (Boolean) -> Unit, callbackE: (List<ActivityItem>?, SmartError?) -> Unit) {
        viewModelScope.launch { recentActivitiesLoadCoroutine(callback, this@ProfileViewModel, userId, callbackE) }
    }

    fun accept(userId: String, callback: (Boolean) -> Unit, callbackE: (String?, SmartError?) -> Unit) {
        viewModelScope.launch { profileAcceptCoroutine(callback, this@ProfileViewModel, userId, callbackE) }
    }

    /**
     * The photo string is passed on unchanged with both callbacks.
     */
    fun updatePhoto(callback: (Boolean) -> Unit, photo: String, callbackE: (String?, SmartError?) -> Unit) {
        viewModelScope.launch { app.profile.callbacks.updatePhoto(this@ProfileViewModel, photo, callback, callbackE) }
    }

    fun updateCover(callback: (Boolean) -> Unit, cover: String, callbackE: (String?, SmartError?) -> Unit) {
        viewModelScope.launch { app.profile.callbacks.updateCover(this@ProfileViewModel, cover, callback, callbackE) }
    }

    /**
     * All five fields are forwarded as given, with no checks here.
     */
    fun updateProfile(
        callback: (Boolean) -> Unit,
        name: String,
        about: String,
        birth: String,
        phone: String,
        gender: String,
        callbackE: (String?, SmartError?) -> Unit
    ) {
        viewModelScope.launch {
            app.profile.callbacks.updateProfile(this@ProfileViewModel, name, about, birth, phone, gender, callback, callbackE)
        }
    }
}
