/*
 * Drives the merchant flows through real activities against a local server. The flows are applying
 * and renewing from Explore, the mentor's panel with its badge, and accepting or rejecting items
 * in the mentor's request lists. Each test logs in with a role through loginAs and fixes the
 * server's answer body. It then starts a screen, waits for it to load, and changes the body to a
 * plain success answer before triggering an action. Assertions read both the views and the
 * server's recorded requests (method, query, form), matched by path through on(path).
 * requestsScreen and tapRowThen hold the setup and the row-then-sheet gesture that the three list
 * tests share.
 */
package com.torbenex.live.features.explore

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BecomeMerchantBinding
import com.torbenex.live.R
import com.torbenex.live.features.explore.activity.BecomeMerchantActivity
import com.torbenex.live.features.explore.activity.ExploreActivity
import com.torbenex.live.features.explore.activity.MerchantPanelActivity
import merchant.dialog.CreateMentorDialog
import merchant.dialog.RenewMerchantshipDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.HomeFixtures
import testing.HomeFixtures.await
import testing.LocalApi
import testing.MerchantWalletScreenFixtures.loginAs
import testing.MerchantWalletScreenFixtures.row
import testing.MerchantWalletScreenFixtures.shown
import testing.MerchantWalletScreenFixtures.shownMessage
import testing.on

