/*
 * Loads the profile-viewers list from one canned answer with two entries, one with a viewer and
 * one without, and checks the request and both rows. The list is laid out by hand so its rows
 * exist before they are read.
 */
package com.torbenex.live.features.footprint

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torbenex.live.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.HomeFixtures
import testing.HomeFixtures.await
import testing.LocalApi

/** Who viewed my profile (GET users/footprints); a view without a viewer shows as anonymous. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class FootPrintTest {
    private val api = LocalApi()

    @After
    fun tearDown() = api.close()

    @Test
    fun viewersAreListedAndAHiddenViewerIsAnonymous() {
        HomeFixtures.login()
        HomeFixtures.pointAt(api)
        // The second entry has no "viewer" object. This is the hidden-viewer case the test name
        // refers to.
        api.body = """{"success":true,"status":200,"footPrints":[
            |{"id":"1","updated_at":"2024-01-02T03:04:05.000Z","viewer":{"id":"9","username":"bob","gender":"male","level":4,"country":"NP"}},
            |{"id":"2","updated_at":"2024-01-02T03:04:05.000Z"}]}""".trimMargin()
        val root = HomeFixtures.start(FootPrintActivity::class.java).window.decorView
        val recycler = root.findViewById<RecyclerView>(R.id.footPrintRecyclerView)
        await { (recycler.adapter?.itemCount ?: 0) == 2 }
        // api.last is the most recent request, so it must be the footprints GET, sent with the
        // login's bearer token.
        assertEquals("GET", api.last.method)
        assertEquals("/api/v1/users/footprints", api.last.path)
        assertEquals(listOf("Bearer t0k3n"), api.last.headers["Authorization"])
        recycler.measure(0, 0); recycler.layout(0, 0, 720, 1400)
        // Reads a text view from row i. It works only after the layout call above.
        fun row(i: Int, id: Int) = recycler.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextView>(id).text.toString()
        assertEquals("bob", row(0, R.id.footPrintNameTextView))
        // The detail line joins gender, "Level: " plus the level, and the country, with commas.
        assertEquals("male, Level: 4, NP", row(0, R.id.footPrintAddressTextView))
        assertEquals(HomeFixtures.app.getString(R.string.anonymous), row(1, R.id.footPrintNameTextView))
        // Each missing field falls back to "N/A" separately, and the name falls back to the app's
        // anonymous string.
        assertEquals("N/A, Level: N/A, N/A", row(1, R.id.footPrintAddressTextView))
    }
}
