/*
 * Drives the transfer screen in Robolectric against a local API whose reply body the tests set
 * through api.body. setUp wires the app to that API before the activity is built, then waits until
 * the balance label is filled, so every test starts after the balance request has been answered.
 * The tests check the formatted balance, that an amount above the balance or one that is not a
 * number stops before any transfers request, and that the PIN link starts the settings screen.
 */
package com.torbenex.live.features.myaccount

import android.os.Looper
import app.ui.binding.TransferCreditBinding
import com.torbenex.live.features.settings.SettingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.LocalApi
import testing.componentFor
import testing.idleUntil
import testing.on

/** The transfer screen: it shows my balance, refuses more than it, and links to the PIN settings. */
@RunWith(RobolectricTestRunner::class)
class TransferCreditScreenTest {
    private val api = LocalApi()
    private lateinit var screen: TransferCreditActivity
    private lateinit var views: TransferCreditBinding

    @Before
    fun setUp() {
        // Must run before the activity is built, so the screen's first request already reaches
        // api.
        componentFor(api)
        // The first test expects this 1250.5 rendered with a grouping comma as 1,250.5.
        api.body = """{"success":true,"balance":1250.5,"today_spent":0}"""
        screen = Robolectric.buildActivity(TransferCreditActivity::class.java).setup().get()
        views = screen.binding as TransferCreditBinding
        // The label fills only after the balance reply is handled, so the tests wait here rather
        // than assert on an empty text.
        idleUntil { views.availableBalance.text.isNotEmpty() }
    }

    @After
    fun tearDown() = api.close()

    @Test
    fun theBalanceIsShownAndAnAmountAboveItIsNotSent() {
        assertEquals("GET", api.on("users/balance").single().method)
        assertEquals("Your available account balance is 1,250.5 Cent", views.availableBalance.text.toString())
        views.usernameTextInput.setText("bob")
        views.amountTextInput.setText("5000")
        views.pinTextInput.setText("1234")
        views.transferButton.performClick()
        // Runs the main-thread work the click posted, so any transfers request it would start has
        // been made before the check below.
        shadowOf(Looper.getMainLooper()).idle()
        // 5000 is above the 1250.5 balance, so no request to transfers may be recorded.
        assertEquals(emptyList<Any>(), api.on("transfers"))
    }

    @Test
    fun anAmountThatIsNotANumberIsFlaggedAndNotSent() {
        views.usernameTextInput.setText("bob")
        // A lone dot cannot be read as a number, so the amount field gets an error and nothing is
        // sent.
        views.amountTextInput.setText(".")
        views.pinTextInput.setText("1234")
        views.transferButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Amount is invalid", views.amountTextInput.error?.toString())
        assertEquals(emptyList<Any>(), api.on("transfers"))
    }

    @Test
    fun thePinLinkOpensTheSettings() {
        views.btnGetMyPin.performClick()
        assertEquals(SettingActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }
}
