/*
 * Covers PostActivity's story feed as a whole. It tests the first page request, post and poll
 * rows, reactions and their reactors sheet, and deleting one's own post. It also tests a delete
 * dialog across recreation, search with its See all and hashtag paths, the hashtag screen's
 * refresh, and poll voting. Tests script the local server by setting api.body, and api.status for
 * failures, before the action that sends a request. They then run idleSocial and assert both the
 * request found by api.on and the resulting UI. texts, searched and seeAll are shared helpers that
 * gather TextView text, open a three-section search and find a section's See all link.
 */
package com.torbenex.live.features.story

import android.widget.TextView
import androidx.appcompat.widget.SearchView
import app.feed.viewholder.PollViewHolder
import app.feed.viewholder.PostViewHolder2
import com.google.android.material.appbar.MaterialToolbar
import com.google.gson.JsonParser
import com.torbenex.live.R
import com.torbenex.live.features.story.activity.PostActivity
import com.torbenex.live.features.story.activity.PostsWithHashtagActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import stories.DeleteStoryDialogFragment
import testing.FEED_BODY
import testing.LocalApi
import testing.descendants
import testing.feedRows
import testing.idleSocial
import testing.on
import testing.openFeed
import testing.shownRows
import testing.startNext
import testing.startLoggedIn
import testing.view

