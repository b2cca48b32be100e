/*
 * Runs a login through AccountRepository and AccountRemoteDataSource against a LocalApi under
 * Robolectric. It checks the form the request carries and how the reply's JSON becomes a user, an
 * auth and a setting. Each test sets the api's status or body before the call, then reads the
 * recorded request through getters over api.last. setUp builds a new SessionStore and service for
 * each test, and tearDown closes the api.
 */
package account

import android.app.Application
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
import session.SessionStore
import testing.LocalApi

/** Logging in through AccountRepository: the form the server receives and the user/auth/setting it hands back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountRemoteDataSourceTest {
    private val api = LocalApi()
    /**
     * Delegated to the api's own properties, so assigning status or body here sets the reply that
     * the calls below receive.
     */
    private var status by api::status
    private var body by api::body
    /**
     * These getters read api.last each time they are used, so they describe the latest request and
     * only hold meaning after the call under test.
     */
    private val method get() = api.last.method
    private val path get() = api.last.path
    private val form get() = api.last.form
    private lateinit var repo: AccountRepository

    @Before
    fun setUp() {
        val service = api.service(UserService::class.java)
        val store = SessionStore(RuntimeEnvironment.getApplication())
        repo = AccountRepository(store, AccountRemoteDataSource(store, service))
    }

    @After
    fun tearDown() {
        api.close()
    }

    @Test
    fun loginPostsTheFormAndReturnsUserAuthAndSetting() {
        // The password holds '&' and a space, and the form map below must still hold it unchanged.
        body = """{"success":true,"status":200,"user":{"id":"7","username":"alice"},
            |"auth":{"auth_token":"t0k3n"},"setting":{"force_update":5414,"update_link":"https://x"}}""".trimMargin()
        // The result destructures into three parts. The asserts show force_update 5414 landing in
        // setting.code and update_link in setting.link.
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
        val service = api.service(UserService::class.java)
        // Calls the data source itself, so the all-null triple is seen without the repository in
        // between.
        val dataSource = AccountRemoteDataSource(SessionStore(RuntimeEnvironment.getApplication()), service)
        // A 204 with an empty body still gives a triple rather than an exception, with all three
        // parts null.
        status = 204
        body = ""
        val result = runBlocking { dataSource.login("alice", "pw", false, "online", null) }
        assertEquals("/api/v1/users/login", path)
        // A false remember flag still goes in the form, as the text "false".
        assertEquals("false", form["remember"])
        assertNull(result.first)
        assertNull(result.second)
        assertNull(result.third)
    }
}
