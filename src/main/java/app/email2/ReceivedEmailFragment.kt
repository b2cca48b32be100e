/*
 * Shows the inbox as a paged, swipe-refreshable list of received emails, backed by a shared
 * EmailViewModel. The view model's emails feed the list controller, and its view state drives the
 * screen through EmailStateHandler. Scrolling to the bottom after a user drag raises page and
 * calls loadPage, until an empty page sets endReached. Long-clicks either toggle selection in
 * multi-selection mode or open EmailDetailsActivity with request code 121. When that screen
 * returns RESULT_OK, the row at the returned position is removed from the list.
 */
package app.email2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import app.callback.Callback
import app.state.ViewState
import app.error.SmartError
import app.model.types.ListCategory
import app.model.types.ShareTarget
import app.model.types.UserAction
import app.model4.ParcelableBase
import navigation.ActivityLauncher
import app.ui.EmailItem
import app.ui.EmailListController
import app.ui.binding.FragmentReceivedEmailBinding
import utils.clearAdapter
import com.torbenex.live.R
import com.torbenex.live.features.email.activity.EmailDetailsActivity
import com.torbenex.live.features.email.viewmodel.EmailViewModel
import requests.RoomJoinRequest
import dialogs.DialogCallback
import java.net.UnknownHostException

/**
 * Acts as both the list controller's listener and a dialog callback. Confirming a dialog switches
 * to search, and a dialog action runs a delete through the view model.
 */
class ReceivedEmailFragment : HiltEmailFragment<ViewBinding>(), EmailListController.Listener, DialogCallback {
    companion object {
        const val DEFAULT_PAGE = 0
    }

    /**
     * Holds the email list, the selection and the current view state that every handler here
     * reads.
     */
    val viewModel: EmailViewModel by viewModels()

    /**
     * Index of the last requested page, raised by one for each scroll-triggered load.
     */
    private var page = DEFAULT_PAGE
    /**
     * Set once a page comes back empty, which stops further scroll paging.
     */
    private var endReached = false
    /**
     * Set by a user drag and cleared after each page request, so one drag loads at most one page.
     */
    private var scrolling = false
    /**
     * Created on the first onViewCreated only and reused after that, so it outlives view
     * recreation.
     */
    lateinit var adapter: EmailListController
    @JvmField var selectedEmails = ArrayList<EmailItem>()

    /**
     * Set in onAttach when the host activity implements Callback, and told the selection count on
     * each toggle.
     */
    @JvmField var listener: Callback? = null

    /**
     * Builds the binding by hand. The root layout must be a SwipeRefreshLayout for the cast, and a
     * missing list view throws with its resource name.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_received_email, container, false)
        val recyclerView = view.findViewById<RecyclerView>(R.id.emailReceivedListRecyclerView)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.emailReceivedListRecyclerView)}")
        return FragmentReceivedEmailBinding(view as SwipeRefreshLayout, recyclerView, view)
    }

    override fun onAttach(context: Context) {
        if (activity is Callback) listener = activity as Callback
        super.onAttach(context)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 121 matches the one used when opening the details screen. The returned
        // position is a string and is parsed back to remove that row.
        if (requestCode == 121 && resultCode == Activity.RESULT_OK) {
            val position = data!!.extras!!.getString("position")!!.toInt()
            // Looks up the item at that adapter position and removes only that one row.
            adapter.removeItems(arrayListOf(adapter.fastAdapter.getAdapterItem(position) as EmailItem))
        }
    }

    /**
     * Sets the refresh listener and the state observer before the adapter exists, then loads the
     * current page. After recreation that is the last page reached, not page 0.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (views as FragmentReceivedEmailBinding).swipeRefreshLayout.setOnRefreshListener(FragmentRefreshListener(this@ReceivedEmailFragment, (views as FragmentReceivedEmailBinding).swipeRefreshLayout))

        viewModel.emailState.viewState.observe(viewLifecycleOwner) { EmailStateHandler(this).invoke(it) }

        if (!::adapter.isInitialized) {
            adapter = EmailListController(EmailItemClickHandler(this@ReceivedEmailFragment), this@ReceivedEmailFragment, viewLifecycleOwner, viewModel.emailState.emails)
            adapter.setup(savedInstanceState, (views as FragmentReceivedEmailBinding).emailReceivedListRecyclerView)
            (views as FragmentReceivedEmailBinding).emailReceivedListRecyclerView.addOnScrollListener(scrollListener)
        }

        loadPage(page)
    }

    /**
     * Detaches the adapter from the RecyclerView and empties it before the view is torn down.
     */
    override fun onDestroyView() {
        (views as FragmentReceivedEmailBinding).emailReceivedListRecyclerView.clearAdapter()
        adapter.clearItems()
        super.onDestroyView()
    }

