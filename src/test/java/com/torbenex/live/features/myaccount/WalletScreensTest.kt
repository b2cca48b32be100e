/*
 * Runs My account and the transfer screen at a fixed 360x720dp configuration against the local
 * API, logging in as a member and pointing the app at the API before each screen starts. The
 * paging test scrolls a measured NestedScrollView to its bottom and swaps api.body between
 * scrolls, so each page's request gets the reply set just before it. The transfer test takes two
 * clicks: the first reply carries an OTP that the screen shows, and the second, sent with the
 * typed OTP, completes the transfer and resets the form.
 */
package com.torbenex.live.features.myaccount

import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TransferCreditBinding
import com.google.gson.JsonParser
import com.torbenex.live.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.HomeFixtures
import testing.HomeFixtures.await
import testing.LocalApi
import testing.MerchantWalletScreenFixtures.loginAs
import testing.MerchantWalletScreenFixtures.row
import testing.MerchantWalletScreenFixtures.shownMessage
import testing.componentFor
import testing.on

/** The wallet on its screens: My account's balance and paged history, and a transfer with its OTP round. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class WalletScreensTest {
    private val api = LocalApi()

    @After
    fun tearDown() = api.close()

    /**
     * Builds a JSON array of count entries with ids 1..count; only entry 1 has sender_id 7 and the
     * rest have 3, so row 0 and row 1 show different sides of the same transfer. For example,
     * histories(2) yields ids "1" and "2" with senders 7 and 3.
     */
    private fun histories(count: Int) = (1..count).joinToString(",", "[", "]") {
        """{"id":"$it","amount":5,"sender_id":${if (it == 1) 7 else 3},"debit_text":"You sent 5 cents to bob","credit_text":"bob sent you 5 cents"}"""
    }

    /** My account shows the balance and today's spend, lists my history, loads the next page at the bottom until one comes back empty. */
    @Test
    fun myAccountShowsTheBalanceAndPagesTheHistoryOnScroll() {
        loginAs(api, "member")
        componentFor(api)
        api.body = """{"success":true,"balance":1250.5,"today_spent":40,"histories":${histories(20)}}"""
        val screen = HomeFixtures.start(MyAccountActivity::class.java)
        val root = screen.window.decorView
        val list = root.findViewById<RecyclerView>(R.id.account_recycler_view)
        // Waits for both the 20 rows and the today's-spent label, so neither assertion below runs
        // on a half-filled screen.
        await { list.adapter?.itemCount == 20 && root.findViewById<TextView>(R.id.today_spent).text.isNotEmpty() }
        assertEquals("GET", api.on("users/balance").single().method)
        assertEquals("\u00a21,250.5 CENTS", root.findViewById<TextView>(R.id.account_balance).text.toString())
        assertEquals("Today's spent: \u00a240 CENTS", root.findViewById<TextView>(R.id.today_spent).text.toString())
        // The first history request asks for page 0.
        assertEquals("0", api.on("transactions").single().query["page"])
        // my own transfer shows its debit side, a received one its credit side
        assertEquals("You sent 5 cents to bob", row(list, 0).findViewById<TextView>(R.id.details).text.toString())
        assertEquals("bob sent you 5 cents", row(list, 1).findViewById<TextView>(R.id.details).text.toString())

        // the next page is added below the shown one; an empty page ends the paging and keeps the list
        val scroller = root.findViewById<NestedScrollView>(R.id.scroller)
        // Gives the scroller a real size of 720 by 1200 pixels so that scrolling past its content
        // reaches a bottom that can trigger the next page.
        scroller.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY))
        scroller.layout(0, 0, 720, 1200)
        // Scrolls to the top first, so every call makes a real scroll change to the bottom even
        // when the view already sits there.
        fun scrollToTheEnd() { scroller.scrollTo(0, 0); scroller.scrollTo(0, 100000) }
        // Set before scrolling, so the page 1 request gets these 5 entries and the list grows from
        // 20 to 25.
        api.body = """{"success":true,"histories":${histories(5)}}"""
        scrollToTheEnd()
        await { list.adapter?.itemCount == 25 }
        // Page 2 comes back empty, which should end the paging.
        api.body = """{"success":true,"histories":[]}"""
        scrollToTheEnd()
        await { screen.emptyState }
        // A third scroll after the empty page must not ask for page 3: the pages stay 0, 1, 2 and
        // the list keeps its 25 rows.
        scrollToTheEnd()
        assertEquals(listOf("0", "1", "2"), api.on("transactions").map { it.query["page"] })
        assertEquals(25, list.adapter!!.itemCount)

        root.findViewById<View>(R.id.transferCredit).performClick()
        assertEquals(TransferCreditActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    /** A transfer is sent with the typed fields; the server's OTP is shown, sent back with the retry, and the success clears the form. */
    @Test
    fun aTransferGoesThroughTheOtpRoundAndShowsTheNewBalance() {
        loginAs(api, "member")
        componentFor(api)
        api.body = """{"success":true,"balance":1250.5,"today_spent":0}"""
        val screen = HomeFixtures.start(TransferCreditActivity::class.java)
        val views = screen.binding as TransferCreditBinding
        await { views.availableBalance.text.isNotEmpty() }
        // Before any transfer the OTP section is hidden.
        assertEquals(View.GONE, views.otpLayout.visibility)
        assertEquals(false, views.otpTextInput.isShown)

        views.usernameTextInput.setText("bob")
        views.amountTextInput.setText("25")
        views.pinTextInput.setText("1234")
        views.notifyCheckBox.isChecked = true
        // Reply to the first click: send_otp is false and an otp is given, so the screen shows the
        // OTP section instead of finishing the transfer.
        api.body = """{"success":true,"send_otp":false,"otp":"4711"}"""
        views.transferButton.performClick()
        await { views.otpLayout.visibility == View.VISIBLE }
        assertEquals("For security please type the OTP: 4711", views.otpText.text.toString())
        // The first transfers body carries the typed fields; the checked notify box is sent as tag
        // true.
        val first = JsonParser.parseString(api.on("transfers").single().body).asJsonObject
        assertEquals("bob", first.get("receiver").asString)
        assertEquals(25.0, first.get("amount").asDouble, 0.0)
        assertEquals("1234", first.get("pin").asString)
        assertEquals(true, first.get("tag").asBoolean)

        views.otpTextInput.setText("4711")
        // Reply to the retry: with send_otp true the screen shows the message, takes the new
        // balance of 1225 and clears the form.
        api.body = """{"success":true,"send_otp":true,"balance":1225,"message":"Transferred"}"""
        views.transferButton.performClick()
        assertEquals("Transferred", shownMessage(screen))
        // The retry's body includes the OTP typed into otpTextInput.
        assertEquals("4711", JsonParser.parseString(api.on("transfers").last().body).asJsonObject.get("otp").asString)
        assertEquals("Your available account balance is 1,225 Cent", views.availableBalance.text.toString())
        assertEquals("", views.usernameTextInput.text.toString())
        assertEquals(View.GONE, views.otpLayout.visibility)
    }
}
