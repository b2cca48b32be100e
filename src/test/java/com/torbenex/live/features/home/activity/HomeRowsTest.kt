/*
 * Tests each row of Home's first page by pressing it the way a user would. setUp logs in, serves
 * one body that holds a current room (31, Lounge), a recent message from bob in room 55 and a user
 * list, then starts Home. It waits until FriendsFragment's adapter has both its recent list and
 * its room list. Tests find a row by the type of item it holds, then check started intents,
 * dialogs, requests and adapter state. Relay tests call home.mConsumer.listener.onData directly
 * with JSON bytes.
 */
package com.torbenex.live.features.home.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import app.chat.ChatFragment
import app.chat.friends.FriendsFragment
import app.holder.OrderedMapHolder
import app.home.adapter.HomeAlertAdapter
import app.home.adapter.HomeEmailAdapter
import app.home.adapter.HomeFriendsAdapter
import app.home.adapter.RecentMessageItem
import app.home.adapter.RoomItem
import com.torbenex.live.R
import com.torbenex.live.features.alert.AlertActivity
import com.torbenex.live.features.announcement.AnnouncementsActivity
import com.torbenex.live.features.email.activity.ComposeEmailActivity
import com.torbenex.live.features.email.activity.EmailActivity
import com.torbenex.live.features.friends.activity.FriendsPagerActivity
import com.torbenex.live.features.friends.activity.SearchFriendsActivity
import com.torbenex.live.features.profile.activity.ProfileFriendActivity
import dialogs.ConfirmDialogFragment
import dialogs.UserProfileDialogFragment
import navigation.ActivityLauncher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import requests.RoomJoinRequest
import session.SessionStore
import testing.HomeFixtures
import testing.HomeFixtures.await
import testing.HomeRowsFixtures
import testing.LocalApi
import testing.descendants

