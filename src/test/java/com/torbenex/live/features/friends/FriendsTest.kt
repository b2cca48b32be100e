package com.torbenex.live.features.friends

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.torbenex.live.R
import app.friendrequests.FriendRequestsFragment
import app.friendrequests.FriendsFragment
import app.model.types.UserAction
import com.torbenex.live.features.friends.activity.FriendsPagerActivity
import com.torbenex.live.features.profile.activity.ProfileFriendActivity
import navigation.ActivityLauncher
import org.robolectric.Shadows.shadowOf
import requests.RoomJoinRequest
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

/** The friends pager (jobs 1.6: FR1-FR4, FR8, FR9, FR13) through the real app against the local REST server. */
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
        val activity = pager()
        println(api.requests.map { "${it.method} ${it.uri}" })
        val tabs = activity.window.decorView.findViewById<TabLayout>(R.id.tabs)
        assertEquals(2, tabs.getTabAt(1)!!.badge?.number)
        assertEquals("2 Friends", activity.window.decorView.findViewById<TextView>(R.id.count).text.toString())
        val recycler = activity.window.decorView.findViewById<RecyclerView>(R.id.recycler)
        assertEquals(2, recycler.adapter!!.itemCount)
    }

    private fun pager(): FriendsPagerActivity {
        startLoggedIn(api)
        api.body = """{"success":true,"message":"Done","total":2,"users":[{"id":"7","username":"bob"},{"id":"8","username":"ann"}]}"""
        return Robolectric.buildActivity(FriendsPagerActivity::class.java).setup().get().also { idle() }
    }

    @Test
    fun friendRowsUnfriendBlockAndOpenTheProfile() {
        val activity = pager()
        val friends = activity.supportFragmentManager.fragments.filterIsInstance<FriendsFragment>().single()
        val bob = friends.adapter.fastAdapter.getAdapterItem(0)
        friends.onPositiveClick(UserAction.UNFRIEND, bob)
        idle()
        assertEquals("POST /api/v1/friendship/remove_friend", api.last.let { "${it.method} ${it.uri}" })
        assertEquals("user_id=7", api.last.body)
        assertEquals(1, friends.adapter.fastAdapter.adapterItemCount)

        val ann = friends.adapter.fastAdapter.getAdapterItem(0)
        friends.onPositiveClick(UserAction.BLOCK, ann)
        idle()
        assertEquals("POST /api/v1/friendship/block_user", api.last.let { "${it.method} ${it.uri}" })
        assertEquals("user_id=8", api.last.body)

        friends.onOpenClick(ann)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ProfileFriendActivity::class.java.name, next.component!!.className)
        assertEquals("8", (ActivityLauncher.getExtra(next) as RoomJoinRequest<*>).id)
    }

    @Test
    fun requestRowsAcceptAndDecline() {
        val activity = pager()
        activity.window.decorView.findViewById<ViewPager2>(R.id.pager).currentItem = 1
        idle()
        val requests = activity.supportFragmentManager.fragments.filterIsInstance<FriendRequestsFragment>().single()
        assertEquals(2, requests.adapter.fastAdapter.adapterItemCount)
        requests.onAccept(requests.adapter.fastAdapter.getAdapterItem(0))
        idle()
        assertEquals("POST /api/v1/friendship/accept_friend", api.last.let { "${it.method} ${it.uri}" })
        assertEquals("user_id=7", api.last.body)
        assertEquals(1, requests.adapter.fastAdapter.adapterItemCount)

        requests.onNegativeClick(UserAction.REJECT, requests.adapter.fastAdapter.getAdapterItem(0))
        idle()
        assertEquals("POST /api/v1/friendship/decline_friend", api.last.let { "${it.method} ${it.uri}" })
        assertEquals("user_id=8", api.last.body)
        assertEquals(0, requests.adapter.fastAdapter.adapterItemCount)
    }
}
