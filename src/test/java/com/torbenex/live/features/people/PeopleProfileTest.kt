/*
 * Starts a logged-in people list over the local API with two people and clicks each row to check
 * where it leads. The row for id 5 opens the friend profile carrying that id, while the row named
 * "me" opens MyProfileActivity.
 */
package com.torbenex.live.features.people

import androidx.recyclerview.widget.RecyclerView
import com.torbenex.live.R
import com.torbenex.live.features.profile.activity.MyProfileActivity
import com.torbenex.live.features.profile.activity.ProfileFriendActivity
import navigation.ActivityLauncher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import requests.RoomJoinRequest
import testing.LocalApi
import testing.HomeFixtures
import testing.startLoggedIn
import testing.startedBy
import testing.taskIntent
import testing.view

/** A people list's rows open profiles: another person's profile, or mine for my own row. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class PeopleProfileTest {
    private val api = LocalApi()

    @After
    fun tearDown() = api.close()

    @Test
    fun rowsOpenThePersonsProfileOrMine() {
        startLoggedIn(api)
        // Two rows: id 5 "teacher" first, then id 1 "me"; the gifts list is left empty.
        api.body = """{"success":true,"gifts":[],"people":[{"id":"5","username":"teacher"},{"id":"1","username":"me"}]}"""
        // The list screen is started through taskIntent with the "mentor" argument.
        val people = Robolectric.buildActivity(PeopleActivity::class.java, taskIntent(PeopleActivity::class.java, "mentor")).setup().get()
        val list = people.view<RecyclerView>(R.id.peopleRecycler)
        HomeFixtures.await { list.adapter!!.itemCount == 2 }
        // Lays the list out at 360 by 720 so that its rows exist as child views and can be
        // clicked.
        list.measure(0, 0); list.layout(0, 0, 360, 720)

        list.getChildAt(0).performClick()
        val other = startedBy(people)
        assertEquals(ProfileFriendActivity::class.java.name, other.component!!.className)
        // The profile intent's extra is a RoomJoinRequest whose id is the clicked person's id.
        assertEquals("5", (ActivityLauncher.getExtra(other) as RoomJoinRequest<*>).id)

        list.getChildAt(1).performClick()
        // The row with id 1 leads to my own profile instead of the friend profile.
        assertEquals(MyProfileActivity::class.java.name, startedBy(people).component!!.className)
    }
}
