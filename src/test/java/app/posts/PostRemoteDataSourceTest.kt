/*
 * Checks PostRepository over PostRemoteDataSource and the Retrofit PostService against a local
 * HTTP server. Before each test, a session store is given an Auth token, which the data source
 * turns into a bearer Authorization header. The tests then assert the method, path, query, headers
 * and JSON body the server received, and how the answer maps onto the returned model.
 */
package app.posts

import android.app.Application
import app.comment2.CommentMentions
import app.content.ContentItem
import app.model3.Auth
import com.google.gson.JsonParser
import data.repository.PostRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import session.SessionStore
import testing.LocalApi

/** Loading the feed and commenting: PostService sends the token and version as headers, not in the URL. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PostRemoteDataSourceTest {
    private val api = LocalApi()
    /**
     * Delegating to the api's property means assigning `body` sets the server's next response.
     */
    private var body by api::body
    /**
     * These getters read the latest recorded request each time they are used, so they describe the
     * call just made.
     */
    private val method get() = api.last.method
    private val path get() = api.last.path
    private val query get() = api.last.query
    private val headers get() = api.last.headers
    private val requestBody get() = api.last.body
    private lateinit var repo: PostRepository

    @Before
    fun setUp() {
        // `service` builds PostService pointed at the local server.
        val service = api.service(PostService::class.java)
        val store = SessionStore(RuntimeEnvironment.getApplication())
        // The token is stored under the "auth" key, where the data source looks it up for each
        // request.
        store.putValue(Auth("t0k3n"), "auth")
        repo = PostRepository(PostRemoteDataSource(store, service))
    }

    @After
    fun tearDown() {
        api.close()
    }

    @Test
    fun postsAreLoadedWithTheTokenInAHeader() {
        body = """{"success":true,"posts":[{"id":"11","content":"first","likes":3},{"id":"12","content":"second"}]}"""
        // The page and type arguments go into the query string, not the path.
        val posts = runBlocking { repo.loadPosts(3, "friends") }
        assertEquals("GET", method)
        assertEquals("/api/v1/posts", path)
        assertEquals(mapOf("page" to "3", "type" to "friends"), query)
        assertEquals(listOf("Bearer t0k3n"), headers["Authorization"])
        // The app version travels as a header rather than as a query parameter.
        assertEquals(listOf("5.4.13"), headers["Versionname"])
        assertEquals(listOf("11", "12"), posts?.map { it.id })
        assertEquals(listOf("first", "second"), posts?.map { it.content })
        // Only the first post has likes in the answer, so only it is checked for the mapped count
        // of 3.
        assertEquals(3, posts?.first()?.likes)
    }

    @Test
    fun aCommentIsPostedAsJsonWithTheTokenInAHeader() {
        body = """{"success":true,"comment_v2":{"id":"90","post_id":"11","content":"nice"}}"""
        val comment = runBlocking {
            // The mention list carries the user id "7" next to the comment's text.
            repo.addPostComment("11", CommentMentions(ContentItem("nice @bob", "text"), listOf("7")))
        }
        assertEquals("POST", method)
        assertEquals("/api/v1/posts/11/comments", path)
        assertEquals(emptyMap<String, String>(), query)
        assertEquals(listOf("Bearer t0k3n"), headers["Authorization"])
        // The body is JSON: the text is nested under "comment", and the mentioned ids sit in a
        // top-level array.
        val sent = JsonParser.parseString(requestBody).asJsonObject
        assertEquals("nice @bob", sent.getAsJsonObject("comment").get("content").asString)
        assertEquals("7", sent.getAsJsonArray("mentionedUsersIds").single().asString)
        assertEquals("90", comment.id)
        // The comment's storyId comes from the answer's post_id field.
        assertEquals("11", comment.storyId)
    }

    @Test
    fun onePostIsLoadedByItsPathAndAVoteReachesItsOption() {
        body = """{"success":true,"post":{"id":"11","content":"first"}}"""
        assertEquals("first", runBlocking { repo.loadPost("11") }?.content)
        assertEquals("/api/v1/posts/11", path)
        assertEquals(listOf("Bearer t0k3n"), headers["Authorization"])
        // The poll option index becomes part of the PUT path.
        runBlocking { repo.voteAtPoll("11", 4) }
        assertEquals("PUT", method)
        assertEquals("/api/v1/posts/11/options/4", path)
    }
}
