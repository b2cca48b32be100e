/*
 * Drives the email list and details screens: it keeps the selected emails in a MessageDatabase and
 * runs EmailRepository calls in viewModelScope. Each loader wraps its repository call in
 * onLoading(true) and onLoading(false), then reports through onResult. A SmartError is caught, and
 * except in loadEmailDetails it ends the call without onResult. loadEmails also turns the fetched
 * emails into EmailItem rows on the IO dispatcher before handing them back.
 */
package com.torbenex.live.features.email.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.email3.EmailItemsCoroutine
import app.error.SmartError
import app.model3.Message2
import app.remote.ApiResponse
import app.state.ViewState
import app.ui.EmailItem
import data.repository.EmailRepository
import database.MessageDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import session.SessionStore

class EmailViewModel(
    @JvmField val pref: SessionStore,
    val repo: EmailRepository
) : ViewModel() {

    /**
     * Holds the selection list (emails) and the screen state (viewState); toggleEmail and setState
     * write to it.
     */
    val emailState = MessageDatabase()

    // Selects the email, or unselects it when an email with the same id is already selected
    fun toggleEmail(email: EmailItem) {
        // The list read here is changed in place and then assigned back, and a new empty list is
        // used when none exists yet. Example: toggling b in [a, b] finds index 1 and leaves [a].
        val currentList = emailState.emails.value ?: arrayListOf()
        val hit = currentList.indexOfFirst { it.item.id == email.item.id }
        if (hit >= 0) {
            currentList.removeAt(hit)
        } else {
            currentList.add(email)
        }
        emailState.emails.value = currentList
    }

    fun loadEmails(page: Int, tag: String, onLoading: (Boolean) -> Unit, onResult: (List<EmailItem>, SmartError?) -> Unit) {
        viewModelScope.launch {
            onLoading(true)
            val emails = try {
                repo.emails(page = page, folder = tag)
            } catch (se: SmartError) {
                null
            }
            onLoading(false)
            // A SmartError from the repository leaves emails null here, so the caller sees only
            // onLoading(false) and never gets a result.
            if (emails == null) return@launch
            // The conversion for this tag runs on Dispatchers.IO, and its result is cast to
            // List<EmailItem> before onResult runs back in the launching context.
            val items = withContext(Dispatchers.IO) { EmailItemsCoroutine(this@EmailViewModel, tag, emails, null).invokeSuspend(Unit) as List<EmailItem> }
            onResult(items, null)
        }
    }

    fun deleteEmails(ids: List<String>, readStatus: Boolean, tag: String, onLoading: (Boolean) -> Unit, onResult: (ApiResponse?, SmartError?) -> Unit) {
        viewModelScope.launch {
            onLoading(true)
            val result = try {
                repo.deleteEmails(ids, readStatus, tag)
            } catch (e: SmartError) {
                null
            }
            onLoading(false)
            // A SmartError leaves result null and returns before onResult.
            if (result == null) return@launch
            onResult(result, null)
        }
    }

    fun setState(state: ViewState) { emailState.viewState.value = state }

    /** Loads one email for the details screen (EmailRepository.getEmail). */
    fun loadEmailDetails(onLoading: (Boolean) -> Unit, id: String, onResult: (Message2?, SmartError?) -> Unit) {
        viewModelScope.launch {
            onLoading(true)
            var error: SmartError? = null
            val email = try {
                repo.getEmail(id)
            } catch (se: SmartError) {
                // Unlike the other loaders, this one keeps the error and passes it to onResult
                // together with a null email.
                error = se
                null
            }
            onLoading(false)
            onResult(email, error)
        }
    }

    /**
     * Deletes one email from the details screen (EmailRepository.deleteEmail). As in deleteEmails,
     * onResult is skipped on SmartError or a null result: the details screen's handler requires a
     * response.
     */
    fun deleteEmail(onLoading: (Boolean) -> Unit, id: String, onResult: (ApiResponse?, SmartError?) -> Unit) {
        viewModelScope.launch {
            onLoading(true)
            val result = try {
                repo.deleteEmail(id)
            } catch (se: SmartError) {
                null
            }
            onLoading(false)
            if (result == null) return@launch
            onResult(result, null)
        }
    }
}
