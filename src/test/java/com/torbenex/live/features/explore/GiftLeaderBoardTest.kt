/*
 * Checks the gift leaderboard activity from two entry points: opened from the game board list's
 * Gift row, and started directly while the server refuses. After the tapped row starts the board,
 * the first test checks the single leaderboard request and its bearer header. It also checks the
 * row counts of the received, sent and campaign lists, the campaign title, and that the sent
 * list's arrow hides that list. Both tests find the leaderboard request by skipping the gift store
 * requests.
 */
package com.torbenex.live.features.explore

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torbenex.live.R
import com.torbenex.live.features.explore.activity.GameBoardActivity
import com.torbenex.live.features.explore.gift.GiftLeaderBoardActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import testing.LocalApi
import testing.idleSocial
import testing.startLoggedIn
import testing.startNext
import testing.view

/** The gift leaderboard: the game board list's "Gift" board opens it and it shows three ranks. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class GiftLeaderBoardTest {
    private val api = LocalApi()

    @Before
    fun setUp() {
        startLoggedIn(api)
    }

    @After
    fun tearDown() = api.close()

    @Test
    fun theGiftBoardShowsReceivedSentAndCampaignRanks() {
        api.body = """{"success":true,"gifts":[],"leader_board_list":[{"id":"9","title":"Gifts","sub_title":"",
            |"image_url":{"url":"http://127.0.0.1/x.png"},"is_weekly":false,"official":false,"board_type":"Gift"}]}""".trimMargin()
        val boards = Robolectric.buildActivity(GameBoardActivity::class.java).setup().get()
        idleSocial()
        val list = boards.view<RecyclerView>(R.id.leader_board_items)
        // The list is measured and laid out by hand so it has child views to click; without a
        // layout pass, getChildAt(0) has no row to return.
        list.measure(0, 0); list.layout(0, 0, 360, 720)
        // board_type "Gift" makes this row open GiftLeaderBoardActivity rather than the general
        // board.
        list.getChildAt(0).performClick()

        // Set after the tap but before startNext, since the board's request goes out when
        // startNext brings the activity up.
        api.body = """{"success":true,"gifts":[],"received_gifts":[{"id":"1","username":"ann","winner":9},{"id":"2","username":"bob","winner":4}],
            |"sent_gifts":[{"id":"3","username":"cy","winner":7}],"campaign":[{"id":"4","username":"dee","winner":3}],
            |"campaign_title":"Eid gifts"}""".trimMargin()
        val board = startNext(shadowOf(boards).nextStartedActivity)
        assertEquals(GiftLeaderBoardActivity::class.java, board.javaClass)
        // (every ExploreViewModel also loads the gift store's first page when it is made)
        val sent = api.requests.last { "/gift_stores" !in it.path }
        assertEquals("GET /api/v1/leader_boards/gift_leader_board", "${sent.method} ${sent.path}")
        // The leaderboard request carries the logged-in session's token as a bearer Authorization
        // header.
        assertEquals(listOf("Bearer t0k3n"), sent.headers["Authorization"])
        val received = board.view<RecyclerView>(R.id.receivedGiftRecyclerView)
        val given = board.view<RecyclerView>(R.id.sentGiftRankRecyclerView)
        val campaign = board.view<RecyclerView>(R.id.campaignGiftRankRecyclerView)
        // The counts follow the body: two received, one sent, one campaign.
        assertEquals(listOf(2, 1, 1), listOf(received, given, campaign).map { it.adapter!!.itemCount })
        assertEquals(View.VISIBLE, given.visibility)
        assertEquals("Eid gifts", board.view<TextView>(R.id.campaignTitle).text.toString())

        // the sent list's arrow closes it
        board.view<View>(R.id.sentArrowButton).performClick()
        // The arrow toggles only the sent list's visibility, which was visible above.
        assertEquals(View.GONE, given.visibility)
    }

    @Test
    fun aRefusedBoardShowsTheServersMessage() {
        // A 503 with success false: the board shows the message as a toast and leaves its lists
        // empty.
        api.status = 503
        api.body = """{"success":false,"message":"Board closed"}"""
        val board = Robolectric.buildActivity(GiftLeaderBoardActivity::class.java).setup().get()
        idleSocial()
        assertEquals("GET /api/v1/leader_boards/gift_leader_board", api.requests.last { "/gift_stores" !in it.path }.let { "${it.method} ${it.path}" })
        assertEquals("Board closed", ShadowToast.getTextOfLatestToast())
        assertEquals(0, board.view<RecyclerView>(R.id.receivedGiftRecyclerView).adapter!!.itemCount)
    }
}
