/*
 * Adds a tab for a joined room to the home pager and marks it in the activity's tab state,
 * ignoring any exception while doing so.
 */
package app.home

import app.chat.ChatFragment
import requests.RoomJoinRequest
import com.torbenex.live.features.home.activity.HomeActivity

class ShowChatFragmentTask : Runnable {

    val activity: HomeActivity
    val request: RoomJoinRequest<*>

    constructor(activity: HomeActivity, roomJoinRequest: RoomJoinRequest<*>) {
        this.activity = activity
        this.request = roomJoinRequest
    }

    override fun run() {
        try {
            // The index that addRoomFragment returns becomes the fragment's lastLoadedPosition,
            // which RemoveChatRoomTask shifts down when an earlier tab is removed.
            val roomFragmentIndex = activity.homePagerAdapter.addRoomFragment(request)
            (activity.homePagerAdapter.getItem(roomFragmentIndex) as ChatFragment).lastLoadedPosition = roomFragmentIndex
            activity.tabFlags[roomFragmentIndex] = true
            activity.updateTabIcon(roomFragmentIndex, true)
        } catch (_: Exception) {
        }
    }
}
