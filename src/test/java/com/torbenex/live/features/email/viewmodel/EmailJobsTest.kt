/*
 * Checks in-app mail at two levels: EmailViewModel called directly with callbacks, and
 * EmailActivity with its inbox and sent tabs driven through menus, tabs, confirm dialogs and the
 * details screen. setUp builds the view model from the prefs and email repository of a component
 * wired to the local server, so its calls reach that server. Each view model test sets the
 * response body, calls one method with a result lambda, idles until the lambda has fired, then
 * checks the recorded request's method, query or JSON body. The screen tests use
 * deleteFromDetails, which opens a row's details activity, deletes the email there and feeds the
 * result back to the mail screen.
 */
package com.torbenex.live.features.email.viewmodel

import app.model3.Message2
import app.remote.ApiResponse
import com.google.gson.JsonParser
import app.ui.EmailItem
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.torbenex.live.R
import com.torbenex.live.features.email.activity.EmailActivity
import com.google.android.material.button.MaterialButton
import dialogs.ConfirmDialogFragment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.LocalApi
import testing.MerchantWalletScreenFixtures.row
import testing.componentFor
import testing.descendants
import testing.idleUntil
import testing.on

/** In-app mail through EmailViewModel as ViewModelRegistry builds it, and the mail screen's two tabs. */
@RunWith(RobolectricTestRunner::class)
class EmailJobsTest {
    private val api = LocalApi()
    /**
     * Rebuilt in setUp before every test, so no view model state carries over between tests.
     */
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
        // The result lambda stores the rows, and idleUntil below waits on that store because the
        // load completes asynchronously.
        vm.loadEmails(0, "received", {}) { list, _ -> rows = list }
        idleUntil { rows != null }
        assertEquals(mapOf("page" to "0", "type" to "received"), api.on("emails").single().query)
        assertEquals(listOf("5", "6"), rows?.map { it.item.id })
        // Each row keeps the folder type it was loaded for, "received" here.
        assertEquals(listOf("received", "received"), rows?.map { it.emailType })
    }

    @Test
    fun theMailScreenShowsTheInboxThenTheSentTab() {
        // Builds one email with both users present, giving the fields the list rows are bound
        // from.
        fun email(id: Int, subject: String) = """{"id":"$id","subject":"$subject","created_at":"2026-12-01T10:00:00.000Z",
            |"sender_id":2,"receiver_id":1,"sender":{"id":"2","username":"bob","profile_picture":{"url":null}},
            |"receiver":{"id":"1","username":"me","profile_picture":{"url":null}}}""".trimMargin()
        api.body = """{"success":true,"emails":[${email(5, "Hello")},${email(6, "Re: Hello")}]}"""
        val screen = Robolectric.buildActivity(EmailActivity::class.java).setup().get()
        // Yields 0 while the list isn't inflated yet, so the sent tab's list can be polled before
        // the tab is built.
        fun rows(list: Int) = screen.findViewById<RecyclerView?>(list)?.adapter?.itemCount ?: 0
        idleUntil { rows(R.id.emailReceivedListRecyclerView) == 2 }
        // The screen asks for its inbox with type "inbox", while the direct call above passed
        // "received" through unchanged.
        assertEquals(mapOf("page" to "0", "type" to "inbox"), api.on("emails").single().query)

        // The body is switched before the tab is selected, because selecting the tab starts the
        // outbox load.
        api.body = """{"success":true,"emails":[${email(7, "Sent one")}]}"""
        screen.findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.select()
        idleUntil { rows(R.id.emailSentListRecyclerView) == 1 }
        assertEquals(mapOf("page" to "0", "type" to "outbox"), api.on("emails").last().query)

        // On the sent tab: "Delete all", "No" keeps the rows; "Yes" empties the tab.
        fun deleteAll(answer: String) {
            // The confirm dialog belongs to the sent tab's child fragment manager, so pending
            // transactions there are run before the lookup. last() takes the most recently added
            // dialog, the one this call opened.
            screen.onOptionsItemSelected(RoboMenuItem(R.id.delete_all))
            val sentTab = screen.supportFragmentManager.fragments.filterIsInstance<app.email2.SentEmailFragment>().single()
            sentTab.childFragmentManager.executePendingTransactions()
            val confirm = sentTab.childFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>().last()
            descendants(confirm.requireView()).filterIsInstance<MaterialButton>().single { it.text.toString() == answer }.performClick()
        }
        deleteAll("No")
        // Answering "No" leaves the single sent row in place.
        assertEquals(1, rows(R.id.emailSentListRecyclerView))
        // Set before "Yes" because that tap sends the delete-all request.
        api.body = """{"success":true,"message":"Deleted"}"""
        deleteAll("Yes")
        idleUntil { rows(R.id.emailSentListRecyclerView) == 0 }
        // The delete-all is the latest request to the emails path and carries delete_all true in
        // its JSON body.
        assertEquals(true, JsonParser.parseString(api.on("emails").last().body).asJsonObject.get("delete_all").asBoolean)
    }

    @Test
    fun anEmailIsReadThenDeleted() {
        api.body = """{"success":true,"email":{"id":"5","subject":"Hello","body":"See you"}}"""
        var email: Message2? = null
        // Loading and deleting both hit emails/5, with GET and then DELETE, so
        // on("emails/5").last() below is the DELETE.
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
        // Both ids go in one DELETE to emails rather than one request per id, with the flag and
        // the folder type copied into the body.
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

    /**
     * Full email JSON shared by the screen tests; id changes only the id and the subject.
     */
    private fun email(id: Int) = """{"id":"$id","subject":"S$id","image":{"url":null},"created_at":"2026-12-01T10:00:00.000Z","sender_id":2,"receiver_id":1,
        |"sender":{"id":"2","username":"bob","profile_picture":{"url":null}},"receiver":{"id":"1","username":"me","profile_picture":{"url":null}}}""".trimMargin()

    /**
     * Reads the ids in adapter order, so the assertions check both which emails remain and their
     * order after a deletion.
     */
    private fun ids(list: RecyclerView) = (0 until list.adapter!!.itemCount).map { ((list.adapter as com.mikepenz.fastadapter.FastAdapter<*>).getItem(it) as EmailItem).item.id }

    /** Opens [row] of [list] on its details screen, deletes it there and hands the result back to [screen]. */
    private fun deleteFromDetails(screen: EmailActivity, list: RecyclerView, row: Int) {
        // The click goes to the row's layout view, which starts the details screen for a result.
        row(list, row).findViewById<android.view.View>(R.id.layout).performClick()
        val opened = shadowOf(screen).nextStartedActivityForResult
        // The details activity is built from the very intent the mail screen started, so it
        // carries that row's task extra.
        val details = Robolectric.buildActivity(com.torbenex.live.features.email.activity.EmailDetailsActivity::class.java, opened.intent).setup().get()
        details.onOptionsItemSelected(RoboMenuItem(R.id.delete))
        // The details screen finishes once the delete answer arrives, and only then are its result
        // code and data read.
        idleUntil { details.isFinishing }
        // Delivering the details result back to the mail screen is what removes the row from the
        // list.
        shadowOf(screen).receiveResult(opened.intent, shadowOf(details).resultCode, shadowOf(details).resultIntent)
    }

    /** An email deleted on its details screen leaves the inbox (the rows below move up); "Delete all", "Yes" empties it. */
    @Test
    fun theInboxLosesEmailsDeletedFromTheirDetailsAndDeleteAllEmptiesIt() {
        // One body serves every request in the test: the list reads emails, the details screen
        // reads email and the delete reads message.
        api.body = """{"success":true,"message":"Deleted","email":${email(5)},"emails":[${email(5)},${email(6)},${email(7)}]}"""
        val screen = Robolectric.buildActivity(EmailActivity::class.java).setup().get()
        val inbox = screen.findViewById<RecyclerView>(R.id.emailReceivedListRecyclerView)
        idleUntil { inbox.adapter?.itemCount == 3 }
        deleteFromDetails(screen, inbox, 0)
        // Deleting row 0 removes id 5, and the remaining rows shift up.
        assertEquals(listOf("6", "7"), ids(inbox))
        // Row 1 now holds id 7, which the next assertion confirms is gone.
        deleteFromDetails(screen, inbox, 1)
        assertEquals(listOf("6"), ids(inbox))

        screen.onOptionsItemSelected(RoboMenuItem(R.id.delete_all))
        val inboxTab = screen.supportFragmentManager.fragments.filterIsInstance<app.email2.ReceivedEmailFragment>().single()
        inboxTab.childFragmentManager.executePendingTransactions()
        // single() holds because no other confirm dialog was opened on this tab.
        val confirm = inboxTab.childFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>().single()
        descendants(confirm.requireView()).filterIsInstance<MaterialButton>().single { it.text.toString() == "Yes" }.performClick()
        idleUntil { inbox.adapter!!.itemCount == 0 }
        assertEquals(true, JsonParser.parseString(api.on("emails").last().body).asJsonObject.get("delete_all").asBoolean)
    }

    /** On the sent tab, two emails deleted one after the other from their details screens (the second from a row that moved up) both leave the tab. */
    @Test
    fun theSentTabLosesTwoEmailsDeletedFromTheirDetails() {
        api.body = """{"success":true,"message":"Deleted","email":${email(5)},"emails":[${email(5)},${email(6)},${email(7)}]}"""
        val screen = Robolectric.buildActivity(EmailActivity::class.java).setup().get()
        // The tab is selected before the lookup, since the sent RecyclerView only exists after
        // that.
        screen.findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.select()
        idleUntil { screen.findViewById<RecyclerView?>(R.id.emailSentListRecyclerView)?.adapter?.itemCount == 3 }
        val sent = screen.findViewById<RecyclerView>(R.id.emailSentListRecyclerView)
        // Row 1 is id 6. Once it goes, id 7 moves up into row 1, so the second call deletes id 7.
        deleteFromDetails(screen, sent, 1)
        deleteFromDetails(screen, sent, 1)
        assertEquals(listOf("5"), ids(sent))
        // Ids 6 and 7 each got exactly one DELETE, so the moved-up row was not deleted as the old
        // one a second time.
        assertEquals(listOf(1, 1), listOf("emails/6", "emails/7").map { id -> api.on(id).count { it.method == "DELETE" } })
    }
}
