/*
 * Reacts to relay messages for the home screen and builds the custom view for each home tab.
 * onData decodes each payload as JSON into a MessageHolder and branches on the message type. Chat
 * messages update the public messages value and load rooms not yet cached, and action messages may
 * log out. Level upgrades are saved to preferences, while notification, email and friend messages
 * highlight the first tab and dispatch a count. onConfigureTab inflates the tab layout and picks
 * the icon and title by position, reading the activity's initialized flag that
 * HomeTabSelectionListener sets and clears.
 */
package app.home

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBindings
import app.chat.ChatFragment
import app.holder.OrderedMapHolder
import app.chat.model.MessageHolder
import app.net.RelayClient
import com.google.gson.Gson
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.torbenex.live.R
import com.torbenex.live.features.home.activity.HomeActivity

/**
 * Acts both as the tab configuration strategy for a TabLayoutMediator and as a RelayClient data
 * listener, and holds only the activity it works through.
 */
class HomeTabController(val activity: HomeActivity) :
    TabLayoutMediator.TabConfigurationStrategy, RelayClient.DataListener {

    override fun onData(bs: ByteArray?) {
        val activity = this.activity
        val str = if (bs != null) String(bs, Charsets.UTF_8) else null
        // Decoding and the message lookup sit outside the try below, so their exceptions reach the
        // caller rather than being swallowed.
        val obj = Gson().fromJson(str, MessageHolder::class.java) as MessageHolder
        val m = obj.message!!
        val chatRoom = m.chat_room

        // Any exception within the type branches, such as a count that does not parse as an
        // integer, is caught below and the message is dropped.
        try {
            if (m.type == "chat" && chatRoom != null) {
                val recentMessage = m.recent_message

                if (recentMessage != null) {
                    activity.publicViewModel.messages.value = recentMessage
                }

                // Load room if not already cached locally
                if (!OrderedMapHolder.cache.containsKey(chatRoom.id)) {
                    // On success the loaded room is joined through HomeActivity.joinRoom, and on
                    // failure the error is shown with a null third argument.
                    activity.chatRoomViewModel
                        .loadChatRoom(chatRoom.id,
                            { HomeActivity.joinRoom(activity, it) },
                            { HomeActivity.showError(activity, it, null) })
                }

            } else if (m.type == "action") {
                if (m.action == "logout") {
                    activity.logout()
                }

            } else if (m.type == "upgrade_user_level") {
                val user = activity.preferences.user
                if (user != null) {
                    // A null count or one that fails to parse keeps the current level, so "4" sets
                    // level 4 while "x" leaves it unchanged.
                    user.level = try { m.count?.toInt() ?: user.level } catch (_: Throwable) { user.level }
                    // The updated user is written back under the key "user" so the new level is
                    // kept in preferences.
                    activity.preferences.putValue(user, "user")
                }

            } else if (m.type == "notification") {
                activity.highlightFirstTab()
                // Only the first number of a ", " separated count is used, so "3, 7" dispatches an
                // alert of 3; a null count returns after the tab is highlighted.
                val count = m.count ?: return
                val split = count.split(", ")
                if (split.isEmpty()) return
                val parseInt = split[0].toInt()
                activity.dispatchNotification("alert", parseInt)

            } else if (m.type == "email") {
                activity.highlightFirstTab()
                m.count?.let {
                    // Integer.parseInt throws on non-numeric text, and the catch at the end of the
                    // method absorbs it.
                    activity.dispatchNotification("email", Integer.parseInt(it))
                }

            } else if (m.type == "friend") {
                activity.highlightFirstTab()
                val parseInt = (m.count ?: return).toInt()
                activity.dispatchNotification("friend", parseInt)
            }
        } catch (e: Exception) {
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val activity = this.activity
        // The layout is inflated without a parent because the TabLayout attaches it later as the
        // tab's custom view.
        val view = activity.layoutInflater.inflate(R.layout.pop_item, null as ViewGroup?, false)
        // missingId always holds the id of the view being looked up next, so the exception at the
        // end names the first one that was absent.
        var missingId = R.id.icon
        val icon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.icon)
        if (icon != null) {
            missingId = R.id.ll
            if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll) != null) {
                val rootView = view as RelativeLayout
                missingId = R.id.title
                val title = ViewBindings.findChildViewById<TextView>(view, R.id.title)
                if (title != null) {
                    val imageResource: Int
                    // Positions 0 and 1 are the fixed home and chat-rooms tabs; every later
                    // position is cast to a ChatFragment, whose room picks a personal or group
                    // icon.
                    if (position != 0) {
                        if (position != 1) {
                            imageResource =
                                (activity.homePagerAdapter.getItem(position) as ChatFragment)
                                    .getChatRoom().isPersonal.let { isPersonal ->
                                        if (isPersonal) R.drawable.ic_personal_chat
                                        else R.drawable.ic_chatroom
                                    }
                            // 8 is View.GONE, so chat tabs show only an icon until they are
                            // selected.
                            title.visibility = 8
                        } else {
                            imageResource = R.drawable.ic_chatroom_inactive
                            title.visibility = 8
                        }
                    } else {
                        // The home tab shows its title and active icon only while the activity is
                        // marked initialized, which the selection listener sets while tab 0 is
                        // selected.
                        imageResource = if (activity.initialized) {
                            title.text = activity.getString(R.string.tab_home)
                            title.visibility = 0
                            R.drawable.ic_home_white_active
                        } else {
                            R.drawable.ic_home
                        }
                    }
                    icon.setImageResource(imageResource)
                    tab.customView = rootView
                    return
                }
            }
        }
        // Reached only when the icon, ll or title view is missing from the inflated layout.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }
}
