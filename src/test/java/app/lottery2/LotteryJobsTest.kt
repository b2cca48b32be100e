package app.lottery2

import app.ui.binding.LotteryBinding
import com.torbenex.live.features.lottery.LotteryActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.LocalApi
import testing.componentFor
import testing.idleUntil
import testing.on

/** The lottery screen (LT1-LT3): the current draw with its countdown, result and my tickets; buying 1 or 5 tickets. */
@RunWith(RobolectricTestRunner::class)
class LotteryJobsTest {
    private val api = LocalApi()

    @Before
    fun setUp() {
        componentFor(api)
    }

    @After
    fun tearDown() = api.close()

    @Test
    fun theDrawIsShownAndTicketsAreBoughtOneOrFiveAtATime() {
        api.body = """{"success":true,"lottery":{"id":"3","draw_at":"2099-01-01T00:00:00.000Z",
            "result":"Last winner: <b>ann</b>","tickets":[{"id":"1","number":"0042"}]}}"""
        val screen = Robolectric.buildActivity(LotteryActivity::class.java).setup().get()
        val views = screen.binding as LotteryBinding
        idleUntil { views.resultText.text.isNotEmpty() }
        assertEquals("GET", api.on("lotteries").single().method)
        assertEquals("Last winner: ann", views.resultText.text.toString())
        assertEquals(1, screen.lotteryAdapter.listAdapter.adapterItemCount)

        // the two confirm dialogs answer "one" and "five"
        screen.onAction(null, "one")
        idleUntil { api.on("lotteries").size == 2 }
        screen.onAction(null, "five")
        idleUntil { api.on("lotteries").size == 3 }
        val buys = api.on("lotteries").drop(1)
        assertEquals(listOf("POST", "POST"), buys.map { it.method })
        assertEquals(listOf("1", "5"), buys.map { it.form["quantity"] })
        assertEquals(listOf("Bearer t0k3n"), buys.first().headers["Authorization"])
    }
}
