/*
 * Drives ProfileRepository over ProfileRemoteDataSource and FriendApi against a LocalApi, checking
 * the paths, bodies and headers of friend actions and profile loads. setUp stores an Auth under
 * the key "auth" before the data source is built, and the tests expect its token back as a Bearer
 * Authorization header. Requests pile up over a test. The requests getter lists every call in
 * order, while requestBody and headers read only the last one.
 */
package api

import android.app.Application
import app.model3.Auth
import data.repository.ProfileRepository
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

/** Friend requests and profile loads through ProfileRepository and the real FriendApi. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileRemoteDataSourceTest {
    private val api = LocalApi()
    private var body by api::body
    /**
     * Joins the method and the uri, path plus query, which is how the profile test sees user_id=42
     * on the GET.
     */
    private val requests get() = api.requests.map { "${it.method} ${it.uri}" }
    private val requestBody get() = api.last.body
    private val headers get() = api.last.headers
    private lateinit var repo: ProfileRepository

    @Before
    fun setUp() {
        val service = api.service(FriendApi::class.java)
        val store = SessionStore(RuntimeEnvironment.getApplication())
        // Stored before the data source is built; every Authorization assert below depends on this
        // token.
        store.putValue(Auth("t0k3n"), "auth")
        repo = ProfileRepository(ProfileRemoteDataSource(store, service))
    }

    @After
    fun tearDown() {
        api.close()
    }

    @Test
    fun friendActionsPostTheUserIdToTheirOwnPath() {
        body = """{"success":true,"message":"Request sent"}"""
        assertEquals("Request sent", runBlocking { repo.request("42") })
        // The user id goes in the body as form text rather than in the path; each action has its
        // own path, checked at the end.
        assertEquals("user_id=42", requestBody)
        assertEquals(listOf("Bearer t0k3n"), headers["Authorization"])
        // Each request also carries a fixed Versionname header alongside the token.
        assertEquals(listOf("5.4.13"), headers["Versionname"])
        body = """{"success":true,"message":"Accepted"}"""
        assertEquals("Accepted", runBlocking { repo.accept("43") })
        assertEquals("user_id=43", requestBody)
        assertEquals(
            listOf("POST /api/v1/friendship/add_friend", "POST /api/v1/friendship/accept_friend"),
            requests
        )
    }

    @Test
    fun profilesComeBackWithTheResponseCountersMerged() {
        // The profile's own friends field is 0 while the top level has 12. The asserts show the
        // top-level counters replace the profile's fields.
        body = """{"success":true,"friends":12,"posts":4,"alerts":2,"balance":7.5,"friend":true,
            |"profile":{"id":"42","username":"bob","friends":0}}""".trimMargin()
        val friend = runBlocking { repo.loadFriendProfile("42") }
        assertEquals("bob", friend?.username)
        assertEquals(12, friend?.friends)
        assertEquals(4, friend?.posts)
        assertEquals(2, friend?.alerts)
        // The 0.0 fallback only gives the assert a non-null value; a null balance would still fail
        // against 7.5.
        assertEquals(7.5, friend?.balance ?: 0.0, 0.0)
        assertEquals(listOf("Bearer t0k3n"), headers["Authorization"])

        // loadMyProfile merges the top-level emails count the same way; it takes no id, so its GET
        // carries no query.
        body = """{"success":true,"emails":3,"profile":{"id":"1","username":"me"}}"""
        val me = runBlocking { repo.loadMyProfile() }
        assertEquals("me", me?.username)
        assertEquals(3, me?.emails)
        assertEquals(listOf("GET /api/v1/users/user_profile?user_id=42", "GET /api/v1/users/profile"), requests)
    }
}
