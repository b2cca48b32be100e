/*
 * Drives CommentsViewModel, built with the component's post repository, through its CommentAction
 * events against LocalApi. Each test first waits on the published state, then checks the recorded
 * request by path and the comments, replies and counts that reached the state. Most tests start
 * from `loaded`, which waits until the post and its first comment page are in the state.
 */
package app.story.posts

import app.comment.CommentMapper
import app.comment.CommentUiState
import app.comment2.CommentMentions
import app.content.ContentItem
import app.feed.Comment
import app.feed.Post
import app.feed2.PostReactionsResponse
import com.airbnb.mvrx.withState
import com.google.gson.JsonParser
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.LocalApi
import testing.componentFor
import testing.idleUntil
import testing.on

/** The comments screen's jobs through CommentsViewModel as ServiceRegistry builds it. */
@RunWith(RobolectricTestRunner::class)
class CommentsJobsTest {
    private val api = LocalApi()
    private lateinit var vm: CommentsViewModel

    /**
     * Builds a comment on post "11" with text "text <id>", optionally under a parent comment.
     */
    private fun comment(id: String, parent: String? = null) =
        Comment(id, "11", "text $id", null, null, null, null, parent)

    /**
     * withState gives the view model's current state, so each read sees the latest one.
     */
    private val state get() = withState(vm) { it }

    @Before
    fun setUp() {
        val component = componentFor(api)
        vm = CommentsViewModel(CommentUiState(), component.postRepository.get(), CommentMapper())
    }

    @After
    fun tearDown() = api.close()

    /** The screen's state after a post with comments c1 and c2 was loaded. */
    private fun loaded() {
        // One body answers both the post and the comments requests, since the server returns the
        // same body for every request.
        api.body = """{"success":true,"post":{"id":"11","content":"hi","comment_count":2},
            "comments":[{"id":"c1","post_id":"11","content":"first"},{"id":"c2","post_id":"11","content":"second"}]}"""
        runBlocking { vm.loadPost("11") }
        // Waiting on both the post id and the comment count ensures both requests have been
        // reduced into the state.
        idleUntil { state.post.id == "11" && state.comments.size == 2 }
    }

    @Test
    fun aPostIsLoadedWithTheFirstPageOfComments() {
        loaded()
        assertEquals("GET", api.on("posts/11").single().method)
        // The first comment page requested is page "0".
        assertEquals("0", api.on("posts/11/comments").single().query["page"])
        assertEquals("hi", state.post.content)
        assertEquals(listOf("first", "second"), state.comments.map { it.content })
    }

    @Test
    fun aCommentIsAddedAndCounted() {
        loaded()
        api.body = """{"success":true,"comment_v2":{"id":"c3","post_id":"11","content":"nice"}}"""
        vm.handleEvent(CommentAction.SendComment(CommentMentions(ContentItem("nice", "text"), emptyList()), "11"))
        idleUntil { state.comments.size == 3 }
        assertEquals("POST", api.on("posts/11/comments").last().method)
        assertEquals("nice", state.comments.last().content)
        // The post's comment_count goes from 2 to 3 once the new comment is added.
        assertEquals(3, state.post.comment_count)
    }

    @Test
    fun inReplyModeTheCommentGoesUnderTheChosenComment() {
        loaded()
        // Reply mode is entered on comment c1, and later sends go under that comment.
        vm.handleEvent(CommentAction.EnterReplyMode(null, comment("c1"), "@ann"))
        // The wait is for entering reply mode to settle before the reply is sent.
        idleUntil { state.reactions !is app.comment.ReactionsUiState.ErrorState }
        api.body = """{"success":true,"comment_v2":{"id":"r1","post_id":"11","content":"agreed","parent_id":"c1"}}"""
        vm.handleEvent(CommentAction.SendComment(CommentMentions(ContentItem("agreed", "text"), emptyList()), "11"))
        // The reducer empties the comments of the state it replaces: the wait is for the one it publishes.
        idleUntil { state.post.comment_count == 3 }
        // A reply is posted to c1's create_reply_comment path, not to the post's comments path.
        val sent = api.on("posts/11/comments/c1/create_reply_comment").single()
        assertEquals("POST", sent.method)
        assertEquals("agreed", JsonParser.parseString(sent.body).asJsonObject.getAsJsonObject("comment").get("content").asString)
        // The answered reply is nested under c1, which is the first comment.
        assertEquals(listOf("r1"), state.comments.first().replies?.map { it.id })
        assertEquals(3, state.post.comment_count)
    }

