package testing

import android.view.View
import android.view.ViewGroup
import app.chat.ChatFragment
import app.chat.ChatMessageBinder
import app.chat.friends.FriendsFragment
import app.holder.OrderedMapHolder
import app.home.adapter.RoomItem
import app.ui.binding.ChatScreenBinding
import com.torbenex.live.features.home.activity.HomeActivity
import java.io.Closeable

/**
 * Public room 31 ("Lounge", owned by bob) as a user opens it: Home (user 7, alice) lists it among
 * the current rooms, the user taps its row, and Home joins it and shows it on its own page. Every
 * request is answered with the room (holding [messages]) and Home's own lists.
 */
class PublicRoomScreen(messages: String = "") : Closeable {
    val api = LocalApi()
    val home: HomeActivity
    val chat: ChatFragment
    val views: ChatScreenBinding get() = chat.binding as ChatScreenBinding

    init {
        OrderedMapHolder.cache.clear()
        HomeFixtures.login()
        HomeFixtures.pointAt(api)
        val room = """{"id":"31","name":"Lounge","description":"Be nice","type":"Public","capacity":20,"total_participants":2,
            "room_owner":{"id":"8","username":"bob"},"users":[{"id":"8","username":"bob"},{"id":"7","username":"alice"}]"""
        api.body = """{"success":true,"status":200,"message":"Done","all":[$room}],"chat_room":$room,"messages":[$messages]},
            "messages":[{"id":"1","message":"hi there","category":"text","date":"2024-01-02 10:00:00","unseen_count":2,
            "user":{"user_id":"8","username":"bob"},"chat_room_id":"55"}],
            "users":[{"id":"8","username":"bob"}],"user":{"id":"7","username":"alice","level":12}}"""
        home = HomeFixtures.start(HomeActivity::class.java)
        val friends = home.supportFragmentManager.fragments.filterIsInstance<FriendsFragment>().single()
        HomeFixtures.await { friends.adapter.recentList.isNotEmpty() && friends.adapter.roomList.isNotEmpty() }
        HomeRowsFixtures.row(friends.adapter.recyclerView, RoomItem::class.java).performClick()
        HomeFixtures.await { home.binding.pager.currentItem >= 2 && (page() as? ChatFragment)?.view != null }
        chat = page() as ChatFragment
    }

    private fun page() = home.homePagerAdapter.getItem(home.binding.pager.currentItem)

    /** Taps the room's menu button and then the menu row [rowId]. */
    fun pickFromMenu(rowId: Int) {
        views.cameraButton.performClick()
        val app = HomeFixtures.app
        idleUntil { org.robolectric.Shadows.shadowOf(app).latestPopupWindow?.isShowing == true }
        // The menu balloon's rows, as the room set them up.
        val row = chat.cardView!!.findViewById<View>(rowId)
        check(row.visibility == View.VISIBLE && row.hasOnClickListeners())
        row.performClick()
    }

    override fun close() {
        api.close()
        HomeRowsFixtures.closeDatabase()
    }
}

/** The texts of the messages [chat]'s list shows, top to bottom. */
fun shownTexts(chat: ChatFragment): List<String?> =
    chat.chatAdapter!!.fastAdapter.adapterItems.map { (it as ChatMessageBinder).message.text }

/** The first view under [root] of [type], depth first. */
fun <T : View> firstOf(root: View, type: Class<T>): T? {
    if (type.isInstance(root)) return type.cast(root)
    if (root is ViewGroup) for (i in 0 until root.childCount) firstOf(root.getChildAt(i), type)?.let { return it }
    return null
}
