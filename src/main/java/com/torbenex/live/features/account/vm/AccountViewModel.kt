/*
 * Gives account screens their server actions, each launched in viewModelScope so the work ends
 * with the ViewModel. resend calls the repository itself and reports progress and its outcome
 * through callbacks. Registration, invites and logout hand their arguments and callbacks to the
 * imported account2 functions.
 */
package com.torbenex.live.features.account.vm

import androidx.lifecycle.viewModelScope
import account.ui.AuthEvent
import account2.inviteUser
import account2.logout as logoutCall
import account2.register
import app.error.SmartError
import app.remote.ApiResponse
import kotlinx.coroutines.launch
import data.repository.AccountRepository
import session.SessionStore
import viewmodel.BaseViewModel

class AccountViewModel(val pref: SessionStore, val repo: AccountRepository) :
    BaseViewModel<AuthEvent>() {

    /**
     * Progress goes true before the request and false after it, and onResult then gets either the
     * returned value with a null error or, when repo.resend throws SmartError, a null baseUrl with
     * that error.
     */
    fun resend(
        hashCode: String,
        onEvent: (isProgress: Boolean) -> Unit,
        onResult: (baseUrl: String?, error: SmartError?) -> Unit
    ) {
        viewModelScope.launch {
            onEvent(true)
            var baseUrl: String? = null
            var error: SmartError? = null
            try {
                baseUrl = repo.resend(hashCode)
            } catch (e: SmartError) {
                error = e
            }
            // Progress is turned off before onResult, so the loading state is cleared before the
            // caller reacts to the result.
            onEvent(false)
            onResult(baseUrl, error)
        }
    }

    /** Screen requests: a Register event starts the registration (account2/RegisterCoroutine). */
    fun onEvent(event: AuthEvent) {
        // Every other AuthEvent kind is ignored here.
        if (event is AuthEvent.Register) {
            viewModelScope.launch {
                register(event.username, event.email, event.password, event.confirmedPassword, event.gender, event.country, event.referrerId)
            }
        }
    }

    /** Sends a referral to a friend's email (account2/InviteUserCoroutine). */
    fun inviteFriend(
        email: String,
        shareLink: String,
        onLoading: (Boolean) -> Unit,
        onResult: (value: String?, error: SmartError?) -> Unit
    ) {
        viewModelScope.launch { inviteUser(email, shareLink, onLoading, onResult) }
    }

    /** Logs out on the server (account2/LogoutCoroutine); the caller clears the session. */
    fun logout(onResult: (ApiResponse?, SmartError?) -> Unit) {
        viewModelScope.launch { logoutCall(onResult) }
    }
}
