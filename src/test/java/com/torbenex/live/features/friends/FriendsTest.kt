/*
 * Runs the friends pager, the search screen and the blocked list against a local server, and
 * checks the requests each action sends and how the lists change. pagerController logs in and
 * answers every call with the same two users, bob (id 7) and ann (id 8). Both the friends page and
 * the requests page therefore start with these two. The idle helper lets background replies reach
 * the main thread. After each action, tests read api.last for the method, uri and form body, and
 * the fastAdapter for the rows left. Further helpers rebuild a page's view, switch to the requests
 * tab, press a confirmation button, and turn the phone with a card open.
 */
package com.torbenex.live.features.friends

import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.torbenex.live.R
import app.friendrequests.FriendRequestsFragment
import app.friendrequests.FriendsFragment
import app.model.types.UserAction
import android.view.inputmethod.EditorInfo
import app.leaderboard.BlockUserItem
import android.widget.EditText
import com.torbenex.live.features.explore.activity.BlockUserActivity
import com.torbenex.live.features.friends.activity.FriendsPagerActivity
import com.torbenex.live.features.friends.activity.SearchFriendsActivity
import com.torbenex.live.features.profile.activity.ProfileFriendActivity
import navigation.ActivityLauncher
import org.robolectric.Shadows.shadowOf
import requests.RoomJoinRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import dialogs.FriendBlockItem
import dialogs.RejectFriendRequestItem
import testing.LocalApi
import testing.descendants
import testing.startLoggedIn

