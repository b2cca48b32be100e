/*
 * Removes the chat tab that belongs to a room from the home pager and updates the activity's tab
 * state to match. run reads the room from the request's parentItem and removes the last matching
 * ChatFragment from the adapter's items, ids and titles. It then shifts the stored positions of
 * later fragments down by one. Finally it refreshes the tab icons, the tab flag and the chat room
 * fragment.
 */
package app.home

import androidx.fragment.app.Fragment
import app.model4.ActionStateItem
import app.chat.ChatFragment
import app.model3.ChatRoom
import requests.RoomJoinRequest
import com.torbenex.live.features.home.activity.HomeActivity

class RemoveChatRoomTask : Runnable {
    val activity: HomeActivity
    /**
     * Holds the join request as an ActionStateItem, and its parentItem is read as the ChatRoom
     * whose tab is removed.
     */
    val task: ActionStateItem<*, *, *, *, *>

    constructor(activity: HomeActivity, roomJoinRequest: RoomJoinRequest<*>) {
        this.activity = activity
        this.task = roomJoinRequest
    }

    override fun run() {
        val activity = this.activity
        val actionStateItem = this.task
        val homePagerAdapter = activity.homePagerAdapter

        val match = actionStateItem.parentItem as ChatRoom?
        val ownMsgIndex: Int
        if (match == null) {
            ownMsgIndex = -1
        } else {
            // Last chat fragment showing this room
            var found: Fragment? = null
            // The loop does not stop at the first match, so when several fragments match, the last
            // one is removed.
            for (item in homePagerAdapter.items) {
                if (item is ChatFragment && item.isOwnMessage(match)) {
                    found = item
                }
            }
            ownMsgIndex = homePagerAdapter.indexOf(found)
            val fragment = found as ChatFragment?

            fragment?.let {
                val remIndex = homePagerAdapter.indexOf(it)
                if (remIndex >= 0) {
                    val removed = homePagerAdapter.items.removeAt(remIndex)
                    // The id is removed by the fragment's hashCode converted to a Long, the key
                    // form that itemIds holds.
                    homePagerAdapter.itemIds.remove(removed.hashCode().toLong())
                    homePagerAdapter.titles.remove(removed)
                    homePagerAdapter.notifyItemRangeChanged(
                        remIndex,
                        homePagerAdapter.items.size,
                        null
                    )
                    homePagerAdapter.notifyDataSetChanged()
                }
            }

            // Positions after the removed tab drop by one: with ownMsgIndex 3, a fragment whose
            // lastLoadedPosition is 5 becomes 4, which keeps it in step with its new index.
            for (item in homePagerAdapter.items) {
                if (item is ChatFragment && item.lastLoadedPosition > ownMsgIndex) {
                    item.lastLoadedPosition = item.lastLoadedPosition - 1
                }
            }
        }

        activity.refreshTabIcons(ownMsgIndex, isPersonal = false, shift = true)
        activity.tabFlags[ownMsgIndex] = false
        activity.refreshChatRoomFragment(actionStateItem.parentItem as ChatRoom)
    }
}
