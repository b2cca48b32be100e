package app.chat.friends

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.clicks.RoomListState
import app.error.AppExecutors
import app.error.SmartError
import app.home.adapter.HomeAlertAdapter
import app.home.adapter.HomeEmailAdapter
import app.home.adapter.HomeFriendsAdapter
import app.home.adapter.HomeOfflineAdapter
import app.home.adapter.HomeRecentAdapter
import app.home.adapter.HomeRoomAdapter
import app.home.adapter.RecentMessageItem
import app.home.adapter.RoomItem
import app.home.adapter.UserInfoItem
import app.home.adapter.UserItem
import app.home.online.HomeOnlineAdapter
import app.model.types.ListCategory
import app.model.types.ShareTarget
import app.model.types.UserAction
import app.model3.ChatRoom
import app.model3.User2
import app.scheduling.CallbackAdapter
import app.theme.ThemeManager
import app.ui.binding.RoomsAdapter
import callbacks.ResultCallback
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.expandable.getExpandableExtension
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.mikepenz.fastadapter.listeners.LongClickEventHook
import com.torbenex.live.PublicViewModel
import com.torbenex.live.R
import com.torbenex.live.core.data.enums.Appearance
import com.torbenex.live.features.account.LoginActivity
import com.torbenex.live.features.announcement.AnnouncementsActivity
import com.torbenex.live.features.email.activity.ComposeEmailActivity
import com.torbenex.live.features.myaccount.TransferCreditActivity
import com.torbenex.live.features.profile.activity.ProfileFriendActivity
import com.torbenex.live.features.profile.activity.ProfileViewModel
import com.torbenex.live.features.room.ChatRoomViewModel
import com.torbenex.live.features.user.viewmodel.UserViewModel
import dialogs.DialogCallback
import java.net.UnknownHostException
import java.util.LinkedList
import kotlinx.coroutines.launch
import navigation.ActivityLauncher
import picker.ReactionPickerSheet
import requests.RoomJoinRequest
import session.SessionStore

/**
 * The Home tab: the own-user card, the alert, email and friend rows with their counts, then the
 * current chat rooms, recent conversations, online and offline friends as sections that open and
 * close. The sections are kept in adapter (RoomListState) and filled by the view models; the
 * classes of this package are its click handlers and result callbacks.
 */
class FriendsFragment : BaseBindingFragment<RoomsAdapter>(), ReactionPickerSheet.Listener, DialogCallback {

    /** Set by the fragment component (HomeFragmentCallback.bindTo). */
    lateinit var prefs: SessionStore

    /** The app's executors, set by the fragment component; HomeActivity posts count updates here. */
    lateinit var session: AppExecutors

    lateinit var adapter: RoomListState
    lateinit var userActionSheet: ReactionPickerSheet
    lateinit var user: User2

    /** Offset into the friends list; a refresh starts it again at 0. */
    @JvmField
    var offset = 0

    /** Page of online friends to load next. */
    @JvmField
    var page = 0

    /** Set while the last page came back empty, so scrolling asks for no further page. */
    @JvmField
    var isLoadingMore = false

    /** Page of offline friends to load next. */
    @JvmField
    var requestCounter = 0

    /** Set once the recent conversations are loaded; they come in one piece. */
    @JvmField
    var reachedEnd = false

    val profileViewModel: ProfileViewModel by viewModels()
    val userViewModel: UserViewModel by viewModels()
    val chatRoomViewModel: ChatRoomViewModel by viewModels()
    private val publicViewModel: PublicViewModel by activityViewModels()

