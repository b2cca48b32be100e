/*
 * Opens a merchant application's request dialog on the mentor's requests screen, checks what it
 * shows and what it sends, and checks that it goes away when the phone is turned. Each test points
 * the app at a fresh local server, fixes one answer body, and builds the screen through
 * Robolectric. A parsed payment is handed to the screen to open the dialog. The main looper is
 * then idled so the dialog's fragment is committed before the test reads its views.
 */
package com.torbenex.live.features.explore

import android.os.Looper
import android.view.View
import android.widget.EditText
import app.leaderboard.MerchantRequestItem
import com.google.gson.Gson
import com.torbenex.live.R
import com.torbenex.live.features.explore.activity.BecomeMerchantActivity
import merchant.dialog.MerchantRequestDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.LocalApi
import testing.componentFor
import testing.idleUntil
import testing.on

/** On the mentor's screen, a merchant application opens the request dialog, whose amount is sent with the accept. */
@RunWith(RobolectricTestRunner::class)
class MerchantRequestDialogTest {
    /**
     * Each test gets its own local server. It is closed after every test, so recorded requests
     * never carry over from one test to the next.
     */
    private val api = LocalApi()

    @After
    fun tearDown() = api.close()

    @Test
    fun anApplicationIsAcceptedWithTheAmountTypedInItsDialog() {
        // This runs before the activity is built, so every request the screen makes is recorded on
        // this server and can be read back with on(path).
        componentFor(api)
        // Every call gets this success answer, including the accept sent from the dialog.
        api.body = """{"success":true,"message":"Done"}"""
        val screen = Robolectric.buildActivity(BecomeMerchantActivity::class.java).setup().get()
        // The payment id "7" becomes the path segment of the accept call,
        // "become_merchants/7/accept". The user's username "bob" is what the dialog shows in its
        // mentor field.
        val payment = Gson().fromJson("""{"id":"7","user":{"id":"3","username":"bob"}}""", app.model3.Payment::class.java)
        screen.onCancel(MerchantRequestItem(payment, "merchant_request"))
        // Without idling, the dialog's fragment transaction would not have run and the fragment
        // lookup below would find nothing.
        shadowOf(Looper.getMainLooper()).idle()

        // single() fails if the screen has no request dialog or more than one.
        val dialog = screen.supportFragmentManager.fragments.filterIsInstance<MerchantRequestDialog>().single().requireView()
        assertEquals("bob", dialog.findViewById<EditText>(R.id.mentorEditText).text.toString())
        dialog.findViewById<EditText>(R.id.amount).setText("250000")
        dialog.findViewById<View>(R.id.createButton).performClick()
        // The accept is answered off the main thread, so the test waits until the server has
        // recorded it.
        idleUntil { api.on("become_merchants/7/accept").isNotEmpty() }
        // The typed "250000" arrives as "250000.0", which shows the amount is turned into a
        // floating-point number before it is sent.
        assertEquals("250000.0", api.on("become_merchants/7/accept").single().form["amount"])
    }

    @Test
    fun turningThePhoneWithTheRequestDialogOpenClosesIt() {
        componentFor(api)
        api.body = """{"success":true,"message":"Done"}"""
        // The controller is kept rather than just the activity, because recreate() replaces the
        // activity and get() must be called again afterwards.
        val controller = Robolectric.buildActivity(BecomeMerchantActivity::class.java).setup()
        val payment = Gson().fromJson("""{"id":"7","user":{"id":"3","username":"bob"}}""", app.model3.Payment::class.java)
        controller.get().onCancel(MerchantRequestItem(payment, "merchant_request"))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(controller.get().supportFragmentManager.fragments.any { it is MerchantRequestDialog })
        // recreate() stands in for turning the phone. Afterwards the screen must still be running
        // and must hold no request dialog.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(controller.get().isFinishing)
        assertTrue(controller.get().supportFragmentManager.fragments.none { it is MerchantRequestDialog })
    }
}
