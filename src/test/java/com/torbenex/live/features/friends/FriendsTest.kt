package com.torbenex.live.features.friends

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.torbenex.live.R
import com.torbenex.live.features.friends.activity.FriendsPagerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import testing.LocalApi
import testing.startLoggedIn

/** The friends pager, its friends tab and requests badge, against the local REST server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class FriendsTest {
    private val api = LocalApi()

    @After
    fun tearDown() = api.close()

    private fun idle() {
        repeat(5) { Thread.sleep(50); ShadowLooper.idleMainLooper() }
    }

    @Test
    fun friendsPagerListsFriendsAndBadgesTheRequests() {
        startLoggedIn(api)
        api.body = """{"success":true,"total":2,"users":[{"id":"7","username":"bob"},{"id":"8","username":"ann"}]}"""
        val activity = Robolectric.buildActivity(FriendsPagerActivity::class.java).setup().get()
        idle()
        println(api.requests.map { "${it.method} ${it.uri}" })
        val tabs = activity.window.decorView.findViewById<TabLayout>(R.id.tabs)
        assertEquals(2, tabs.getTabAt(1)!!.badge?.number)
        assertEquals("2 Friends", activity.window.decorView.findViewById<TextView>(R.id.count).text.toString())
        val recycler = activity.window.decorView.findViewById<RecyclerView>(R.id.recycler)
        assertEquals(2, recycler.adapter!!.itemCount)
    }
}