/** The merchant jobs on their screens: Explore's merchant rows and dialogs, the merchant panel, the mentor's request lists. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class MerchantScreensTest {
    /**
     * A fresh recording server for each test, closed in tearDown.
     */
    private val api = LocalApi()
    /**
     * A plain success answer. Its message "Done" is the text each action test expects to see
     * shown.
     */
    private val ok = """{"success":true,"status":200,"message":"Done"}"""

    @After
    fun tearDown() = api.close()

    /** A member types the mentor's name in the Explore dialog; the application is sent and its answer shown. */
    @Test
    fun aMemberAppliesFromExploreWithTheMentorTypedInTheDialog() {
        // The "member" role is what makes the become-merchant row usable on Explore.
        loginAs(api, "member")
        api.body = ok
        val explore = HomeFixtures.start(ExploreActivity::class.java)
        explore.findViewById<View>(R.id.becomeMerchant).performClick()
        val dialog = shown(explore, CreateMentorDialog::class.java)!!.requireView()
        dialog.findViewById<View>(R.id.createButton).performClick()
        assertEquals("Mentor name is required", dialog.findViewById<EditText>(R.id.mentorEditText).error)

        dialog.findViewById<EditText>(R.id.mentorEditText).setText("mentor_ann")
        dialog.findViewById<View>(R.id.createButton).performClick()
        // The shown message is the server's "message" field, so this proves the answer was read.
        assertEquals("Done", shownMessage(explore))
        val sent = api.on("become_merchants").single()
        assertEquals("POST", sent.method)
        // The mentor's name travels as the "username" query parameter of a POST, not in a form
        // body.
        assertEquals("mentor_ann", sent.query["username"])
    }

    /** Turning the phone with either of Explore's merchant dialogs open keeps the app running. */
    @Test
    fun exploreTurnsWithItsMerchantDialogsOpen() {
        loginAs(api, "merchant")
        // This answer feeds the renewal dialog: it gives the mentor name and the merchant record
        // with its end date and renew flag.
        api.body = """{"success":true,"status":200,"mentor":{"username":"mentor_ann"},
            |"merchant":{"id":"4","end_date":"2026-12-31","renew_request":false}}""".trimMargin()
        val controller = Robolectric.buildActivity(ExploreActivity::class.java).setup()
        controller.get().findViewById<View>(R.id.tvRenewMerchatship).performClick()
        // The dialog's view appears only after its details request is answered, so the test waits
        // for that view before turning the phone.
        await { shown(controller.get(), RenewMerchantshipDialog::class.java)?.view != null }
        // The first turn happens with the renewal dialog open. The become-merchant dialog is then
        // opened on the new activity and turned again, so both dialogs are covered by one test.
        controller.recreate()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        controller.get().findViewById<View>(R.id.becomeMerchant).performClick()
        await { shown(controller.get(), CreateMentorDialog::class.java)?.view != null }
        controller.recreate()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse(controller.get().isFinishing)
    }

    /** A mentor's panel shows the trail received, the expiry and the request badge, which opens the requests. */
    @Test
    fun aMentorsPanelShowsTrailExpiryAndTheRequestBadge() {
        loginAs(api, "mentor")
        // "request":2 feeds the toolbar badge, "trail_received" feeds the trail text, and "expire"
        // feeds the expiry line.
        api.body = """{"success":true,"expire":"2027-01-31","request":2,"trail_received":12345,"merchants":[],"tags":[]}"""
        api.delayMillis = 300 // the answer comes after the toolbar's menu is built, as on a device
        val panel = HomeFixtures.start(MerchantPanelActivity::class.java)
        val trail = panel.findViewById<TextView>(R.id.trailReceivedText)
        await { trail.text.isNotEmpty() }
        assertEquals("GET", api.on("users/merchants").single().method)
        assertEquals("\u00a212,345 CENTS", trail.text.toString())
        // The expected text is built with the panel's own formatDate, so this checks that the date
        // is wired through, not how it is formatted.
        assertEquals("Expire: " + panel.formatDate("2027-01-31", 1), panel.findViewById<TextView>(R.id.expireText).text.toString())
        // The answer carries no username, so "alice" comes from the logged-in user set up by
        // loginAs.
        assertEquals("alice", panel.findViewById<TextView>(R.id.usernameText).text.toString())

        // The options menu exists only after the toolbar's menu is built. The badge's action view
        // must therefore exist by the time the delayed answer has been applied.
        val badge = panel.optionsMenu!!.findItem(R.id.menuMerchantRequest).actionView!!
        assertEquals("2", badge.findViewById<TextView>(R.id.cart_badge).text.toString())
        badge.findViewById<View>(R.id.badge_layout).performClick()
        // Tapping the badge must start the mentor's request lists screen.
        assertEquals(BecomeMerchantActivity::class.java.name, shadowOf(panel).nextStartedActivity.component!!.className)
    }

    /**
     * Opens the request lists with one application (id 1, user bob) and one renewal (id 5, whose
     * merchant is carl with id 9). It waits until each list has one row and checks that a single
     * GET loaded both. It then changes the answer to plain success so the next action is answered
     * with "Done".
     */
    private fun requestsScreen(): Pair<BecomeMerchantActivity, BecomeMerchantBinding> {
        loginAs(api, "mentor")
        api.body = """{"success":true,"merchants":[{"id":"1","user":{"id":"3","username":"bob","level":2}}],
            |"renew_merchants":[{"id":"5","merchant":{"id":"9","username":"carl"}}]}""".trimMargin()
        val screen = HomeFixtures.start(BecomeMerchantActivity::class.java)
        val views = screen.binding as BecomeMerchantBinding
        // The test waits on both adapters because both lists are filled from one answer, and
        // either could still be empty when the screen first lays out.
        await { views.merchantRenewRecycler.adapter?.itemCount == 1 && views.merchantRecycler.adapter?.itemCount == 1 }
        assertEquals("GET", api.on("become_merchants").single().method)
        api.body = ok
        return screen to views
    }

    /** Taps [position] of [list] and the sheet's [action] row; returns the name the sheet showed. */
    private fun tapRowThen(screen: BecomeMerchantActivity, list: RecyclerView, position: Int, action: Int): String {
        // Tapping a row opens the screen's bottom sheet. The sheet's name field shows which item
        // it is acting on.
        row(list, position).performClick()
        val sheet = screen.bottomSheet
        assertTrue(sheet.isShowing)
        val name = sheet.findViewById<TextView>(R.id.name)!!.text.toString()
        sheet.findViewById<View>(action)!!.performClick()
        return name
    }

    /** The mentor's lists show the application; rejecting it from its sheet sends the reject and drops the row. */
    @Test
    fun aMentorRejectsAnApplicationFromItsRow() {
        val (screen, views) = requestsScreen()
        assertEquals("bob", row(views.merchantRecycler, 0).findViewById<TextView>(R.id.username).text.toString())
        // The sheet names the applicant, and the reject is then sent for application 1.
        assertEquals("bob", tapRowThen(screen, views.merchantRecycler, 0, R.id.reject))
        assertEquals("Done", shownMessage(screen))
        // The reject for an application is a GET on its id, and the accepted answer removes the
        // row at once.
        assertEquals("GET", api.on("become_merchants/1/reject").single().method)
        assertEquals(0, views.merchantRecycler.adapter!!.itemCount)
    }

    /** Accepting a renewal from its sheet sends the accept and drops the row. */
    @Test
    fun aMentorAcceptsARenewalFromItsRow() {
        val (screen, views) = requestsScreen()
        assertEquals("carl", tapRowThen(screen, views.merchantRenewRecycler, 0, R.id.accept))
        assertEquals("Done", shownMessage(screen))
        // The renewal is accepted by the renewal's own id 5, not by the merchant's id 9, and this
        // call is a POST.
        assertEquals("POST", api.on("users/5/accept_renew_merchantship").single().method)
        assertEquals(0, views.merchantRenewRecycler.adapter!!.itemCount)
    }

    /** Rejecting a renewal from its sheet sends the reject and drops the row. */
    @Test
    fun aMentorRejectsARenewalFromItsRow() {
        val (screen, views) = requestsScreen()
        tapRowThen(screen, views.merchantRenewRecycler, 0, R.id.reject)
        assertEquals("Done", shownMessage(screen))
        // Unlike the accept, the renewal reject is a GET. It is also keyed by id 5.
        assertEquals("GET", api.on("users/5/reject_renew_merchantship").single().method)
        assertEquals(0, views.merchantRenewRecycler.adapter!!.itemCount)
    }

    /** A merchant opens the renewal dialog from Explore, sees the period and mentor, and renews. */
    @Test
    fun aMerchantSeesTheMembershipAndRenewsFromExplore() {
        // A "merchant" login shows the renewal row on Explore instead of the become-merchant row.
        loginAs(api, "merchant")
        api.body = """{"success":true,"status":200,"mentor":{"username":"mentor_ann"},
            |"merchant":{"id":"4","end_date":"2026-12-31","renew_request":false}}""".trimMargin()
        val explore = HomeFixtures.start(ExploreActivity::class.java)
        explore.findViewById<View>(R.id.tvRenewMerchatship).performClick()
        await { shown(explore, RenewMerchantshipDialog::class.java)?.view != null }
        // Opening the dialog loads the merchant's details with exactly one GET.
        assertEquals("GET", api.on("users/merchant_details").single().method)
        val dialog = shown(explore, RenewMerchantshipDialog::class.java)!!.requireView()
        assertEquals("Your current mentor: mentor_ann", dialog.findViewById<TextView>(R.id.tvMentorName).text.toString())
        // Only the prefix is checked, so the date's formatting is not pinned here.
        assertTrue(dialog.findViewById<TextView>(R.id.tvRenewaaDate).text.startsWith("Your merchant period will expire on: "))

        api.body = ok
        // single fails unless exactly one of the renew and pending buttons is visible. With
        // "renew_request" false, that button must read "Renew".
        val renew = listOf(R.id.btnRenewMerchantShip, R.id.btnPendingMerchantShip)
            .map { dialog.findViewById<TextView>(it) }.single { it.visibility == View.VISIBLE }
        assertEquals("Renew", renew.text.toString())
        renew.performClick()
        assertEquals("Done", shownMessage(explore))
        // Renewing sends a POST with no id in the path.
        assertEquals("POST", api.on("users/renew_merchantship").single().method)
    }
}
