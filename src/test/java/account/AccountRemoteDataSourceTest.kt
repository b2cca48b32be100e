package account

import android.app.Application
import com.sun.net.httpserver.HttpServer
import data.repository.AccountRepository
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

/** Logging in through AccountRepository: the form the server receives and the user/auth/setting it hands back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountRemoteDataSourceTest {
    private lateinit var server: HttpServer
    private var status = 200
    private var body = ""
    private var method: String? = null
    private var path: String? = null
    private var form: Map<String, String> = emptyMap()
    private lateinit var repo: AccountRepository

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            method = exchange.requestMethod
            path = exchange.requestURI.path
            form = exchange.requestBody.readBytes().decodeToString().split("&").filter { it.isNotEmpty() }.associate {
                val (k, v) = it.split("=", limit = 2)
                URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
            }
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        val service = Retrofit.Builder().baseUrl("http://127.0.0.1:${server.address.port}/api/v1/")
            .addConverterFactory(GsonConverterFactory.create()).build().create(UserService::class.java)
        val store = SessionStore(RuntimeEnvironment.getApplication())
        repo = AccountRepository(store, AccountRemoteDataSource(store, service))
    }

    @After
    fun tearDown() {
        server.stop(0)
    }

    @Test
    fun loginPostsTheFormAndReturnsUserAuthAndSetting() {
        body = """{"success":true,"status":200,"user":{"id":"7","username":"alice"},
            |"auth":{"auth_token":"t0k3n"},"setting":{"force_update":5414,"update_link":"https://x"}}""".trimMargin()
        val (user, auth, setting) = runBlocking { repo.login("alice", "p&ss word", true, "offline", "fcm-1") }
        assertEquals("POST", method)
        assertEquals("/api/v1/users/login", path)
        assertEquals(
            mapOf("login" to "alice", "password" to "p&ss word", "remember" to "true",
                "appearance" to "offline", "firebase_token" to "fcm-1"),
            form
        )
        assertEquals("alice", user.username)
        assertEquals("7", user.id)
        assertEquals("t0k3n", auth.token)
        assertEquals(5414L, setting.code)
        assertEquals("https://x", setting.link)
    }

    @Test
    fun anEmptyReplyGivesAnAllNullTripleFromTheDataSource() {
        val service = Retrofit.Builder().baseUrl("http://127.0.0.1:${server.address.port}/api/v1/")
            .addConverterFactory(GsonConverterFactory.create()).build().create(UserService::class.java)
        val dataSource = AccountRemoteDataSource(SessionStore(RuntimeEnvironment.getApplication()), service)
        status = 204
        body = ""
        val result = runBlocking { dataSource.login("alice", "pw", false, "online", null) }
        assertEquals("/api/v1/users/login", path)
        assertEquals("false", form["remember"])
        assertNull(result.first)
        assertNull(result.second)
        assertNull(result.third)
    }
}
