/*
 * Robolectric tests that drive the rooms features as a user would: the rooms page inside Home,
 * room search, the create dialog, the favourite popups, joining a room, the room info and edit
 * screens, and leaving a chat from its options popup. Each test runs against a LocalApi. The
 * canned `api.body` is set before the click that sends a request. The test then awaits a visible
 * result and reads the newest recorded request for a path to check its method, query, form or
 * body. tearDown closes the server, then either the ChatScreen fixture or the home rows database,
 * depending on whether `chat` was set.
 */
package com.torbenex.live.features.room

import android.app.Activity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import android.content.DialogInterface
import app.chatroom2.CreateRoomDialogFragment
import app.chatroom2.RoomsFragment
import app.ui.binding.ActivityChatRoomSearchBinding
import app.ui.common.SimpleDialogFragment
import com.torbenex.live.R
import com.torbenex.live.features.home.activity.HomeActivity
import com.torbenex.live.features.room.info.EditRoomInfoActivity
import com.torbenex.live.features.room.info.RoomInfoActivity
import com.torbenex.live.features.room.search.ChatRoomSearchActivity
import dialogs.ConfirmDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import testing.ChatScreen
import testing.HomeFixtures
import testing.HomeFixtures.await
import testing.HomeRowsFixtures
import testing.LocalApi
import testing.RoomScreenFixtures
import testing.RoomScreenFixtures.names
import testing.RoomScreenFixtures.press
import testing.RoomScreenFixtures.room
import testing.RoomScreenFixtures.rows
import testing.idleUntil

