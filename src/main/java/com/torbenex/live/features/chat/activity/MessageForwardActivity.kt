/*
 * Lets the user choose friends to forward a message to. It reads the message id and text from the
 * launch extra into forwardId and forwardText, then shows a paged friend list. Paging works
 * through shared page, loading and endReached flags: a drag arms loading, and reaching the end of
 * a list of at least pageSize items loads the next page once. Page 0 replaces the list and later
 * pages are appended. Load errors show a toast, and an unauthorized error also clears the session
 * and opens the login screen.
 */
package com.torbenex.live.features.chat.activity

import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torbenex.live.R
import com.torbenex.live.features.account.LoginActivity
import com.torbenex.live.features.room.ChatRoomViewModel
import com.torbenex.live.features.user.viewmodel.UserViewModel
import databinding.ActivityForwardMessageBinding
import app.error.SmartError
import app.forward.ForwardItemClickHandler
import app.forward.HiltForwardActivity
import navigation.ActivityLauncher
import app.view.ViewRequestHolder
import requests.RoomJoinRequest
import session.SessionStore
import kotlin.text.orEmpty
import java.net.UnknownHostException
import javax.inject.Inject

class MessageForwardActivity : HiltForwardActivity<ActivityForwardMessageBinding>() {

    @Inject
    lateinit var pref: SessionStore

    private lateinit var adapter: ViewRequestHolder
    private var page = INITIAL_PAGE
    private var endReached = false
    var forwardId: Int? = null
    var forwardText: String? = null
    val chatViewModel: ChatRoomViewModel by viewModels()
    private val userViewModel: UserViewModel by viewModels()
    private val pageSize: Int = 20
    private var loading: Boolean = false
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
            val visibleItemCount = layoutManager.childCount
            val totalItemCount = layoutManager.itemCount
            // Example: with 20 items, the first visible at 15 and 5 on screen, 15 + 5 >= 20 and 20
            // >= pageSize hold, so page 1 is requested if a drag armed loading and no empty page
            // came back. Every scroll callback that does not request a page resets the recycler's
            // padding to zero.
            if (visibleItemCount + firstVisibleItem >= totalItemCount && firstVisibleItem >= 0 && totalItemCount >= pageSize
                && loading && !endReached
            ) {
                page++
                loadUsers(page)
                // Clearing loading means another page is requested only after a new drag.
                loading = false
            } else {
                binding.forwardUserRecyclerView.setPadding(0, 0, 0, 0)
            }

        }

        // Only the start of a user drag sets loading, which the request condition in onScrolled
        // requires.
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                loading = true
            }
        }
    }

    override fun getViews(): ActivityForwardMessageBinding =
        ActivityForwardMessageBinding.inflate(layoutInflater)

    private fun loadUsers(page: Int) {
        // Errors delivered through onResult are handled in the callback below; this try only
        // covers exceptions thrown out of the call itself.
        try {
            userViewModel.loadForwardFriends(
                onProgress = {
                    updateProgress(null, it)
                },
                page = page,

                onResult = { data, error ->
                    if (error != null) {
                        // There is no return after the error, so a null or empty data still sets
                        // endReached and stops further page requests.
                        showForwardError(error)
                    }
                    endReached = data.isNullOrEmpty()
                    data?.let {
                        // The first page fills the list; later pages go below the friends
                        // already shown.
                        if (page == INITIAL_PAGE)
                            adapter.setItems(it)
                        else
                            adapter.addItems(it)
                    }
                }
            )
        }
        catch (e: Exception){
            // loading failures are ignored
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setupToolbar(binding.toolbar).apply {
            setTitle("Send To")
            setHomeButtonEnabled(true)
        }

        // The extra is cast to RoomJoinRequest. forwardText is read only when the request carries
        // an id, so a request without an id leaves both forward fields null.
        ActivityLauncher.getExtra(this)?.let {
            val request = it as RoomJoinRequest<*>
            request.id?.let { id ->
                forwardId = id.toInt()
                request.extra?.let { text ->
                    forwardText = text
                }
            }
        }
        if (!::adapter.isInitialized) {
            adapter = ViewRequestHolder(ForwardItemClickHandler(this))
            adapter.setupRecycler(savedInstanceState,binding.forwardUserRecyclerView)
            binding.forwardUserRecyclerView.addOnScrollListener(scrollListener)
        }
        loadUsers(page)
    }

    fun showForwardError(error: SmartError) {
        val errorMessage = if (error.cause is UnknownHostException) {
            getString(R.string.message_no_internet)
        } else {
            error.message
        }

        // orEmpty means a toast is shown even when the error has no message; it then has empty
        // text.
        Toast.makeText(this, errorMessage.orEmpty(), Toast.LENGTH_SHORT).show()

        // handle unauthorized by error code
        if (error.isUnauthorized()) {
            // The session is cleared before the login screen is launched.
            pref.logout()

            ActivityLauncher.launch(this, LoginActivity::class, null, true)
        }
    }

    companion object {
        /**
         * Page 0 is both the first page loaded in onCreate and the page whose result replaces,
         * rather than extends, the adapter's items.
         */
        const val INITIAL_PAGE = 0
    }

}
