/*
 * Shows the sent emails from the "outbox" folder as a paged list and loads the next page when the
 * user drags to the bottom of a list holding at least 25 items. Pages flow from
 * viewModel.loadEmails into the EmailListController, and the first page clears it first. The
 * scroll listener and loadPage share pageIndex, reachedEnd and isUserScrolling. A long click
 * either toggles selection, when the view state is multi-selection, or opens the detail screen for
 * a result that removes the clicked row.
 */
package app.email2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.Callback
import com.torbenex.live.features.email.activity.EmailDetailsActivity
import com.torbenex.live.features.email.viewmodel.EmailViewModel
import app.state.ViewState
import com.torbenex.live.databinding.FragmentSentEmailBinding
import app.ui.EmailListController
import app.ui.EmailItem
import dialogs.DialogCallback
import app.model.types.ListCategory
import app.model.types.ShareTarget
import app.model.types.UserAction
import app.model4.ParcelableBase
import requests.RoomJoinRequest
import utils.clearAdapter
import navigation.ActivityLauncher
import app.observer.StateObserver
import java.net.UnknownHostException
import timber.log.Timber

class SentEmailFragment : HiltFolderFragment<FragmentSentEmailBinding>(),
    EmailListController.Listener, DialogCallback {

    /**
     * Holds the last requested page. It is not reset when the view is recreated, so onViewCreated
     * reloads that page rather than page 0.
     */
    private var pageIndex = INITIAL_PAGE
    /**
     * Set only when a drag starts and cleared after a page request, so each drag triggers at most
     * one load.
     */
    private var isUserScrolling = false
    val viewModel: EmailViewModel by viewModels()
    /**
     * Becomes true once a successful load returns no items, which stops the scroll listener from
     * requesting more pages. Only loadPage changes it.
     */
    private var reachedEnd = false

    @JvmField var selectedItems = ArrayList<EmailItem>()
    lateinit var adapter: EmailListController

    @JvmField var callback : Callback? = null

    // Requests the next page once the user has scrolled to the end of a full page
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            val visibleItemCount = layoutManager.childCount
            val totalItemCount = layoutManager.itemCount
            // Example: first visible 20, 5 children and 25 items gives 25 >= 25, so the bottom is
            // reached and page pageIndex+1 is requested.
            val reachedBottom = visibleItemCount + firstVisibleItemPosition >= totalItemCount
            // findFirstVisibleItemPosition returns -1 when no item is visible, which blocks a load
            // on an empty list.
            val hasVisibleItem = firstVisibleItemPosition >= 0
            if (reachedBottom && hasVisibleItem && totalItemCount >= 25 && isUserScrolling) {
                if (!reachedEnd) {
                    // The pre-increment makes pageIndex hold the page just requested.
                    loadPage(++pageIndex)
                    isUserScrolling = false
                }
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                isUserScrolling = true
            }
        }
    }

    companion object {
        const val INITIAL_PAGE = 0
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSentEmailBinding {
        return FragmentSentEmailBinding.inflate(inflater, container, false)
    }

    override fun onAttach(context: Context) {
        val activity = activity
        // callback stays null unless the host activity implements Callback, and then the selection
        // count update is skipped.
        if (activity != null && activity is Callback) {
            callback = activity
        }
        super.onAttach(context)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1000 matches the request code passed to launchForResult. The row index is read back from
        // the "position" string extra.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            val extras = data!!.extras!!
            val position = extras.getString("position")!!.toInt()
            adapter.removeItems(arrayListOf(adapter.fastAdapter.getAdapterItem(position) as EmailItem))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        views.swipeRefreshLayout.setOnRefreshListener(FolderRefreshListener(this, views.swipeRefreshLayout))

        viewModel.emailState.viewState.observe(viewLifecycleOwner, StateObserver(11, this))

        // Guards against creating a second controller or adding the scroll listener twice on the
        // same fragment instance.
        if (!::adapter.isInitialized) {
            adapter = EmailListController(FolderItemClickHandler(this), this, viewLifecycleOwner, viewModel.emailState.emails)
            adapter.setup(savedInstanceState, views.emailSentListRecyclerView)
            views.emailSentListRecyclerView.addOnScrollListener(scrollListener)
        }

        loadPage(pageIndex)
    }


    override fun onDestroyView() {
        // Unbinds and empties the adapter before the view goes away.
        views.emailSentListRecyclerView.clearAdapter()
        adapter.clearItems()
        super.onDestroyView()
    }

    override fun onEmailLongClick(position: Int, item: EmailItem) {
        val state = viewModel.emailState.viewState.value.toString()
        // This compares the state's string form with the class's simple name, so the branch
        // depends on the current value's toString.
        if (state == ViewState.MultiSelectionState::class.simpleName) {
            Timber.i("isMultiSelectionModeEnabled")
            viewModel.toggleEmail(item)
            selectedItems = viewModel.emailState.selectedEmails()
            callback?.onIndexChanged(viewModel.emailState.selectedEmails().size)
        } else {
            // Carries the email id and its list position as a string. onActivityResult later uses
            // that position.
            val extras = RoomJoinRequest<ParcelableBase>(
                ShareTarget.USER,
                ListCategory.DEFAULT,
                UserAction.DEFAULT,
                null,
                null,
                id = item.item.id,
                extra = position.toString()
            )
            ActivityLauncher.launchForResult(this, EmailDetailsActivity::class, extras, 1000)
        }
    }

    override fun onSelectionCleared() {
        val current = viewModel.emailState.viewState.value.toString()
        // Switches to multi-selection only when not already in it.
        if (current != ViewState.MultiSelectionState::class.simpleName) {
            viewModel.setState(ViewState.MultiSelectionState.INSTANCE)
        }
    }


    override fun onConfirm(title: String?) {
        viewModel.setState(ViewState.SearchViewState.INSTANCE)
        // Replaces the email list with a new empty list.
        viewModel.emailState.emails.value = java.util.ArrayList()
    }

    override fun onAction(value: Any?, message: String?) {
        try {
            // Unlike deleteSelected, this passes no ids and true for both the flag and the result
            // handler.
            viewModel.deleteEmails(emptyList(), true, "sent_item", FolderBooleanCallback(this), FolderDeleteResultHandler(this, true))
        } catch (e: Exception) {

        }
    }

    fun deleteSelected() {
        val ids = ArrayList<String>()
        val handledItems = ArrayList<EmailItem>()

        // Collects each selected email id only once
        viewModel.emailState.selectedEmails().forEach {
            val itemId = it.item.id
            if (ids.add(itemId)) {
                handledItems.add(it)
            }
        }

        try {
            // Deletes the collected ids from "sent_item" with false for the flag and the result
            // handler.
            viewModel.deleteEmails(ids, false, "sent_item", FolderBooleanCallback(this), FolderDeleteResultHandler(this, false))
        } catch (e: Exception) {

        }
    }

    fun loadPage(page: Int) {
        viewModel.loadEmails(page, "outbox", {
            val isLoading = it
            // The first lambda receives the loading flag and shows or hides the loading indicator.
            showLoading(null, isLoading)
        }, { items, error ->
            if (error != null) {
                val showSnack = when (error.cause) {
                    is UnknownHostException -> true
                    else -> false
                }
            } else {
                // Example: if page 3 returns an empty list, reachedEnd becomes true and later
                // drags request nothing more.
                reachedEnd = items.isEmpty()
                // Only the first page clears existing items before setItems.
                if (page == INITIAL_PAGE) {
                    adapter.clearItems()
                }
                adapter.setItems(items)
            }
        })
    }

    override fun onDetach() {
        Timber.i("SentFragment: onDetach()")
        super.onDetach()
    }

}