    private val notificationPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), CallbackAdapter(0, this) as ActivityResultCallback<Boolean>)

    /** The friends of the friends row live in the online section. */
    fun getFriendsViewModel(): UserViewModel = userViewModel

    fun getChatViewModel(): ChatRoomViewModel = chatRoomViewModel

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): RoomsAdapter {
        val view = inflater.inflate(R.layout.fragment_home, container, false)
        // id names the view being looked up, so the exception reports the first one missing.
        var id = R.id.contentView
        val contentView = ViewBindings.findChildViewById<RecyclerView>(view, id)
        if (contentView != null) {
            id = R.id.loadingView
            val loadingView = ViewBindings.findChildViewById<ProgressBar>(view, id)
            if (loadingView != null) return RoomsAdapter(view as FrameLayout, contentView, loadingView)
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        user = prefs.getUser() ?: User2()
        userActionSheet = ReactionPickerSheet(requireContext(), this)
        // Dark mode gets light texts on the rows (RoomListState mode 1).
        val mode = if (ThemeManager.getDarkMode(requireContext()) == "Dark") 1 else 0
        adapter = RoomListState(
            mode, StatusMessageChangeHandler(this), AlertItemPressHandler(this), EmailItemPressHandler(this),
            FriendsItemPressHandler(this), UserInfoItemPressHandler(this), RoomItemPressHandler(this),
            RecentMessagePressHandler(this), UserItemPressHandler(this), FriendsClickHandler(this),
            OpenChatFunction(this), UserActionSheetBinder(this)
        )
        setupList(savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch { UserDataCollector(this@FriendsFragment).collectProfileData() }
        viewLifecycleOwner.lifecycleScope.launch { ProfileFlowCollector(this@FriendsFragment).collectProfileStatus() }
        publicViewModel.messages.observe(viewLifecycleOwner) { RecentMessageUpdater(this).invoke(it) }

        profileViewModel.loadProfile()
        chatRoomViewModel.loadRecentRooms(RoomItemsUpdater(this))
        loadRecentMessages(false)
        userViewModel.loadOnlineFriends(LoadingStateHandler(this), page++, FriendsResultCallback(this))
        userViewModel.fetchPage(requestCounter++, ListVisibilityHandler(this), ListPaddingHandler(this))
        userViewModel.loadAppSettings(ForceUpdateHandler(this))

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            notificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    /**
     * Builds the sections in their fixed order: user card (0), alerts (1), email (2), friends (3),
     * then current rooms, recent conversations, online and offline friends.
     */
    private fun setupList(savedInstanceState: Bundle?) {
        val list = adapter
        val fastAdapter = FastItemAdapter<IItem<out RecyclerView.ViewHolder>>()
        fastAdapter.getExpandableExtension()
        list.fastAdapter = fastAdapter
        list.header = UserInfoItem(user).also { it.onEditAction = list.onNameClick }
        list.alert = HomeAlertAdapter()
        list.banner = HomeEmailAdapter()
        list.status = HomeFriendsAdapter()
        list.room = HomeRoomAdapter()
        list.recent = HomeRecentAdapter()
        list.online = HomeOnlineAdapter()
        list.offline = HomeOfflineAdapter()
        fastAdapter.add(listOf(list.header, list.alert, list.banner, list.status, list.room, list.recent, list.online, list.offline))
        fastAdapter.addEventHook(RowClickHook(list))
        fastAdapter.addEventHook(RecentLongClickHook(list))

        val recyclerView = requireBinding().contentView
        list.recyclerView = recyclerView
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = fastAdapter
        recyclerView.addOnScrollListener(HomeFragmentHolder(this))
        fastAdapter.withSavedInstanceState(savedInstanceState)
    }

    private fun requireBinding(): RoomsAdapter = views

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (::adapter.isInitialized) adapter.fastAdapter?.saveInstanceState(outState)
    }

    /**
     * Loads the recent conversations; more = true when the list asked for them by scrolling.
     */
    fun loadRecentMessages(more: Boolean) {
        val onLoading: (Boolean) -> Unit = if (more) ListVisibilityHandler(this) else LoadingStateHandler(this)
        userViewModel.loadRecentMessages(onLoading, ListLoadedHandler(this))
    }

    fun toggleProgress(show: Boolean) {
        requireBinding().loadingView.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    /** Empties the online section before the friends are loaded again. */
    fun resetFriends() {
        val online = adapter.online ?: return
        val position = adapter.fastAdapter.getPosition(online)
        adapter.fastAdapter.getExpandableExtension().collapse(position, true)
        online.subItems.clear()
        adapter.fastAdapter.getExpandableExtension().expand(position, true)
    }

    /** Hands the room to HomeActivity, which opens (or shows) its chat page. */
    fun joinRoom(room: ChatRoom) {
        (activity as? ResultCallback)?.onResult(RoomJoinRequest(ShareTarget.ROOM, ListCategory.DEFAULT, UserAction.JOIN, room))
    }

    fun findRoomItem(room: ChatRoom): RoomItem? = adapter.roomList.firstOrNull { it.room.id == room.id }

    /** Adds a room the user joined to the current rooms, unless it is listed already. */
    fun insertRoomItem(item: RoomItem) {
        if (findRoomItem(item.room) != null) return
        item.itemId = adapter.sequence.getAndIncrement()
        val section = adapter.room
        if (section != null) {
            val position = adapter.fastAdapter.getPosition(section)
            adapter.fastAdapter.getExpandableExtension().collapse(position, true)
            section.subItems.add(item)
            adapter.fastAdapter.getExpandableExtension().expand(position, true)
        }
        adapter.roomList.add(item)
    }

    /** Shows the room's row with the room's current state (the new-message mark). */
    fun updateRoom(room: ChatRoom) {
        val item = findRoomItem(room) ?: return
        val updated = RoomItem(room)
        updated.itemId = item.itemId
        val index = adapter.roomList.indexOf(item)
        adapter.roomList[index] = updated
        adapter.room?.subItems?.let { items ->
            val sectionIndex = items.indexOf(item)
            if (sectionIndex >= 0) items[sectionIndex] = updated
        }
        adapter.updateRoom(updated)
    }

    /** Marks a room whose chat page is not on screen as having a new message. */
    fun updateNewMessage(room: ChatRoom) {
        val item = findRoomItem(room) ?: return
        val marked = item.room.copy()
        marked.isNewMessage = true
        updateRoom(marked)
    }

    override fun onRecentItemRemoved(item: RecentMessageItem) {
        openProfile(this, ListCategory.DEFAULT, UserAction.VIEW, item.message.user.id, item.message.user.username.orEmpty())
    }

    /** Muting a conversation has no server call; the row only closes the sheet. */
    override fun onRecentMessageClick(item: RecentMessageItem) {}

    override fun onReactionPicked(item: RecentMessageItem) {
        openProfile(this, ListCategory.DEFAULT, UserAction.EMAIL, item.message.user.id, item.message.user.username.orEmpty())
    }

    override fun onItemSelected(item: RecentMessageItem) {
        openProfile(this, ListCategory.DEFAULT, UserAction.TRANSFER, item.message.user.id, item.message.user.username.orEmpty())
    }

    /** Removes the conversation's chat on the server, then from the list. */
    override fun onReactionPicked(position: Int, item: RecentMessageItem) {
        chatRoomViewModel.deleteChatRoom(item.message.chatRoomId, RemoveChatConfirm(this), RemoveChatRoomHandler(this, item))
    }

    /** The friends pager (request 102) finishes with the room of a friend's chat; Home opens it. */
    @Deprecated("Fragment results")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val room = (ActivityLauncher.getExtra(data) as? RoomJoinRequest<*>)?.parentItem as? ChatRoom
        if (requestCode == 102 && resultCode == android.app.Activity.RESULT_OK && room != null) joinRoom(room)
    }

    /**
     * The dialogs' right button: the server announcement's "See More" opens the announcements, the
     * update dialog's button opens the update link in the store or the browser.
     */
    override fun onAction(obj: Any?, str: String?) {
        if (str == "announcement_dialog") {
            ActivityLauncher.launch(requireActivity(), AnnouncementsActivity::class, false)
            return
        }
        val link = obj as? String ?: return
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        } catch (e: Exception) {
        }
    }

    /** The announcement's "Cancel" (the left button) only closes it. */
    override fun onConfirm(str: String?) {}

    /**
     * Dispatches a press on a row (or on a button of it) to the handler RoomListState holds for
     * that kind of row.
     */
    private class RowClickHook(val list: RoomListState) : ClickEventHook<IItem<out RecyclerView.ViewHolder>>() {
        override fun onBindMany(viewHolder: RecyclerView.ViewHolder): List<View> {
            val views = mutableListOf(viewHolder.itemView)
            for (id in intArrayOf(R.id.composeEmail, R.id.btnRefreshFriend, R.id.btnSearch, R.id.edit_icon, R.id.icon, R.id.layout_appearance, R.id.userLevel)) {
                viewHolder.itemView.findViewById<View>(id)?.let { views.add(it) }
            }
            return views
        }

        override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<IItem<out RecyclerView.ViewHolder>>, item: IItem<out RecyclerView.ViewHolder>) {
            when (item) {
                is HomeAlertAdapter -> list.onAlertClick.invoke(v, item)
                is HomeEmailAdapter -> list.onBannerClick.invoke(v, item)
                is HomeFriendsAdapter ->
                    if (v.id == R.id.btnRefreshFriend || v.id == R.id.btnSearch) list.onHeaderClick.invoke(v, item)
                    else list.onStatusClick.invoke(v, item)
                is UserInfoItem -> list.onRoomClick.invoke(v, item)
                is RoomItem -> list.onRecentClick.invoke(v, item)
                // The avatar opens the sender's quick profile, the rest of the row the chat.
                is RecentMessageItem ->
                    if (v.id == R.id.icon) list.onOfflineClick.invoke(v, item)
                    else list.onTextClick.invoke(item.message.chatRoomId)
                is UserItem -> list.onOnlineClick.invoke(v, item)
            }
        }
    }

    /** A long press on a recent conversation opens its options sheet. */
    private class RecentLongClickHook(val list: RoomListState) : LongClickEventHook<IItem<out RecyclerView.ViewHolder>>() {
        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? =
            if (viewHolder is RecentMessageItem.RecentMessageViewHolder) viewHolder.itemView else null

        override fun onLongClick(v: View, position: Int, fastAdapter: FastAdapter<IItem<out RecyclerView.ViewHolder>>, item: IItem<out RecyclerView.ViewHolder>): Boolean {
            if (item !is RecentMessageItem) return false
            list.onItemClick.invoke(v, item, position)
            return true
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
        const val MARKER = 0

        /** Sets the own appearance to the balloon's choice (1 offline, 2 online, 3 away, 4 busy). */
        @JvmStatic
        fun applyAppearance(fragment: FriendsFragment, choice: Int) {
            val appearance = Appearance.values()[choice - 1]
            fragment.userViewModel.updateAppearance(LoadingStateHandler(fragment), appearance.value) { message, error ->
                if (error != null) {
                    handleAuthResult(fragment, error)
                    return@updateAppearance
                }
                fragment.user.appearance = appearance.value
                fragment.prefs.putValue(fragment.user, "user")
                fragment.adapter.header?.user = fragment.user
                fragment.adapter.fastAdapter.notifyItemChanged(0)
                if (message != null) Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
            }
        }

        /**
         * Shows an error; an unauthorized one ends the session and returns to the login screen.
         */
        @JvmStatic
        fun handleAuthResult(fragment: FriendsFragment, error: SmartError) {
            val context = fragment.context ?: return
            val message = if (error.cause is UnknownHostException) context.getString(R.string.message_no_internet) else error.message
            if (message != null) Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            if (error.isUnauthorized) {
                fragment.prefs.logout()
                ActivityLauncher.launch(fragment.requireActivity(), LoginActivity::class, true)
            }
        }

        /**
         * An action of the quick profile (UserProfileDialogFragment) on the user userId/userName:
         * chat, email, transfer credit or view the profile.
         */
        @JvmStatic
        fun openProfile(fragment: FriendsFragment, origin: ListCategory, action: UserAction, userId: String, userName: String) {
            when (action) {
                UserAction.CHAT -> fragment.chatRoomViewModel.createPersonalChatRoom(userName, HomeMessageUpdateLambda(fragment))
                UserAction.EMAIL -> ActivityLauncher.launch(fragment.requireActivity(), ComposeEmailActivity::class,
                    RoomJoinRequest<ChatRoom>(ShareTarget.USER, ListCategory.DEFAULT, UserAction.DEFAULT, null, null, null, userName), false)
                UserAction.TRANSFER -> ActivityLauncher.launch(fragment.requireActivity(), TransferCreditActivity::class,
                    RoomJoinRequest<ChatRoom>(ShareTarget.USER, ListCategory.DEFAULT, UserAction.DEFAULT, null, null, userName), false)
                else -> ActivityLauncher.launch(fragment.requireActivity(), ProfileFriendActivity::class,
                    RoomJoinRequest<ChatRoom>(ShareTarget.USER, ListCategory.DEFAULT, UserAction.DEFAULT, null, null, userId), false)
            }
        }

        /**
         * Adds a loaded page to its section: recent conversations (RecentMessageItem) or offline
         * friends (UserItem).
         */
        @JvmStatic
        fun appendRecentItems(fragment: FriendsFragment, items: LinkedList<*>) {
            val list = fragment.adapter
            for (item in items) {
                when (item) {
                    is RecentMessageItem -> {
                        list.addRecent(item)
                        fragment.reachedEnd = true
                    }
                    is UserItem -> {
                        val offline = list.offline ?: continue
                        val position = list.fastAdapter.getPosition(offline)
                        list.fastAdapter.getExpandableExtension().collapse(position, true)
                        offline.subItems.add(item)
                        list.fastAdapter.getExpandableExtension().expand(position, true)
                    }
                }
            }
        }
    }
}
