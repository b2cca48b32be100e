/*
 * Exercises safeApiCall through AccountRemoteDataSource and the real Retrofit UserService against
 * LocalApi. The server's status, body and delay are set per test. Success returns the message; a
 * success-false body or an error status throws a SmartError; a read timeout yields null. The last
 * test checks that logout sends the stored token and that the store's own logout clears only the
 * login flag.
 */
package app.remote

import account.AccountRemoteDataSource
import account.UserService
import android.app.Application
import app.error.SmartError
import app.model3.Auth
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import session.SessionStore
import testing.LocalApi
import java.util.concurrent.TimeUnit

/** safeApiCall's branches, through the real Retrofit service against a local HTTP server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SafeApiCallTest {
    private val api = LocalApi()
    /**
     * These delegates let each test set the server's status, body and response delay by plain
     * assignment.
     */
    private var status by api::status
    private var body by api::body
    private var delayMillis by api::delayMillis
    private val lastQuery get() = api.last.rawQuery
    private val lastHeaders get() = api.last.headers
    private lateinit var store: SessionStore

    private lateinit var dataSource: AccountRemoteDataSource

    @Before
    fun setUp() {
        // The 300 ms read timeout is what makes the 1500 ms delay in the timeout test run out.
        val client = OkHttpClient.Builder().readTimeout(300, TimeUnit.MILLISECONDS).build()
        val service = api.service(UserService::class.java, client)
        store = SessionStore(RuntimeEnvironment.getApplication())
        dataSource = AccountRemoteDataSource(store, service)
    }

    @After
    fun tearDown() {
        api.close()
    }

    /**
     * Calls activate, which is expected to throw, and returns the SmartError it throws. `fail`
     * throws if no error was raised; the extra throw only gives the function a result type the
     * compiler accepts.
     */
    private fun activateError(): SmartError {
        try {
            runBlocking { dataSource.activate("abc") }
        } catch (e: SmartError) {
            return e
        }
        fail("no SmartError")
        throw AssertionError()
    }

    @Test
    fun successGivesTheBody() {
        body = """{"success":true,"status":200,"message":"Account activated"}"""
        assertEquals("Account activated", runBlocking { dataSource.activate("abc") })
        // The activation token is sent as the query string.
        assertEquals("token=abc", lastQuery)
    }

    @Test
    fun successFalseGivesTheServersErrorAndStatus() {
        body = """{"success":false,"status":422,"error":"Token expired","message":""}"""
        // The message comes from the body's "error" field and the code from its "status" field,
        // though the HTTP status is 200.
        assertEquals(SmartError("Token expired", 422, null, 4), activateError())
    }

    @Test
    fun errorBodyGivesItsMessageAndTheHttpCode() {
        status = 404
        body = """{"success":false,"message":"No such token"}"""
        // For an error status, a JSON body still supplies the message and the HTTP code becomes
        // the status.
        assertEquals(SmartError("No such token", 404, null, 4), activateError())
        status = 500
        body = "<html>oops</html>"
        // A body that is not JSON falls back to the HTTP reason phrase for 500.
        assertEquals(SmartError("Internal Server Error", 500, null, 4), activateError())
    }

    @Test
    fun timeoutGivesNull() {
        delayMillis = 1500
        body = """{"success":true,"message":"late"}"""
        // A response later than the read timeout yields null instead of a SmartError.
        assertNull(runBlocking { dataSource.activate("abc") })
    }

    @Test
    fun logoutSendsTheStoredTokenAndOnlyClearsTheLoginFlag() {
        // Before any Auth is stored, getToken gives an empty string.
        assertEquals("", store.getToken())
        store.putValue(Auth("t0k3n"), "auth")
        store.putFlag("login", true)
        body = """{"success":true,"message":"bye"}"""
        runBlocking { dataSource.logout() }
        assertEquals(listOf("Bearer t0k3n"), lastHeaders["Authorization"])
        assertEquals(listOf("5.4.13"), lastHeaders["Versionname"])
        // store.logout runs only on the client side, after the server call was checked.
        store.logout()
        assertEquals(false, store.prefStore.get(Boolean::class.javaObjectType, null, "login"))
        // Only the login flag is set to false; the stored token is still there.
        assertEquals("t0k3n", store.getToken())
    }
}
