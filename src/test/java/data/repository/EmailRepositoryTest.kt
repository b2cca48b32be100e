/*
 * Runs EmailRepository through EmailRemoteDataSource and the Retrofit EmailService against a stub
 * server. An Auth stored in SessionStore supplies the bearer token. The method, path, query,
 * requestBody and headers getters read api.last on each access, so they always describe the latest
 * request. One test covers sending, both a success and a refusal raised as SmartError, and the
 * other covers listing by page and folder.
 */
package data.repository

import android.app.Application
import app.email.remote.EmailRemoteDataSource
import app.email.remote.EmailService
import app.error.SmartError
import app.model.EmailMessage
import app.model3.Auth
import com.google.gson.JsonParser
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
import session.SessionStore
import testing.LocalApi

/** Sending and listing emails through EmailRepository, the real data source and Retrofit EmailService. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EmailRepositoryTest {
    private val api = LocalApi()
    private var body by api::body
    private val method get() = api.last.method
    private val path get() = api.last.path
    private val query get() = api.last.rawQuery
    private val requestBody get() = api.last.body
    private val headers get() = api.last.headers
    private lateinit var repo: EmailRepository

    @Before
    fun setUp() {
        val service = api.service(EmailService::class.java)
        val store = SessionStore(RuntimeEnvironment.getApplication())
        // The bearer header's token comes from this Auth stored under the key auth.
        store.putValue(Auth("t0k3n"), "auth")
        repo = EmailRepository(store, EmailRemoteDataSource(store, service))
    }

    @After
    fun tearDown() {
        api.close()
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
        // The request also carries a Versionname header.
        assertEquals(listOf("5.4.13"), headers["Versionname"])
        assertEquals(true, headers["Content-type"]?.single()?.startsWith("application/json"))
        val email = JsonParser.parseString(requestBody).asJsonObject.getAsJsonObject("email")
        assertEquals("bob", email.get("to").asString)
        assertEquals("Hi", email.get("subject").asString)
        assertEquals("See you", email.get("body").asString)

        // A refused send must be thrown as SmartError rather than returned.
        body = """{"success":false,"status":422,"error":"Unknown recipient"}"""
        try {
            runBlocking { repo.sendEmail(request) }
            fail("no SmartError")
        } catch (e: SmartError) {
            // The error is compared by value; its message and the status 422 come from the
            // answer's body.
            assertEquals(SmartError("Unknown recipient", 422, null, 4), e)
        }
    }

    @Test
    fun emailsAreListedByPageAndFolder() {
        body = """{"success":true,"emails":[{"id":"5","subject":"Hello","body":"text","sender_id":9}]}"""
        val emails = runBlocking { repo.emails(2, "sent") }
        assertEquals("GET", method)
        assertEquals("/api/v1/emails", path)
        // Page and folder go as query parameters, in this order: page=2&type=sent.
        assertEquals("page=2&type=sent", query)
        assertEquals(listOf("Bearer t0k3n"), headers["Authorization"])
        assertEquals(listOf("Hello"), emails?.map { it.subject })
        // sender_id keeps the number 9 from the JSON.
        assertEquals(9, emails?.single()?.sender_id)
    }
}
