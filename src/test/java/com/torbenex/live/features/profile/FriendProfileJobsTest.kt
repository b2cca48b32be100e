/*
 * Opens another user's profile over the local API, with the friend flag chosen per test, and
 * drives its buttons and options sheet. profileOf sets a reply naming user 42, bob, starts the
 * activity with the given id or name, and waits until the user is loaded and the recent-activity
 * request for 42 has been made, so later checks see a settled screen. Tests clear the recorded
 * requests just before the action under test, so requests then lists only the calls that action
 * makes. tapOption asserts that the sheet opens and closes around each row tap.
 */
package com.torbenex.live.features.profile

import android.view.View
import android.widget.EditText
import app.model.types.ShareTarget
import app.model.types.UserAction
import app.model3.ChatRoom
import com.torbenex.live.R
import com.torbenex.live.features.email.activity.ComposeEmailActivity
import com.torbenex.live.features.profile.activity.ProfileFriendActivity
import com.torbenex.live.features.report.ReportActivity
import databinding.ActivityProfileFriendBinding
import navigation.ActivityLauncher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import requests.RoomJoinRequest
import testing.HomeFixtures
import testing.LocalApi
import testing.startLoggedIn
import testing.startNext
import testing.startedBy
import testing.taskIntent

/** Another user's profile (its options sheet and chat) against the local server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class FriendProfileJobsTest {
    private val api = LocalApi()
    /**
     * Each recorded request as "METHOD uri", so whole call lists can be compared.
     */
    private val requests get() = api.requests.map { "${it.method} ${it.uri}" }

    @Before
    fun setUp() {
        startLoggedIn(api)
    }

    @After
    fun tearDown() = api.close()

    private fun profileOf(friend: Boolean, opened: String = "42"): ProfileFriendActivity {
        // Serves as the profile reply; its "Done" message is also what the unfriend test expects
        // to see in a toast.
        api.body = """{"success":true,"message":"Done","friend":$friend,"profile":{"id":"42","username":"bob"}}"""
        val profile = Robolectric.buildActivity(ProfileFriendActivity::class.java,
            taskIntent(ProfileFriendActivity::class.java, opened)).setup().get()
        // Waits on both the loaded username and the recent-activity call, which uses the id 42
        // from the reply even when the profile was opened by a name.
        HomeFixtures.await { profile.user?.username == "bob" && api.requests.any { it.uri.endsWith("/recent_activity?user_id=42") } }
        return profile
    }

    private val ProfileFriendActivity.screen get() = binding as ActivityProfileFriendBinding

    /** Opens [profile]'s options sheet with [button] and taps its row [row]. */
    private fun tapOption(profile: ProfileFriendActivity, button: View, row: Int) {
        button.performClick()
        assertTrue(profile.friendActions.isShowing)
        profile.friendActions.findViewById<View>(row)!!.performClick()
        // Tapping a row must also close the sheet.
        assertFalse(profile.friendActions.isShowing)
    }

    /** A profile opened by a name (a post's author, an @mention) shows that user, never mine, with the friend's buttons. */
    @Test
    fun aProfileOpenedByANameShowsThatUserWithTheButtonsOfTheFriendship() {
        val profile = profileOf(friend = true, opened = "bob")
        // Opened by name, the profile request sends bob as user_id, and exactly one
        // recent-activity request follows, made with the id 42.
        assertTrue(api.requests.any { it.uri == "/api/v1/users/user_profile?user_id=bob" })
        assertEquals(listOf("/api/v1/users/recent_activity?user_id=42"), api.requests.map { it.uri }.filter { "recent_activity" in it })
        assertEquals("bob", profile.screen.nameText.text.toString())
        // For a friend the request button is hidden and only Message and More are shown.
        assertFalse(profile.screen.buttonRequest.isShown)
        assertEquals(listOf("Message", "More"), listOf(profile.screen.buttonMessage, profile.screen.buttonFriendOptions)
            .filter { it.isShown }.map { it.text.toString() })
    }

    /** A friend with neither a photo nor a cover: tapping either opens nothing. */
    @Test
    fun aFriendsPhotoAndCoverTapsAreIgnoredWhenTheyHaveNeither() {
        val profile = profileOf(friend = true)
        profile.screen.profile.performClick()
        profile.screen.cover.performClick()
        // No popup appears because the reply gives neither a photo nor a cover.
        assertNull(shadowOf(profile.application).latestPopupWindow)
    }

    /** Someone not my friend: report opens the user report, the email row writes to them, block blocks them. */
    @Test
    fun strangersSheetReportsEmailsAndBlocks() {
        val profile = profileOf(friend = false)
        val options = profile.screen.buttonUnknownpeopleOptions
        tapOption(profile, options, R.id.report)
        val opened = startedBy(profile)
        // The report screen gets the user's id 42 in ID_EXTRA.
        assertEquals("42", opened.getStringExtra("ID_EXTRA"))
        // The report is started for real, so it must stay open and show its user-report layout.
        val report = startNext(opened)
        assertFalse("the report screen closed at once", report.isFinishing)
        assertEquals(View.VISIBLE, report.findViewById<View>(R.id.layoutReportUser).visibility)

        // On the stranger's sheet the row with the unfriend id opens the email composer, prefilled
        // with the username.
        tapOption(profile, options, R.id.unfriend)
        val mail = startedBy(profile)
        assertEquals(ComposeEmailActivity::class.java.name, mail.component!!.className)
        assertEquals("bob", startNext(mail).findViewById<EditText>(R.id.usernameTextInput).text.toString())

        // Cleared so that only the block call remains in requests.
        api.requests.clear()
        tapOption(profile, options, R.id.block)
        HomeFixtures.await { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(listOf("POST /api/v1/friendship/block_user"), requests)
        // The block call is form-encoded with the user's id 42.
        assertEquals("user_id=42", api.last.body)
        assertEquals("You have successfully blocked bob", ShadowToast.getTextOfLatestToast())
    }

    /** A friend: the unfriend row removes the friendship and shows the server's answer. */
    @Test
    fun friendsSheetUnfriends() {
        val profile = profileOf(friend = true)
        api.requests.clear()
        tapOption(profile, profile.screen.buttonFriendOptions, R.id.unfriend)
        HomeFixtures.await { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(listOf("POST /api/v1/friendship/remove_friend"), requests)
        assertEquals("user_id=42", api.last.body)
        // The toast shows the server's message from profileOf's reply.
        assertEquals("Done", ShadowToast.getTextOfLatestToast())
    }

    /** The message button opens a personal chat with the user and hands the room back to join. */
    @Test
    fun messageButtonReturnsThePersonalRoomToJoin() {
        val profile = profileOf(friend = true)
        // Reply for the personal_chat call: a room with id 55.
        api.body = """{"success":true,"chat_room":{"id":"55","name":"me-bob"}}"""
        profile.screen.buttonMessage.performClick()
        // The profile finishes once it has the room, handing it back as its result.
        HomeFixtures.await { profile.isFinishing }
        assertEquals("POST /api/v1/chat_rooms/personal_chat", requests.last())
        assertEquals("username=bob", api.last.body)
        // The result extra is a RoomJoinRequest asking to join room 55.
        val result = ActivityLauncher.getExtra(shadowOf(profile).resultIntent) as RoomJoinRequest<*>
        assertEquals(ShareTarget.ROOM, result.type)
        assertEquals(UserAction.JOIN, result.action)
        assertEquals("55", (result.parentItem as ChatRoom).id)
    }
}
