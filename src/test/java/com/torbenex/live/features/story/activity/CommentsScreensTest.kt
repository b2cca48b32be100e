/*
 * Drives CommentActivity under Robolectric against a LocalApi stub server, then checks which
 * requests each screen action sends and what the views show afterwards. setUp signs in, sets one
 * canned body holding post 11 and three comments, opens the activity for that post and lets its
 * loads settle with idleSocial. Each test sets api.body, and sometimes api.status, just before the
 * action that should use it. It then acts through the activity's views, idles again and reads the
 * recorded requests back through api.on. The texts, rows and row helpers find comment rows by the
 * strings they show.
 */
package com.torbenex.live.features.story.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.feed.Post
import com.google.gson.JsonParser
import com.torbenex.live.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testing.LocalApi
import testing.crashesDuring
import testing.descendants
import testing.idleUntil
import testing.idleSocial
import testing.on
import testing.shownRows
import testing.startLoggedIn

/** The comments screen's jobs driven through CommentActivity's views. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class CommentsScreensTest {
    /**
     * Stub HTTP server shared by every test in the class. It records each request so tests can
     * read them back through api.on and api.requests, and it is closed in tearDown.
     */
    private val api = LocalApi()
    /**
     * Tests that build their own activity reassign this, so that rows() and row() read the new
     * activity's list.
     */
    private lateinit var screen: CommentActivity

    @Before
    fun setUp() {
        // Signs in against the stub before any screen opens.
        startLoggedIn(api)
        // One body answers both the post request and the comments request, so it carries the post
        // and the comment list together. Comment c2 is by user me, which the delete test treats as
        // the signed-in user's own comment. The rich_link URL in c3 points back at the stub, so
        // the browser test can compare it.
        api.body = """{"success":true,"post":{"id":"11","content":"hi all","created_at":"2026-12-01T10:00:00.000Z","comment_count":2,"user":{"id":"2","username":"bob","appearance":"online","profile_picture":{"url":""}}},
            |"comments":[{"id":"c1","post_id":"11","content":"first","created_at":"2026-12-01T10:00:00.000Z","user":{"id":"3","username":"cy"}},
            |{"id":"c2","post_id":"11","content":"second","created_at":"2026-12-01T10:00:00.000Z","reaction_count":1,"user":{"id":"1","username":"me"}},
            |{"id":"c3","post_id":"11","content":"look ${api.baseUrl}page","category":"rich_link","created_at":"2026-12-01T10:00:00.000Z","user":{"id":"3","username":"cy"}}]}""".trimMargin()
        // The Post passed in has only its id set, so whatever the header shows must come from the
        // server's answer.
        val intent = CommentActivity.IntentBuilder.createIntent(RuntimeEnvironment.getApplication(), Post(id = "11"))
        // setup() takes the activity through create, start and resume, which fires its loads.
        // idleSocial then waits for the answers and for the views to bind.
        screen = Robolectric.buildActivity(CommentActivity::class.java, intent).setup().get()
        idleSocial()
    }

    @After
    fun tearDown() = api.close()

    /**
     * Flattens every TextView under a view into its shown strings. This is how rows are matched by
     * their content.
     */
    private fun texts(view: View) = descendants(view).filterIsInstance<TextView>().map { it.text.toString() }.toList()

    /** The comment rows shown, each with its texts. */
    private fun rows() = shownRows(screen.views.rvComment).map { it.itemView }

    /** The row showing [content]. */
    private fun row(content: String) = rows().first { content in texts(it) }

    /**
     * Fills the input and taps send, the same path a user takes. The trailing idleSocial lets the
     * request finish before any assertion runs.
     */
    private fun type(text: String) {
        screen.views.commentInputEditText.setText(text)
        screen.views.commentInputSendButton.performClick()
        idleSocial()
    }

    @Test
    fun thePostOpensWithItsComments() {
        // single() also proves the post was fetched exactly once.
        assertEquals("GET", api.on("posts/11").single().method)
        // Comment paging starts at page 0.
        assertEquals("0", api.on("posts/11/comments").single().query["page"])
        assertEquals("bob", screen.views.usernameText.text.toString())
        assertEquals("hi all", screen.views.contentText.text.toString())
        assertEquals(View.VISIBLE, screen.views.contentLayout.visibility)
        // Checks only that each expected comment sits in some shown row. Neither row order nor the
        // rich-link row is asserted.
        assertEquals(listOf(true, true), listOf("first", "second").map { c -> rows().any { c in texts(it) } })
    }

    @Test
    fun aTypedCommentIsSentAndShown() {
        // The create answer carries the new comment under comment_v2.
        api.body = """{"success":true,"comment_v2":{"id":"c3","post_id":"11","content":"nice one","created_at":"2026-12-01T10:00:00.000Z","user":{"id":"1","username":"me"}}}"""
        // The trailing space is typed on purpose: the content sent must be the trimmed "nice one".
        type("nice one ")
        val sent = api.on("posts/11/comments").last()
        assertEquals("POST", sent.method)
        assertEquals("nice one", JsonParser.parseString(sent.body).asJsonObject.getAsJsonObject("comment")["content"].asString)
        assertTrue(rows().any { "nice one" in texts(it) })
        // A comment that was sent successfully clears the input.
        assertEquals("", screen.views.commentInputEditText.text.toString())
    }

    @Test
    fun aCommentTheServerRefusesStaysTypedInTheInput() {
        // A 500 answer makes the send fail, and the input must keep the text so nothing typed is
        // lost.
        api.status = 500
        api.body = """{"success":false,"message":"Server error"}"""
        type("keep me")
        // Proves the POST was really attempted, not skipped, before the input is checked.
        assertEquals("POST", api.on("posts/11/comments").last().method)
        assertEquals("keep me", screen.views.commentInputEditText.text.toString())
    }

    @Test
    fun anAtOffersTheMentionUsersAndThePickedOneGoesWithTheComment() {
        // Body for the mention lookup. Each entry nests its user under a user key.
        api.body = """{"success":true,"users":[{"user":{"id":"2","username":"bob"}},{"user":{"id":"5","username":"carol"}}]}"""
        // Only an @ is typed and send is never pressed, so the text change alone must start the
        // lookup.
        screen.views.commentInputEditText.setText("@")
        idleSocial()
        assertEquals("GET", api.on("posts/mention_users").single().method)
        assertTrue(screen.views.mentionsRecycler.isShown)
        val users = shownRows(screen.views.mentionsRecycler).map { it.itemView }
        assertEquals(setOf("bob", "carol"), users.flatMap { texts(it) }.toSet())
        users.first { "bob" in texts(it) }.performClick()
        // Picking a user inserts @username plus a trailing space, so further typing starts a new
        // word.
        assertEquals("@bob ", screen.views.commentInputEditText.text.toString())
        api.body = """{"success":true,"comment_v2":{"id":"c4","post_id":"11","content":"@bob look","created_at":"2026-12-01T10:00:00.000Z","user":{"id":"1","username":"me"}}}"""
        // append keeps the inserted mention, so the content becomes "@bob look".
        screen.views.commentInputEditText.append("look")
        screen.views.commentInputSendButton.performClick()
        idleSocial()
        // Filters on POST because setUp's GET requests to the same path are also recorded.
        val sent = JsonParser.parseString(api.on("posts/11/comments").last { it.method == "POST" }.body).asJsonObject
        assertEquals("@bob look", sent.getAsJsonObject("comment")["content"].asString)
        // mentionedUsersIds carries the picked user's username, bob, rather than the id 2.
        assertEquals(listOf("bob"), sent.getAsJsonArray("mentionedUsersIds").map { it.asString })
    }

    @Test
    fun aReplyGoesUnderTheCommentItAnswers() {
        // Tapping reply on c1's row routes the next send to the reply endpoint for c1.
        row("first").findViewById<View>(R.id.btn_reply_comment).performClick()
        idleSocial()
        api.body = """{"success":true,"comment_v2":{"id":"r1","post_id":"11","content":"agreed","parent_id":"c1","created_at":"2026-12-01T10:00:00.000Z","user":{"id":"1","username":"me"}}}"""
        type("agreed")
        // Replies go to a path under the parent comment rather than to posts/11/comments.
        val sent = api.on("posts/11/comments/c1/create_reply_comment").single()
        assertEquals("agreed", JsonParser.parseString(sent.body).asJsonObject.getAsJsonObject("comment")["content"].asString)
        val shown = rows().map { texts(it) }
        // The reply must be the row right after its parent: if "first" is at index 0, "agreed"
        // must be at index 1.
        assertTrue(shown.indexOfFirst { "agreed" in it } == shown.indexOfFirst { "first" in it } + 1)
    }

    @Test
    fun aCommentReactionPickedFromThePopupIsSent() {
        // Answer to the react call, carrying the updated comment with reaction_count 4.
        api.body = """{"success":true,"liked":true,"own_reaction":{"type":"love"},
            "comment":{"id":"c1","post_id":"11","content":"first","reaction_count":4,"created_at":"2026-12-01T10:00:00.000Z","user":{"id":"3","username":"cy"}}}"""
        // A long press on the reaction count opens the picker as a PopupWindow, which Robolectric
        // tracks on the application.
        row("first").findViewById<View>(R.id.tv_reaction_count).performLongClick()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        popup.contentView.findViewById<View>(R.id.reactionLoveButton).performClick()
        idleSocial()
        val sent = api.on("posts/11/comments/c1/react").single()
        // The request body names only the picked type, love.
        assertEquals("love", JsonParser.parseString(sent.body).asJsonObject["type"].asString)
    }

    @Test
    fun aCommentsReactionCountShowsWhoReacted() {
        // Reactions list answer: each entry pairs a user with their reaction, plus totals per
        // type.
        api.body = """{"success":true,"reactions":[{"user":{"username":"ann"},"reaction":{"type":"like"}}],"reactions_count":{"like":1}}"""
        // A plain tap on this count view asks who reacted, while the popup test long-presses a
        // different view.
        row("second").findViewById<View>(R.id.reaction_count_text_view).performClick()
        idleSocial()
        assertEquals("GET", api.on("posts/11/comments/c2/comment_reactions").single().method)
        // The list of reactors shows in a dialog, found through ShadowDialog rather than the
        // fragment manager.
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        assertTrue("ann" in texts(sheet.window!!.decorView))
    }

    @Test
    fun myCommentIsDeletedFromItsLongPressSheet() {
        // A long press on c2's whole row opens its action sheet.
        row("second").performLongClick()
        idleSocial() // the sheet is on screen: leaving it, it drops its listener
        api.body = """{"success":true,"message":"Deleted"}"""
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.actionDelete).performClick()
        idleSocial()
        assertEquals("DELETE", api.on("posts/11/comments/c2").single().method)
        // After a successful delete, the deleted comment's row must be gone from the list.
        assertTrue(rows().none { "second" in texts(it) })
    }

    @Test
    fun aRichLinkOpensInTheBrowserOnceConfirmed() {
        // Picks c3's row, the only comment in setUp whose category is rich_link.
        val link = rows().first { it.findViewById<View>(R.id.layoutRichLink)?.visibility == View.VISIBLE }
        link.findViewById<View>(R.id.layoutRichLink).performClick()
        // The confirmation is a DialogFragment added by a transaction, and executing pending
        // transactions makes it findable at once.
        screen.supportFragmentManager.executePendingTransactions()
        val dialog = screen.supportFragmentManager.fragments.filterIsInstance<app.dialog.ConfirmOpenLinkDialog>().single()
        // right_button confirms, after which the activity starts an ACTION_VIEW intent.
        dialog.requireView().findViewById<View>(R.id.right_button).performClick()
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(android.content.Intent.ACTION_VIEW, opened.action)
        // The URL is taken out of the comment text "look <url>page", without the leading word.
        assertEquals("${api.baseUrl}page", opened.dataString)
    }

    @Test
    fun aLinkConfirmationOpenWhenThePhoneTurnsIsClosedAndTheScreenStays() {
        // Built through a kept controller so it can be recreated later. screen points at it so
        // that rows() reads its list.
        val intent = CommentActivity.IntentBuilder.createIntent(RuntimeEnvironment.getApplication(), Post(id = "11"))
        val controller = Robolectric.buildActivity(CommentActivity::class.java, intent).setup()
        screen = controller.get()
        idleSocial()
        val link = rows().first { it.findViewById<View>(R.id.layoutRichLink)?.visibility == View.VISIBLE }
        link.findViewById<View>(R.id.layoutRichLink).performClick()
        screen.supportFragmentManager.executePendingTransactions()
        assertTrue(screen.supportFragmentManager.fragments.any { it is app.dialog.ConfirmOpenLinkDialog })
        // recreate() destroys and rebuilds the activity as a configuration change such as rotation
        // would.
        controller.recreate()
        idleSocial()
        // The rebuilt activity must still be open, and the confirmation dialog must not come back
        // with it.
        assertFalse(controller.get().isFinishing)
        assertTrue(controller.get().supportFragmentManager.fragments.none { it is app.dialog.ConfirmOpenLinkDialog })
    }

    @Test
    fun aLinkRowReusedForAnotherLinkShowsOnlyThatLinksPreview() {
        /** A web page titled [title] that answers [delay] ms after it is asked. */
        fun page(title: String, delay: Long) = LocalApi().apply {
            // Both pages wait 4000 ms before answering, so the list can scroll while the first
            // preview is still loading.
            delayMillis = delay
            // The preview's title and description are read from this title tag and description
            // meta tag.
            body = """<html><head><title>$title</title><meta name="description" content="About $title"></head></html>"""
        }
        val first = page("First page", 4000)
        val second = page("Second page", 4000)
        // try/finally closes both page servers even when an assertion fails.
        try {
            fun comment(id: String, user: String, content: String, category: String = "text") =
                """{"id":"$id","post_id":"14","content":"$content","category":"$category","created_at":"2026-12-01T10:00:00.000Z","user":{"id":"3","username":"$user"}}"""
            // The layout is cy's link, four plain comments, then ann's link. This puts the links
            // far enough apart that the first row scrolls off and is reused for the second.
            val comments = listOf(comment("a", "cy", "see ${first.baseUrl}a", "rich_link")) +
                (1..4).map { comment("p$it", "cy", "plain $it") } + comment("b", "ann", "see ${second.baseUrl}b", "rich_link")
            api.body = """{"success":true,"post":{"id":"14","content":"links","created_at":"2026-12-01T10:00:00.000Z","user":{"id":"4","username":"dee"}},"comments":[${comments.joinToString(",")}]}"""
            val intent = CommentActivity.IntentBuilder.createIntent(RuntimeEnvironment.getApplication(), Post(id = "14"))
            screen = Robolectric.buildActivity(CommentActivity::class.java, intent).setup().get()
            idleSocial()
            val list = screen.views.rvComment
            // Only the rows attached to the RecyclerView right now, not every adapter item.
            fun shown() = (0 until list.childCount).map { list.getChildAt(it) }
            // At the start, only the first link's row is on screen.
            val firstRow = shown().single { it.findViewById<View>(R.id.layoutRichLink).visibility == View.VISIBLE }
            // The list scrolls down to ann's link while the first page is still loading.
            while (shown().none { "ann" in texts(it) }) {
                // Scrolls 100 px at a time and runs the main looper, so the list lays out and
                // recycles rows between steps.
                list.scrollBy(0, 100)
                shadowOf(android.os.Looper.getMainLooper()).idle()
            }
            val secondRow = shown().single { "ann" in texts(it) }
            // The same View object now shows ann's link, which is the reuse this test is about.
            assertSame(firstRow, secondRow)
            fun preview() = listOf(R.id.rich_link_title, R.id.rich_link_desp, R.id.rich_link_url).map { secondRow.findViewById<TextView>(it).text.toString() }
            // The pages load one at a time: the second is asked for once the first has answered.
            idleUntil { second.requests.isNotEmpty() }
            shadowOf(android.os.Looper.getMainLooper()).idle()
            // Right after the second page is asked for, the reused row must be blank rather than
            // showing the first page's preview.
            assertEquals(listOf("", "", ""), preview())
            idleUntil { preview()[0].isNotEmpty() }
            // Once filled, all three fields belong to ann's link: its title, its description and
            // the URL from ann's comment.
            assertEquals(listOf("Second page", "About Second page", "${second.baseUrl}b"), preview())
        } finally {
            first.close()
            second.close()
        }
    }

    @Test
    fun theLikeButtonReactsToThePost() {
        // Answer to reacting on the post itself.
        api.body = """{"success":true,"liked":true,"reaction_count":1,"own_reaction":{"type":"like"}}"""
        screen.views.btnPostLike.performClick()
        idleSocial()
        val sent = api.on("posts/11/react").single()
        assertEquals("POST", sent.method)
        // The post's id 11 must not be used as a comment id, so no request may go to a comment
        // path built from it.
        assertTrue(api.requests.none { it.path.startsWith("/api/v1/posts/11/comments/11") })
        assertEquals("like", JsonParser.parseString(sent.body).asJsonObject["type"].asString)
        assertTrue(screen.views.likesText.isShown)
        // The count shown is the answer's reaction_count, 1, and the likes text becomes visible.
        assertEquals("1", screen.views.likesText.text.toString())
    }

    @Test
    fun aPostWhoseAuthorHasNoPictureOpens() { // the header required the author's picture and crashed without one
        // The author has no profile_picture field at all, and only the header text is checked.
        api.body = """{"success":true,"post":{"id":"12","content":"no photo yet","created_at":"2026-12-01T10:00:00.000Z","user":{"id":"4","username":"dee"}},"comments":[]}"""
        val intent = CommentActivity.IntentBuilder.createIntent(RuntimeEnvironment.getApplication(), Post(id = "12"))
        // A separate activity, so setUp's screen stays untouched.
        val other = Robolectric.buildActivity(CommentActivity::class.java, intent).setup().get()
        idleSocial()
        assertEquals("dee", other.views.usernameText.text.toString())
        assertEquals("no photo yet", other.views.contentText.text.toString())
    }

    @Test
    fun aPostTheServerFailsToLoadShowsTheErrorAndTheScreenStays() {
        // Every request now fails with 500, including the first post load.
        api.status = 500
        api.body = """{"success":false,"message":"Server error"}"""
        val intent = CommentActivity.IntentBuilder.createIntent(RuntimeEnvironment.getApplication(), Post(id = "13"))
        lateinit var other: CommentActivity
        // crashesDuring collects whatever throwables are raised while the block runs, and the list
        // must come back empty.
        val crashes = crashesDuring {
            other = Robolectric.buildActivity(CommentActivity::class.java, intent).setup().get()
            idleSocial()
        }
        assertEquals("GET", api.on("posts/13").single().method)
        assertEquals(emptyList<Throwable>(), crashes)
        // The server's message field is shown as a toast.
        assertEquals("Server error", ShadowToast.getTextOfLatestToast())
        // The screen stays open rather than finishing on the error.
        assertFalse(other.isFinishing)
    }
}
