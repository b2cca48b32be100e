/*
 * Shows a paged list of the user's friends, fetches further pages as the user scrolls to the end,
 * and sends the actions picked on a friend to profile, chat, mail, credit-transfer screens or a
 * FriendBlockItem dialog. onViewCreated wires the search box and the adapter, then loads the
 * current page. loadFriends asks UserViewModel for that page and merges the users into the
 * adapter, while the scroll listener asks for the next page. The listener and the load callback
 * share currentPage, canLoadMore and lastPageReached. A chat room picked here, or returned by the
 * profile screen, goes back to the host activity through finishWithRoom, which then closes it.
 */
package app.friendrequests

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.dialog.UserSheet
import app.error.AppExecutors
import app.error.SmartError
import app.model.parcel.ParcelableAction
import app.model.types.ListCategory
import app.model.types.ShareTarget
import app.model.types.UserAction
import app.model3.ChatRoom
import session.SessionStore
import app.ui.common.BaseCardDialog
import app.users.list.UserItem
import com.torbenex.live.R
import com.torbenex.live.features.account.LoginActivity
import com.torbenex.live.features.email.activity.ComposeEmailActivity
import com.torbenex.live.features.myaccount.TransferCreditActivity
import com.torbenex.live.features.profile.activity.ProfileFriendActivity
import com.torbenex.live.features.profile.activity.ProfileViewModel
import com.torbenex.live.features.room.ChatRoomViewModel
import com.torbenex.live.features.user.viewmodel.UserViewModel
import com.torbenex.live.databinding.FriendsBinding
import app.ui.binding.HeaderBinding
import requests.RoomJoinRequest
import navigation.ActivityLauncher
import app.files.toStringOrEmpty
import dialogs.FriendBlockItem
import participant.BridgeTableAdapter
import extensions.hideKeyboard
import extensions.onClick
import java.net.UnknownHostException
import javax.inject.Inject

/**
 * The fragment listens to its own UserSheet and to the card dialogs it opens, so FriendBlockItem
 * reports button presses back to onPositiveClick and onNegativeClick.
 */
