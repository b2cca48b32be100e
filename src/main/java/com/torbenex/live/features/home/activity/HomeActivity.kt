/*
 * Runs the home screen: a navigation drawer, a tab strip and a ViewPager2 whose pages 0 and 1 are
 * the home list and rooms list fragments, with chat fragments added after them as rooms are
 * joined. Drawer picks, notification intents and join, leave and new-message events arriving as
 * RoomJoinRequest all come here and are routed to other activities or to tasks posted on the main
 * thread through executor. tabFlags, keyed by tab position, records which tabs hold unseen
 * messages and drives the golden highlight painted by updateTabIcon. One RelayClient is created in
 * onCreate, restarted in onStart and stopped in onDestroy, so preferences and executor must be set
 * before those calls read them.
 */
package com.torbenex.live.features.home.activity

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.torbenex.live.PublicViewModel
import com.torbenex.live.R
import app.model.types.UserAction as Action
import com.torbenex.live.core.data.enums.Appearance
import app.model.types.ShareTarget
import app.model.types.ListCategory as State
import app.model3.ChatRoom
import com.torbenex.live.features.account.LoginActivity
import com.torbenex.live.features.account.vm.AccountViewModel
import app.chat.ChatFragment
import com.torbenex.live.features.email.activity.EmailActivity
import com.torbenex.live.features.explore.activity.ExploreActivity
import com.torbenex.live.features.friends.activity.FriendsPagerActivity
import app.chat.friends.FriendsFragment as HomeFragment
import app.chat.friends.EmailCountRunnable
import app.chat.friends.RemoveItemRunnable
import app.chat.friends.UpdateFriendsCountRunnable
import com.torbenex.live.features.myaccount.MyAccountActivity
import com.torbenex.live.features.notification.NotificationActivity
import com.torbenex.live.features.profile.activity.MyProfileActivity
import app.chatroom2.RoomItem as ChatRoomItem
import com.torbenex.live.features.room.ChatRoomViewModel
import app.chatroom2.RoomsFragment
import com.torbenex.live.features.settings.SettingActivity
import com.torbenex.live.features.story.activity.CommentActivity
import com.torbenex.live.features.story.activity.PostActivity
import app.error.AppExecutors
import app.error.SmartError
import app.ui.binding.HomeBinding
import app.ui.common.SimpleDialogFragment
import app.model4.ActionStateItem
import app.home.BooleanIgnoreFunction
import app.home.ChatOpenFunction
import app.home.ChatOpenHandler
import app.home.DeepLinkHandler
import app.home.DynamicLinkInitializer
import app.home.HomeActivityJoinTask
import app.home.HomeActivityRoomTask
import app.home.HomeBaseActivity
import app.home.HomeTabController
import app.home.HomeTabSelectionListener
import app.home.ReferFriendHandler
import app.home.RemoveChatRoomTask
import app.home.RoomListJoinTask
import app.home.SharingProgressHandler
import app.dialog2.InviteFriendDialogFragment
import app.home.adapter.RoomItem
import java.net.UnknownHostException
import timber.log.Timber
import navigation.ActivityLauncher
import adapter.PageAdapter
import app.di.ExtraInfo
import app.clicks.TaskFragmentAdapter
import app.net.RelayClient
import session.SessionStore
import requests.RoomJoinRequest
import app.scheduling.CallbackAdapter
import app.theme.ThemeManager

class HomeActivity : HomeBaseActivity(), InviteFriendDialogFragment.InviteListener {
    lateinit var preferences: SessionStore
    lateinit var executor: AppExecutors

    lateinit var homePagerAdapter: TaskFragmentAdapter
    lateinit var mConsumer: RelayClient
    /**
     * True for two seconds after the first back press on tab 0; a second press inside that window
     * finishes the activity.
     */
    private var backPressed = false
    private val drawerId: Int = R.id.drawer
    private val navigationViewId: Int = R.id.navigation_view
    private val navigationHomeId: Int = R.id.navigation_home

    var initialized = true
    /**
     * Maps tab position to whether that tab has an unseen message; insertion order is kept, and
     * refreshTabIcons walks the keys in that order.
     */
    @JvmField
    val tabFlags = LinkedHashMap<Int, Boolean>()

