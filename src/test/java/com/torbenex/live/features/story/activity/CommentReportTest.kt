/*
 * Checks reporting a comment on CommentActivity against LocalApi, once with a reply that succeeds
 * and once with one the server refuses. openReportSheet answers the screen's load with post 11 and
 * cy's comment c1, lays out the comment list, long-presses the row holding that comment's text,
 * and returns the screen with the latest dialog. The tests then press the sheet's report action
 * and read either a SimpleDialogFragment confirmation or a toast. dialogs() flushes pending
 * fragment transactions first, so a dialog just committed is counted.
 */
package com.torbenex.live.features.story.activity

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.feed.Post
import app.ui.common.SimpleDialogFragment
import com.google.gson.JsonParser
import com.torbenex.live.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testing.LocalApi
import testing.descendants
import testing.idleSocial
import testing.startLoggedIn
import testing.view

/** A comment is reported from its long-press sheet on the comments screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class CommentReportTest {
    private val api = LocalApi()

    @Before
    fun setUp() {
        startLoggedIn(api)
    }

    @After
    fun tearDown() = api.close()

    /** The comments screen for post 11 with cy's comment, its report sheet opened by a long press. */
    private fun openReportSheet(): Pair<CommentActivity, android.app.Dialog> {
        api.body = """{"success":true,"post":{"id":"11","content":"hi","created_at":"2026-12-01T10:00:00.000Z","user":{"id":"2","username":"bob"}},
            |"comments":[{"id":"c1","post_id":"11","content":"rude words","created_at":"2026-12-01T10:00:00.000Z","user":{"id":"3","username":"cy"}}]}""".trimMargin()
        // The intent carries only post id 11. The comments and the post's body come from the reply
        // set above.
        val intent = CommentActivity.IntentBuilder.createIntent(RuntimeEnvironment.getApplication(), Post(id = "11"))
        val screen = Robolectric.buildActivity(CommentActivity::class.java, intent).setup().get()
        idleSocial()
        val list = screen.view<RecyclerView>(R.id.rvComment)
        // Laying out the list binds the comment row so it can be found among the descendants.
        list.measure(0, 0); list.layout(0, 0, 360, 2000)
        // Looks for a long-clickable view that contains a TextView reading "rude words", so the
        // press lands on the view with the long-click listener rather than on the bare text.
        val row = descendants(list).first { it.isLongClickable && descendants(it).any { v -> (v as? android.widget.TextView)?.text?.toString() == "rude words" } }
        row.performLongClick()
        idleSocial() // the sheet is on screen: leaving it, it drops its listener
        return screen to ShadowDialog.getLatestDialog()
    }

    private fun dialogs(screen: CommentActivity): List<SimpleDialogFragment> {
        screen.supportFragmentManager.executePendingTransactions()
        return screen.supportFragmentManager.fragments.filterIsInstance<SimpleDialogFragment>()
    }

    @Test
    fun aLongPressedCommentIsReportedAsFeedback() {
        val (screen, sheet) = openReportSheet()
        api.body = """{"success":true,"status":200,"message":"ok"}"""
        sheet.findViewById<View>(R.id.actionReport).performClick()
        idleSocial()
        val sent = api.last
        assertEquals("POST /api/v1/users/feedback", "${sent.method} ${sent.path}")
        // The feedback text is the report type and the comment id c1, with no reason attached.
        assertEquals("report_comment c1", JsonParser.parseString(sent.body).asJsonObject["feedback"].asString)
        // On success a single confirmation dialog shows the comment-specific message.
        assertEquals("The comment has been reported successfully for review.", dialogs(screen).single().messageText.toString())
    }

    @Test
    fun aRefusedReportShowsTheServersMessage() {
        val (screen, sheet) = openReportSheet()
        // A 422 with success false stands for a refused report.
        api.status = 422
        api.body = """{"success":false,"message":"Already reported"}"""
        sheet.findViewById<View>(R.id.actionReport).performClick()
        idleSocial()
        assertEquals("/api/v1/users/feedback", api.last.path)
        // The refusal's message reaches the user as a toast.
        assertEquals("Already reported", ShadowToast.getTextOfLatestToast())
        // A refused report adds no confirmation dialog.
        assertTrue(dialogs(screen).isEmpty())
    }
}