    override fun onEmailLongClick(position: Int, currentChat: EmailItem) {
        // The mode is detected by comparing the state's string form with "MultiSelectionState".
        if (viewModel.emailState.viewState.value.toString() == "MultiSelectionState") {
            viewModel.toggleEmail(currentChat)
            selectedEmails = viewModel.emailState.selectedEmails()
            listener?.onIndexChanged(viewModel.emailState.selectedEmails().size)
        } else {
            // The row position travels as a string extra, and onActivityResult parses it back to
            // remove the row.
            val request = RoomJoinRequest<ParcelableBase>(
                ShareTarget.USER,
                ListCategory.DEFAULT,
                UserAction.DEFAULT,
                extra = position.toString(),
                id = currentChat.item.id,
                name = null
            )
            ActivityLauncher.launchForResult(this, EmailDetailsActivity::class, request, 121)
        }
    }

    /**
     * Enters multi-selection mode unless it is already active, so repeated calls leave the state
     * alone.
     */
    override fun onSelectionCleared() {
        if (viewModel.emailState.viewState.value.toString() != "MultiSelectionState") {
            viewModel.setState(ViewState.MultiSelectionState.INSTANCE)
        }
    }

    // Loads the next page once the user has scrolled to the end of the list
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        // Only a user drag arms paging, so scroll events without a drag never load a page.
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                scrolling = true
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val lm = recyclerView.layoutManager as LinearLayoutManager
            val pastVisibleItems = lm.findFirstVisibleItemPosition()
            val totalItemCount = lm.itemCount
            // Fires when the last item is visible. For example, 10 visible children starting at 40
            // of 50 items gives 50 >= 50.
            if (lm.childCount + pastVisibleItems >= totalItemCount) {
                // Excludes NO_POSITION (-1), which is returned when no item is laid out.
                if (pastVisibleItems >= 0) {
                    if (scrolling && !endReached) {
                        page++
                        loadPage(page)
                        scrolling = false
                    }
                }
            }
        }
    }


    override fun onConfirm(parameter: String?) {
        viewModel.setState(ViewState.SearchViewState.INSTANCE)
        // Replaces the email list with an empty one so the search state starts blank.
        viewModel.emailState.emails.value = ArrayList()
    }

    override fun onAction(arrayList: Any?, parameter: String?) {
        try {
            // Passes an empty id list with true and the "inbox" folder. Any exception from the
            // call is caught and dropped.
            viewModel.deleteEmails(listOf(), true, "inbox", ListBooleanCallback(this@ReceivedEmailFragment), DeleteEmailResultHandler(this@ReceivedEmailFragment, true))
        } catch (e: Exception) {
        }
    }

    /**
     * Collects the ids of the emails selected in the view model and passes them to deleteEmails
     * with false for the inbox.
     */
    fun reloadEmailsByIds() {
        val arryList = ArrayList<String>()
        for (emails in viewModel.emailState.selectedEmails()) {
            arryList.add(emails.item.id)
        }
        try {
            viewModel.deleteEmails(arryList, false, "inbox", ListBooleanCallback(this@ReceivedEmailFragment), DeleteEmailResultHandler(this@ReceivedEmailFragment, false))
        } catch (e: Exception) {
        }
    }

    // Load emails using ViewModel
    fun loadPage(pageIndex: Int) {
        // The first lambda forwards the loading flag to showLoading, and the second receives
        // either a list or an error. An error only shows a toast and leaves the list and
        // endReached unchanged.
        viewModel.loadEmails(pageIndex, "inbox", { isLoading -> showLoading(null, isLoading) }, { emails, error ->
            if (error != null) {
                showListError(error)
            } else {
                if(emails.isEmpty()){
                    endReached = true
                } else{
                    // Only page 0 clears the current items first. Other pages go to setItems
                    // without clearing.
                    if (pageIndex == 0) adapter.clearItems()
                    adapter.setItems(emails)
                }
            }
        })
    }

    fun showListError(error: SmartError) {
        // A missing host is reported as a fixed no-internet message. Otherwise the error's own
        // message is shown, and a null message shows nothing.
        val msg = if (error.cause is UnknownHostException) "No internet connection" else error.message
        msg?.let {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        }
    }

}
