/*
 * Starts Home against LocalApi and selects its drawer items through the navigation menu. The
 * notifications, profile and share items start their activities. The friends pager starts for a
 * result; when that result carries a room, Home moves to that room's chat page. The final step
 * checks that the home item returns the pager to page 0. The @After step closes the server and the
 * database used by the row fixtures.
 */
package com.torbenex.live.features.home.activity

import android.app.Activity
import android.content.Intent
import app.chat.ChatFragment
import app.holder.OrderedMapHolder
import com.torbenex.live.R
import com.torbenex.live.features.friends.activity.FriendsPagerActivity
import com.torbenex.live.features.notification.NotificationActivity
import com.torbenex.live.features.profile.activity.MyProfileActivity
import navigation.ActivityLauncher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.HomeFixtures
import testing.HomeFixtures.await
import testing.HomeRowsFixtures
import testing.LocalApi

/** The drawer's items open their screens; the friends pager's room comes back to Home. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class HomeDrawerTest {
    private val api = LocalApi()

    @After
    fun tearDown() {
        // Closes the server first, then the database the row fixtures use.
        api.close()
        HomeRowsFixtures.closeDatabase()
    }

    @Test
    fun drawerItemsOpenTheirScreensAndTheFriendsPagersRoomOpensOnHome() {
        // Empties the shared cache so no entries from an earlier test are left in it.
        OrderedMapHolder.cache.clear()
        HomeFixtures.login()
        HomeFixtures.pointAt(api)
        // Every request Home makes on start is answered with empty lists and the user alice.
        api.body = """{"success":true,"status":200,"all":[],"users":[],"messages":[],"user":{"id":"7","username":"alice"}}"""
        val home = HomeFixtures.start(HomeActivity::class.java)
        val menu = home.navigationView.menu
        // Triggers the menu action and takes the next started intent from the shadow's queue.
        // Taking it off the queue means each pick sees only its own start; the result is null if
        // nothing was started.
        fun pick(id: Int): Intent? {
            menu.performIdentifierAction(id, 0)
            return shadowOf(home).nextStartedActivity
        }
        assertEquals(NotificationActivity::class.java.name, pick(R.id.notificationsFragment)!!.component!!.className)
        assertEquals(MyProfileActivity::class.java.name, pick(R.id.navigation_profile)!!.component!!.className)
        // The share item starts a plain ACTION_SEND intent rather than a screen in the app.
        val share = pick(R.id.navigation_app_share)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("play.google.com"))

        menu.performIdentifierAction(R.id.navigation_friend_pager, 0)
        // The friends pager is the one item started for a result; the check below expects request
        // code 101.
        val pager = shadowOf(home).nextStartedActivityForResult
        assertEquals(FriendsPagerActivity::class.java.name, pager.intent.component!!.className)
        assertEquals(101, pager.requestCode)
        // The result carries a join request for room 40 under ActivityLauncher.EXTRA_TASK, the key
        // Home reads back.
        val result = Intent().putExtra(ActivityLauncher.EXTRA_TASK, HomeRowsFixtures.joinRequest("40", "bob") as android.os.Parcelable)
        shadowOf(home).receiveResult(pager.intent, Activity.RESULT_OK, result)
        // Waits until the pager is on index 2 or later, where the chat pages are, as the cast to
        // ChatFragment below requires.
        await { home.binding.pager.currentItem >= 2 }
        assertEquals("40", (home.homePagerAdapter.getItem(home.binding.pager.currentItem) as ChatFragment).getChatRoom().id)

        // Selecting the home item moves the pager back to page 0 right away; no wait is needed.
        menu.performIdentifierAction(R.id.navigation_home, 0)
        assertEquals(0, home.binding.pager.currentItem)
    }
}