/** The story feed's jobs driven through PostActivity's rows, menus and dialogs. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class PostsScreensTest {
    private val api = LocalApi()

    @Before
    fun setUp() {
        startLoggedIn(api)
    }

    @After
    fun tearDown() = api.close()

    /**
     * Flattens the text of every TextView under view into a list. Assertions then test membership
     * with in or containsAll, whatever the layout nesting.
     */
    private fun texts(view: android.view.View) =
        descendants(view).filterIsInstance<TextView>().map { it.text.toString() }.toList()

    @Test
    fun theFeedShowsThePublicPostsAndThePoll() {
        val screen = openFeed(api)
        val sent = api.on("posts").single()
        assertEquals("GET", sent.method)
        // Map minus drops the Authorization and VersionName keys when present, so only page 0 and
        // the public_post type are compared.
        assertEquals(mapOf("page" to "0", "type" to "public_post"), sent.query - "Authorization" - "VersionName")
        val rows = feedRows(screen)
        // FEED_BODY yields three rows: posts 11 and 12, then the poll 13 that a later test casts
        // to PollViewHolder.
        assertEquals(listOf("11", "12", "13"), rows.map { (it as app.feed.viewholder.PostViewHolder).item.id })
        assertTrue("hi" in texts(rows[0].itemView))
        assertTrue(texts(rows[2].itemView).containsAll(listOf("Tea or coffee?", "Tea", "Coffee")))
    }

    @Test
    fun aReactionPickedFromThePopupIsSentAndCounted() {
        val screen = openFeed(api)
        val row = feedRows(screen)[0] as PostViewHolder2
        // Before reacting, the count text for post 11 holds 2. contains allows the text to carry
        // more than the bare number.
        assertTrue(row.binding.reactionCountText.text.contains("2"))
        // A long press on the row's container opens the reaction picker as a PopupWindow, read
        // from the application shadow.
        row.binding.p3Container.performLongClick()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        // The react reply carries reaction_count 3, which the row is expected to show afterwards.
        api.body = """{"success":true,"liked":true,"reaction_count":3,"own_reaction":{"type":"love"}}"""
        popup.contentView.findViewById<android.view.View>(R.id.reactionLoveButton).performClick()
        idleSocial()
        val sent = api.on("posts/11/react").single()
        assertEquals("POST", sent.method)
        assertEquals("love", JsonParser.parseString(sent.body).asJsonObject["type"].asString)
        // The row is looked up again after idling, so the check reads whichever holder shows post
        // 11 once the reply is applied.
        assertTrue((feedRows(screen)[0] as PostViewHolder2).binding.reactionCountText.text.contains("3"))
    }

    @Test
    fun theReactionCountShowsWhoReacted() {
        val screen = openFeed(api)
        api.body = """{"success":true,"reactions":[{"user":{"username":"ann"},"reaction":{"type":"love"}},{"user":{"username":"cy"},"reaction":{"type":"love"}}],"reactions_count":{"love":2}}"""
        (feedRows(screen)[0] as PostViewHolder2).binding.reactionCountText.performClick()
        idleSocial()
        // Tapping the count asks who reacted with type=react. The reply lists ann and cy, and both
        // must appear in the bottom sheet's decor view.
        assertEquals("react", api.on("posts/11/who_reacted").single().query["type"])
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        assertTrue(texts(sheet.window!!.decorView).containsAll(listOf("ann", "cy")))
    }

    @Test
    fun myPostIsDeletedAfterConfirming() {
        val screen = openFeed(api)
        (feedRows(screen)[1] as PostViewHolder2).binding.mediaButton.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.menu_delete))
        // The delete dialog lives in the child fragment manager of the screen's only fragment.
        // single() fails if the activity hosts any other fragment.
        val host = screen.supportFragmentManager.fragments.single().childFragmentManager
        host.executePendingTransactions()
        val dialog = host.fragments.filterIsInstance<DeleteStoryDialogFragment>().single()
        api.body = """{"success":true,"message":"deleted"}"""
        // rightButton is the confirming button. The DELETE request is sent only after it is
        // pressed.
        dialog.binding.rightButton.performClick()
        idleSocial()
        assertEquals("DELETE", api.on("posts/12").single().method)
        // Post 12 leaves the list, and 11 and the poll 13 keep their order.
        assertEquals(listOf("11", "13"), feedRows(screen).map { (it as app.feed.viewholder.PostViewHolder).item.id })
    }

    @Test
    fun turningThePhoneWithTheDeleteDialogOpenClosesIt() {
        // The activity is built here rather than through openFeed because the test needs its
        // controller to call recreate.
        api.body = FEED_BODY
        val controller = Robolectric.buildActivity(PostActivity::class.java).setup()
        idleSocial()
        // Re-reads through controller.get() on each call, since recreate swaps in a new activity
        // instance.
        fun dialogs() = controller.get().supportFragmentManager.fragments.single().childFragmentManager.fragments.filterIsInstance<DeleteStoryDialogFragment>()
        (feedRows(controller.get())[1] as PostViewHolder2).binding.mediaButton.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.menu_delete))
        idleSocial()
        assertTrue(dialogs().isNotEmpty())
        // recreate destroys and rebuilds the activity as a configuration change would. The new
        // instance must keep running and must not restore the dialog.
        controller.recreate()
        idleSocial()
        assertFalse(controller.get().isFinishing)
        assertTrue(dialogs().isEmpty())
    }

    @Test
    fun aSearchShowsItsResultsInsteadOfTheFeed() {
        val screen = openFeed(api)
        // The search field is the toolbar item's action view, so the query goes through the real
        // SearchView listener.
        val search = screen.findViewById<MaterialToolbar>(R.id.toolbar).menu.findItem(R.id.menu_item_search).actionView as SearchView
        api.body = """{"success":true,"stories":[{"id":"41","content":"beach day","created_at":"2026-12-01T10:00:00.000Z","user":{"id":"2","username":"bob"}}],
            "peoples":[{"id":"5","username":"beachboy"}]}"""
        // Passing true submits the query, which starts the search_posts request.
        search.setQuery("beach", true)
        idleSocial()
        assertEquals("beach", api.on("posts/search_posts").single().query["query"])
        val results = screen.findViewById<android.view.View>(R.id.searchResultListView)
        assertEquals(android.view.View.VISIBLE, results.visibility)
        // The results list takes the feed's place: one is shown and the story list is gone.
        assertEquals(android.view.View.GONE, screen.findViewById<android.view.View>(R.id.storyRecycler).visibility)
        // Lays out the results so their rows are bound before the texts are read.
        results.measure(0, 0); results.layout(0, 0, 360, 2000)
        // The section headers People and Stories and the matching user beachboy must all be
        // present.
        assertTrue(texts(results).containsAll(listOf("People", "beachboy", "Stories")))
    }

    /** The feed searched for "beach": bob's story 41, the #beach hashtag's post 42 and the user beachboy. */
    private fun searched(): Pair<PostActivity, RecyclerView> {
        val screen = openFeed(api)
        val search = screen.findViewById<MaterialToolbar>(R.id.toolbar).menu.findItem(R.id.menu_item_search).actionView as SearchView
        // Unlike the plain search, this reply also has a hashtag section with post 42, giving
        // three sections to choose from.
        api.body = """{"success":true,"stories":[{"id":"41","content":"beach day","created_at":"2026-12-01T10:00:00.000Z","user":{"id":"2","username":"bob"}}],
            "hashtag":{"name":"#beach","posts":[{"id":"42","content":"sun on #beach","created_at":"2026-12-01T10:00:00.000Z"}]},
            "peoples":[{"id":"5","username":"beachboy"}]}"""
        search.setQuery("beach", true)
        idleSocial()
        // Returns the searchListView, whose rows seeAll and the hashtag tests search.
        return screen to screen.findViewById(R.id.searchListView)
    }

    /** The "See all" link of [section]'s header among [list]'s rows. */
    private fun seeAll(list: RecyclerView, section: String): android.view.View {
        val views = shownRows(list).flatMap { descendants(it.itemView).filterIsInstance<TextView>().toList() }
        // drop skips every text before the section title, so the first See all after it belongs to
        // that section. If the title is absent, indexOfFirst gives -1 and drop throws
        // IllegalArgumentException. first throws if no See all follows.
        return views.drop(views.indexOfFirst { it.text.toString() == section }).first { it.text.toString() == "See all" }
    }

    @Test
    fun seeAllOpensTheExpandedStoriesOfTheSearch() {
        val (screen, list) = searched()
        // The reply to the expanded request holds only story 43, so its text proves the expanded
        // list came from this request.
        api.body = """{"success":true,"stories":[{"id":"43","content":"more beach","created_at":"2026-12-01T10:00:00.000Z","user":{"id":"2","username":"bob"}}],"peoples":[]}"""
        seeAll(list, "Stories").performClick()
        idleSocial()
        // The query is compared whole, without removing keys, so this request must carry only
        // query=beach and type=POST.
        assertEquals(mapOf("query" to "beach", "type" to "POST"), api.on("posts/more_search_result").single().query)
        val host = screen.supportFragmentManager.fragments.single().childFragmentManager
        // The expanded results are a fragment in the same child fragment manager that hosts the
        // feed's dialogs.
        val expanded = host.fragments.filterIsInstance<com.torbenex.live.features.story.fragments.ExpandedSearchResultFragment>().single()
        val rows = shownRows(expanded.requireView().findViewById(R.id.searchResultListView))
        assertTrue(rows.any { "more beach" in texts(it.itemView) })
    }

    @Test
    fun aHashtagResultOpensThePostsWithThatHashtag() {
        val (screen, list) = searched()
        // Tapping post 42, listed under the #beach hashtag, leads to the hashtag posts screen
        // rather than the post itself.
        shownRows(list).first { "sun on #beach" in texts(it.itemView) }.itemView.performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(PostsWithHashtagActivity::class.java.name, next.component!!.className)
        api.body = """{"success":true,"posts":[{"id":"51","content":"#beach again","created_at":"2026-12-01T10:00:00.000Z","user":{"id":"2","username":"bob"}}]}"""
        // Starting the hashtag screen sends search_captions. The reply gives it the single post
        // 51.
        val tagged = startNext(next)
        val sent = api.on("posts/search_captions").single()
        // The query uses the hashtag name as sent by the server, "#beach" with its sign, and page
        // 0 of type hashtag.
        assertEquals(mapOf("page" to "0", "query" to "#beach", "type" to "hashtag"), sent.query - "Authorization" - "VersionName")
        val rows = shownRows(tagged.findViewById(R.id.rv_posts))
        assertEquals(listOf("51"), rows.map { (it as app.feed.viewholder.PostViewHolder).item.id })
    }

    @Test
    fun pullingTheHashtagPostsToRefreshEndsItsSpinnerAndShowsAFailure() {
        val (screen, list) = searched()
        shownRows(list).first { "sun on #beach" in texts(it.itemView) }.itemView.performClick()
        api.body = """{"success":true,"posts":[{"id":"51","content":"#beach again","created_at":"2026-12-01T10:00:00.000Z","user":{"id":"2","username":"bob"}}]}"""
        val tagged = startNext(shadowOf(screen).nextStartedActivity) as PostsWithHashtagActivity
        val spinner = tagged.view<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        // What a pull on the list does: the spinner turns and the screen hears onRefresh.
        fun pull() { spinner.isRefreshing = true; tagged.onRefresh(); idleSocial() }
        // The first pull succeeds, and the spinner must be off once the reply is handled.
        pull()
        assertFalse(spinner.isRefreshing)
        // A 500 with success false: the spinner must stop all the same, and the server's message
        // must show as a toast.
        api.status = 500
        api.body = """{"success":false,"message":"Try again later"}"""
        pull()
        assertFalse(spinner.isRefreshing)
        assertEquals("Try again later", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun tappingAPollOptionVotesAndItsCountShowsTheVoters() {
        val screen = openFeed(api)
        val poll = feedRows(screen)[2] as PollViewHolder
        // The PollOptionViews come in option order, so index 0 is Tea (option 3) and index 1 is
        // Coffee (option 4).
        val options = descendants(poll.binding.optionsContainer).filterIsInstance<app.comment.PollOptionView>().toList()
        // The vote reply carries one vote on each option for the row to show.
        api.body = """{"success":true,"post":{"id":"13","content":"Tea or coffee?","user":{"id":"2","username":"bob"},
            "options":[{"id":3,"answer":"Tea","vote_count":1},{"id":4,"answer":"Coffee","vote_count":1}]}}"""
        // Tapping Coffee sends a PUT for option 4 of poll 13.
        options[1].performClick()
        idleSocial()
        assertEquals("PUT", api.on("posts/13/options/4").single().method)

        api.body = """{"success":true,"reactions":[{"user":{"username":"ann"},"reaction":{"type":"like"}}],"reactions_count":{}}"""
        // Tapping Tea's vote count asks for the users of option 3 and shows them in a sheet.
        options[0].findViewById<android.view.View>(R.id.optionVoteCountTextView).performClick()
        idleSocial()
        assertEquals("GET", api.on("posts/13/options/3/option_users").single().method)
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        assertTrue("ann" in texts(sheet.window!!.decorView))
    }
}