/** The friends screens through the real app against the local REST server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class FriendsTest {
    /**
     * A fresh recording server for each test, closed after it.
     */
    private val api = LocalApi()

    @After
    fun tearDown() = api.close()

    /**
     * Five rounds of a 50 ms sleep followed by draining the main looper. This gives replies
     * handled off the main thread about 250 ms to post their results back.
     */
    private fun idle() {
        repeat(5) { Thread.sleep(50); ShadowLooper.idleMainLooper() }
    }

    @Test
    fun friendsPagerListsFriendsAndBadgesTheRequests() {
        val activity = pager()
        println(api.requests.map { "${it.method} ${it.uri}" })
        val tabs = activity.window.decorView.findViewById<TabLayout>(R.id.tabs)
        // The requests tab badge shows 2 because the shared answer's "total" is also read for the
        // requests count.
        assertEquals(2, tabs.getTabAt(1)!!.badge?.number)
        // "total":2 gives the count text.
        assertEquals("2 Friends", activity.window.decorView.findViewById<TextView>(R.id.count).text.toString())
        val recycler = activity.window.decorView.findViewById<RecyclerView>(R.id.recycler)
        assertEquals(2, recycler.adapter!!.itemCount)
    }

    @Test
    fun theFriendsListBuiltAgainShowsTheFriends() {
        val activity = pager()
        val friends = activity.supportFragmentManager.fragments.filterIsInstance<FriendsFragment>().single()
        assertListedAgain(friends, friends.adapter.fastAdapter)
    }

    @Test
    fun theRequestsListBuiltAgainShowsTheRequests() {
        val activity = pager()
        val requests = requestsTab(activity)
        assertListedAgain(requests, requests.adapter.fastAdapter)
    }

    /** Builds [page]'s view again (the fragment stays) and checks the new list shows the kept [adapter] with bob and ann. */
    private fun assertListedAgain(page: androidx.fragment.app.Fragment, adapter: Any) {
        // Detaching and then attaching destroys and rebuilds the fragment's view while keeping the
        // fragment. This is how the test rebuilds only the list.
        page.parentFragmentManager.beginTransaction().detach(page).commitNow()
        page.parentFragmentManager.beginTransaction().attach(page).commitNow()
        idle()
        val recycler = page.requireView().findViewById<RecyclerView>(R.id.recycler)
        // The rebuilt RecyclerView must be given the adapter the fragment already held, not a new
        // one.
        assertSame(adapter, recycler.adapter)
        recycler.measure(0, 0); recycler.layout(0, 0, 360, 720)
        // Rows must come back in the answer's order, bob then ann.
        assertEquals(listOf("bob", "ann"), (0 until recycler.childCount).map {
            recycler.getChildAt(it).findViewById<TextView>(R.id.name).text.toString() })
    }

    private fun pager(): FriendsPagerActivity = pagerController().get()

    /** Switches [activity]'s pager to the requests tab and returns its page. */
    private fun requestsTab(activity: FriendsPagerActivity): FriendRequestsFragment {
        // Page 1 is the requests tab. ViewPager2 creates that page only when it is shown, so the
        // test idles before looking it up.
        activity.window.decorView.findViewById<ViewPager2>(R.id.pager).currentItem = 1
        idle()
        return activity.supportFragmentManager.fragments.filterIsInstance<FriendRequestsFragment>().single()
    }

    private fun pagerController(): org.robolectric.android.controller.ActivityController<FriendsPagerActivity> {
        startLoggedIn(api)
        // This body answers every request. It carries the "users" and "total" fields the lists
        // read, and the "message" field the actions show.
        api.body = """{"success":true,"message":"Done","total":2,"users":[{"id":"7","username":"bob"},{"id":"8","username":"ann"}]}"""
        return Robolectric.buildActivity(FriendsPagerActivity::class.java).setup().also { idle() }
    }

    /**
     * Opens the [card] that [open] shows on the pager, turns the phone, and checks the pager stays with no such card.
     * The pager builds its pages afresh, but the old page and its card are restored first, which needs the card's
     * no-argument constructor.
     */
    private fun turnWithCardOpen(card: Class<*>, open: (FriendsPagerActivity) -> Unit) {
        val controller = pagerController()
        // Cards are searched for in each top-level fragment's child manager, because the pages,
        // not the activity, show them.
        fun cards() = controller.get().supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filter { card.isInstance(it) }
        open(controller.get())
        idle()
        assertTrue(cards().isNotEmpty())
        // After the turn, the pager must keep running, and no card of this type may be left.
        controller.recreate()
        idle()
        assertFalse(controller.get().isFinishing)
        assertTrue(cards().isEmpty())
    }

    @Test
    fun turningThePhoneWithTheUnfriendCardOpenClosesIt() = turnWithCardOpen(FriendBlockItem::class.java) { activity ->
        val friends = activity.supportFragmentManager.fragments.filterIsInstance<FriendsFragment>().single()
        // On the friends page, onMessage is the call that shows the FriendBlockItem card.
        friends.onMessage(friends.adapter.fastAdapter.getAdapterItem(0))
    }

    @Test
    fun turningThePhoneWithTheRejectCardOpenClosesIt() = turnWithCardOpen(RejectFriendRequestItem::class.java) { activity ->
        val requests = requestsTab(activity)
        // On the requests page, onReject shows the RejectFriendRequestItem card.
        requests.onReject(requests.adapter.fastAdapter.getAdapterItem(0))
    }

    /** Presses [label] in the confirmation [friends] shows. */
    private fun confirm(friends: FriendsFragment, label: String) {
        // Only cards still added are considered, so the button pressed belongs to the card
        // currently shown.
        val dialog = friends.childFragmentManager.fragments.filterIsInstance<FriendBlockItem>().single { it.isAdded }
        // The button is found by its label among all the card's descendant views.
        descendants(dialog.requireView()).filterIsInstance<Button>().single { it.text == label }.performClick()
        idle()
    }

    @Test
    fun friendRowsUnfriendBlockAndOpenTheProfile() {
        val activity = pager()
        val friends = activity.supportFragmentManager.fragments.filterIsInstance<FriendsFragment>().single()
        val bob = friends.adapter.fastAdapter.getAdapterItem(0)
        friends.onMessage(bob)
        idle()
        // Answering "No" sends nothing and keeps both rows.
        confirm(friends, "No")
        assertEquals(2, friends.adapter.fastAdapter.adapterItemCount)
        friends.onMessage(bob)
        idle()
        confirm(friends, "Yes")
        // "Yes" on the card from onMessage sends remove_friend with bob's id as the form body, and
        // his row is removed.
        assertEquals("POST /api/v1/friendship/remove_friend", api.last.let { "${it.method} ${it.uri}" })
        assertEquals("user_id=7", api.last.body)
        assertEquals(1, friends.adapter.fastAdapter.adapterItemCount)

        val ann = friends.adapter.fastAdapter.getAdapterItem(0)
        // After bob is removed, ann is at position 0. On this page, onUnfriend leads to a
        // block_user request.
        friends.onUnfriend(ann)
        idle()
        confirm(friends, "Yes")
        assertEquals("POST /api/v1/friendship/block_user", api.last.let { "${it.method} ${it.uri}" })
        assertEquals("user_id=8", api.last.body)

        friends.onOpenClick(ann)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ProfileFriendActivity::class.java.name, next.component!!.className)
        // The profile is opened with a RoomJoinRequest extra carrying ann's id "8".
        assertEquals("8", (ActivityLauncher.getExtra(next) as RoomJoinRequest<*>).id)
    }

    @Test
    fun theFilterKeepsTheMatchingFriends() {
        val activity = pager()
        val friends = activity.supportFragmentManager.fragments.filterIsInstance<FriendsFragment>().single()
        // "AN" keeps only ann, so the filter ignores case and matches anywhere in the name. bob
        // does not match.
        activity.window.decorView.findViewById<EditText>(R.id.input_search).setText("AN")
        idle()
        assertEquals(listOf("ann"), (0 until friends.adapter.fastAdapter.adapterItemCount).map { friends.adapter.fastAdapter.getAdapterItem(it).user.username })
    }

    @Test
    fun requestRowsAcceptAndDecline() {
        val activity = pager()
        val requests = requestsTab(activity)
        assertEquals(2, requests.adapter.fastAdapter.adapterItemCount)
        // Accepting bob posts his id as the form body and removes his row.
        requests.onAccept(requests.adapter.fastAdapter.getAdapterItem(0))
        idle()
        assertEquals("POST /api/v1/friendship/accept_friend", api.last.let { "${it.method} ${it.uri}" })
        assertEquals("user_id=7", api.last.body)
        assertEquals(1, requests.adapter.fastAdapter.adapterItemCount)

        // REJECT through onNegativeClick sends decline_friend for ann, which empties the list.
        requests.onNegativeClick(UserAction.REJECT, requests.adapter.fastAdapter.getAdapterItem(0))
        idle()
        assertEquals("POST /api/v1/friendship/decline_friend", api.last.let { "${it.method} ${it.uri}" })
        assertEquals("user_id=8", api.last.body)
        assertEquals(0, requests.adapter.fastAdapter.adapterItemCount)
    }

    @Test
    fun searchFindsUsersToRequestAndBlock() {
        startLoggedIn(api)
        api.body = """{"success":true,"message":"Done","users":[{"id":"7","username":"bob"},{"id":"9","username":"bobby"}]}"""
        val search = Robolectric.buildActivity(SearchFriendsActivity::class.java).setup().get()
        val input = search.window.decorView.findViewById<EditText>(R.id.input_search)
        input.setText("bo")
        // The search is sent by the keyboard's search action, with the typed text as the "q"
        // parameter.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idle()
        assertEquals("GET /api/v1/users/search?q=bo", api.last.let { "${it.method} ${it.uri}" })
        assertEquals(2, search.adapter.fastAdapter.adapterItemCount)

        // A friend request goes to bob (id 7) and a block goes to bobby (id 9). Each is sent as a
        // user_id form body.
        search.onRequestClicked(search.adapter.fastAdapter.getAdapterItem(0))
        idle()
        assertEquals("POST /api/v1/friendship/add_friend", api.last.let { "${it.method} ${it.uri}" })
        assertEquals("user_id=7", api.last.body)
        search.onBlockClicked(search.adapter.fastAdapter.getAdapterItem(1))
        idle()
        assertEquals("POST /api/v1/friendship/block_user", api.last.let { "${it.method} ${it.uri}" })
        assertEquals("user_id=9", api.last.body)
    }

    @Test
    fun blockedListUnblocksAUser() {
        startLoggedIn(api)
        // The same body also answers the screen's gift store call, so it carries an empty "gifts"
        // list.
        api.body = """{"success":true,"message":"Unblocked","gifts":[],"users":[{"id":"7","username":"bob"},{"id":"9","username":"bobby"}]}"""
        val blocked = Robolectric.buildActivity(BlockUserActivity::class.java).setup().get()
        idle()
        // Calls to gift_stores are dropped from the list before comparing, so the check is only
        // that page 1 of the blocked list was loaded once.
        val requests = api.requests.map { "${it.method} ${it.uri}" }.filterNot { "/gift_stores" in it }
        assertEquals(listOf("GET /api/v1/friendship/blocked_lists?page=1"), requests)
        val list = blocked.adapter.listAdapter as com.mikepenz.fastadapter.adapters.FastItemAdapter<*>
        assertEquals(2, list.adapterItemCount)
        blocked.onBlock(list.getAdapterItem(0) as BlockUserItem)
        idle()
        // The unblock sends user_id in the query string rather than a form body, and the row is
        // then dropped.
        assertEquals("POST /api/v1/friendship/unblock_user?user_id=7", api.last.let { "${it.method} ${it.uri}" })
        assertEquals(1, list.adapterItemCount)
    }

    @Test
    fun chattingWithAFriendReturnsTheRoomToTheCaller() {
        val activity = pager()
        val friends = activity.supportFragmentManager.fragments.filterIsInstance<FriendsFragment>().single()
        // The body is changed before onChat, so the chat call is answered with room 55.
        api.body = """{"success":true,"chat_room":{"id":"55","name":"me-bob"}}"""
        friends.onChat(friends.adapter.fastAdapter.getAdapterItem(0))
        // The pager finishes after the room arrives, so the test waits on isFinishing rather than
        // on a fixed delay.
        testing.idleUntil { activity.isFinishing }
        assertEquals("POST /api/v1/chat_rooms/personal_chat", api.last.let { "${it.method} ${it.uri}" })
        assertEquals("username=bob", api.last.body)
        assertTrue(activity.isFinishing)
        val result = shadowOf(activity).resultIntent
        // The result intent hands back the room with id "55" as the RoomJoinRequest's parentItem.
        assertEquals("55", ((ActivityLauncher.getExtra(result) as RoomJoinRequest<*>).parentItem as app.model3.ChatRoom).id)
    }
}
