/*
 * Runs the explore leaderboards and people lists against the local server, comparing the requests
 * each screen sends with what it shows. GameBoardActivity lists boards from leaderboard_list, and
 * tapping a row starts LeaderBoardActivity, whose query carries that row's board_type, official
 * and is_weekly. Other tests cover rank styling on recycled rows, the Legend board, a refused
 * board, the legend campaign list, and the categories screen opening PeopleActivity with the
 * category as the task id. The requests property turns recorded requests into method-and-uri
 * strings without gift store loads, so request lists can be compared exactly.
 */
package com.torbenex.live.features.explore

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torbenex.live.R
import com.torbenex.live.features.explore.activity.GameBoardActivity
import com.torbenex.live.features.explore.activity.LeaderBoardActivity
import com.torbenex.live.features.explore.activity.LegendCampaignActivity
import com.torbenex.live.features.people.AppPeopleActivity
import com.torbenex.live.features.people.PeopleActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.LocalApi
import testing.idleSocial
import testing.startLoggedIn
import testing.startNext
import testing.view

/** Leaderboards and people lists through the real screens against the local server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class LeaderBoardsTest {
    private val api = LocalApi()
    /** The requests, without the gift store page every ExploreViewModel loads when it is made. */
    private val requests get() = api.requests.map { "${it.method} ${it.uri}" }.filterNot { "/gift_stores" in it }

    @Before
    fun setUp() {
        startLoggedIn(api)
    }

    @After
    fun tearDown() = api.close()

    /** The game boards listing [entry] alone, with its row tapped. */
    private fun tapTheOnlyBoard(entry: String): android.app.Activity {
        // The body lists only entry, so child 0 after layout is that board's row.
        api.body = """{"success":true,"leader_board_list":[$entry],"gifts":[]}"""
        val boards = Robolectric.buildActivity(GameBoardActivity::class.java).setup().get()
        idleSocial()
        val list = boards.view<RecyclerView>(R.id.leader_board_items)
        // Measuring and laying out by hand gives the list children to click, since nothing else
        // lays it out here.
        list.measure(0, 0); list.layout(0, 0, 360, 720)
        list.getChildAt(0).performClick()
        return boards
    }

    private companion object {
        /**
         * DICE is weekly and unofficial while LEGENDS is official and not weekly, so the two
         * queries asserted below differ in every parameter.
         */
        const val DICE = """{"id":"3","title":"Dice","sub_title":"weekly","image_url":{"url":"http://127.0.0.1/x.png"},
            "is_weekly":true,"official":false,"board_type":"dice"}"""
        const val LEGENDS = """{"id":"4","title":"Legends","sub_title":"all time","image_url":{"url":"http://127.0.0.1/l.png"},
            "is_weekly":false,"official":true,"board_type":"Legend"}"""
    }

    @Test
    fun gameBoardListsTheBoardsAndOpensTheChosenBoard() {
        api.body = """{"success":true,"leader_board_list":[$DICE],"gifts":[]}"""
        val boards = Robolectric.buildActivity(GameBoardActivity::class.java).setup().get()
        idleSocial()
        // Exactly one request besides the gift store page.
        assertEquals(listOf("GET /api/v1/users/leaderboard_list"), requests)
        val list = boards.view<RecyclerView>(R.id.leader_board_items)
        assertEquals(1, list.adapter!!.itemCount)
        list.measure(0, 0); list.layout(0, 0, 360, 720)
        list.getChildAt(0).performClick()

        api.body = """{"success":true,"gifts":[],"new_leader_board":[
            |{"title":"This week","rank_list":[{"id":"1","username":"ann","winner":9}]},
            |{"title":"Last week","rank_list":[{"id":"2","username":"bob","winner":5},{"id":"3","username":"cy","winner":4}]}]}""".trimMargin()
        val board = startNext(shadowOf(boards).nextStartedActivity)
        assertEquals(LeaderBoardActivity::class.java, board.javaClass)
        // The query is built from the tapped row: type from board_type, then official and
        // is_weekly.
        assertEquals("GET /api/v1/users/leader_board?type=dice&official=false&is_weekly=true", requests.last())
        // The two entries of new_leader_board fill the two titled lists in order.
        assertEquals("This week", board.view<TextView>(R.id.list_title).text.toString())
        assertEquals("Last week", board.view<TextView>(R.id.list_title2).text.toString())
        assertEquals(1, board.view<RecyclerView>(R.id.rank_list1).adapter!!.itemCount)
        assertEquals(2, board.view<RecyclerView>(R.id.rank_list2).adapter!!.itemCount)
        // Each row shows its own rank.
        val second = board.view<RecyclerView>(R.id.rank_list2).apply { measure(0, 0); layout(0, 0, 360, 720) }
        // Positions are 1-based and zero-padded to two digits, so rows 0 and 1 show 01 and 02.
        assertEquals(listOf("01", "02"), (0 until 2).map { second.getChildAt(it).findViewById<TextView>(R.id.position).text.toString() })
    }

    @Test
    fun aTopThreeRowScrolledOnToALowerPlaceShowsPlain() {
        val boards = tapTheOnlyBoard(DICE)

        // Forty winners with scores falling from 99 to 60: enough rows that scrolling recycles the
        // views of the top three.
        val winners = (1..40).joinToString(",") { """{"id":"$it","username":"u$it","winner":${100 - it}}""" }
        api.body = """{"success":true,"gifts":[],"new_leader_board":[{"title":"This week","rank_list":[$winners]},
            |{"title":"Last week","rank_list":[]}]}""".trimMargin()
        val board = startNext(shadowOf(boards).nextStartedActivity)
        val ranks = board.view<RecyclerView>(R.id.rank_list1)
        fun text(row: android.view.View, id: Int) = row.findViewById<TextView>(id)
        // Collects what can set a row apart: the card colour, the text colours of name, score and
        // rank, and the rank's background.
        fun look(row: android.view.View) = listOf((row as androidx.cardview.widget.CardView).cardBackgroundColor.defaultColor,
            text(row, R.id.username).currentTextColor, text(row, R.id.won).currentTextColor,
            text(row, R.id.position).currentTextColor, text(row, R.id.position).background)
        val first = ranks.getChildAt(0)
        // Row 3, rank 04, is the first row past the top three, so its look is taken as the plain
        // style.
        val plain = look(ranks.getChildAt(3))
        assertEquals("01" to "04", text(first, R.id.position).text.toString() to text(ranks.getChildAt(3), R.id.position).text.toString())
        // Twenty scrolls of 100 px move the top three out of view, so their views get reused for
        // lower ranks.
        repeat(20) { ranks.scrollBy(0, 100) }
        val shown = (0 until ranks.childCount).map { ranks.getChildAt(it) }
        // The row that showed first place is reused for one of the lower places now shown.
        assertTrue(first in shown)
        // Every row now on screen must look like the plain row, so a reused top-three view that
        // kept its highlight fails here.
        assertEquals(shown.map { text(it, R.id.position).text.toString() to plain },
            shown.map { text(it, R.id.position).text.toString() to look(it) })
    }

    @Test
    fun theLegendRowShowsTheLegendBoard() {
        val boards = tapTheOnlyBoard(LEGENDS)

        api.body = """{"success":true,"gifts":[],"new_leader_board":[
            |{"title":"Legends","rank_list":[{"id":"1","username":"ann","winner":9}]},{"title":"Past","rank_list":[]}]}""".trimMargin()
        val board = startNext(shadowOf(boards).nextStartedActivity)
        // For LEGENDS the type is Legend, with official true and is_weekly false.
        assertEquals("GET /api/v1/users/leader_board?type=Legend&official=true&is_weekly=false", requests.last())
        assertEquals(1, board.view<RecyclerView>(R.id.rank_list1).adapter!!.itemCount)
    }

    @Test
    fun aRefusedBoardShowsTheServersMessage() {
        val boards = tapTheOnlyBoard(DICE)

        // Set after the board list has loaded, so only the board's own request gets the 503.
        api.status = 503
        api.body = """{"success":false,"message":"Board closed"}"""
        val board = startNext(shadowOf(boards).nextStartedActivity)
        assertEquals("Board closed", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        // The refused board leaves its first rank list empty.
        assertEquals(0, board.view<RecyclerView>(R.id.rank_list1).adapter!!.itemCount)
    }

    @Test
    fun legendCampaignListsTheFirstPageOfLegends() {
        api.body = """{"success":true,"gifts":[],"people":[{"id":"5","username":"leg","position":1,"spent":"900"},
            |{"id":"6","username":"end","position":4,"spent":"500"}]}""".trimMargin()
        val legends = Robolectric.buildActivity(LegendCampaignActivity::class.java).setup().get()
        idleSocial()
        // The legend campaign screen asks for page 0 of the legend_campaign people type.
        assertEquals(listOf("GET /api/v1/users/people?type=legend_campaign&page=0"), requests)
        val list = legends.view<RecyclerView>(R.id.peopleRecycler).apply { measure(0, 0); layout(0, 0, 360, 720) }
        assertEquals(2, list.adapter!!.itemCount)
        // Each legend's row shows its rank and the amount.
        fun shown(row: Int, id: Int) = list.getChildAt(row).findViewById<TextView>(id).text.toString()
        // The rank comes from position, zero-padded so 4 shows as 04, and tvAmount shows the spent
        // value.
        assertEquals(listOf("900", "04", "500"), listOf(shown(0, R.id.tvAmount), shown(1, R.id.position), shown(1, R.id.tvAmount)))
    }

    /** A tap on a category's word, as a finger lands on it, opens that category (the word lies inside its row). */
    @Test
    fun tappingTheWordMerchantOpensTheMerchants() {
        val categories = Robolectric.buildActivity(AppPeopleActivity::class.java).setup().get()
        val word = categories.view<TextView>(R.id.tvPeopleMerchant)
        // The word's centre is computed in window coordinates, since the events are dispatched to
        // the decor view.
        val at = IntArray(2).also { word.getLocationInWindow(it) }
        val x = at[0] + word.width / 2f
        val y = at[1] + word.height / 2f
        // A DOWN then an UP at the same point form the tap; for the category to open, the row
        // containing the word has to handle it.
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
            categories.window.decorView.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, x, y, 0))
        }
        idleSocial()
        val people = shadowOf(categories).nextStartedActivity
        assertEquals(PeopleActivity::class.java.name, people.component!!.className)
        // The category reaches PeopleActivity as the id of the RoomJoinRequest in the task extra.
        assertEquals("merchant", (people.getParcelableExtra<android.os.Parcelable>("task") as requests.RoomJoinRequest<*>).id)
    }

    @Test
    fun peopleCategoryOpensItsList() {
        val categories = Robolectric.buildActivity(AppPeopleActivity::class.java).setup().get()
        categories.view<android.view.View>(R.id.peopleMentor).performClick()
        // Set before startNext, because the people list loads when that activity is brought up.
        api.body = """{"success":true,"gifts":[],"people":[{"id":"5","username":"teacher"}]}"""
        val people = startNext(shadowOf(categories).nextStartedActivity)
        assertEquals(PeopleActivity::class.java, people.javaClass)
        // The mentor category maps to type mentor at page 0, the only request besides gift store
        // loads.
        assertEquals(listOf("GET /api/v1/users/people?type=mentor&page=0"), requests)
        assertEquals(1, people.view<RecyclerView>(R.id.peopleRecycler).adapter!!.itemCount)
    }
}
