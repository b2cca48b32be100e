package data.repository

import android.app.Application
import app.email.remote.EmailRemoteDataSource
import app.email.remote.EmailService
import app.error.SmartError
import app.model.EmailMessage
import app.model3.Auth
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import models.EmailRequest
import org.junit.After
import org.junit.Assert.assertEquals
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

/** Sending and listing emails through EmailRepository, the real data source and Retrofit EmailService. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EmailRepositoryTest {
    private lateinit var server: HttpServer
    private var body = ""
    private var method: String? = null
    private var path: String? = null
    private var query: String? = null
    private var requestBody = ""
    private var headers: Map<String, List<String>> = emptyMap()
    private lateinit var repo: EmailRepository

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            method = exchange.requestMethod
            path = exchange.requestURI.path
            query = exchange.requestURI.query
            headers = exchange.requestHeaders.toMap()
            requestBody = exchange.requestBody.readBytes().decodeToString()
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        val service = Retrofit.Builder().baseUrl("http://127.0.0.1:${server.address.port}/api/v1/")
            .addConverterFactory(GsonConverterFactory.create()).build().create(EmailService::class.java)
        val store = SessionStore(RuntimeEnvironment.getApplication())
        store.putValue(Auth("t0k3n"), "auth")
        repo = EmailRepository(store, EmailRemoteDataSource(store, service))
    }

    @After
    fun tearDown() {
        server.stop(0)
    }

    @Test
    fun sendEmailPostsTheMessageAsJsonWithTheBearerHeader() {
        body = """{"success":true,"status":200,"message":"Email sent"}"""
        val request = EmailRequest(EmailMessage("bob", "Hi", "See you", null))
        val response = runBlocking { repo.sendEmail(request) }
        assertEquals("Email sent", response?.message)
        assertEquals("POST", method)
        assertEquals("/api/v1/emails", path)
        assertEquals(listOf("Bearer t0k3n"), headers["Authorization"])
        assertEquals(listOf("5.4.13"), headers["Versionname"])
        assertEquals(true, headers["Content-type"]?.single()?.startsWith("application/json"))
        val email = JsonParser.parseString(requestBody).asJsonObject.getAsJsonObject("email")
        assertEquals("bob", email.get("to").asString)
        assertEquals("Hi", email.get("subject").asString)
        assertEquals("See you", email.get("body").asString)

        body = """{"success":false,"status":422,"error":"Unknown recipient"}"""
        try {
            runBlocking { repo.sendEmail(request) }
            fail("no SmartError")
        } catch (e: SmartError) {
            assertEquals(SmartError("Unknown recipient", 422, null, 4), e)
        }
    }

    @Test
    fun emailsAreListedByPageAndFolder() {
        body = """{"success":true,"emails":[{"id":"5","subject":"Hello","body":"text","sender_id":9}]}"""
        val emails = runBlocking { repo.emails(2, "sent") }
        assertEquals("GET", method)
        assertEquals("/api/v1/emails", path)
        assertEquals("page=2&type=sent", query)
        assertEquals(listOf("Bearer t0k3n"), headers["Authorization"])
        assertEquals(listOf("Hello"), emails?.map { it.subject })
        assertEquals(9, emails?.single()?.sender_id)
    }
}
