/*
 * Restyles the home screen's custom tab views as tabs are selected and unselected, and starts a
 * chat refresh for chat tabs. Positions 0 and 1 are the fixed home and chat-rooms tabs, and every
 * higher position is treated as a ChatFragment from the activity's homePagerAdapter. Selecting a
 * tab sets its background color, swaps in an active icon and shows a title, and unselecting
 * restores an inactive icon and hides the title. Tab 0 also toggles the activity's initialized
 * flag, which HomeTabController reads when it builds the home tab view.
 */
package app.home

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.config.FeatureFlags
import com.google.android.material.tabs.TabLayout
import com.torbenex.live.R
import app.chat.ChatFragment
import app.chat.ChatRunnable
import com.torbenex.live.features.home.activity.HomeActivity
import app.chat.friends.FriendsFragment as HomeFragment
import java.util.Locale

/**
 * backgroundColor is applied to the rl layout of the tab on both selection and unselection, for
 * every position.
 */
class HomeTabSelectionListener(
    val activity: HomeActivity,
    val backgroundColor: Int
) : TabLayout.OnTabSelectedListener {
    /**
     * Reselecting changes no styling and queues no refresh.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {}

    override fun onTabSelected(tab: TabLayout.Tab) {
        try {
            when (tab.position) {
                0 -> {
                    // Marks the home tab as active so that a later rebuild in HomeTabController
                    // shows its title.
                    activity.initialized = true
                    tab.customView?.findViewById<RelativeLayout>(R.id.rl)?.setBackgroundColor(backgroundColor)
                    tab.customView?.findViewById<ImageView>(R.id.icon)?.setImageResource(R.drawable.ic_home_white_active)
                    tab.customView?.findViewById<TextView>(R.id.title)?.apply {
                        text = activity.getString(R.string.tab_home)
                        visibility = View.VISIBLE
                    }
                    // Marks the custom view itself as selected, in addition to swapping the icon.
                    tab.customView?.let { view -> view.isSelected = true }
                }
                1 -> {
                    tab.customView?.findViewById<RelativeLayout>(R.id.rl)?.setBackgroundColor(backgroundColor)
                    tab.customView?.findViewById<ImageView>(R.id.icon)?.setImageResource(R.drawable.ic_chatroom_active)
                    tab.customView?.findViewById<TextView>(R.id.title)?.apply {
                        text = activity.getString(R.string.title_chat_rooms)
                        visibility = View.VISIBLE
                    }
                    tab.customView?.let { view -> view.isSelected = true }
                }
                else -> {
                    // The room and the title are read first; a position that holds no ChatFragment
                    // throws here, and the outer catch returns.
                    val chatRoom = (activity.homePagerAdapter.getItem(tab.position) as ChatFragment).getChatRoom()
                    val tabTitle = activity.homePagerAdapter.getTitle(tab.position)

                    // Clears the "new message" mark of this room in the home list
                    (activity.homePagerAdapter.getItem(0) as HomeFragment).run {
                        // If the home list has an item for this room, a copy with isNewMessage
                        // cleared is passed to updateRoom, and the listed room is not changed in
                        // place.
                        findRoomItem(chatRoom)?.let { roomItem ->
                            val room = roomItem.room.copy()
                            room.isNewMessage = false
                            updateRoom(room)
                        }
                    }

                    tab.customView?.findViewById<RelativeLayout>(R.id.rl)?.setBackgroundColor(backgroundColor)

                    // Group rooms get the chat-room icon and personal rooms get the personal-chat
                    // icon.
                    if (!chatRoom.isPersonal) {
                        tab.customView?.findViewById<ImageView>(R.id.icon)?.setImageResource(R.drawable.ic_chatroomicon)
                    } else {
                        tab.customView?.findViewById<ImageView>(R.id.icon)?.setImageResource(R.drawable.ic_personal_chat)
                    }

                    tab.customView?.findViewById<TextView>(R.id.title)?.apply {
                        // capitalize(Locale.ROOT) uppercases only the first character, so
                        // "general" shows as "General".
                        text = tabTitle.capitalize(Locale.ROOT)
                        visibility = View.VISIBLE
                    }

                    if (FeatureFlags.chatRefresh) {
                        val chatFragment = activity.homePagerAdapter.getItem(tab.position) as ChatFragment
                        // When the chatRefresh flag is on, a ChatRunnable with 0 is queued on the
                        // fragment's executor in addition to the one queued below.
                        chatFragment.executor.execute(ChatRunnable(chatFragment, 0))
                    }

                    val position = tab.position
                    // This refresh is queued regardless of the flag, and a failure here is ignored
                    // without skipping the tab-flag reset.
                    try {
                        val chatFragment = activity.homePagerAdapter.getItem(position) as ChatFragment
                        chatFragment.executor.execute(ChatRunnable(chatFragment, 0))
                    } catch (_: Exception) {
                    }
                }
            }
        } catch (_: Exception) {
            // Any failure above returns early, so the tab flag below stays as it was.
            return
        }

        try {
            val position = tab.position
            // tabFlags is cleared only for chat tabs at position 2 or above, resetting the flag
            // that ShowChatFragmentTask sets when a room tab is added.
            if (position >= 2) {
                activity.tabFlags[position] = false
            }
        } catch (_: Exception) {
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        when (tab.position) {
            0 -> {
                // Clearing initialized makes HomeTabController build the home tab without its
                // title and with the plain icon.
                activity.initialized = false
                tab.customView?.findViewById<RelativeLayout>(R.id.rl)?.setBackgroundColor(backgroundColor)
                tab.customView?.findViewById<ImageView>(R.id.icon)?.setImageResource(R.drawable.ic_home)
            }
            1 -> {
                tab.customView?.findViewById<RelativeLayout>(R.id.rl)?.setBackgroundColor(backgroundColor)
                tab.customView?.findViewById<ImageView>(R.id.icon)?.setImageResource(R.drawable.ic_chatroom_inactive)
            }
            else -> {
                val chatFragment = activity.homePagerAdapter.getItem(tab.position) as ChatFragment
                tab.customView?.findViewById<RelativeLayout>(R.id.rl)?.setBackgroundColor(backgroundColor)
                if (!chatFragment.getChatRoom().isPersonal) {
                    // An unselected group room shows the no-message icon, while a personal room
                    // keeps the same icon it had when selected.
                    tab.customView?.findViewById<ImageView>(R.id.icon)?.setImageResource(R.drawable.ic_chatroom_nomessage)
                } else {
                    tab.customView?.findViewById<ImageView>(R.id.icon)?.setImageResource(R.drawable.ic_personal_chat)
                }
            }
        }
        // Every unselected tab hides its title, so only the selected tab shows text.
        tab.customView?.findViewById<TextView>(R.id.title)?.visibility = View.GONE
    }
}
