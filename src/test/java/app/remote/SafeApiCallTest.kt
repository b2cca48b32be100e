package app.remote

import account.AccountRemoteDataSource
import account.UserService
import android.app.Application
import app.error.SmartError
import app.model3.Auth
import com.sun.net.httpserver.HttpServer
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
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import session.SessionStore
import java.net.InetSocketAddress
import java.util.concurrent.TimeUnit

/** safeApiCall's branches, through the real Retrofit service against a local HTTP server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SafeApiCallTest {
    private lateinit var server: HttpServer
    private var status = 200
    private var body = ""
    private var delayMillis = 0L
    private var lastQuery: String? = null
    private var lastHeaders: Map<String, List<String>> = emptyMap()
    private lateinit var store: SessionStore

    private lateinit var dataSource: AccountRemoteDataSource

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            lastQuery = exchange.requestURI.query
            lastHeaders = exchange.requestHeaders.toMap()
            if (delayMillis > 0) Thread.sleep(delayMillis)
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        val client = OkHttpClient.Builder().readTimeout(300, TimeUnit.MILLISECONDS).build()
        val service = Retrofit.Builder().baseUrl("http://127.0.0.1:${server.address.port}/api/v1/").client(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(UserService::class.java)
        store = SessionStore(RuntimeEnvironment.getApplication())
        dataSource = AccountRemoteDataSource(store, service)
    }

    @After
    fun tearDown() {
        server.stop(0)
    }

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
        assertEquals("token=abc", lastQuery)
    }

    @Test
    fun successFalseGivesTheServersErrorAndStatus() {
        body = """{"success":false,"status":422,"error":"Token expired","message":""}"""
        assertEquals(SmartError("Token expired", 422, null, 4), activateError())
    }

    @Test
    fun errorBodyGivesItsMessageAndTheHttpCode() {
        status = 404
        body = """{"success":false,"message":"No such token"}"""
        assertEquals(SmartError("No such token", 404, null, 4), activateError())
        status = 500
        body = "<html>oops</html>"
        assertEquals(SmartError("Internal Server Error", 500, null, 4), activateError())
    }

    @Test
    fun timeoutGivesNull() {
        delayMillis = 1500
        body = """{"success":true,"message":"late"}"""
        assertNull(runBlocking { dataSource.activate("abc") })
    }

    @Test
    fun logoutSendsTheStoredTokenAndOnlyClearsTheLoginFlag() {
        assertEquals("", store.getToken())
        store.putValue(Auth("t0k3n"), "auth")
        store.putFlag("login", true)
        body = """{"success":true,"message":"bye"}"""
        runBlocking { dataSource.logout() }
        assertEquals(listOf("Bearer t0k3n"), lastHeaders["Authorization"])
        assertEquals(listOf("5.4.13"), lastHeaders["Versionname"])
        store.logout()
        assertEquals(false, store.prefStore.get(Boolean::class.javaObjectType, null, "login"))
        assertEquals("t0k3n", store.getToken())
    }
}
