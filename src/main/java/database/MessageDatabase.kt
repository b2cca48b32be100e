package database

import androidx.lifecycle.MutableLiveData
import app.state.ViewState
import app.ui.EmailItem

/**
 * State the email screens share through EmailViewModel: the emails selected in the lists (toggled
 * one by one) and the lists' view state (normal, multi-selection, search).
 */
class MessageDatabase {
    val emails = MutableLiveData<ArrayList<EmailItem>>()
    val viewState = MutableLiveData<ViewState>()

    fun selectedEmails(): ArrayList<EmailItem> = emails.value ?: arrayListOf()
}
