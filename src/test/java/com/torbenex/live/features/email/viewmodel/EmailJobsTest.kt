package com.torbenex.live.features.email.viewmodel

import app.model3.Message2
import app.remote.ApiResponse
import com.google.gson.JsonParser
import app.ui.EmailItem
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

/** In-app mail (E1, E3, E4, E6) through EmailViewModel as ViewModelRegistry builds it. */
@RunWith(RobolectricTestRunner::class)
class EmailJobsTest {
    private val api = LocalApi()
    private lateinit var vm: EmailViewModel

    @Before
    fun setUp() {
        val component = componentFor(api)
        vm = EmailViewModel(component.prefs.get(), component.emailRepository.get())
    }

    @After
    fun tearDown() = api.close()

    @Test
    fun theInboxBecomesRowsOfItsFolder() {
        api.body = """{"success":true,"emails":[{"id":"5","subject":"Hello"},{"id":"6","subject":"Re: Hello"}]}"""
        var rows: List<EmailItem>? = null
        vm.loadEmails(0, "received", {}) { list, _ -> rows = list }
        idleUntil { rows != null }
        assertEquals(mapOf("page" to "0", "type" to "received"), api.on("emails").single().query)
        assertEquals(listOf("5", "6"), rows?.map { it.item.id })
        assertEquals(listOf("received", "received"), rows?.map { it.emailType })
    }

    @Test
    fun anEmailIsReadThenDeleted() {
        api.body = """{"success":true,"email":{"id":"5","subject":"Hello","body":"See you"}}"""
        var email: Message2? = null
        vm.loadEmailDetails({}, "5") { m, _ -> email = m }
        idleUntil { email != null }
        assertEquals("GET", api.on("emails/5").single().method)
        assertEquals("See you", email?.body)

        api.body = """{"success":true,"message":"Deleted"}"""
        var deleted: ApiResponse? = null
        vm.deleteEmail({}, "5") { r, _ -> deleted = r }
        idleUntil { deleted != null }
        assertEquals("DELETE", api.on("emails/5").last().method)
        assertEquals("Deleted", deleted?.message)
    }

    @Test
    fun selectedEmailsAreDeletedInOneRequest() {
        api.body = """{"success":true,"message":"Deleted"}"""
        var deleted: ApiResponse? = null
        vm.deleteEmails(listOf("5", "6"), true, "sent", {}) { r, _ -> deleted = r }
        idleUntil { deleted != null }
        val sent = api.on("emails").single()
        assertEquals("DELETE", sent.method)
        val body = JsonParser.parseString(sent.body).asJsonObject
        assertEquals(listOf("5", "6"), body.getAsJsonArray("ids").map { it.asString })
        assertEquals(true, body.get("delete_all").asBoolean)
        assertEquals("sent", body.get("type").asString)
        assertEquals("Deleted", deleted?.message)
    }
}
