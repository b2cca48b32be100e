package app.posts

import android.app.Application
import app.comment2.CommentMentions
import app.content.ContentItem
import app.model3.Auth
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import data.repository.PostRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import session.SessionStore
import java.net.InetSocketAddress
import java.net.URLDecoder

/** Loading the feed and commenting: PostService sends the token and version as query parameters, not headers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PostRemoteDataSourceTest {
    private lateinit var server: HttpServer
    private var body = ""
    private var method: String? = null
    private var path: String? = null
    private var query: Map<String, String> = emptyMap()
    private var headers: Map<String, List<String>> = emptyMap()
    private var requestBody = ""
    private lateinit var repo: PostRepository

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            method = exchange.requestMethod
            path = exchange.requestURI.path
            query = exchange.requestURI.rawQuery.orEmpty().split("&").filter { it.isNotEmpty() }.associate {
                val (k, v) = it.split("=", limit = 2)
                URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
            }
            headers = exchange.requestHeaders.toMap()
            requestBody = exchange.requestBody.readBytes().decodeToString()
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        val service = Retrofit.Builder().baseUrl("http://127.0.0.1:${server.address.port}/api/v1/")
            .addConverterFactory(GsonConverterFactory.create()).build().create(PostService::class.java)
        val store = SessionStore(RuntimeEnvironment.getApplication())
        store.putValue(Auth("t0k3n"), "auth")
        repo = PostRepository(PostRemoteDataSource(store, service))
    }

    @After
    fun tearDown() {
        server.stop(0)
    }

    @Test
    fun postsAreLoadedWithTheTokenInTheQuery() {
        body = """{"success":true,"posts":[{"id":"11","content":"first","likes":3},{"id":"12","content":"second"}]}"""
        val posts = runBlocking { repo.loadPosts(3, "friends") }
        assertEquals("GET", method)
        assertEquals("/api/v1/posts", path)
        assertEquals(
            mapOf("Authorization" to "Bearer t0k3n", "VersionName" to "5.4.13", "page" to "3", "type" to "friends"),
            query
        )
        assertNull(headers["Authorization"])
        assertEquals(listOf("11", "12"), posts?.map { it.id })
        assertEquals(listOf("first", "second"), posts?.map { it.content })
        assertEquals(3, posts?.first()?.likes)
    }

    @Test
    fun aCommentIsPostedAsJsonWithTheTokenInTheQuery() {
        body = """{"success":true,"comment_v2":{"id":"90","post_id":"11","content":"nice"}}"""
        val comment = runBlocking {
            repo.addPostComment("11", CommentMentions(ContentItem("nice @bob", "text"), listOf("7")))
        }
        assertEquals("POST", method)
        assertEquals("/api/v1/posts/11/comments", path)
        assertEquals(mapOf("Authorization" to "Bearer t0k3n", "VersionName" to "5.4.13"), query)
        val sent = JsonParser.parseString(requestBody).asJsonObject
        assertEquals("nice @bob", sent.getAsJsonObject("comment").get("content").asString)
        assertEquals("7", sent.getAsJsonArray("mentionedUsersIds").single().asString)
        assertEquals("90", comment.id)
        assertEquals("11", comment.storyId)
    }

    @Test
    fun onePostIsLoadedByItsPathAndAVoteReachesItsOption() {
        body = """{"success":true,"post":{"id":"11","content":"first"}}"""
        assertEquals("first", runBlocking { repo.loadPost("11") }?.content)
        assertEquals("/api/v1/posts/11", path)
        assertEquals("Bearer t0k3n", query["Authorization"])
        runBlocking { repo.voteAtPoll("11", 4) }
        assertEquals("PUT", method)
        assertEquals("/api/v1/posts/11/options/4", path)
    }
}
