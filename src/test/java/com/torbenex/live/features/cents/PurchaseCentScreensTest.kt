/*
 * Drives the Purchase Cents activity under Robolectric against a local HTTP server, checking both
 * what the screen shows and what it sends. start logs in with a role, queues a two-package
 * response and waits until the list holds both rows, so every test begins from a loaded list. The
 * first test compares the mentor_access query of the package requests made for a member and for a
 * mentor. The second walks the card sheet from a refused empty email, through the confirm dialog,
 * to the order POST, and checks the fields of its JSON body.
 */
package com.torbenex.live.features.cents

import android.view.View
import android.widget.EditText
import com.google.android.material.button.MaterialButton
import com.google.gson.JsonParser
import com.torbenex.live.R
import com.torbenex.live.app.ui.binding.ActivityPurchaseCentBinding
import dialogs.ConfirmDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.HomeFixtures
import testing.HomeFixtures.await
import testing.LocalApi
import testing.MerchantWalletScreenFixtures.loginAs
import testing.MerchantWalletScreenFixtures.row
import testing.MerchantWalletScreenFixtures.shown
import testing.MerchantWalletScreenFixtures.shownMessage
import testing.MerchantWalletScreenFixtures.type
import testing.descendants
import testing.on

/** The Purchase Cents screen: the package list, the mentor-access list, paying for a package by card. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class PurchaseCentScreensTest {
    private val api = LocalApi()

    @After
    fun tearDown() = api.close()

    /**
     * Logs in as role and returns the activity with its binding. The body must be set before the
     * activity starts, because the package request fires on launch; the await then blocks until
     * both packages from that body are bound.
     */
    private fun start(role: String): Pair<PurchaseCentActivity, ActivityPurchaseCentBinding> {
        loginAs(api, role)
        api.body = """{"success":true,"coin_stores":[{"id":"1","credit":10000,"price":0.99},{"id":"2","credit":60000,"price":4.99}]}"""
        val screen = HomeFixtures.start(PurchaseCentActivity::class.java)
        val views = screen.binding as ActivityPurchaseCentBinding
        // The 2 here equals the two entries in coin_stores above, so changing that body means
        // changing this count too.
        await { views.centsRecycler.adapter?.itemCount == 2 }
        return screen to views
    }

    /** The packages load without mentor access, showing credit and price; a mentor's button loads them with it (members don't see it). */
    @Test
    fun thePackagesAreListedAndAMentorLoadsTheMentorAccessList() {
        val (_, member) = start("member")
        // single() also proves that a member's screen makes exactly one package request.
        assertEquals("false", api.on("coin_stores").single().query["mentor_access"])
        val second = row(member.centsRecycler, 1)
        assertEquals("60000", second.findViewById<android.widget.TextView>(R.id.amount).text.toString())
        // The second entry's price of 4.99 is shown with a currency prefix.
        assertEquals("USD 4.99", second.findViewById<android.widget.TextView>(R.id.price).text.toString())
        assertEquals(View.GONE, member.buttonMentorAccess.visibility)

        // Clearing the recorded requests keeps the member's request out of the mentor counts
        // below. The size of 2 then counts only the mentor's launch load and the reload from the
        // button.
        api.requests.clear()
        val (_, mentor) = start("mentor")
        assertEquals(View.VISIBLE, mentor.buttonMentorAccess.visibility)
        mentor.buttonMentorAccess.performClick()
        await { api.on("coin_stores").size == 2 }
        // The order matters: the launch load goes without mentor access and the button's reload
        // goes with it.
        assertEquals(listOf("false", "true"), api.on("coin_stores").map { it.query["mentor_access"] })
        assertEquals(2, mentor.centsRecycler.adapter!!.itemCount)
    }

    /** A tapped package opens the card sheet; an empty email is refused, the filled card is confirmed at the package's price and ordered. */
    @Test
    fun aPackageIsPaidWithTheCardTypedInTheSheet() {
        val (screen, views) = start("member")
        // Row 0 is the package with id 1 and price 0.99, which is why the confirm title and the
        // order body carry 0.99 and package id 1.
        row(views.centsRecycler, 0).performClick()
        val sheet = screen.paymentSheet
        await { sheet.isShowing }
        val pay = sheet.findViewById<View>(R.id.paymentButton)!!
        // With every field empty, paying stops at the email check; the confirm dialog is only
        // looked for once the fields are filled.
        pay.performClick()
        assertEquals("Email is required", sheet.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.emailTextInputLayout)!!.error)

        sheet.findViewById<EditText>(R.id.emailTextView)!!.setText("ann@example.com")
        type(sheet.findViewById(R.id.creditCardEditText)!!, "4242424242424242")
        type(sheet.findViewById(R.id.expirationEditText)!!, "1229")
        type(sheet.findViewById(R.id.cvc_edit_text)!!, "123")
        pay.performClick()
        val confirm = shown(screen, ConfirmDialogFragment::class.java)!!
        assertEquals("Are sure, you want to pay $0.99?", confirm.title)
        // Set before Yes is tapped, since that tap sends the order and this body becomes its
        // response.
        api.body = """{"success":true,"message":"Payment received"}"""
        descendants(confirm.requireView()).filterIsInstance<MaterialButton>().single { it.text.toString() == "Yes" }.performClick()

        assertEquals("Payment received", shownMessage(screen))
        val sent = api.on("coin_stores/order").single()
        assertEquals("POST", sent.method)
        val body = JsonParser.parseString(sent.body).asJsonObject
        assertEquals("ann@example.com", body.get("email").asString)
        assertEquals("123", body.get("cvc").asString)
        // The four typed digits 1229 reach the server as month and year split by a slash.
        assertEquals("12/29", body.get("expire_date").asString)
        // Only digits are compared, so any spacing the card field adds while typing doesn't
        // matter.
        assertEquals("4242424242424242", body.get("card_id").asString.filter { it.isDigit() })
        assertEquals("0.99", body.get("amount").asString)
        assertEquals("1", body.get("package_id").asString)
        // A successful order closes the sheet.
        assertEquals(false, sheet.isShowing)
    }
}