/**
 * The rooms jobs as a user does them: on Home's rooms page, the room search, the
 * room info and edit screens and the chat menu. Rooms opened from the chat are driven through the chat too, by
 * ChatScreenTest and FriendProfileJobsTest.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class RoomScreensTest {
    /**
     * One local server per test instance; its `body` answers every request made after it is set,
     * so each test replaces it just before the action it belongs to.
     */
    private val api = LocalApi()
    /**
     * Only the chat-leaving test sets this; tearDown uses it to choose what to close.
     */
    private var chat: ChatScreen? = null

    @After
    fun tearDown() {
        api.close()
        // With no ChatScreen the safe call yields null, and the Elvis branch closes the home rows
        // database instead.
        chat?.close() ?: HomeRowsFixtures.closeDatabase()
    }

    /**
     * Reads the fragment's view binding through RoomsFragment's companion helper.
     */
    private fun views(rooms: RoomsFragment) = RoomsFragment.requireBinding(rooms)
    /**
     * Matches the whole path, so "chat_rooms" does not pick up "chat_rooms/search". lastOrNull
     * scans from the end, so a repeated call returns the latest one, or null when none was sent.
     */
    private fun request(path: String) = api.requests.lastOrNull { it.path == "/api/v1/$path" }

    /** The page Home shows once a join is done: a chat page after Home's and the rooms page. */
    private fun shownRoom(home: HomeActivity): String {
        // Blocks until the pager has moved past index 1, that is, onto a page added for the join.
        await { home.binding.pager.currentItem >= 2 }
        // The page at the current index is cast to ChatFragment, so any other page type fails the
        // test with a ClassCastException rather than a wrong id.
        return (home.homePagerAdapter.getItem(home.binding.pager.currentItem) as app.chat.ChatFragment).getChatRoom().id
    }

    @Test
    fun theRoomsPageShowsEachSection() {
        val (_, rooms) = RoomScreenFixtures.home(api)
        val v = views(rooms)
        // Opening the page loads all sections with one GET on chat_rooms. The fixture body gives
        // each section a single room, checked in the order own, official, recent, game, hot.
        assertEquals("GET", request("chat_rooms")!!.method)
        assertEquals(listOf(listOf("Mine"), listOf("News"), listOf("Lately"), listOf("Cards"), listOf("Buzz")),
            listOf(v.ownRecyclerView, v.officialRecyclerView, v.recentRecyclerView, v.gameRecyclerView, v.hotRecyclerView).map(::names))
    }

    @Test
    fun theRoomsPageBuiltAgainShowsEachSectionTheServerSends() {
        val (_, rooms) = RoomScreenFixtures.home(api)
        // Renames the hot room in the canned body, so the rebuilt list can be told apart from the
        // first load.
        api.body = RoomScreenFixtures.homeBody.replace("Buzz", "Fizz")
        // Detaching and then attaching, each committed at once, destroys and recreates the
        // fragment's view, which makes the page fetch and bind its sections again.
        rooms.parentFragmentManager.beginTransaction().detach(rooms).commitNow()
        rooms.parentFragmentManager.beginTransaction().attach(rooms).commitNow()
        // Waits until the hot adapter holds exactly one item and it is the renamed room, meaning
        // the second answer has been applied.
        await { rooms.whatsHotAdapter.fastAdapter.adapterItemCount == 1 &&
            (rooms.whatsHotAdapter.fastAdapter.getAdapterItem(0) as app.chatroom2.RoomItem).room.name == "Fizz" }
        val v = views(rooms)
        // The recreated own list must be wired to the same adapter instance the fragment keeps,
        // not to a stale or new one.
        assertSame(rooms.ownAdapter.fastAdapter, v.ownRecyclerView.adapter)
        // After the rebuild, the favourites list is checked as well; it shows the own room "Mine".
        assertEquals(listOf(listOf("Mine"), listOf("News"), listOf("Lately"), listOf("Cards"), listOf("Fizz"), listOf("Mine")),
            listOf(v.ownRecyclerView, v.officialRecyclerView, v.recentRecyclerView, v.gameRecyclerView, v.hotRecyclerView,
                v.roomsFavouriteRecyclerView).map(::names))
    }

    @Test
    fun aSectionsReloadButtonShowsItsRefreshedRooms() {
        val (_, rooms) = RoomScreenFixtures.home(api)
        val v = views(rooms)
        // This refresh answer carries only a game array of two rooms, ids 8 and 9.
        api.body = """{"success":true,"game":[${room("8", "Poker")},${room("9", "Dice")}]}"""
        v.gameArrowButton.performClick()
        press(v.gameReloadButton)
        // Both conditions are needed: the request has been recorded, and the game adapter has
        // taken the two new rooms.
        await { request("chat_rooms/category_rooms") != null && rooms.gameAdapter.fastAdapter.adapterItemCount == 2 }
        // The reload asks for one category by query, with refresh set to true.
        assertEquals(mapOf("category" to "game", "refresh" to "true"), request("chat_rooms/category_rooms")!!.query)
        assertEquals(listOf("Poker", "Dice"), names(v.gameRecyclerView))
    }

    @Test
    fun aRoomFoundBySearchIsJoinedAndShown() {
        val (home, rooms) = RoomScreenFixtures.home(api)
        // Tapping the search area starts ChatRoomSearchActivity for a result; the shadow hands
        // back that pending start.
        press(views(rooms).roomSearchLayout)
        val started = shadowOf(home).nextStartedActivityForResult
        assertEquals(ChatRoomSearchActivity::class.java.name, started.intent.component!!.className)
        val search = Robolectric.buildActivity(ChatRoomSearchActivity::class.java, started.intent).setup().get()
        val sv = search.binding() as ActivityChatRoomSearchBinding
        // One body serves both calls: the search reads its chat_rooms array, and the join that
        // follows reads its chat_room object.
        api.body = """{"success":true,"chat_rooms":[${room("6", "Lobby")}],"chat_room":${room("6", "Lobby")}}"""
        sv.searchInput.setText(" lob ")
        // Fires the keyboard's search action, which is what starts the search.
        sv.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        await { sv.recycler.adapter!!.itemCount == 1 }
        assertEquals(mapOf("q" to "lob"), request("chat_rooms/search")!!.query)
        // Tapping the found row finishes the search screen with a result instead of joining there.
        rows(sv.recycler)[0].performClick()
        assertTrue(search.isFinishing)
        // Passes the search's result code and intent to Home, which then joins room 6 and opens
        // its page.
        shadowOf(home).receiveResult(started.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        assertEquals("6", shownRoom(home))
        assertEquals("GET", request("chat_rooms/6/join")!!.method)
    }

    @Test
    fun aFailedRoomSearchShowsTheServersError() {
        // This test needs no rooms page, so it logs in, points the app at the server and starts
        // the search screen directly.
        HomeFixtures.login()
        HomeFixtures.pointAt(api)
        val search = HomeFixtures.start(ChatRoomSearchActivity::class.java)
        val sv = search.binding() as ActivityChatRoomSearchBinding
        api.body = """{"success":false,"error":"Search is down"}"""
        sv.searchInput.setText("lob")
        sv.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Waits for any toast, then requires its text to be the server's error string unchanged.
        await { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Search is down", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aCreatedRoomIsPostedAndListedAmongMyRooms() {
        val (_, rooms) = RoomScreenFixtures.home(api)
        press(views(rooms).createChatRoomLayout)
        // The create dialog is a child fragment of the rooms page; waiting for its view makes the
        // field lookups below possible.
        await { rooms.childFragmentManager.fragments.any { it is CreateRoomDialogFragment && it.view != null } }
        val dialog = rooms.childFragmentManager.fragments.filterIsInstance<CreateRoomDialogFragment>().single()
        // The third argument to room adds extra fields as raw JSON text, here share_image set to
        // true.
        api.body = """{"success":true,"chat_room":${room("9", "Fresh", ""","share_image":true""")}}"""
        dialog.requireView().findViewById<EditText>(R.id.subjectEditText).setText("Fresh")
        dialog.requireView().findViewById<EditText>(R.id.descriptionEditText).setText("about")
        dialog.requireView().findViewById<View>(R.id.createButton).performClick()
        // The own section grows from its one fixture room to two once the created room is added.
        await { rooms.ownAdapter.fastAdapter.adapterItemCount == 2 }
        val post = request("chat_rooms")!!
        assertEquals("POST", post.method)
        // Only the name and the description are posted, wrapped under chat_room.
        assertEquals("""{"chat_room":{"name":"Fresh","description":"about"}}""", post.body)
        // The new room is listed ahead of the existing own room.
        assertEquals(listOf("Fresh", "Mine"), names(views(rooms).ownRecyclerView))
    }

    @Test
    fun aFavouriteRoomIsRemovedFromItsPopupAndTheSectionReloaded() {
        val (_, rooms) = RoomScreenFixtures.home(api)
        // The answer to the section reload after removal is an empty own_rooms list, so the own
        // section ends up empty.
        api.body = """{"success":true,"own_rooms":[]}"""
        // A long click opens a PopupMenu; ShadowPopupMenu returns the most recently shown one.
        rows(views(rooms).ownRecyclerView)[0].performLongClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // The item listener is called through the shadow with the menu item, in place of tapping
        // the popup.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(R.id.removeFromFavList))
        await { rooms.ownAdapter.fastAdapter.adapterItemCount == 0 }
        val favourite = request("chat_rooms/1/favourite")!!
        // Removal is a GET on the room's favourite path with remove=true.
        assertEquals("GET" to mapOf("remove" to "true"), favourite.method to favourite.query)
        // After the change, only the own_rooms category is reloaded.
        assertEquals("own_rooms", request("chat_rooms/category_rooms")!!.query["category"])
    }

    @Test
    fun aRoomMadeAFavouriteFromAnySectionShowsUnderFavouriteRooms() {
        val (_, rooms) = RoomScreenFixtures.home(api)
        val v = views(rooms)
        assertEquals(listOf("Mine"), names(v.roomsFavouriteRecyclerView))
        // Local helper that long-clicks a row and returns its favourite item. The same item id
        // serves both add and remove, and its title tells which one it is.
        fun popup(row: View): android.view.MenuItem {
            row.performLongClick()
            return ShadowPopupMenu.getLatestPopupMenu().menu.findItem(R.id.removeFromFavList)
        }
        val add = popup(rows(v.hotRecyclerView)[0])
        assertEquals("Add as favorite", add.title.toString())
        // The reload answer lists both Mine and Buzz (id 5) as favourites, so Buzz moves into the
        // favourites list.
        api.body = """{"success":true,"own_rooms":[${room("1", "Mine", ""","is_favorite":true""")},${room("5", "Buzz", ""","is_favorite":true""")}]}"""
        shadowOf(ShadowPopupMenu.getLatestPopupMenu()).onMenuItemClickListener.onMenuItemClick(add)
        await { rooms.ownAdapter.fastAdapter.adapterItemCount == 2 }
        // Adding uses the same endpoint as removing, with remove=false.
        assertEquals(mapOf("remove" to "false"), request("chat_rooms/5/favourite")!!.query)
        assertEquals(listOf("Mine", "Buzz"), names(v.roomsFavouriteRecyclerView))
        // The hot row and the favourites row for Buzz now both offer removal, so a room's
        // favourite state shows the same in every section.
        assertEquals("Remove from favorite", popup(rows(v.hotRecyclerView)[0]).title.toString())
        assertEquals("Remove from favorite", popup(rows(v.roomsFavouriteRecyclerView)[1]).title.toString())
    }

    @Test
    fun aTappedRoomIsJoinedAndShownOnItsPage() {
        val (home, rooms) = RoomScreenFixtures.home(api)
        // The join answer names room 2, the official "News" room tapped next.
        api.body = """{"success":true,"chat_room":${room("2", "News")}}"""
        rows(views(rooms).officialRecyclerView)[0].performClick()
        assertEquals("2", shownRoom(home))
        assertEquals("GET", request("chat_rooms/2/join")!!.method)
    }

    @Test
    fun aRefusedJoinShowsTheServersErrorAndOpensNoPage() {
        val (home, rooms) = RoomScreenFixtures.home(api)
        // The refused join carries both an error text and a 403 status in the body.
        api.body = """{"success":false,"error":"Room is full","status":403}"""
        rows(views(rooms).officialRecyclerView)[0].performClick()
        await { rooms.childFragmentManager.fragments.any { it is SimpleDialogFragment } }
        val shown = rooms.childFragmentManager.fragments.filterIsInstance<SimpleDialogFragment>().single()
        // The dialog title is fixed, and its message is the server's error.
        assertEquals("Chat Room" to "Room is full", shown.titleText to shown.messageText)
        // Two pages means only Home's own pages are there; no chat page was added for the refused
        // room.
        assertEquals(2, (home.homePagerAdapter as androidx.recyclerview.widget.RecyclerView.Adapter<*>).itemCount)
    }

    /**
     * Room info as the owner sees it: room 5 under the key "rome" with level_lock 1 and image
     * sharing off, plus one ordinary moderator, bob, id 7, with a picture.
     */
    private val info = """{"success":true,"room_info":{"owner":"me","role":"owner",
        "rome":${room("5", "Lobby", ""","level_lock":1,"share_image":false""")},
        "moderators":[{"is_super_mod":false,"user":{"id":"7","username":"bob","profile_picture":{"small":{"url":"p.png"}}}}]}}"""

    /**
     * Opens room 5's info screen with that body, then the edit screen from it.
     */
    private fun edit(): EditRoomInfoActivity = RoomScreenFixtures.editRoom(RoomScreenFixtures.roomInfo(api, "5", info))
    private fun edited(edit: EditRoomInfoActivity) = EditRoomInfoActivity.bindingOf(edit)

    @Test
    fun theEditedDescriptionAndLockLevelAreSaved() {
        val edit = edit()
        // Every request after this point gets a bare success answer.
        api.body = """{"success":true}"""
        edited(edit).descriptionEditText.setText("new text")
        edited(edit).lockLevelImageView.performClick()
        edited(edit).lockLevelEditText.setText("3")
        shadowOf(edit).clickMenuItem(R.id.item_done)
        // The safe call keeps the wait going while no chat_rooms/5 request exists yet; it ends
        // once the latest one is a PUT.
        await { request("chat_rooms/5")?.method == "PUT" }
        // The level goes as the number 3, not as text. public_kick false is sent too, although the
        // test never touched it.
        assertEquals("""{"chat_room":{"description":"new text","level_lock":3,"public_kick":false}}""", request("chat_rooms/5")!!.body)
    }

    @Test
    fun imageSharingIsSwitchedOnOnceConfirmed() {
        val edit = edit()
        api.body = """{"success":true}"""
        // Turning the switch on asks for confirmation through a ConfirmDialogFragment before
        // anything is sent.
        edited(edit).enableVoiceImageSwitch.performClick()
        await { edit.supportFragmentManager.fragments.any { it is ConfirmDialogFragment && it.view != null } }
        val confirm = edit.supportFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>().single()
        confirm.binding.rightButton.performClick() // "Yes"
        // Waits until the screen's own room model records sharing as on, which happens after the
        // server answers.
        await { edit.roomInfo.rome!!.share_image }
        assertEquals("POST", request("chat_rooms/5/settings")!!.method)
        assertTrue(edited(edit).enableVoiceImageSwitch.isChecked)
    }

    @Test
    fun theRoomIsHandedToTheNamedUser() {
        val edit = edit()
        api.body = """{"success":true,"chat_room":${room("5", "Lobby")}}"""
        // The edit button is pressed before the new owner's name is typed and sent.
        edited(edit).ownerEditButton.performClick()
        edited(edit).ownerEditText.setText("carol")
        edited(edit).ownerUpdateButton.performClick()
        // On success, the edit screen closes itself with RESULT_OK.
        await { edit.isFinishing }
        // The new owner's username goes as a form field, not as JSON.
        assertEquals(mapOf("username" to "carol"), request("chat_rooms/5/change_owner")!!.form)
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
    }

    @Test
    fun aRefusedOwnerChangeShowsTheServersErrorAndKeepsTheScreen() {
        val edit = edit()
        api.body = """{"success":false,"error":"No such user"}"""
        edited(edit).ownerEditText.setText("nobody")
        edited(edit).ownerUpdateButton.performClick()
        await { edit.supportFragmentManager.fragments.any { it is SimpleDialogFragment } }
        val shown = edit.supportFragmentManager.fragments.filterIsInstance<SimpleDialogFragment>().single()
        // A refused change shows a dialog with the fixed title "Oops" and the server's error.
        assertEquals("Oops" to "No such user", shown.titleText to shown.messageText)
        assertEquals(false, edit.isFinishing)
    }

    @Test
    fun aModeratorWithoutAPictureIsListed() {
        // Strips bob's profile_picture, so his user object carries only id and username.
        val shown = RoomScreenFixtures.roomInfo(api, "5", info.replace(""","profile_picture":{"small":{"url":"p.png"}}""", ""))
        val list = RoomInfoActivity.viewsOf(shown).moderatorRecyclerView
        await { list.adapter!!.itemCount == 1 }
        assertEquals("bob", rows(list)[0].findViewById<TextView>(R.id.username).text.toString())
    }

    @Test
    fun aReusedSuperModeratorsRowShowsPlainForAnOrdinaryModerator() {
        // Puts a super moderator, sue, ahead of bob, so row 0 is the super moderator and row 1 the
        // ordinary one.
        val shown = RoomScreenFixtures.roomInfo(api, "5",
            info.replace(""""moderators":[""", """"moderators":[{"is_super_mod":true,"user":{"id":"6","username":"sue"}},"""))
        val list = RoomInfoActivity.viewsOf(shown).moderatorRecyclerView
        await { list.adapter!!.itemCount == 2 }
        // The name colour of the ordinary row, taken as the reference for the plain look.
        val plain = rows(list)[1].findViewById<TextView>(R.id.username).currentTextColor
        // Takes row 0's holder, which was bound as the super moderator.
        val row = list.getChildViewHolder(rows(list)[0])
        @Suppress("UNCHECKED_CAST")
        (list.adapter as androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>).bindViewHolder(row, 1)
        val name = row.itemView.findViewById<TextView>(R.id.username)
        assertEquals("bob" to plain, name.text.toString() to name.currentTextColor)
        // The plain row must have no background left over from the super moderator binding.
        assertNull(row.itemView.background)
    }

    @Test
    fun aModeratorIsRemovedOnceConfirmed() {
        val edit = edit()
        api.body = """{"success":true,"message":"Removed"}"""
        // Tapping bob's row opens an AlertDialog; its positive button confirms the removal.
        rows(edited(edit).moderatorRecyclerView)[0].performClick()
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await { edited(edit).moderatorRecyclerView.adapter!!.itemCount == 0 }
        // The moderator is named by user id in a form field.
        assertEquals(mapOf("user_id" to "7"), request("chat_rooms/5/remove_moderator")!!.form)
    }

    @Test
    fun leavingAPrivateChatClosesItAndItsTab() {
        // Keeping the fixture in `chat` makes tearDown close it instead of the home rows database.
        val s = ChatScreen().also { chat = it }
        // In this fixture, clicking cameraButton is what shows the popup window holding the leave
        // option.
        s.views.cameraButton.performClick()
        idleUntil { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.isShowing == true }
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
            .findViewById<View>(R.id.chatOptionLeaveGroup).performClick()
        // The pager drops back to two items once the chat's tab is removed.
        idleUntil { (s.home.homePagerAdapter as androidx.recyclerview.widget.RecyclerView.Adapter<*>).itemCount == 2 }
        // single requires exactly one close request for room 77, the room the ChatScreen fixture
        // opens.
        assertEquals("GET", s.fx.api.requests.single { it.path == "/api/v1/chat_rooms/77/close" }.method)
    }
}
