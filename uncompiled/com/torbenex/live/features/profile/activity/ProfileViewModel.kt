package com.torbenex.live.features.profile.activity

import app.error.SmartError
import app.model3.User2
import app.recent.ActivityItem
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
) : BaseViewModel<Any>() {

    /**
     * 状态密封类
     */
    sealed class LoadState {
        data class Loading(val isLoading: Boolean) : LoadState()
        data class Error(val exception: SmartError) : LoadState()
    }

    /**
     * 屏幕状态
     */
    data class ProfileState(
        val isLoading: Boolean,
        val profileData: User2?,
        val recentActivities: List<ActivityItem>
    )

    /**
     * Loading(false) is the idle starting state, not an active load.
     */
    private val _status = MutableStateFlow<LoadState>(LoadState.Loading(false))
    val status = _status

    private val initialProfile = lazy { ProfileState(false, appPref.getUser(), emptyList()) }

    /**
     * Reading .value here runs the lazy block at construction, so the stored user is read once.
     * Later changes to the session don't show up. profileData is null when getUser() returns null.
     */
    private val _profile = MutableStateFlow(initialProfile.value)
    val profile = _profile

    // 设置错误状态的扩展函数
    private fun MutableStateFlow<LoadState>.setError(exception: SmartError) {
        value = LoadState.Error(exception)
    }


    fun block(userId: String, callback: (Boolean) -> Unit, callbackE: (String?, SmartError?) -> Unit) {
        viewModelScope.launch {
            // Signals busy before the repository call starts.
            callback(true)
            var block: String? = null
            var error: SmartError? = null
            try {
                // On SmartError the result stays null and only the error is passed; on success the
                // error is null.
                block = repository.block(userId)
            } catch (err: SmartError) {
                error = err
            }
            // Runs after the try, so the busy flag is cleared on success and on SmartError alike,
            // always before callbackE.
            callback(false)
            callbackE(block, error)
        }
    }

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
     * Unlike the other actions, userId may be null and is passed on unchanged.
     */
    fun request(userId: String?, callback: (Boolean) -> Unit, callbackE: (String?, SmartError?) -> Unit) {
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
}