    private val accountViewModel by viewModels<AccountViewModel>()
    val chatRoomViewModel by viewModels<ChatRoomViewModel>()
    val publicViewModel by viewModels<PublicViewModel>()

    override fun getViews(): HomeBinding = HomeBinding.inflate(layoutInflater)

    /**
     * Hides the keyboard first, then fills the drawer header from the stored user; with no user
     * the header is left as it was.
     */
    public override fun onDrawerOpened() {
        currentFocus?.run {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.hideSoftInputFromWindow(windowToken, 0)
        }
        val user = preferences.user ?: return
        val header = binding.navView.getHeaderView(0)
        header.findViewById<SimpleDraweeView>(R.id.icon)?.run { setImageURI(user.profile?.url) }
        header.findViewById<MaterialTextView>(R.id.username)?.text = user.username
        header.findViewById<MaterialTextView>(R.id.level)?.text = getString(R.string.format_header_level, user.level)
        header.findViewById<AppCompatImageView>(R.id.status)
            .run {
                // Matches the stored appearance value against the enum; an unknown value falls
                // back to the busy icon.
                val appearance = Appearance.values().firstOrNull { it.value == user.appearance }
                setImageResource(appearance?.icon ?: R.drawable.ic_appearance_busy)
            }
    }

    /**
     * Items that open a screen or share fall through to resetBackPressDelay at the end, while
     * logout, home and unknown ids return early and leave the back-press window untouched.
     */
    override fun onDrawerItemSelected(i: Int) {
        if (i == R.id.navigation_friend_pager) {
            // Request code 101 is the one onActivityResult checks before forwarding the chosen
            // room to onResult.
            startActivityForResult(Intent(this, FriendsPagerActivity::class.java), 101)
        } else if (i == R.id.notificationsFragment) {
            ActivityLauncher.launch(this, NotificationActivity::class, false)
        } else when (i) {
            R.id.navigation_profile -> ActivityLauncher.launch(this, MyProfileActivity::class, false)
            R.id.navigation_my_account -> ActivityLauncher.launch(this, MyAccountActivity::class, false)
            R.id.navigationSettings -> ActivityLauncher.launch(this, SettingActivity::class, false)
            R.id.navigationExplore -> ActivityLauncher.launch(this, ExploreActivity::class, false)
            R.id.navigationStory -> ActivityLauncher.launch(this, PostActivity::class, false)

            R.id.navigation_refer_friend -> {
                // Progress is shown before the asynchronous link build; DeepLinkHandler or
                // CallbackAdapter gets the outcome and works from there.
                updateProgress("Creating Referable Link", true)

                val deepLink = "https://links.example/?link=https://admin.example/id=${preferences.user?.username}" +
                        "&apn=${packageName}&st=Your Referrer Link&sd=Reward Coin 100&si=https://admin.example/assets/logo_full.png"
                // DynamicLinkInitializer fills the builder with the long link, then a short link
                // is requested as a Task whose listeners are attached below.
                val shortLinkTask = FirebaseDynamicLinks.getInstance().createDynamicLink()
                    .also { DynamicLinkInitializer(deepLink).invoke(it) }.buildShortDynamicLink()
                shortLinkTask.addOnSuccessListener { DeepLinkHandler(this).invoke(it) }
                shortLinkTask.addOnFailureListener(CallbackAdapter(11, this))
            }

            R.id.navigation_logout -> {
                logout()
                return
            }

            R.id.navigation_home -> {
                // Jumps the pager straight to the first page, and the tab strip follows through
                // the mediator.
                binding.pager.currentItem = 0
                return
            }

            // If no app can handle the share intent, the ActivityNotFoundException is swallowed
            // and nothing is shown.
            R.id.navigation_app_share -> try {
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                shareIntent.type = "text/plain"
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Nuvo: Make your community \uD83D\uDCAA")
                shareIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    "Download Nuvo app from Play Store:\n https://play.google.com/store/apps/details?id=YOUR_APP_ID\nand make your Nuvo community \uD83D\uDCAA"
                )
                startActivity(shareIntent)
            } catch (e: ActivityNotFoundException) {
            }

            else -> return
        }
        resetBackPressDelay()
    }

    /** The friends pager opened from the drawer (request 101) finishes with the room to open. */
    @Deprecated("Activity results")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The safe cast turns a missing or foreign extra into null, so only a real RoomJoinRequest
        // with request 101 and RESULT_OK reaches onResult.
        val request = ActivityLauncher.getExtra(data) as? RoomJoinRequest<*>
        if (requestCode == 101 && resultCode == RESULT_OK && request != null) onResult(request)
    }

    /**
     * Both the loading and the result callbacks are built around this activity, so they report
     * back here.
     */
    override fun onInviteFriend(email: String, shareLink: String) {
        accountViewModel.inviteFriend(email, shareLink, onLoading = SharingProgressHandler(this), onResult = ReferFriendHandler(this))
    }

    /**
     * The share intent goes through a chooser with a null subject and the NEW_DOCUMENT flag; a
     * missing handler is swallowed.
     */
    public override fun onReferFriend(shareLink: String) {
        val shareText = getString(R.string.refer_friends_text, shareLink)
        val chooserTitle = getString(R.string.refer_a_friend)
        val emailIntent = Intent(Intent.ACTION_SEND)
        emailIntent.type = "text/plain"
        emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        val subject: String? = null
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
        emailIntent.putExtra(Intent.EXTRA_TEXT, shareText)
        emailIntent.putExtra(Intent.EXTRA_TITLE, "Install via this link and earn money")
        val chooser = Intent.createChooser(emailIntent, chooserTitle)
        try {
            startActivity(chooser)
        } catch (e: ActivityNotFoundException) {
        }
    }

    fun logout() {
        // Local session data is cleared and login opened only when the call returned a response
        // with no error, or failed as unauthorized; any other error leaves the user logged in.
        accountViewModel.logout(onResult = { response, error ->
            if (if (error != null) error.isUnauthorized() else response != null) {
                preferences.logout()
                ActivityLauncher.launch(this@HomeActivity,
                    LoginActivity::class, true)
            }
        })
    }

    /**
     * Picks a task by action, then posts it on the main thread; JOIN with LIST state needs items,
     * otherwise the request is dropped.
     */
    override fun onResult(event: RoomJoinRequest<*>) {
        val action = event.action as Action
        val state = event.state as State
        val runnable = if (action === Action.JOIN) {
            if (state === State.LIST) {
                val item = event.items ?: return
                RoomListJoinTask(this, item)
            } else HomeActivityJoinTask(this, event)
        } else if (action === Action.LEAVE) {
            // On LEAVE the room is first removed from the home list, then RemoveChatRoomTask does
            // the rest; a null room skips the list step only.
            val room = event.parentItem as ChatRoom?
            if (room != null) {
                // Page 0 is the HomeFragment added first in onCreate; any failure while removing
                // is swallowed so the task is still posted.
                val homeFragment = homePagerAdapter.getItem(0) as HomeFragment
                try {
                    val roomItem = homeFragment.adapter.roomList.firstOrNull { it.room.id == room.id }
                    if (roomItem != null) {
                        homeFragment.adapter.removeRoom(roomItem)
                        homeFragment.adapter.refresh()
                    }
                } catch (e: Exception) {
                }
            }
            RemoveChatRoomTask(this, event)
        } else if (action === Action.NEW_MESSAGE) {
            // The extra holds the tab position of the chat; when it is missing, 0 is used, and it
            // must parse as an Int because toInt runs outside any try.
            val itemId = event.extra?.toInt() ?: 0
            val room = event.parentItem as ChatRoom

            // Positions 0 and 1 are the fixed list pages, so only chat tabs are flagged; e.g.
            // extra "3" with tab 3 not selected sets tabFlags[3] = true, and updateTabIcon(3, ...)
            // then paints it golden.
            if (itemId in 2..homePagerAdapter.itemCount) {
                val tab = binding.tabs.getTabAt(itemId)
                if (tab != null) {
                    if (!tab.isSelected) tabFlags[itemId] = true
                }
            }
            updateTabIcon(itemId, if (room.isPersonal) true else false)

            // Read again after flagging; any exception from the refresh below is swallowed.
            val isSelected = itemId >= 2 && binding.tabs.getTabAt(itemId)?.isSelected == true
            try {
                if (!isSelected) room.isNewMessage
                refreshChatRoomFragment(room)
            } catch (e: Exception) {
            }
            // NEW_MESSAGE is fully handled here and returns before executor.runOnMain, so no runnable
            // is posted for it. Any action other than JOIN, LEAVE or NEW_MESSAGE also returns
            // without posting.
            return
        } else return
        // Posting through executor keeps the join, list-join and remove tasks on the main thread.
        executor.runOnMain(runnable)
    }

    /**
     * Dispatches on the intent action; a null intent or action does nothing, and unknown actions
     * are ignored.
     */
    fun handleIntent(intent: Intent?) {
        val i = intent ?: return
        val userName = i.getStringExtra("userName")
        val action = i.action ?: return
        when (action) {
            "ACTION_SHOW_POST_ACTIVITY" -> {
                val extraObject = i.getParcelableExtra<ExtraInfo?>("NOTIFICATION_EXTRA")
                // A non-story extra or a blank id opens PostActivity; otherwise CommentActivity
                // opens on that story through STORY_ID.
                val storyId = (extraObject as? ExtraInfo.ExtraStory)?.id.orEmpty()
                if (storyId.isBlank()) startActivity(Intent(this, PostActivity::class.java))
                else {
                    val intent1 = Intent(this, CommentActivity::class.java)
                    intent1.putExtra("STORY_ID", storyId)
                    startActivity(intent1)
                }
            }

            "ACTION_SHOW_CHAT_FRAGMENT" -> {
                // The chat branch needs userName even when a room id is present.
                if (userName == null) return
                val extra: ExtraInfo.ExtraRoomInfo? =
                    i.getParcelableExtra<ExtraInfo?>("NOTIFICATION_EXTRA") as? ExtraInfo.ExtraRoomInfo
                val publicRoomId = extra?.roomId
                Timber.d("publicRoomId ${publicRoomId}")
                try {
                    // With a room id the public room is joined and opened through
                    // ChatOpenFunction; without one a personal room is created for userName.
                    if (publicRoomId != null) {
                        chatRoomViewModel.joinChatRoom(publicRoomId,
                            BooleanIgnoreFunction.INSTANCE,
                            ChatOpenFunction(this))
                    } else {
                        chatRoomViewModel.createPersonalChatRoom(userName,
                            ChatOpenHandler(this))
                    }
                } catch (e: Exception) {
                }
            }

            "ACTION_SHOW_EMAILS_FRAGMENT" -> ActivityLauncher.launch(this, EmailActivity::class, false)
            "ACTION_SHOW_FRIENDS_FRAGMENT" -> ActivityLauncher.launch(this,
                FriendsPagerActivity::class, false)
            "ACTION_SHOW_NOTIFICATION_ACTIVITY" -> startActivity(i.apply {
                // Reuses the incoming intent with its class changed, so its extras reach
                // NotificationActivity.
                i.setClass(this@HomeActivity, NotificationActivity::class.java)
            })

        }
    }

    /**
     * Forwards a count to the home fragment by type, posting a runnable on its session's main
     * thread; unknown types are ignored and posting errors swallowed.
     */
    fun dispatchNotification(type: String, count: Int) {
        val currentFragment = (homePagerAdapter.getItem(0) as HomeFragment)
        when (type) {
            "alert" -> {
                try {
                    currentFragment.session.runOnMain(RemoveItemRunnable(currentFragment, count))
                } catch (e: Exception) {
                }
            }

            "email" -> try {
                currentFragment.session.runOnMain(EmailCountRunnable(
                    currentFragment,
                    count))
            } catch (e: Exception) {
            }

            "friend" -> try {
                currentFragment.session.runOnMain(UpdateFriendsCountRunnable(currentFragment, count))
            } catch (e: Exception) {
            }

            else -> {}
        }
    }

    /**
     * Stops the relay and drops its listener so the client no longer calls into this activity,
     * then detaches the adapters from the pager and its inner RecyclerView before super.
     */
    override fun onDestroy() {
        if (::mConsumer.isInitialized) {
            mConsumer.stop()
            mConsumer.listener = null
        }

        binding.pager.adapter = null
        (binding.pager.getChildAt(0) as RecyclerView).adapter = null
        super.onDestroy()
    }

    /**
     * Does not call super: on tab 0 the first press arms a two-second window with a toast, and a
     * second press finishes; on any other tab the previous tab is selected, e.g. tab 3 goes to tab
     * 2.
     */
    override fun onBackPressed() {
        when (val i = binding.tabs.selectedTabPosition) {
            0 -> when {
                backPressed -> finish()
                else -> {
                    backPressed = true
                    Toast.makeText(this, getString(R.string.back_pressed), Toast.LENGTH_SHORT).show()
                    executor.runOnMainDelayed(Runnable { backPressed = false }, 2000L)
                }
            }

            else -> if (i > 0) {
                binding.tabs.getTabAt(i - 1)?.select()
            }
        }
    }

    /**
     * The fixed pages are added in order, home at 0 and rooms at 1; other methods here cast
     * getItem(0) and getItem(1) on that order.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        homePagerAdapter = TaskFragmentAdapter(this)
        PageAdapter.addItem(homePagerAdapter,
            HomeFragment(),
            R.string.tab_home,
        )
        PageAdapter.addItem(homePagerAdapter,
            RoomsFragment(),
            R.string.title_chat_rooms,
        )
        // Keeps up to 15 pages on each side alive so chat fragments keep their state while
        // swiping.
        binding.pager.offscreenPageLimit = 15
        binding.pager.adapter = homePagerAdapter
        (binding.pager.getChildAt(0) as RecyclerView).overScrollMode = View.OVER_SCROLL_NEVER

        // The mediator builds each tab through HomeTabController; the selection listener gets the
        // theme's primary color.
        TabLayoutMediator(binding.tabs, binding.pager, HomeTabController(this)).attach()
        val color = ThemeManager.resolveThemeColor(this, android.R.attr.colorPrimary)
        binding.tabs.addOnTabSelectedListener(HomeTabSelectionListener(this, color))
        // The launch intent is handled after the pager and tabs exist.
        handleIntent(intent)

        // The guard keeps one relay client per instance; its channel uses the user id, which
        // becomes "null" in the string if no user is stored.
        if (!::mConsumer.isInitialized) {
            val channel = "public_${preferences.user?.id}_channel"
            RelayClient.configure(this)
            mConsumer = RelayClient(channel)
            mConsumer.start()
            mConsumer.listener = HomeTabController(this)
        }
    }

    /**
     * Intents delivered to a running instance go through the same dispatcher as the launch intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * With shift, the flag of each key above position is copied to key - 1 when key - 1 is above
     * 2, then every flagged position is repainted with the same isPersonal.
     */
    fun refreshTabIcons(position: Int, isPersonal: Boolean, shift: Boolean) {
        // Move the flag of every tab after the given position one tab down
        if (shift) tabFlags.keys.forEach {
            // Example: keys 3 and 4 with 4 flagged and position 2: key 3 gives shifted 2 and is
            // skipped, key 4 sets tabFlags[3] = true.
            val flag = tabFlags[it] ?: false
            val shifted = it - 1
            if (it > position && shifted > 2) tabFlags[shifted] = flag
        }
        tabFlags.keys.forEach { updateTabIcon(it, isPersonal) }
    }

    override fun onStart() {
        super.onStart()
        // Restarts the relay each time the activity becomes visible again.
        if (::mConsumer.isInitialized) mConsumer.start()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Paints tab 0 golden only when another tab is selected.
     */
    fun highlightFirstTab() {
        val tab = binding.tabs.getTabAt(0)
        if (tab != null && !tab.isSelected) tab.customView?.findViewById<RelativeLayout?>(R.id.rl)
                ?.run { setBackgroundColor(ContextCompat.getColor(this@HomeActivity, R.color.colorGolden)) }
    }

    /**
     * Finds the last ChatFragment that owns the room and uses its page index; when none is found
     * the position is 0 and nothing happens.
     */
    fun refreshChatRoomFragment(room: ChatRoom) {
        val adapter = homePagerAdapter
        val categoryRequest = adapter.items.filterIsInstance<ChatFragment>()
            .lastOrNull { it.isOwnMessage(room) }

        val position = categoryRequest?.let {
            adapter.indexOf(it)
        } ?: 0

        if (position >= 2) {
            val tab = binding.tabs.getTabAt(position)!!
            // The home list is told about the new message only when that chat tab is not the one
            // showing.
            if (!tab.isSelected) homePagerAdapter.getItem(0).let {
                val currentFragment = it as HomeFragment
                currentFragment.updateNewMessage(room)
            }
        }
    }

    /**
     * Only unselected, flagged tabs change; the icon shows a personal or room chat, and no
     * highlight is cleared here.
     */
    fun updateTabIcon(position: Int, isPersonal: Boolean) {
        val tab = binding.tabs.getTabAt(position) ?: return
        val tabFlag = tabFlags[position] ?: false
        if (!tab.isSelected && tabFlag) {
            tab.customView?.findViewById<RelativeLayout>(R.id.rl)
                ?.run { setBackgroundColor(ContextCompat.getColor(this@HomeActivity, R.color.colorGolden)) }
            tab.customView?.findViewById<ImageView>(R.id.icon)?.run {
                if (isPersonal) setImageResource(R.drawable.ic_personal_chat) else setImageResource(R.drawable.ic_chatroom)
            }
        }
    }

    /**
     * These three ids are passed to HomeBaseActivity to locate the drawer, the navigation view and
     * the item selected by default.
     */
    override fun getDrawerLayoutId(): Int {
        return this.drawerId
    }

    override fun getNavigationViewId(): Int {
        return this.navigationViewId
    }

    override fun getDefaultMenuItemId(): Int {
        return this.navigationHomeId
    }

    /**
     * Same two-second reset as the back press, run after drawer navigation.
     */
    fun resetBackPressDelay() {
        executor.runOnMainDelayed(Runnable { backPressed = false }, 2000L)
    }

    companion object {
        /**
         * Passed as the position to refreshTabIcons after a room is loaded.
         */
        const val INITIAL_TAB = 0

        @JvmStatic
        fun handleRoomsLoaded(activity: HomeActivity, item: ActionStateItem<*, *, *, *, *>) {
            val newPosition = activity.homePagerAdapter.addRoomFragment(item)
            (item.parentItem as ChatRoom?)?.run {
                // Errors while updating the two list fragments are printed and skipped, so the new
                // page is still shown.
                try {
                    if (!isPersonal) {
                        val homeFragment = activity.homePagerAdapter.getItem(0) as HomeFragment
                        homeFragment.insertRoomItem(RoomItem(this))

                        val roomsFragment = activity.homePagerAdapter.getItem(1) as RoomsFragment
                        roomsFragment.recentRoomsAdapter?.updateItem(ChatRoomItem(this))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            val fragment = activity.homePagerAdapter.getItem(newPosition) as ChatFragment
            fragment.lastLoadedPosition = newPosition
            // The new tab starts unflagged because the pager moves to it right away.
            activity.tabFlags[newPosition] = false
            activity.binding.pager.setCurrentItem(newPosition)
            activity.refreshTabIcons(INITIAL_TAB, false, false)
        }

        @JvmStatic
        fun showError(activity: HomeActivity, error: SmartError, title: String?) {
            var textTitle = title
            val isUnknownHost = error.cause is UnknownHostException
            if (isUnknownHost) {
                textTitle = "Connection"
            }
            val message = if (isUnknownHost) "No internet connection" else error.message
            if (message != null) {
                SimpleDialogFragment(R.drawable.ic_error, textTitle, message, "Ok", 16).showIn(activity)
            }
        }

        @JvmStatic
        fun joinRoom(activity: HomeActivity, room: ChatRoom) {
            val request = RoomJoinRequest(ShareTarget.ROOM, State.DEFAULT, Action.JOIN, room, null)
            activity.executor.runOnMain(HomeActivityRoomTask(activity, request))
        }
    }
}
