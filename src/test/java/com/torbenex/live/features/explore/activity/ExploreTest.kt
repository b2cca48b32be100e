/*
 * Checks Explore's menu for members and merchants: which role row shows, whether the country check
 * reveals the cents purchase row, and where the rows lead. It also checks the lottery and command
 * screens it reaches. Each test fixes one server answer. The explore helper logs in a user with
 * the given role and starts the activity, and views are read from the window's decor view. The
 * command test logs in separately because it starts its own activity.
 */
package com.torbenex.live.features.explore.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model3.Rules
import app.model3.User2
import com.torbenex.live.R
import com.torbenex.live.features.announcement.AnnouncementsActivity
import com.torbenex.live.features.lottery.LotteryActivity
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

/** The Explore menu with its role rows and country check, the lottery it opens, and the bot command list. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class ExploreTest {
    /**
     * A fresh local server for each test, closed after it.
     */
    private val api = LocalApi()

    @After
    fun tearDown() = api.close()

    /**
     * The user always holds "staff" as well as the role under test. Only the second role differs
     * between the member and merchant cases.
     */
    private fun explore(role: String): View {
        HomeFixtures.login(User2().apply { id = "7"; username = "alice"; roles = mutableListOf(Rules(role = "staff"), Rules(role = role)) })
        HomeFixtures.pointAt(api)
        return HomeFixtures.start(ExploreActivity::class.java).window.decorView
    }

    @Test
    fun aMemberMayBecomeMerchantAndTheCountryCheckShowsPurchaseCents() {
        // A success answer to the country check is what makes the cents purchase row visible.
        api.body = """{"success":true,"status":200}"""
        val screen = explore("member")
        await { screen.findViewById<View>(R.id.purchaseCents).visibility == View.VISIBLE }
        // The check must be a GET carrying the logged-in token as a bearer header. single fails if
        // it was sent more than once.
        val check = api.requests.single { it.path == "/api/v1/users/check_country_ip" }
        assertEquals("GET", check.method)
        assertEquals(listOf("Bearer t0k3n"), check.headers["Authorization"])
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.becomeMerchant).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.tvRenewMerchatship).visibility)

        // The announcement row starts AnnouncementsActivity, read from the app's started-activity
        // queue.
        screen.findViewById<View>(R.id.announcement).performClick()
        val activity = shadowOf(HomeFixtures.app).nextStartedActivity
        assertEquals(AnnouncementsActivity::class.java.name, activity.component!!.className)
    }

    @Test
    fun aMerchantMayRenewAndARefusedCountryKeepsPurchaseCentsHidden() {
        // success false is the refused case, and the row must stay hidden. The test waits for the
        // request itself, since a view that stays GONE gives no change to wait on.
        api.body = """{"success":false,"status":200,"error":"not here"}"""
        val screen = explore("merchant")
        await { api.requests.any { it.path == "/api/v1/users/check_country_ip" } }
        assertEquals(View.GONE, screen.findViewById<View>(R.id.becomeMerchant).visibility)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tvRenewMerchatship).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.purchaseCents).visibility)
    }

    @Test
    fun theLotteryRowOpensTheCurrentDraw() {
        // The draw date lies far in the future, so the draw counts as current. The "result" text
        // is what the lottery screen should show.
        api.body = """{"success":true,"lottery":{"id":"3","draw_at":"2099-01-01T00:00:00.000Z","result":"Last winner: ann","tickets":[]}}"""
        explore("member").findViewById<View>(R.id.lottery).performClick()
        val next = shadowOf(HomeFixtures.app).nextStartedActivity
        assertEquals(LotteryActivity::class.java.name, next.component!!.className)
        // The lottery screen is started with the exact intent that Explore fired, so any extras it
        // carries are used.
        val lottery = HomeFixtures.start(LotteryActivity::class.java, next).window.decorView
        await { lottery.findViewById<TextView>(R.id.lotteryResult)?.text?.isNotEmpty() == true }
        assertEquals("Last winner: ann", lottery.findViewById<TextView>(R.id.lotteryResult).text.toString())
        // The draw is loaded with exactly one request.
        assertEquals(1, api.requests.count { it.path == "/api/v1/lotteries" })
    }

    @Test
    fun theCommandListShowsEachShortCode() {
        HomeFixtures.login()
        HomeFixtures.pointAt(api)
        api.body = """{"success":true,"status":200,"commands":[{"id":"1","short_code":"roll","details":"Rolls a die"},
            |{"id":"2","short_code":"flip","details":"Flips a coin"}]}""".trimMargin()
        val root = HomeFixtures.start(CommandActivity::class.java).window.decorView
        val recycler = root.findViewById<RecyclerView>(R.id.commandRecycler)
        await { (recycler.adapter?.itemCount ?: 0) == 2 }
        assertEquals(1, api.requests.count { it.path == "/api/v1/chat_rooms/commands" })
        // The RecyclerView is measured and laid out by hand. Without this it binds no rows, and
        // findViewHolderForAdapterPosition returns null.
        recycler.measure(0, 0); recycler.layout(0, 0, 720, 1400)
        val row = recycler.findViewHolderForAdapterPosition(1)!!.itemView
        // The second command "flip" is shown with a leading slash.
        assertEquals("/flip", row.findViewById<TextView>(R.id.giftItemActivityTextView).text.toString())
    }
}