class FriendsFragment : HiltViewBindingFragment<FriendsBinding>(),
    UserSheet.UserSheetListener<UserItem>, BaseCardDialog.CardDialogListener<ParcelableAction, Any?> {
    val profileViewModel: ProfileViewModel by viewModels()
    val userViewModel: UserViewModel by viewModels()
    private val chatRoomViewModel: ChatRoomViewModel by viewModels()
    /**
     * Used only to post the negative-click action to the main thread through runOnMain.
     */
    @Inject
    lateinit var errorHandler: AppExecutors
    /**
     * Outlives the view, because onViewCreated builds it only when ::adapter is not yet
     * initialized; onSaveInstanceState reads it without a check.
     */
    lateinit var adapter: BridgeTableAdapter
    @JvmField var friendActionsHelper: UserSheet? = null
    /**
     * Starts at INITIAL_PAGE and only the scroll listener raises it, so a rebuilt view reloads the
     * last page requested rather than page 0.
     */
    private var currentPage: Int = INITIAL_PAGE

    /** The base class's binding while the view exists. */
    private val binding: FriendsBinding? get() = views
    /**
     * Set by an error or an empty page; once true, the scroll listener never asks for another page
     * for this instance.
     */
    private var lastPageReached: Boolean = false
    /**
     * Set by a user drag and cleared as soon as a page is requested, so each drag triggers at most
     * one request.
     */
    private var canLoadMore = false
    @Inject
    lateinit var preferences: SessionStore

    private val scrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.getLayoutManager() as LinearLayoutManager
                val visibleItems = layoutManager.childCount
                val totalItems = layoutManager.itemCount
                val pastVisibleItems = layoutManager.findFirstVisibleItemPosition()
                // Example: 5 visible rows starting at position 15 of 20 items gives 5 + 15 = 20 >=
                // 20, so the end is reached.
                val endHasBeenReached = (visibleItems + pastVisibleItems) >= totalItems
                // pastVisibleItems >= 0 rules out the -1 the layout manager returns when nothing
                // is shown, and totalItems >= 20 means a list shorter than 20 never pages.
                if (endHasBeenReached && pastVisibleItems >= 0 && totalItems >= 20 && canLoadMore) {
                    if (!lastPageReached) {
                        // The pre-increment advances the page before the request; clearing
                        // canLoadMore stops the next onScrolled calls of the same drag from
                        // requesting again.
                        loadFriends(++currentPage)
                        canLoadMore = false
                        return
                    }
                }
                // Every scroll event that does not start a load resets the list padding to zero.
                binding!!.recycler.setPadding(
                    0,
                    0, 0,
                    0
                )
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Scrolls caused by items being added never reach the dragging state, so a load
                // can only follow a user drag.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) canLoadMore = true
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        friendActionsHelper = UserSheet(requireContext(), this)
        // Shows a count of 0 until the first page replaces the text.
        binding!!.count.text = getString(R.string.format_friends_count, 0)
        binding!!.inputSearch.addTextChangedListener(SearchTextWatcher(this))
        binding!!.friendSearchCloseImageView.onClick(ClearSearchAction(this))
        // The adapter and scroll listener are set up only once per fragment instance. On later
        // view creations the existing adapter is kept.
        // A view built again shows that adapter in its new list; each list gets the scroll listener.
        if (!::adapter.isInitialized) {
            adapter = BridgeTableAdapter(
                NoOpIntCallbackAlt.INSTANCE,
                ItemPressedReceiver(this)
            )
            // The saved bundle reaches the adapter only here, on the first view of this instance.
            adapter.attach(savedInstanceState, binding!!.recycler)
        } else {
            adapter.showIn(binding!!.recycler)
        }
        // Each new RecyclerView needs the listener again, since it is added to the view and not to
        // the adapter.
        binding!!.recycler.addOnScrollListener(scrollListener)
        // On a rebuilt view this reloads currentPage, and loadFriends merges it into the kept
        // adapter.
        loadFriends(currentPage)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Writes the adapter state that attach reads back from savedInstanceState.
        adapter.saveInstanceState(outState)
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): FriendsBinding {
        val view = inflater.inflate(R.layout.fragment_friends, parent, false)
        // id always holds the view being checked, so a missing view is named in the exception; for
        // example, a missing input_search fails with R.id.input_search.
        var id = R.id.count
        val count = ViewBindings.findChildViewById<TextView>(view, R.id.count)
        if (count != null) {
            id = R.id.friendSearchCardView
            // friendSearchCardView and friendSearchIconImageView are only checked for presence and
            // are not kept in the binding.
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.friendSearchCardView) != null) {
                id = R.id.friendSearchCloseImageView
                val friendSearchCloseImageView =
                    ViewBindings.findChildViewById<ImageButton>(view, R.id.friendSearchCloseImageView)
                if (friendSearchCloseImageView != null) {
                    id = R.id.friendSearchIconImageView
                    if (ViewBindings.findChildViewById<ImageButton>(view, R.id.friendSearchIconImageView) != null) {
                        id = R.id.input_search
                        val inputSearch = ViewBindings.findChildViewById<EditText>(view, R.id.input_search)
                        if (inputSearch != null) {
                            id = R.id.layout_empty
                            val layoutEmpty = ViewBindings.findChildViewById<View>(view, R.id.layout_empty)
                            if (layoutEmpty != null) {
                                // layout_empty must exist and is bound as a header, but
                                // FriendsBinding does not store it.
                                HeaderBinding.bind(layoutEmpty)
                                id = R.id.recycler
                                val recycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler)
                                if (recycler != null) {
                                    return FriendsBinding(
                                        view as LinearLayoutCompat,
                                        count,
                                        friendSearchCloseImageView,
                                        inputSearch,
                                        recycler
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    private fun loadFriends(page: Int) {
        try {
            // The first callback toggles the loading indicator; the second gets the page, the
            // total count and any error.
            userViewModel.loadFriends(page, { loading: Boolean ->
                showLoading(null, loading)
                Unit
            }) { friends: List<UserItem>?, totalCount: Int, error: SmartError? ->
                if (error != null) {
                    // An error stops further paging as well as showing a message.
                    lastPageReached = true
                    handleError(error)
                } else if (friends!!.isEmpty()) {
                    lastPageReached = true
                } else {
                    binding!!.count.text =
                        ("$totalCount" + if (totalCount > 1) " Friends" else " Friend")
                    val a = adapter
                    for (user in friends) {
                        val index = a.positionOf(user)
                        // A user already in the adapter is replaced in place and a new one is
                        // appended, so reloading a page after the view is rebuilt does not
                        // duplicate rows.
                        if (index >= 0) {
                            a.fastAdapter.set(index, user)
                        } else {
                            a.fastAdapter.add(user)
                        }
                    }

                }
            }
        } catch (e: Exception) {
        }
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the profile screen started by openProfile is handled.
        if (requestCode == REQUEST_MESSAGE_PROFILE && resultCode == Activity.RESULT_OK) {
            val result = ActivityLauncher.getExtra(data)
            if (result == null) {
                return
            }
            val task = result as RoomJoinRequest<*>
            // Only a ROOM target carries a room to pass on; other targets are ignored.
            if (task.type === ShareTarget.ROOM) {
                val r = task.parentItem as ChatRoom?
                if (r == null) return
                finishWithRoom(r)
            }
        }
    }

    fun openProfile(item: UserItem) {
        // The profile screen receives the friend's user id and a USER target.
        val params = RoomJoinRequest<ChatRoom>(
            shareTarget = ShareTarget.USER,
            category = ListCategory.DEFAULT,
            action = UserAction.DEFAULT,
            data = null, list = null,
            id = item.user.id,
            extra = null, tags = null, name = null
        )
        // Its answer arrives in onActivityResult under REQUEST_MESSAGE_PROFILE.
        ActivityLauncher.launchForResult(
            this, ProfileFriendActivity::class,
            params,
            REQUEST_MESSAGE_PROFILE
        )
    }

    override fun onResume() {
        super.onResume()
        // Coming back to the screen drops focus from the search box and hides the keyboard.
        binding!!.inputSearch.clearFocus()
        binding!!.inputSearch.hideKeyboard()
    }

    override fun onUnfriend(item: UserItem) {
        // onMessage shows the same dialog with 1 instead of 0; the dialog's choice comes back
        // through onPositiveClick or onNegativeClick.
        val dialog = FriendBlockItem(item, this, 0)
        dialog.show(childFragmentManager, tag)
    }

    override fun onPositiveClick(action: ParcelableAction, item: Any?) {
        // Only casts the arguments: a wrong type throws ClassCastException, and otherwise nothing
        // happens.
        action as UserAction
        item as UserItem?
    }

    override fun onNegativeClick(action: ParcelableAction, item: Any?) {
        val action = action as UserAction
        val item = item as UserItem?
        if (item != null) errorHandler.runOnMain(
            ActionRunnable2(
                action,
                this,
                item
            )
        )
    }

    override fun onTransferCredit(item: Any?) {
        item as UserItem
        // Here the username goes in the id position, the sixth argument.
        val params = RoomJoinRequest<ChatRoom>(
            ShareTarget.USER, ListCategory.DEFAULT, UserAction.DEFAULT,
            null, null, item.user.username, null, null, null
        )
        ActivityLauncher.launch(this, TransferCreditActivity::class, params, true)
    }

    override fun onMessage(item: UserItem) {
        val dialog = FriendBlockItem(item, this, 1)
        dialog.show(childFragmentManager, tag)
    }

    override fun onOpenClick(item: Any?) {
        openProfile(item as UserItem)
    }

    override fun onSendMail(item: Any?) {
        item as UserItem
        val params = RoomJoinRequest<ChatRoom>(
            ShareTarget.USER, ListCategory.DEFAULT, UserAction.DEFAULT,
            null, null, null, item.user.username.toStringOrEmpty(), null, null
        )
        ActivityLauncher.launch(this, ComposeEmailActivity::class, params, false)
    }

    override fun onChat(item: UserItem) {
        val targetId = item.user.username.toStringOrEmpty()
        // An error is shown through handleError, a null room is ignored, and a created room ends
        // the activity through finishWithRoom.
        chatRoomViewModel.createPersonalChatRoom(
            targetId
        ) { room: ChatRoom?, error: SmartError? ->
            if (error != null) {
                handleError(
                    error
                )
            } else {
                if (room == null) return@createPersonalChatRoom
                finishWithRoom(
                    room
                )
            }
        }
    }

    private fun finishWithRoom(room: ChatRoom) {
        // The room is wrapped as a JOIN request for a ROOM target and put in the result under the
        // key "task".
        val params = RoomJoinRequest<ChatRoom>(
            shareTarget = ShareTarget.ROOM, category = ListCategory.DEFAULT, action = UserAction.JOIN,
            data = room,
            list = null, id = null, extra = null, tags = null, name = null
        )
        val intent = Intent()
        intent.putExtra("task", params as Parcelable)
        // If the fragment is detached, no result is set and nothing closes.
        val a = activity ?: return
        a.setResult(Activity.RESULT_OK, intent)
        a.finish()
    }

    private fun handleError(error: SmartError) {
        // A cause of UnknownHostException shows the no-internet text; any other error shows its
        // own message, or an empty string when it has none.
        val message = if ((error.cause) is UnknownHostException) getString(
            R.string.message_no_internet
        ) else error.message
        Toast.makeText(this.requireContext(), message.toStringOrEmpty(), Toast.LENGTH_SHORT)
            .show()
        // An unauthorized error also logs the session out and opens LoginActivity.
        if (error.isUnauthorized) {
            preferences.logout()
            ActivityLauncher.launch(this, LoginActivity::class, true)
        }
    }

    /**
     * Nothing happens for this action.
     */
    override fun onMoreClick(item: UserItem) {}

    companion object {
        const val INITIAL_PAGE = 0
        /**
         * Matched in onActivityResult to pick out the profile screen's answer.
         */
        const val REQUEST_MESSAGE_PROFILE: Int = 101

        /** The fragment's error handling as the Java request callbacks call it. */
        @JvmStatic
        fun handleError(fragment: FriendsFragment, error: SmartError) = fragment.handleError(error)
    }
}
