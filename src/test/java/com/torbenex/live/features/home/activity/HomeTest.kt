/*
 * Tests Home's first page, FriendsFragment. setUp logs in and serves a body holding a user list,
 * the user alice.l and the message "Saved". home() starts HomeActivity and returns its
 * FriendsFragment once it exists. The tests check: the requests made on start and their query and
 * headers; appearance and status-message posts; a 401 answer ending the session; personal rooms
 * named after the other user; the update dialog after the activity is rebuilt; and the language
 * picked in the language screen.
 */
package com.torbenex.live.features.home.activity

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import app.chat.friends.FriendsFragment
import app.chat.friends.StatusMessageChangeHandler
import app.dialog2.InviteFriendDialogFragment
import app.dialog2.UpdateDialogFragment
import app.home.adapter.RoomItem
import app.ui.binding.ActivityLanguageBinding
import com.torbenex.live.R
import com.torbenex.live.features.account.LoginActivity
import com.torbenex.live.features.language.LanguageActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import session.SessionStore
import testing.HomeFixtures
import testing.HomeFixtures.await
import testing.HomeRowsFixtures
import testing.LocalApi

/** Home page 0 (FriendsFragment): the requests it sends on start, the appearance and status message. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class HomeTest {
    private val api = LocalApi()
    private lateinit var store: SessionStore

    @Before
    fun setUp() {
        store = HomeFixtures.login()
        HomeFixtures.pointAt(api)
        // "message" is the text the appearance toast shows, and the two users fill the online
        // group.
        api.body = """{"success":true,"status":200,"message":"Saved","all":[],
            |"users":[{"id":"8","username":"bob"},{"id":"9","username":"carol"}],
            |"user":{"id":"7","username":"alice.l","level":12}}""".trimMargin()
    }

    @After
    fun tearDown() = api.close()

    /**
     * Starts Home and returns its FriendsFragment once the fragment manager holds it.
     */
    private fun home(): FriendsFragment {
        val home = HomeFixtures.start(HomeActivity::class.java)
        await { home.supportFragmentManager.fragments.any { it is FriendsFragment } }
        return home.supportFragmentManager.fragments.first { it is FriendsFragment } as FriendsFragment
    }

    /**
     * Returns the first recorded request for the path, or null if none was made yet.
     */
    private fun requested(path: String) = api.requests.firstOrNull { it.path == "/api/v1/$path" }

    @Test
    fun homeLoadsProfileFriendsRecentConversationsAndAppSettings() {
        val fragment = home()
        // Waits until all five start-up requests have been made.
        await { listOf("users/profile", "friendship/online", "friendship/offline", "friendship/recent_activity", "users/app_settings").all { requested(it) != null } }
        assertEquals(mapOf("page" to "0"), requested("friendship/online")!!.query)
        assertEquals(mapOf("page" to "0"), requested("friendship/offline")!!.query)
        // The profile request must carry the authorization header the assertion expects.
        assertEquals(listOf("Bearer t0k3n"), requested("users/profile")!!.headers["Authorization"])
        // The two users in the body make two online entries.
        await { fragment.adapter.online?.subItems?.size == 2 }
    }

    @Test
    fun anAppearanceChoiceIsPostedAndKeptInTheStoredUser() {
        val fragment = home()
        // Choice 4 is posted as "busy", as the stored user and the request body show.
        FriendsFragment.applyAppearance(fragment, 4)
        await { store.getUser()?.appearance == "busy" }
        val post = api.requests.last { it.path == "/api/v1/users/appearance" }
        assertEquals("POST", post.method)
        assertEquals("""{"appearance":"busy"}""", post.body)
        // The toast shows the server's own message, "Saved".
        assertEquals("Saved", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anUnauthorizedAnswerEndsTheSessionAndOpensLogin() {
        val fragment = home()
        // From here on, every request gets a 401 with an error body.
        api.status = 401
        api.body = """{"success":false,"status":401,"error":"Unauthorized"}"""
        FriendsFragment.applyAppearance(fragment, 2)
        // A 401 clears the login flag and starts LoginActivity.
        await { store.prefStore.get(Boolean::class.javaObjectType, true, "login") == false }
        assertEquals(LoginActivity::class.java.name, shadowOf(fragment.requireActivity()).nextStartedActivity.component!!.className)
        // The failed post leaves the stored appearance unchanged; it is not "online".
        assertFalse(store.getUser()?.appearance == "online")
    }

    @Test
    fun aNewStatusMessageIsPostedAndShownInItsField() {
        val fragment = home()
        // The handler is given a bare FrameLayout holding an edit text with id status_message.
        // After the post, it writes the new message into that field.
        val field = AppCompatEditText(fragment.requireContext()).apply { id = R.id.status_message }
        val row = FrameLayout(fragment.requireContext()).apply { addView(field) }
        StatusMessageChangeHandler(fragment).invoke(row, "At the lake")
        await { field.text.toString() == "At the lake" }
        val post = api.requests.last { it.path == "/api/v1/users/update_status_message" }
        assertEquals("POST", post.method)
        // The body is JSON whose only key is "message".
        assertEquals("""{"message":"At the lake"}""", post.body)
    }

    @Test
    fun twoPersonalRoomsAreBothListedUnderTheOtherUsersName() {
        // Builds a two-person room; owner is a user id.
        fun personal(id: String, name: String, owner: Int) =
            """{"id":"$id","name":"$name","description":"","type":"Personal","owner":$owner,"capacity":2,"total_participants":2,"messages":[]}"""
        // Room 41 (alice_bob) is owned by alice (7) and room 42 (carol_alice) by carol (9). Home
        // lists them under the other user's name: bob, then carol.
        api.body = """{"success":true,"status":200,"all":[${personal("41", "alice_bob", 7)},${personal("42", "carol_alice", 9)}],
            |"users":[{"id":"8","username":"bob"}],"user":{"id":"7","username":"alice"}}""".trimMargin()
        val fragment = home()
        await { fragment.adapter.roomList.size == 2 }
        val list = fragment.adapter.recyclerView
        // Called only to lay out the list, so that the view holders looked up below exist; its
        // result is not used.
        HomeRowsFixtures.row(list, RoomItem::class.java)
        val adapter = list.adapter as com.mikepenz.fastadapter.FastAdapter<*>
        val names = (0 until adapter.itemCount).filter { adapter.getItem(it) is RoomItem }
            .map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.name) }
        // Only visible name views count, because a row's name view may be present but hidden.
        assertEquals(listOf("bob", "carol"), names.filter { it.isShown }.map { it.text.toString() })
    }

    /** Home turned with the forced update and the invite open keeps running: the invite built again closes, and the new Home shows one update dialog. */
    @Test
    fun turningHomeWithTheUpdateAndInviteOpenShowsOneUpdateDialog() {
        // dropLast(1) removes the body's final brace, so force_update is added to the top-level
        // object.
        api.body = api.body.dropLast(1) + ""","force_update":9999}"""
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        // Reads through controller.get() on every call, so after recreate it looks at the new
        // Home.
        fun updates() = controller.get().supportFragmentManager.fragments.filterIsInstance<FriendsFragment>().singleOrNull()
            ?.childFragmentManager?.fragments.orEmpty().filterIsInstance<UpdateDialogFragment>()
        await { updates().isNotEmpty() }
        // The refer-friend item opens the invite dialog in the activity's own fragment manager.
        controller.get().navigationView.menu.performIdentifierAction(R.id.navigation_refer_friend, 0)
        await { controller.get().supportFragmentManager.fragments.any { it is InviteFriendDialogFragment } }
        controller.recreate()
        // Waits until the new Home holds exactly one update dialog whose button has a click
        // listener.
        await { updates().singleOrNull()?.view?.findViewById<View>(R.id.btn_update)?.hasOnClickListeners() == true }
        assertFalse(controller.get().isFinishing)
        assertTrue(controller.get().supportFragmentManager.fragments.none { it is InviteFriendDialogFragment })
    }

    /**
     * Collects the text of every visible TextView under the view, depth first.
     */
    private fun texts(view: View): List<String> = if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.takeIf { it.isShown }?.text?.toString())

    /** The language on Home: after picking العربية in the language screen Home reads Arabic right to left, after বাংলা Bengali left to right. */
    @Test
    fun homeShowsThePickedLanguage() {
        // Each triple gives the row to pick in the language list, the online label Home should
        // then show, and the layout direction expected.
        for ((row, online, direction) in listOf(Triple(2, "متصل", View.LAYOUT_DIRECTION_RTL), Triple(1, "অনলাইন", View.LAYOUT_DIRECTION_LTR))) {
            val list = (HomeFixtures.start(LanguageActivity::class.java).binding as ActivityLanguageBinding).languageRecycler
            // Lays out a tall enough list so that the picked row exists as a child view.
            list.measure(0, 0); list.layout(0, 0, 1080, 2000)
            list.getChildAt(row).performClick()
            // Home is started after the language has been picked, and its root view is checked for
            // the label and the direction.
            val root = home().requireView()
            await { online in texts(root) }
            assertEquals(direction, root.layoutDirection)
        }
    }
}