/**
 * The rows of Home page 0 as a user presses them: the current room, a recent conversation's
 * quick profile and its remove-chat option, the alert, email and friends
 * rows, the notification permission and the relay's live badges.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class HomeRowsTest {
    private val api = LocalApi()
    /**
     * Set in setUp from the login fixture; the relay and appearance checks read the stored user
     * and the login flag from it.
     */
    private lateinit var store: SessionStore
    private lateinit var home: HomeActivity
    private lateinit var fragment: FriendsFragment

    @Before
    fun setUp() {
        // Empties the shared cache before Home starts, so the rows are built only from this test's
        // answers.
        OrderedMapHolder.cache.clear()
        store = HomeFixtures.login()
        HomeFixtures.pointAt(api)
        // One body holds the room list, chat_room, messages, users and user together, so that each
        // request made on start finds its part in it.
        api.body = """{"success":true,"status":200,"message":"Done",
            |"all":[${HomeRowsFixtures.room("31", "Lounge")}],
            |"chat_room":${HomeRowsFixtures.room("31", "Lounge")},
            |"messages":[{"id":"1","message":"hi there","category":"text","date":"2024-01-02 10:00:00","unseen_count":2,
            |"user":{"user_id":"8","username":"bob"},"chat_room_id":"55"}],
            |"users":[{"id":"8","username":"bob"}],
            |"user":{"id":"7","username":"alice","level":12}}""".trimMargin()
        home = HomeFixtures.start(HomeActivity::class.java)
        fragment = home.supportFragmentManager.fragments.filterIsInstance<FriendsFragment>().single()
        // Rows exist only after both lists are loaded; every test relies on this wait.
        await { fragment.adapter.recentList.isNotEmpty() && fragment.adapter.roomList.isNotEmpty() }
    }

    @After
    fun tearDown() {
        api.close()
        HomeRowsFixtures.closeDatabase()
    }

    /** The first row of Home's list holding an item of [type], laid out. */
    private fun row(type: Class<*>): View = HomeRowsFixtures.row(fragment.adapter.recyclerView, type)

    /**
     * Takes the next started intent off the shadow's queue, so repeated calls return starts in the
     * order they happened.
     */
    private fun started() = shadowOf(home).nextStartedActivity

    /**
     * Throws a ClassCastException if the current page is not a chat page.
     */
    private fun chatPage(): ChatFragment = home.homePagerAdapter.getItem(home.binding.pager.currentItem) as ChatFragment

    @Test
    fun aCurrentRoomNotOpenYetIsJoinedAndShownOnItsPage() {
        // Empties the cache again just before the click. The click then goes through the join
        // request checked below.
        OrderedMapHolder.cache.clear()
        row(RoomItem::class.java).performClick()
        await { home.binding.pager.currentItem >= 2 }
        // single fails if room 31 was joined twice or not at all.
        val join = api.requests.single { it.path == "/api/v1/chat_rooms/31/join" }
        assertEquals("GET", join.method)
        assertEquals("31", chatPage().getChatRoom().id)
    }

    @Test
    fun theSendersAvatarOpensTheQuickProfileWhoseButtonsOpenProfileAndEmail() {
        // Tapping the sender's avatar opens the quick profile in the fragment's child fragment
        // manager.
        row(RecentMessageItem::class.java).findViewById<View>(R.id.icon).performClick()
        HomeFixtures.await { fragment.childFragmentManager.fragments.any { it is UserProfileDialogFragment } }
        val dialog = fragment.childFragmentManager.fragments.filterIsInstance<UserProfileDialogFragment>().single()
        assertEquals("bob", dialog.binding.nameView.text.toString())
        dialog.binding.profileButton.performClick()
        val profile = started()
        assertEquals(ProfileFriendActivity::class.java.name, profile.component!!.className)
        // The profile screen receives a RoomJoinRequest whose id is bob's user id, 8.
        assertEquals("8", (ActivityLauncher.getExtra(profile) as RoomJoinRequest<*>).id)

        // Opens a second quick profile. The test waits for a resumed one and uses the last,
        // because the first dialog may still be in the manager.
        row(RecentMessageItem::class.java).findViewById<View>(R.id.icon).performClick()
        HomeFixtures.await { fragment.childFragmentManager.fragments.any { it is UserProfileDialogFragment && it.isResumed } }
        fragment.childFragmentManager.fragments.filterIsInstance<UserProfileDialogFragment>().last().binding.emailButton.performClick()
        val email = started()
        assertEquals(ComposeEmailActivity::class.java.name, email.component!!.className)
        // The composer receives bob's username in the request's extra field, not in its id.
        assertEquals("bob", (ActivityLauncher.getExtra(email) as RoomJoinRequest<*>).extra)
    }

    @Test
    fun turningThePhoneWithTheQuickProfileOpenClosesIt() {
        row(RecentMessageItem::class.java).findViewById<View>(R.id.icon).performClick()
        await { fragment.childFragmentManager.fragments.any { it is UserProfileDialogFragment && it.view != null } }
        home.recreate()
        // Runs the queued lifecycle work, so the recreated Home is resumed before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // recreate() puts a new Home in place of the old one.
        val turned = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).single() as HomeActivity
        assertFalse(turned.isFinishing)
        val friends = turned.supportFragmentManager.fragments.filterIsInstance<FriendsFragment>().single()
        // After the activity is rebuilt, the quick profile is not shown again.
        await { friends.childFragmentManager.fragments.none { it is UserProfileDialogFragment } }
        // The new Home has loaded its rows again before the test's server goes.
        await { friends.adapter.recentList.isNotEmpty() && friends.adapter.roomList.isNotEmpty() }
    }

    @Test
    fun aFriendsRowShowsTheFriendsName() {
        // The online group ends with one entry, bob, from the users list in the setUp body.
        await { fragment.adapter.online!!.subItems.size == 1 }
        val name = row(app.home.adapter.UserItem::class.java).findViewById<TextView>(R.id.name)
        assertTrue(name.isShown)
        assertEquals("bob", name.text.toString())
    }

    @Test
    fun aSecondMessageFromAUserKeepsTheirOneConversationOnTop() {
        // Builds a relay chat message for room 55 from user 9, with the given sender name and
        // text, and passes it to the listener as bytes.
        fun message(from: String, text: String) = home.mConsumer.listener!!.onData(("""{"message":{"type":"chat",
            |"chat_room":{"id":"55","name":"$from","type":"Personal"},"recent_message":{"id":"2","message":"$text","category":"text",
            |"date":"2024-01-02 10:05:00","unseen_count":1,"user":{"user_id":"9","username":"$from"},"chat_room_id":"55"}}}""").trimMargin().toByteArray())
        // setUp leaves one conversation, from bob. After these two messages, the recent group
        // holds two entries: bob with "are you there?" first, and carol second. Bob's new message
        // updated his conversation instead of adding a row.
        message("carol", "hello")
        message("bob", "are you there?")
        await { fragment.adapter.recent!!.subItems.size == 2 }
        assertEquals(listOf("bob" to "are you there?", "carol" to "hello"),
            fragment.adapter.recent!!.subItems.map { (it as RecentMessageItem).message.let { m -> m.user.username to m.message } })
    }

    @Test
    fun theAnnouncementsSeeMoreOpensTheAnnouncements() {
        // The announcement dialog opens on start, so the test only waits for its view.
        await { fragment.childFragmentManager.fragments.any { it is ConfirmDialogFragment && it.view != null } }
        val announcement = fragment.childFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>().single()
        // Finds the button by its see_more text rather than by an id.
        descendants(announcement.requireView()).filterIsInstance<Button>().single { it.text == home.getString(R.string.see_more) }.performClick()
        assertEquals(AnnouncementsActivity::class.java.name, started().component!!.className)
    }

    @Test
    fun removeChatInTheConversationsSheetDeletesTheChatAndDropsTheRow() {
        // A long press opens the fragment's action sheet. The request checked below shows that its
        // view with id block removes the chat.
        row(RecentMessageItem::class.java).performLongClick()
        fragment.userActionSheet.findViewById<View>(R.id.block)!!.performClick()
        await { fragment.adapter.recentList.isEmpty() }
        // Exactly one DELETE is expected for room 55, carrying the authorization header the
        // assertion expects.
        val delete = api.requests.single { it.path == "/api/v1/chat_rooms/55/delete_chat" }
        assertEquals("DELETE", delete.method)
        assertEquals(listOf("Bearer t0k3n"), delete.headers["Authorization"])
        assertTrue(fragment.adapter.recent!!.subItems.isEmpty())
    }

    @Test
    fun theAlertRowClearsItsCountAndOpensAlerts() {
        // Sets the alert count to 4, so the cleared count below can be seen.
        home.dispatchNotification("alert", 4)
        HomeFixtures.await { fragment.adapter.alert!!.count == 4 }
        row(HomeAlertAdapter::class.java).performClick()
        assertEquals(AlertActivity::class.java.name, started().component!!.className)
        // Clicking resets the count to 0, and the row's count view is then hidden.
        assertEquals(0, fragment.adapter.alert!!.count)
        assertEquals(View.GONE, row(HomeAlertAdapter::class.java).findViewById<View>(R.id.count).visibility)
    }

    @Test
    fun theEmailRowOpensTheInboxAndItsPenTheComposer() {
        // The same row view is used for both clicks; the pen is a child view inside the email row.
        val emailRow = row(HomeEmailAdapter::class.java)
        emailRow.performClick()
        assertEquals(EmailActivity::class.java.name, started().component!!.className)
        emailRow.findViewById<View>(R.id.composeEmail).performClick()
        assertEquals(ComposeEmailActivity::class.java.name, started().component!!.className)
    }

    @Test
    fun theFriendsRowReloadsSearchesAndOpensThePagerWhoseRoomIsShown() {
        val friendsRow = row(HomeFriendsAdapter::class.java)
        // The reload is counted against this number, so only the request the refresh makes is
        // waited for.
        val before = api.requests.count { it.path == "/api/v1/friendship/online" }
        friendsRow.findViewById<View>(R.id.btnRefreshFriend).performClick()
        await { api.requests.count { it.path == "/api/v1/friendship/online" } == before + 1 }
        // The refresh asks for page 0 again, and after that load the fragment's page is 1.
        assertEquals(mapOf("page" to "0"), api.requests.last { it.path == "/api/v1/friendship/online" }.query)
        await { fragment.adapter.online!!.subItems.size == 1 }
        assertEquals(1, fragment.page)

        friendsRow.findViewById<View>(R.id.btnSearch).performClick()
        assertEquals(SearchFriendsActivity::class.java.name, started().component!!.className)

        friendsRow.performClick()
        val pager = started()
        assertEquals(FriendsPagerActivity::class.java.name, pager.component!!.className)
        // The pager finishes with the room of a friend's chat; Home opens it.
        val result = Intent().putExtra(ActivityLauncher.EXTRA_TASK, HomeRowsFixtures.joinRequest("40", "bob") as android.os.Parcelable)
        // Passes back the intent that started the pager, together with a join request for room 40,
        // which Home opens.
        shadowOf(home).receiveResult(pager, Activity.RESULT_OK, result)
        await { home.binding.pager.currentItem >= 2 }
        assertEquals("40", chatPage().getChatRoom().id)
    }

    @Test
    fun homeAsksForTheNotificationPermissionAndARefusalIsExplained() {
        // Home asked for the permission on start; the request code and permissions are read back
        // from that request.
        val request = shadowOf(home).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        val declared = home.packageManager.getPackageInfo(home.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions
        // The permission must also be declared in the manifest; otherwise the request would never
        // be shown.
        assertTrue(Manifest.permission.POST_NOTIFICATIONS in declared!!)
        // Answering with a denial makes Home show the explanation toast.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals("Please grant Notification permission from App Settings", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun relayMessagesSetTheBadgesTheLevelAndEndTheSession() {
        val relay = home.mConsumer.listener!!
        fun send(body: String) = relay.onData("""{"message":$body}""".toByteArray())
        // Of the count "3, 7", the alert row ends up showing only "3", the part before the comma.
        send("""{"type":"notification","count":"3, 7"}""")
        send("""{"type":"email","count":"4"}""")
        send("""{"type":"friend","count":"5"}""")
        // This message sets the stored user's level to 13, which the check below reads.
        send("""{"type":"upgrade_user_level","count":"13"}""")
        // Waits for the friends badge to reach 5 before the rows are read.
        HomeFixtures.await { fragment.adapter.status!!.count == 5 }
        assertEquals("3", row(HomeAlertAdapter::class.java).findViewById<TextView>(R.id.count).text.toString())
        assertEquals("4", row(HomeEmailAdapter::class.java).findViewById<TextView>(R.id.count).text.toString())
        assertEquals("5", row(HomeFriendsAdapter::class.java).findViewById<TextView>(R.id.count).text.toString())
        assertEquals(13, store.getUser()!!.level)

        // A logout action from the relay clears the login flag and sends one POST to the logout
        // endpoint.
        send("""{"type":"action","action":"logout"}""")
        await { store.prefStore.get(Boolean::class.javaObjectType, true, "login") == false }
        assertEquals("POST", api.requests.single { it.path == "/api/v1/users/logout" }.method)
    }
}
