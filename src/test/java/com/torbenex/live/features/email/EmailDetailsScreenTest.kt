/*
 * Opens one email's details activity with a RoomJoinRequest extra as its task, the way the inbox
 * does, and checks what its menu and save button do. openEmail builds the server's email response
 * with an optional sender and image URL, starts the activity, lets the social work settle and
 * checks the single GET for email 5, so each test starts from a loaded email. The tests then check
 * three things: the composer that reply and forward start, the refusal dialog shown when the
 * sender is null, and the request the save button hands to the download manager.
 */
package com.torbenex.live.features.email

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.widget.EditText
import app.model.types.ListCategory
import app.model.types.ShareTarget
import app.model.types.UserAction
import app.model4.ParcelableBase
import app.ui.common.SimpleDialogFragment
import com.torbenex.live.R
import com.torbenex.live.features.email.activity.ComposeEmailActivity
import com.torbenex.live.features.email.activity.EmailDetailsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem
import requests.RoomJoinRequest
import testing.LocalApi
import testing.idleSocial
import testing.startLoggedIn
import testing.startNext
import testing.view

/** One email's screen (reply/forward, attachment download) against the local server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class EmailDetailsScreenTest {
    private val api = LocalApi()

    @Before
    fun setUp() {
        startLoggedIn(api)
    }

    @After
    fun tearDown() = api.close()

    /** Email 5 from bob to me (user 1), opened as the inbox opens it (its row's position as the extra). */
    private fun openEmail(image: String?,
                          sender: String? = """{"id":"2","username":"bob","profile_picture":{"url":null}}"""): EmailDetailsActivity {
        // When image is given it is quoted into the JSON; null renders as a bare null url. sender
        // is inserted as raw JSON, so passing null yields a sender of null rather than a missing
        // key.
        api.body = """{"success":true,"email":{"id":"5","subject":"Hello","body":"See you","created_at":"2026-12-01T10:00:00.000Z",
            |"receiver_id":1,"sender_id":2,"receiver":{"id":"1","username":"me"},"sender":$sender,
            |"image":{"url":${image?.let { "\"$it\"" }}}}}""".trimMargin()
        // extra "0" is the row position the inbox passes, and id "5" is the email to load.
        val request = RoomJoinRequest<ParcelableBase>(ShareTarget.USER, ListCategory.DEFAULT, UserAction.DEFAULT,
            extra = "0", id = "5", name = null)
        val intent = Intent(RuntimeEnvironment.getApplication(), EmailDetailsActivity::class.java).putExtra("task", request as Parcelable)
        val screen = Robolectric.buildActivity(EmailDetailsActivity::class.java, intent).setup().get()
        // Idling first makes sure the details request has been sent before api.last is read.
        idleSocial()
        assertEquals("GET /api/v1/emails/5", "${api.last.method} ${api.last.path}")
        return screen
    }

    private fun field(screen: android.app.Activity, id: Int) = screen.view<EditText>(id).text.toString()

    @Test
    fun replyAndForwardOpenTheComposerFilledFromTheEmail() {
        val email = openEmail(null)
        // Menu items go straight to onOptionsItemSelected through a RoboMenuItem, so no toolbar
        // needs inflating.
        email.onOptionsItemSelected(RoboMenuItem(R.id.reply))
        // startNext brings up the activity the email screen started, so the composer's fields can
        // be read.
        val reply = startNext(shadowOf(email).nextStartedActivity)
        assertEquals(ComposeEmailActivity::class.java, reply.javaClass)
        assertEquals("bob", field(reply, R.id.usernameTextInput))
        assertEquals("Hello", field(reply, R.id.subjectTextInput))
        // A reply fills the recipient and keeps the subject but leaves the body empty. A forward,
        // below, prefixes the subject and copies the body.
        assertEquals("", field(reply, R.id.bodyTextInput))

        email.onOptionsItemSelected(RoboMenuItem(R.id.forward))
        val forward = startNext(shadowOf(email).nextStartedActivity)
        assertEquals("Fwd: Hello", field(forward, R.id.subjectTextInput))
        assertEquals("See you", field(forward, R.id.bodyTextInput))
    }

    @Test
    fun aReplyToAnEmailWhoseSenderIsGoneIsRefused() {
        // With a null sender the screen falls back to a fixed display name, and reply has nobody
        // to address.
        val email = openEmail(null, sender = null)
        assertEquals("Anonymous", email.view<android.widget.TextView>(R.id.senderName).text.toString())
        email.onOptionsItemSelected(RoboMenuItem(R.id.reply))
        // No activity is started. A SimpleDialogFragment is committed instead, and
        // executePendingTransactions makes it show in the fragment list before single() looks for
        // it.
        assertNull(shadowOf(email).nextStartedActivity)
        email.supportFragmentManager.executePendingTransactions()
        val shown = email.supportFragmentManager.fragments.filterIsInstance<SimpleDialogFragment>().single()
        assertEquals("User is no longer available", shown.messageText.toString())
    }

    @Test
    fun theAttachmentIsDownloadedIntoDownloads() {
        // The URL's last segment, photo.png, becomes the file name in Downloads that is asserted
        // below.
        val email = openEmail("http://127.0.0.1/uploads/email/photo.png")
        email.view<android.view.View>(R.id.saveBtn).performClick()
        val downloads = shadowOf(email.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        // One tap enqueues exactly one download.
        assertEquals(1, downloads.requestCount)
        val request = shadowOf(downloads.getRequest(0)) // the first id the download manager gives
        assertEquals("http://127.0.0.1/uploads/email/photo.png", request.uri.toString())
        // Only the last two path segments are compared, so the test doesn't depend on where the
        // emulated storage root lies.
        assertEquals(listOf(android.os.Environment.DIRECTORY_DOWNLOADS, "photo.png"), request.destination.pathSegments.takeLast(2))
        assertEquals(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED, request.notificationVisibility)
    }
}
