/*
 * Checks the alerts and notifications screens and the push path into the app, with the user logged
 * in and the app pointed at the local API before each test. The list tests set api.body, start a
 * screen, wait until a RecyclerView holds the expected rows, and then read the first row after
 * forcing a layout. The push tests resolve the messaging service from the manifest, feed it a
 * RemoteMessage, take the content intent of the posted notification and start HomeActivity with
 * it, checking which screen or request follows. HomeActivity is also handed intents directly to
 * check how it routes its actions.
 */
package com.torbenex.live.features.notification

import android.app.NotificationManager
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.ExtraInfo
import com.torbenex.live.R
import com.torbenex.live.features.alert.AlertActivity
import com.google.firebase.messaging.RemoteMessage
import com.torbenex.live.features.home.activity.HomeActivity
import com.torbenex.live.features.story.activity.CommentActivity
import com.squareup.picasso.PicassoProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.HomeFixtures
import testing.HomeFixtures.await
import testing.LocalApi

/** Alerts, notifications (new and read), mentions, and the pushes: their notifications and the targets Home opens. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class AlertsNotificationsTest {
    private val api = LocalApi()

    @Before
    fun setUp() {
        HomeFixtures.login()
        HomeFixtures.pointAt(api)
    }

    @After
    fun tearDown() = api.close()

    /**
     * Gives 0 while the list has no adapter yet, so await conditions can be polled before the
     * screen binds its data.
     */
    private fun count(root: View, id: Int) = root.findViewById<RecyclerView>(id).adapter?.itemCount ?: 0

    private fun firstRowText(root: View, list: Int, text: Int): String {
        val recycler = root.findViewById<RecyclerView>(list)
        // RecyclerView creates view holders only after layout, so the list is measured and laid
        // out at 720 by 1400 first; without that, position 0 has no holder and the !! throws.
        recycler.measure(0, 0); recycler.layout(0, 0, 720, 1400)
        return recycler.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(text).text.toString()
    }

    @Test
    fun alertsAreListedWithoutTheirImageTags() {
        // The alert text holds an img tag and bold markup; the row must show only "bob sent you a
        // rose", so both the image and the tags are stripped.
        api.body = """{"success":true,"status":200,"alerts":[
            |{"id":"1","notification_type":"gift","text":"<img src=\"g.png\"/> bob sent you a <b>rose</b>","created_at":"2024-01-02T03:04:05.000Z"}]}""".trimMargin()
        val screen = HomeFixtures.start(AlertActivity::class.java)
        val root = screen.window.decorView
        await { count(root, R.id.alertListRecyclerView) == 1 }
        assertEquals("GET", api.last.method)
        assertEquals("/api/v1/users/alerts", api.last.path)
        // The request carries the logged-in session's token as a Bearer Authorization header;
        // headers map to lists of values.
        assertEquals(listOf("Bearer t0k3n"), api.last.headers["Authorization"])
        assertEquals("bob sent you a rose", firstRowText(root, R.id.alertListRecyclerView, R.id.alertItemActivityTextView))
    }

    /**
     * One reply feeds both tabs: one new notification, two read ones and one mention.
     */
    private val notificationsAndMentions = """{"success":true,"status":200,
        |"notifications":[{"id":"n1","notification_type":"like","text":"alice liked your post","created_at":"2024-01-02T03:04:05.000Z"}],
        |"read_notifications":[{"id":"n2","text":"old one","created_at":"2024-01-01T03:04:05.000Z"},{"id":"n3","text":"older","created_at":"2024-01-01T02:04:05.000Z"}],
        |"mentions":[{"text":"hi @alice","title":"<b>bob</b>","created_at":"2024-01-02T03:04:05.000Z","react_type":"love"}]}""".trimMargin()

    @Test
    fun notificationsFillTheNewAndTheReadListsOnTheFirstTab() {
        api.body = notificationsAndMentions
        val root = HomeFixtures.start(NotificationActivity::class.java).window.decorView
        // Waits on the read list, which holds two rows, and then checks that the new list holds
        // one.
        await { count(root, R.id.previousNotification) == 2 }
        assertEquals("/api/v1/users/notifications", api.last.path)
        assertEquals(1, count(root, R.id.newNotification))
        assertEquals("alice liked your post", firstRowText(root, R.id.newNotification, R.id.text))
    }

    @Test
    fun theMentionsDirectionOpensTheMentionsTab() {
        api.body = notificationsAndMentions
        // The FRAGMENT_DIRECTION extra makes the screen open on its mentions tab.
        val intent = Intent(HomeFixtures.app, NotificationActivity::class.java).putExtra("FRAGMENT_DIRECTION", "GO_MENTIONS_FRAGMENT")
        val root = HomeFixtures.start(NotificationActivity::class.java, intent).window.decorView
        // The mentions list may not be in the view tree until its tab is created, so the wait
        // checks for null before counting.
        await { root.findViewById<RecyclerView>(R.id.mentionsRecycler) != null && count(root, R.id.mentionsRecycler) == 1 }
        assertEquals(true, api.requests.any { it.path == "/api/v1/users/mentions" })
        // The row's messageLabel shows the mention's text, not its title.
        assertEquals("hi @alice", firstRowText(root, R.id.mentionsRecycler, R.id.messageLabel))
    }

    @Test
    fun pushTargetsOpenTheCommentsOfAStoryOrTheNotifications() {
        // The story id travels as an ExtraStory under NOTIFICATION_EXTRA; the Parcelable cast
        // picks that putExtra overload.
        val post = Intent(HomeFixtures.app, HomeActivity::class.java).setAction("ACTION_SHOW_POST_ACTIVITY")
            .putExtra("NOTIFICATION_EXTRA", ExtraInfo.ExtraStory("s9") as android.os.Parcelable)
        val home = HomeFixtures.start(HomeActivity::class.java, post)
        // Drains every activity Home started, since Home may start more than the comments screen;
        // single then requires exactly one CommentActivity among them.
        val started = generateSequence { shadowOf(home).nextStartedActivity }.toList()
        val comments = started.single { it.component?.className == "com.torbenex.live.features.story.activity.CommentActivity" }
        assertEquals("s9", comments.getStringExtra("STORY_ID"))

        // handleIntent is called on the running Home; the next activity it starts must be the
        // notifications screen with the direction passed on unchanged.
        home.handleIntent(Intent().setAction("ACTION_SHOW_NOTIFICATION_ACTIVITY").putExtra("FRAGMENT_DIRECTION", "GO_MENTIONS_FRAGMENT"))
        val notifications = shadowOf(home).nextStartedActivity
        assertEquals(NotificationActivity::class.java.name, notifications.component!!.className)
        assertEquals("GO_MENTIONS_FRAGMENT", notifications.getStringExtra("FRAGMENT_DIRECTION"))
    }

    /** Hands [data] to the service the manifest registers for FCM's messages, as FCM would; the tap of the notification it posts. */
    private fun push(vararg data: Pair<String, String>): Intent {
        // The service is found through the MESSAGING_EVENT action limited to the app's package, so
        // the test fails if the manifest does not register MyFirebaseMessagingService.
        val registered = HomeFixtures.app.packageManager.resolveService(
            Intent("com.google.firebase.MESSAGING_EVENT").setPackage(HomeFixtures.app.packageName), 0)!!.serviceInfo.name
        assertEquals(MyFirebaseMessagingService::class.java.name, registered)
        // The service is created and given a data-only message directly, in place of a real
        // delivery.
        Robolectric.setupService(MyFirebaseMessagingService::class.java)
            .onMessageReceived(RemoteMessage.Builder("server@fcm.googleapis.com").setData(mapOf(*data)).build())
        // The most recent posted notification must show the push's body as its content text.
        val shown = shadowOf(HomeFixtures.app.getSystemService(NotificationManager::class.java)).allNotifications.last()
        assertEquals(data.toMap()["body"], shadowOf(shown).contentText)
        // savedIntent is the intent wrapped in the notification's PendingIntent, which is what a
        // tap would deliver.
        return shadowOf(shown.contentIntent).savedIntent
    }

    @Test
    fun aPushOfACommentOpensThePostsCommentsFromItsNotification() {
        val tap = push("click_action" to "ACTION_SHOW_POST_ACTIVITY", "story_id" to "s9", "title" to "bob", "body" to "bob commented on your post")
        assertEquals(HomeActivity::class.java.name, tap.component!!.className)
        val home = HomeFixtures.start(HomeActivity::class.java, tap)
        val started = generateSequence { shadowOf(home).nextStartedActivity }.toList()
        val comments = started.single { it.component?.className == "com.torbenex.live.features.story.activity.CommentActivity" }
        assertEquals("s9", comments.getStringExtra("STORY_ID"))
        // The comments' pictures load with Picasso, whose provider the app's manifest declares.
        assertEquals(PicassoProvider::class.java.name,
            HomeFixtures.app.packageManager.resolveContentProvider(HomeFixtures.app.packageName + ".com.squareup.picasso", 0)!!.name)
        // Reply for the comments screen: the post s9 and one comment whose author picture URL
        // points at the local API.
        api.body = """{"success":true,"post":{"id":"s9","content":"hi","created_at":"2026-12-01T10:00:00.000Z","user":{"id":"2","username":"bob"}},
            |"comments":[{"id":"c1","post_id":"s9","content":"nice","created_at":"2026-12-01T10:00:00.000Z",
            |"user":{"id":"3","username":"cy","profile_picture":{"url":"${api.baseUrl}cy.png"}}}]}""".trimMargin()
        // The comments screen is built from the very intent Home started, so STORY_ID s9 reaches
        // it.
        val screen = Robolectric.buildActivity(CommentActivity::class.java, comments).setup().get()
        await { screen.views.rvComment.adapter!!.itemCount > 0 }
    }

    @Test
    fun aPushOfARoomMessageJoinsTheRoomFromItsNotification() {
        val tap = push("click_action" to "ACTION_SHOW_CHAT_FRAGMENT", "userName" to "bob", "room_id" to "r5", "body" to "bob wrote in Lobby")
        HomeFixtures.start(HomeActivity::class.java, tap)
        // Opening Home with a room-message tap should make it request the join of room r5.
        await { api.requests.any { it.path == "/api/v1/chat_rooms/r5/join" } }
    }
}