    @Test
    fun loadedRepliesAppearUnderTheirComment() {
        loaded()
        api.body = """{"success":true,"comments":[{"id":"r1","post_id":"11","content":"a reply","parent_id":"c1"}]}"""
        vm.handleEvent(CommentAction.LoadCommentReplies("c1"))
        // Replies start as null, so a non-null list means the loaded page has been applied.
        idleUntil { state.comments.first().replies != null }
        // The replies request asks for page "0".
        assertEquals("0", api.requests.last().query["page"])
        assertEquals(listOf("a reply"), state.comments.first().replies?.map { it.content })
    }

    @Test
    fun aReactionToACommentUpdatesItsCount() {
        loaded()
        api.body = """{"success":true,"liked":true,"own_reaction":{"type":"love"},
            "comment":{"id":"c2","post_id":"11","content":"second","reaction_count":4}}"""
        // The snapshot lets the wait detect that the reducer published a new state object.
        val before = state
        vm.handleEvent(CommentAction.SendCommentReaction("11", "c2", "love"))
        idleUntil { state !== before } // its reducer too empties the state it replaces
        // The answer's reaction_count of 4 is applied to c2, the last comment.
        assertEquals(4, state.comments.last().reactionCount)
        val sent = api.on("posts/11/comments/c2/react").single()
        assertEquals("love", JsonParser.parseString(sent.body).asJsonObject.get("type").asString)
        // c1 keeps a count of zero, so only the comment named in the action changed.
        assertEquals(0, state.comments.first().reactionCount)
    }

    @Test
    fun aCommentsReactionsAreListed() {
        // The reactions answer is delivered on `intents`, not in the state, so it is gathered
        // here.
        val shown = mutableListOf<PostReactionsResponse>()
        vm.b.launch { vm.intents.collect { shown.add(it) } }
        // Idling the main looper starts the collector before the request is made.
        shadowIdle()
        api.body = """{"success":true,"reactions":[{},{},{}],"reactions_count":{"like":3}}"""
        vm.handleEvent(CommentAction.LoadCommentReaction("11", "c2"))
        idleUntil { shown.isNotEmpty() }
        assertEquals("GET", api.on("posts/11/comments/c2/comment_reactions").single().method)
        // Each of the three empty objects in the answer becomes one listed reaction.
        assertEquals(3, shown.single().reactions.size)
    }

    @Test
    fun myCommentIsDeletedAndUncounted() {
        loaded()
        api.body = """{"success":true,"message":"Deleted"}"""
        // Deleting c1 sends a DELETE to that comment's own path.
        vm.handleEvent(CommentAction.DeleteComment(comment("c1")))
        idleUntil { state.comments.size == 1 }
        assertEquals("DELETE", api.on("posts/11/comments/c1").single().method)
        assertEquals(listOf("c2"), state.comments.map { it.id })
        // Removing one of the two comments lowers comment_count from 2 to 1.
        assertEquals(1, state.post.comment_count)
    }

    @Test
    fun thePostIsReactedToFromItsCommentsScreen() {
        loaded()
        api.body = """{"success":true,"liked":true,"reaction_count":5,"own_reaction":{"type":"haha"}}"""
        vm.handleEvent(CommentAction.SendStoryReaction("11", "haha"))
        // The wait expects the post's reactionCount to be 1, although the answer carries a
        // reaction_count of 5.
        idleUntil { api.on("posts/11/react").isNotEmpty() && state.post.reactionCount == 1 }
        assertEquals("haha", JsonParser.parseString(api.on("posts/11/react").single().body).asJsonObject.get("type").asString)
    }

    /**
     * Runs every task currently queued on the main looper.
     */
    private fun shadowIdle() = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
}
