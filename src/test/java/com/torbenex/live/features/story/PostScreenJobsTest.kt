/*
 * Exercises the post rows of PostActivity's story feed against LocalApi. It covers reporting
 * another user's post through ReportActivity, the menu staff see on others' posts, and where
 * tapping an author leads. Each test starts from feed(), which answers the first page with two
 * posts, lays out the list by hand and returns the screen with its row holders in order. Started
 * activities are read from Robolectric's record of intents, and they are run with startNext only
 * when the next screen's own request is checked.
 */
package com.torbenex.live.features.story

import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import app.feed.viewholder.PostViewHolder2
import app.model3.Rules
import app.model3.User2
import app.ui.binding.ReportBinding
import app.ui.common.SimpleDialogFragment
import com.google.gson.JsonParser
import com.torbenex.live.R
import com.torbenex.live.features.profile.activity.MyProfileActivity
import com.torbenex.live.features.profile.activity.ProfileFriendActivity
import com.torbenex.live.features.report.ReportActivity
import com.torbenex.live.features.story.activity.PostActivity
import navigation.ActivityLauncher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowPopupMenu
import requests.RoomJoinRequest
import session.SessionStore
import testing.LocalApi
import testing.idleSocial
import testing.startLoggedIn
import testing.startNext

/** The story feed's post rows through PostActivity against the local server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class PostScreenJobsTest {
    private val api = LocalApi()

    @Before
    fun setUp() {
        startLoggedIn(api)
    }

    @After
    fun tearDown() = api.close()

    /** The feed showing a post by bob (user 2) and one of mine (user 1, "me"); the rows' holders. */
    private fun feed(): Pair<PostActivity, List<PostViewHolder2>> {
        // trimMargin strips the leading '|' from the second JSON line. The first line has no
        // margin and stays as it is.
        api.body = """{"success":true,"posts":[{"id":"11","content":"hi","created_at":"2026-12-01T10:00:00.000Z","user":{"id":"2","username":"bob"}},
            |{"id":"12","content":"mine","created_at":"2026-12-01T10:00:00.000Z","user":{"id":"1","username":"me"}}]}""".trimMargin()
        val screen = Robolectric.buildActivity(PostActivity::class.java).setup().get()
        idleSocial()
        val list = screen.findViewById<RecyclerView>(R.id.storyRecycler)
        // An explicit measure and layout over a 360 by 2000 area lets the RecyclerView attach rows
        // for both posts, so childCount below covers each of them.
        list.measure(0, 0); list.layout(0, 0, 360, 2000)
        // Only attached children are read, in screen order. The cast fails if a row is not a
        // PostViewHolder2.
        val rows = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) as PostViewHolder2 }
        assertEquals(listOf("11", "12"), rows.map { it.item.id })
        return screen to rows
    }

    @Test
    fun aPostIsReportedWithAPostReason() {
        val (screen, rows) = feed()
        // The media button on bob's post opens a PopupMenu. The test takes it from ShadowPopupMenu
        // and calls its item listener directly, as a user picking Report would.
        rows[0].binding.mediaButton.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.menu_report))
        val intent = shadowOf(screen).nextStartedActivity
        // The type extra tells ReportActivity that a post, not some other target, is reported.
        assertEquals("report_post", intent.getStringExtra("TYPE_EXTRA"))
        val report = startNext(intent) as ReportActivity
        val views = report.binding as ReportBinding
        // The feedback reply is set before the reason is picked, since the report button sends at
        // once.
        api.body = """{"success":true,"status":200,"message":"ok"}"""
        (views.postReasonGroup.getChildAt(0) as RadioButton).performClick()
        views.btnReport.performClick()
        idleSocial()
        assertEquals("POST /api/v1/users/feedback", "${api.last.method} ${api.last.path}")
        // The feedback text joins the type extra, the post id 11 and the chosen reason's label.
        assertEquals("report_post 11: Spam", JsonParser.parseString(api.last.body).asJsonObject["feedback"].asString)
        // Runs the committed transactions so the confirmation dialog appears in the fragment list.
        report.supportFragmentManager.executePendingTransactions()
        val shown = report.supportFragmentManager.fragments.filterIsInstance<SimpleDialogFragment>().single()
        assertEquals("The report has been sent for review.", shown.messageText.toString())
    }

    @Test
    fun staffGetDeleteInsteadOfReportOnOthersPosts() {
        // Stores user 1 under the "user" key with a staff role before the feed opens, so the rows
        // are bound for a staff viewer.
        SessionStore(RuntimeEnvironment.getApplication()).putValue(User2().apply {
            id = "1"; username = "me"; roles = mutableListOf(Rules(role = "staff"))
        }, "user")
        val (_, rows) = feed()
        rows[0].binding.mediaButton.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu().menu
        // The menu holds exactly one item: delete takes the place of report, and nothing else is
        // offered.
        assertEquals(listOf(R.id.menu_delete), (0 until menu.size()).map { menu.getItem(it).itemId })
    }

    @Test
    fun tappingAnAuthorOpensTheirProfileOrMine() {
        val (screen, rows) = feed()
        rows[0].binding.usernameText.performClick()
        val friend = shadowOf(screen).nextStartedActivity
        assertEquals(ProfileFriendActivity::class.java.name, friend.component!!.className)
        // The extra sent to ProfileFriendActivity carries the username bob, not the numeric id 2.
        assertEquals("bob", (ActivityLauncher.getExtra(friend) as RoomJoinRequest<*>).id)
        api.body = """{"success":true}"""
        // Starting the friend screen makes it load the profile. The minimal success reply is
        // enough for that request.
        startNext(friend)
        // The profile request uses the same username as its user_id query value.
        assertEquals("bob", api.requests.last { it.path == "/api/v1/users/user_profile" }.query["user_id"])

        // The second row is my own post, so tapping its avatar opens MyProfileActivity instead.
        rows[1].binding.profileImage.performClick()
        assertEquals(MyProfileActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }
}
