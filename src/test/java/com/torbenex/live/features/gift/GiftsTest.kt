/*
 * Runs the received/sent gift screen and the gift store as real activities against LocalApi.
 * LocalApi records each request; here each one is turned into a "METHOD uri" string so the test
 * can compare exact query strings. Each test sets api.body before the step it answers, lets the
 * app settle with idleSocial, and then checks the requests, the adapters or the clipboard. The
 * store tests cover the first page load, sorting, searching and clearing a search, and copying a
 * gift name on click.
 */
package com.torbenex.live.features.gift

import android.content.ClipboardManager
import android.content.Context
import android.widget.EditText
import android.widget.TextView
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import com.torbenex.live.R
import com.torbenex.live.features.explore.activity.GiftStoreActivity
import com.torbenex.live.features.gift.activity.GiftActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem
import testing.LocalApi
import testing.idleSocial
import testing.startLoggedIn
import testing.view

/** The gift screens through the real app against the local server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class GiftsTest {
    private val api = LocalApi()
    /**
     * A getter, so every read rebuilds the list and includes requests made since the last read.
     */
    private val requests get() = api.requests.map { "${it.method} ${it.uri}" }

    @Before
    fun setUp() {
        // Runs before each test, so every screen starts logged in and pointed at the local server.
        startLoggedIn(api)
    }

    @After
    fun tearDown() = api.close()

    @Test
    fun giftsScreenListsTheReceivedGifts() {
        api.body = """{"success":true,"gifts":[{"id":"1","amount":5.0,"purpose":"Rose","sender_id":7},
            |{"id":"2","amount":9.0,"purpose":"Cake","sender_id":8}]}""".trimMargin()
        val gifts = Robolectric.buildActivity(GiftActivity::class.java).setup().get()
        idleSocial()
        // The first request the gift screen makes is the received list, page 0.
        assertEquals("GET /api/v1/transactions/gift_details?type=received&page=0", requests.first())
        // Searches the whole view tree for a list holding both gifts, instead of looking one up by
        // id.
        val list = testing.descendants(gifts.window.decorView).filterIsInstance<RecyclerView>()
            .first { it.adapter?.itemCount == 2 }
        assertEquals(2, list.adapter!!.itemCount)
    }

    @Test
    fun bothGiftTabsBuiltAgainShowTheirGifts() {
        // One gift carries both a received and a sent text, so the text each tab shows tells which
        // field that tab reads.
        api.body = """{"success":true,"gifts":[{"id":"1","amount":5.0,"received":"Rose from bob","sent":"Rose to ann"}]}"""
        val gifts = Robolectric.buildActivity(GiftActivity::class.java).setup().get()
        // Moving to the second page makes the pager create the second tab, so two fragments exist
        // afterwards.
        gifts.view<androidx.viewpager2.widget.ViewPager2>(R.id.pager).currentItem = 1
        idleSocial()
        val tabs = gifts.supportFragmentManager.fragments
        assertEquals(2, tabs.size)
        // Detaching and attaching each tab destroys its view and builds it again. This checks that
        // a rebuilt list still shows its gift.
        for (tab in tabs) {
            gifts.supportFragmentManager.beginTransaction().detach(tab).commitNow()
            gifts.supportFragmentManager.beginTransaction().attach(tab).commitNow()
        }
        idleSocial()
        val shown = tabs.map { tab ->
            val list = tab.requireView() as RecyclerView
            list.measure(0, 0); list.layout(0, 0, 360, 720)
            (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.giftItemActivityTextView).text.toString() }
        }
        // The first tab shows the "received" text and the second the "sent" text.
        assertEquals(listOf(listOf("Rose from bob"), listOf("Rose to ann")), shown)
    }

    @Test
    fun giftStoreLoadsSortsSearchesAndCopiesAName() {
        api.body = """{"success":true,"gifts":[{"id":"1","name":"Rose","credit":5.0},{"id":"2","name":"Cake","credit":9.0}]}"""
        val store = Robolectric.buildActivity(GiftStoreActivity::class.java).setup().get()
        idleSocial()
        // So far only page 0 of the store has been requested, with no sort or search parameters.
        assertEquals(listOf("GET /api/v1/gift_stores?page=0"), requests)
        val shown = store.view<RecyclerView>(R.id.giftStoreRecycler)
        assertEquals(2, shown.adapter!!.itemCount)

        // a sort starts again from the first page, whose gifts replace the list
        api.body = """{"success":true,"gifts":[{"id":"2","name":"Cake","credit":9.0},{"id":"1","name":"Rose","credit":5.0}]}"""
        store.onOptionsItemSelected(RoboMenuItem(R.id.order_by_price_desc))
        idleSocial()
        // The descending price sort maps to order_by=credit&order=desc and starts again from page
        // 0.
        assertEquals("GET /api/v1/gift_stores?page=0&order_by=credit&order=desc", requests.last())
        shown.measure(0, 0); shown.layout(0, 0, 360, 720)
        assertEquals(listOf("Cake", "Rose"), (0 until shown.adapter!!.itemCount).map {
            shown.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.giftItemActivityTextView).text.toString() })

        val input = store.view<EditText>(R.id.input_search)
        input.setText("ro")
        // The search runs on the IME search action, not on every keystroke.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idleSocial()
        println(requests)
        // startsWith allows more parameters after search=ro, for example a sort that is still
        // active.
        assertTrue(requests.last(), requests.last().startsWith("GET /api/v1/gift_stores?page=0&search=ro"))
        // Search results go to a separate RecyclerView. It shows both gifts because the body still
        // holds both.
        assertEquals(2, store.view<RecyclerView>(R.id.giftSearchRecycler).adapter!!.itemCount)

        shown.measure(0, 0); shown.layout(0, 0, 360, 720)
        // After the sort, the first row is Cake, so Cake is the name expected on the clipboard.
        shown.getChildAt(0).performClick()
        val clipboard = store.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("Cake", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun aClearedSearchBringsBackTheStoreAndItsSortsTheWholeStore() {
        api.body = """{"success":true,"gifts":[{"id":"1","name":"Rose","credit":5.0}]}"""
        val store = Robolectric.buildActivity(GiftStoreActivity::class.java).setup().get()
        idleSocial()
        val input = store.view<EditText>(R.id.input_search)
        input.setText("ro")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idleSocial()
        // While a search is shown, the store's own list is hidden.
        assertEquals(View.GONE, store.view<RecyclerView>(R.id.giftStoreRecycler).visibility)
        store.view<View>(R.id.giftsSearchCloseImageView).performClick()
        idleSocial()
        assertEquals(View.VISIBLE, store.view<RecyclerView>(R.id.giftStoreRecycler).visibility)
        assertEquals(View.GONE, store.view<RecyclerView>(R.id.giftSearchRecycler).visibility)
        store.onOptionsItemSelected(RoboMenuItem(R.id.order_by_price_desc))
        idleSocial()
        // Exact equality shows that no search parameter remains after the search was cleared.
        assertEquals("GET /api/v1/gift_stores?page=0&order_by=credit&order=desc", requests.last())
    }
}
