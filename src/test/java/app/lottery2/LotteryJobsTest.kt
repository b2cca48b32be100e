/*
 * Runs LotteryActivity against LocalApi. Each test sets the JSON body first, because the screen
 * loads the draw with a GET to "lotteries" as soon as it is set up. Purchases are POSTs to the
 * same path with a "quantity" form field. Every request is recorded, so it can be read back by
 * path with `on`. Other tests check the confirm dialog shown before buying, a refused purchase,
 * and the countdown stopping once the activity is destroyed.
 */
package app.lottery2

import android.os.Looper
import android.widget.TextView
import app.ui.binding.LotteryBinding
import com.google.android.material.button.MaterialButton
import com.torbenex.live.features.lottery.LotteryActivity
import dialogs.ConfirmDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.LocalApi
import testing.componentFor
import testing.descendants
import testing.idleUntil
import testing.on
import java.util.concurrent.TimeUnit

/** The lottery screen: the current draw with its countdown, result and my tickets; buying 1 or 5 tickets. */
@RunWith(RobolectricTestRunner::class)
class LotteryJobsTest {
    private val api = LocalApi()

    @Before
    fun setUp() {
        // Only the side effect is needed: the component is wired to the local server before any
        // activity is built.
        componentFor(api)
    }

    @After
    fun tearDown() = api.close()

    @Test
    fun theDrawIsShownAndTicketsAreBoughtOneOrFiveAtATime() {
        // The result holds bold markup, and tickets holds one entry, so the adapter should end
        // with one item.
        api.body = """{"success":true,"lottery":{"id":"3","draw_at":"2099-01-01T00:00:00.000Z",
            "result":"Last winner: <b>ann</b>","tickets":[{"id":"1","number":"0042"}]}}"""
        val screen = Robolectric.buildActivity(LotteryActivity::class.java).setup().get()
        val views = screen.binding as LotteryBinding
        idleUntil { views.resultText.text.isNotEmpty() }
        assertEquals("GET", api.on("lotteries").single().method)
        // The text shown has the markup's tags removed but keeps their words.
        assertEquals("Last winner: ann", views.resultText.text.toString())
        assertEquals(1, screen.lotteryAdapter.listAdapter.adapterItemCount)

        // the two confirm dialogs answer "one" and "five"
        screen.onAction(null, "one")
        // Two recorded requests means the first purchase has reached the server, after the initial
        // GET.
        idleUntil { api.on("lotteries").size == 2 }
        screen.onAction(null, "five")
        // Both purchases are answered (each with its success dialog) before the screen goes.
        idleUntil { screen.supportFragmentManager.fragments.count { it is app.ui.common.SimpleDialogFragment } == 2 }
        // Dropping the first entry skips the GET that loaded the draw, which leaves the two
        // purchases in order.
        val buys = api.on("lotteries").drop(1)
        assertEquals(listOf("POST", "POST"), buys.map { it.method })
        assertEquals(listOf("1", "5"), buys.map { it.form["quantity"] })
        // The bearer header is checked on the first purchase only.
        assertEquals(listOf("Bearer t0k3n"), buys.first().headers["Authorization"])
    }

    /** The labelled buy controls ask before buying; a refused purchase keeps the tickets listed. */
    @Test
    fun theBuyControlsAskFirstAndARefusedPurchaseKeepsTheTickets() {
        // This body has no result field, so the wait below is on the ticket list instead.
        api.body = """{"success":true,"lottery":{"id":"3","draw_at":"2099-01-01T00:00:00.000Z","tickets":[{"id":"1","number":"0042"}]}}"""
        val screen = Robolectric.buildActivity(LotteryActivity::class.java).setup().get()
        val views = screen.binding as LotteryBinding
        idleUntil { screen.lotteryAdapter.listAdapter.adapterItemCount == 1 }
        // `single` fails unless the control holds exactly one TextView, so a control with no label
        // or two labels fails the test.
        fun label(control: android.view.View) = descendants(control).filterIsInstance<TextView>().single().text.toString()
        assertEquals("Buy 1 ticket", label(views.buyOne))
        assertEquals("Buy 5 tickets", label(views.buyFive))

        views.buyFive.performClick()
        // The click only schedules the dialog. Running pending transactions attaches it, so it can
        // be found in the fragment list.
        screen.supportFragmentManager.executePendingTransactions()
        val confirm = screen.supportFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>().single()
        // The confirm title names the five-ticket quantity and its price.
        assertEquals("Do you want to buy 5 tickets for \u00a267,500?", confirm.title)
        // Status and body are switched before confirming, so the purchase POST receives the 422
        // refusal and its message.
        api.status = 422
        api.body = """{"success":false,"status":422,"message":"Your balance is too low"}"""
        descendants(confirm.requireView()).filterIsInstance<MaterialButton>().single { it.text.toString() == "Buy" }.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "Your balance is too low" }
        assertEquals("5", api.on("lotteries").last().form["quantity"])
        // The refusal comes back as a toast. The ticket list still holds its single ticket.
        assertEquals(1, screen.lotteryAdapter.listAdapter.adapterItemCount)
    }

    @Test
    fun theCountdownStopsOnceTheScreenIsDestroyed() {
        // An empty ticket list is enough here: only the countdown text is watched.
        api.body = """{"success":true,"lottery":{"id":"3","draw_at":"2099-01-01T00:00:00.000Z","tickets":[]}}"""
        val controller = Robolectric.buildActivity(LotteryActivity::class.java).setup()
        val views = controller.get().binding as LotteryBinding
        idleUntil { views.secondsText.text.isNotEmpty() }
        // The activity is taken through pause and stop to destroy, the order a real screen
        // follows.
        controller.pause().stop().destroy()
        val shown = views.secondsText.text.toString()
        // Three seconds of main-looper time would let any countdown still scheduled tick at least
        // once, so unchanged text shows the ticking stopped.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS)
        assertEquals(shown, views.secondsText.text.toString())
    }
}
